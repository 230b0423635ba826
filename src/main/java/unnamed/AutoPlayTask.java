package unnamed;

public final class AutoPlayTask extends Thread implements Task {
	public static boolean effects = false;

	@Override
	public final void perform() {
		if (!effects) {
			effects = true;
			start();
		}
	}

	public static void sleep(long time)
	{
		try {
			Thread.sleep(time);
		} catch (Exception e) {
			;
		}
	}

	@Override
	public void run() {
		try {
			if (!checkStage()) {
				return;
			}

			sleep(1000); // wait 1s then start
			sendStartPacket();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			stopRunning();
		}
	}

	private void sendStartPacket() {
		if (!isReady()) {
			return;
		}

		PacketWriter.getInstance().sendTripleShort(70, 10, 52);
	}

	private boolean isReady() {
		while (effects) {
			PacketWriter.getInstance().sendAction(
					-8,
					(byte) 0,
					1);

			PacketWriter.getInstance().sendAction(
					-8,
					(byte) 3,
					0);

			PacketWriter.getInstance().sendAction(
					-8,
					(byte) 4,
					0);

			PacketWriter.getInstance().sendAction(
					-8,
					(byte) 5,
					1);

			PacketWriter.getInstance().sendAction(
					-8,
					(byte) 6,
					0);
			PacketWriter.getInstance().sendAction(
					-8,
					(byte) 11,
					0);

			if (waitForState(3000)) {
				Constants session = Constants.fetchState();

				if (solveBoard(session)) {
					// clear chữ sau khi chơi xong map
					if (waitForText(6000)) {
						clearText();
						sleep(100);

						//bấm nút nghiền
						nghien();

						sleep(100);

						// bấm nút bắn độ
						banDo();
						sleep(100);
					} else
					{
						break;
					}
				} else // fail board
				{
					break;
				}


			} else // fail board
			{
				break;
			}
		}//while
		return true;
	}

	// bắn độ
	public static void banDo() {
		if (CharacterSprite.targets == null || CharacterSprite.targets.size() == 0) {
			return;
		}

		for (int i = 0; i < CharacterSprite.targets.size(); i++) {
			Item2 item = (Item2) CharacterSprite.targets.elementAt(i);
			if (item != null) {
				MonsterData monsterData = Lookup.find(item.itemId);

				if (monsterData.frameX < 13) {
					if (item.typeIndex == -1) {
						// nếu state != 1 và unit != 0
						if (item.state != 1 && item.unit != 0) {
							if (item.amount <= 0) {
								PacketWriter.getInstance().sendByteFlush(item.bonus);
							}
						}
					}
				}
			}
		}
	}

	// nghiền
	public static void nghien() {
		Board.allItems = Item2.collectReady();
		for (int i = 0; i < Board.allItems.size(); i++) {
			Board.focusedItem = (Item2) Board.allItems.elementAt(i);
			PacketWriter.getInstance().sendFourValues(
					Board.focusedItem.bonus,
					4,
					0,
					0);
		}
	}

	private boolean waitForState(long timeout)
	{
		long start = System.currentTimeMillis();
		while (System.currentTimeMillis() - start < timeout) {
			Constants session = Constants.fetchState();
			if (GameState.current == session && Constants.flags[Constants.flagIndex] == 28) {
				return true;
			}
			sleep(10);
		}
		return false;
	}

	private boolean waitForText(long timeout)
	{
		long start = System.currentTimeMillis();
		while (System.currentTimeMillis() - start < timeout) {
			if (Config.text != null) {
				if (Config.text.indexOf(TextUtil.resolve("")) != -1) {
					return true;
				}
			}
			sleep(300);
		}
		return false;
	}

	private boolean solveBoard(Constants session)
	{
		if (session == null || session.requirements == null || session.skills == null) {
			return false;
		}

		if (session.requirements.size() == 0 || session.skills.size() == 0) {
			return false;
		}

		// reset allItems
		session.cells.removeAllElements();

		// đếm cột
		int rowCount = session.requirements.size();

		// duyệt các cột
		for (int i = 0; i < rowCount; i++) {
			RowSpec rowSpec = (RowSpec) session.requirements.elementAt(i);

			// yêu cầu
			int code = rowSpec.code;

			// quy đổi cửa
			int doorYeuCau = 0;

			// duyệt các cửa
			for (int d = 0; d < session.skills.size(); d++) {
				SkillInfo slot = (SkillInfo) session.skills.elementAt(d);
				int range = slot.skillId - rowSpec.level;
				// từ 0 -> 5
				if (range >= 0 && range <= 5) {
					doorYeuCau = doorYeuCau + slot.cooldown;
				}
			}

			// nếu yêu cầu không đủ
			if (doorYeuCau < code) {
				return false;
			}
		}//for

		// tổng yêu cầu
		for (int i = 0; i < rowCount; i++) {
			// lấy cột
			RowSpec rowSpec = (RowSpec) session.requirements.elementAt(i);

			// yêu cầu
			int code = rowSpec.code;

			// lấy các cửa từ cuối
			for (int d = session.skills.size() - 1; d >= 0 && code > 0; d--) {
				SkillInfo slot = (SkillInfo) session.skills.elementAt(d);

				int range = slot.skillId - rowSpec.level;

				// từ 0 -> 5
				if (range >= 0 && range <= 5) {
					// nếu giá trị cửa > 0
					while (slot.cooldown > 0 && code > 0) {
						// check add mới?
						boolean addNew = true;

						// xét trùng position
						for (int k = 0; k < session.cells.size(); k++) {
							SkillInfo chk = (SkillInfo) session.cells.elementAt(k);

							// nếu trùng thì count + 1
							if (chk.skillId == slot.skillId) {
								// tăng giá trị count của chk
								chk.cooldown = chk.cooldown + 1;
								addNew = false;
								break;
							}
						}//for

						// nếu addnew
						if (addNew) {
							SkillInfo n = new SkillInfo(slot.skillId);
							SkillInfo.copyInto(slot, n);
							n.cooldown = 1;
							session.cells.addElement(n);
						}

						slot.cooldown = slot.cooldown - 1;
						code--;

						if (slot.cooldown <= 0) {
							session.skills.removeElementAt(d);
							break;
						}

					}
				}
			}

			// nếu không đủ số yêu cầu thì thua
			if (code > 0) {
				return false;
			}
		} // for yeu cau

		if (session.cells.size() == 0) {
			return false;
		}

		// create data rong
		byte[][] data = new byte[rowCount][6];

		// tính data
		for (int i = 0; i < session.cells.size(); i++) {
			SkillInfo slot = (SkillInfo) session.cells.elementAt(i);

			// lặp các cột
			for (int d = 0; d < rowCount; d++) {
				// lay cột mẹ
				RowSpec rowSpec = (RowSpec) session.requirements.elementAt(d);

				int range = slot.skillId - rowSpec.level;

				if (range >= 0 && range <= 5) {
					data[d][range] = (byte) slot.cooldown;
					break;
				}
			}
		}//for

		PacketWriter.getInstance().sendByteRows((short) rowCount,
				Constants.SCREEN_REGION,
				data);

		// reset screen region
		session.bottomLayer.action.perform();

		GameState.refresh();

		return true;
	}

	private void clearText() {
		Config.text = null;
	}

	private void stopRunning() {
		effects = false;
	}

	private boolean isAtBase() {
		return TileMap.levelId != 0
				&& TileMap.levelId != 70
				&& TileMap.levelId != 301
				&& TileMap.levelId != 1701 ? false : true;
	}

	private boolean waitReady() {
		final long startTime = System.currentTimeMillis();
		while (!isAtBase()) {
			if (System.currentTimeMillis() - startTime > 10000) {
				return false;
			}

			try {
				Thread.sleep(100);
			} catch (Exception e) {
				;
			}

		}
		return true;
	}

	private boolean checkStage() {
		if (TileMap.levelId == 79) {
			return true;
		}

		if (!isAtBase()) {
			initTimers();

			// wait
			if (!waitReady()) {
				return false;
			}
		}

		if (isAtBase()) {
			PacketWriter.getInstance().sendTripleShort(
					79,
					6,
					6);

			return waitForCode(79);
		}

		return false;
	}

	private boolean checkOtherStage() {
		if (TileMap.levelId == 70) {
			return true;
		}

		if (TileMap.levelId == 79) {
			PacketWriter.getInstance().sendTripleShort(
					70,
					10,
					52);

			return waitForCode(70);
		}

		return false;
	}


	private boolean waitForCode(int code)
	{
		for (int pass = 0; pass < 15; pass++) {
			if (TileMap.levelId == code) {
				return true;
			}

			sleep(1000);
		}

		return false;
	}

	private void initTimers() {
		GameState.sharedState.channel.startTime = System.currentTimeMillis();
		GameState.sharedState.channel.paintEnabled = true;

		GameState.sharedState.channel.stepCount = (byte) 4;

		PacketWriter.getInstance().sendTrackedByte(19);
		sleep(500);
		PacketWriter.getInstance().sendPacket();
	}

}
