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

		PacketWriter.getInstance().moveTo(70, 10, 52);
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
				Session session = Session.fetchState();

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
								PacketWriter.getInstance().sellItem(item.bonus);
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
			PacketWriter.getInstance().itemAction(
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
			Session session = Session.fetchState();
			if (GameState.current == session && Session.bottomRegion[Session.quaternaryItem] == 28) {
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

	private boolean solveBoard(Session session)
	{
		if (session == null || session.enabled == null || session.mode == null) {
			return false;
		}

		if (session.enabled.size() == 0 || session.mode.size() == 0) {
			return false;
		}

		// reset allItems
		session.allItems.removeAllElements();

		// đếm cột
		int rowCount = session.enabled.size();

		// duyệt các cột
		for (int i = 0; i < rowCount; i++) {
			RowSpec rowSpec = (RowSpec) session.enabled.elementAt(i);

			// yêu cầu
			int code = rowSpec.code;

			// quy đổi cửa
			int doorYeuCau = 0;

			// duyệt các cửa
			for (int d = 0; d < session.mode.size(); d++) {
				Slot slot = (Slot) session.mode.elementAt(d);
				int range = slot.position - rowSpec.level;
				// từ 0 -> 5
				if (range >= 0 && range <= 5) {
					doorYeuCau = doorYeuCau + slot.count;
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
			RowSpec rowSpec = (RowSpec) session.enabled.elementAt(i);

			// yêu cầu
			int code = rowSpec.code;

			// lấy các cửa từ cuối
			for (int d = session.mode.size() - 1; d >= 0 && code > 0; d--) {
				Slot slot = (Slot) session.mode.elementAt(d);

				int range = slot.position - rowSpec.level;

				// từ 0 -> 5
				if (range >= 0 && range <= 5) {
					// nếu giá trị cửa > 0
					while (slot.count > 0 && code > 0) {
						// check add mới?
						boolean addNew = true;

						// xét trùng position
						for (int k = 0; k < session.allItems.size(); k++) {
							Slot chk = (Slot) session.allItems.elementAt(k);

							// nếu trùng thì count + 1
							if (chk.position == slot.position) {
								// tăng giá trị count của chk
								chk.count = chk.count + 1;
								addNew = false;
								break;
							}
						}//for

						// nếu addnew
						if (addNew) {
							Slot n = new Slot(slot.position);
							Slot.copyInto(slot, n);
							n.count = 1;
							session.allItems.addElement(n);
						}

						slot.count = slot.count - 1;
						code--;

						if (slot.count <= 0) {
							session.mode.removeElementAt(d);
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

		if (session.allItems.size() == 0) {
			return false;
		}

		// create data rong
		byte[][] data = new byte[rowCount][6];

		// tính data
		for (int i = 0; i < session.allItems.size(); i++) {
			Slot slot = (Slot) session.allItems.elementAt(i);

			// lặp các cột
			for (int d = 0; d < rowCount; d++) {
				// lay cột mẹ
				RowSpec rowSpec = (RowSpec) session.enabled.elementAt(d);

				int range = slot.position - rowSpec.level;

				if (range >= 0 && range <= 5) {
					data[d][range] = (byte) slot.count;
					break;
				}
			}
		}//for

		PacketWriter.getInstance().sendBoard((short) rowCount,
				Session.SCREEN_REGION,
				data);

		// reset screen region
		session.screen.region.reset();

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
			PacketWriter.getInstance().moveTo(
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
			PacketWriter.getInstance().moveTo(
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

		PacketWriter.getInstance().sendRequest(19);
		sleep(500);
		PacketWriter.getInstance().sendUpdate();
	}

}
