/*
 * Runs a background worker that moves between two maps, buys missing stock, and combines bag items
 * in groups of five until the count of one item category reaches a target, then hands off to
 * AutoPlayThread2. perform() steps the static index through the labels, and the step onto 1 starts
 * the thread; run() keeps looping while index stays nonzero. Settings come from static fields of
 * other classes: ColorCycler.save picks the category (1 to 3), CounterThread2.save the target, and
 * DeviceLevelThread.level the amounts bought and added. Each wait polls shared game state every
 * 300 ms until a timeout. The static index and running flag are shared by every instance and
 * thread.
 */
package unnamed;

public final class CacheWorkerThread extends Thread implements unnamed.Action {
	/**
	 * Zero means idle and 1 means active; run() exits as soon as it reads 0, so resetting it here
	 * stops the worker at its next loop check.
	 */
	public static int index = 0;
	public static String[] labels = { unnamed.StringDecoder.text(""), unnamed.StringDecoder.text("") };
	public static long delay = 100L;
	/**
	 * Set while run() or combineUntilDone works; cleared when the goal is reached, a check fails
	 * or nothing is left to combine.
	 */
	public static boolean running;
	public final Constants ui;

	public CacheWorkerThread(Constants ui) {
		this.ui = ui;
	}

	@Override
	public final void perform() {
		// With two labels, calls alternate the index: 0 becomes 1 and starts the thread, and the
		// next call makes 2, which wraps to 0 and so stops the loop.
		index += 1;
		if (index >= labels.length) {
			index = 0;
		}

		unnamed.GameState.input.mode = 3;
		if (index == 1) {
			this.start();
		}

	}

	/**
	 * Writes fixed values into other classes' static fields before every pass, so
	 * CounterThread2.save is always 3 when run() reads it as the target just after this call.
	 */
	private void prepareSettings() {
		unnamed.CounterThread2.index = 0;
		unnamed.CounterThread2.save = 3;
		unnamed.LabelCycler.index = 0;
		unnamed.LabelCycler.save = 4;
		unnamed.DeviceLevelThread.index = 3;
		unnamed.DeviceLevelThread.capNhatID();
	}

	/**
	 * The seed is checked before the tick, so at most one message is shown per call.
	 */
	private boolean hasEnoughResources() {
		long seed = unnamed.GameState.sharedState.channel.seed;
		long tick = unnamed.GameState.sharedState.channel.tick;
		if (seed < 1000000L) {
			unnamed.GameState.showMessage(unnamed.StringDecoder.text(""));
			return false;
		} else if (tick < 100L) {
			unnamed.GameState.showMessage(unnamed.StringDecoder.text(""));
			return false;
		} else {
			return true;
		}
	}

	private boolean isTargetItem(unnamed.Item2 item) {
		// An item counts when the frameX of its ImageBank entry lies in Item2's range.
		return unnamed.Item2.isInRange(unnamed.ImageBank.find(item.itemId).frameX);
	}

	// Counts the bag items of the given category that pass isTargetItem.
	private int countBagItems(int category) {
		int count = 0;
		// A missing bag list gives a count of 0, so every goal check then reads as not reached.
		if (unnamed.CharacterSprite.bagList == null) {
			return count;
		} else {
			for (int i = 0; i < unnamed.CharacterSprite.bagList.size(); ++i) {
				unnamed.Item2 item = (unnamed.Item2) unnamed.CharacterSprite.bagList.elementAt(i);
				if (item.category == category && this.isTargetItem(item)) {
					++count;
				}
			}

			return count;
		}
	}

	/**
	 * The three counters cover categories 1 to 3, and the mode number from ColorCycler.save picks
	 * which one is compared to the target.
	 */
	private int computeCost1() {
		return this.countBagItems(1);
	}

	private int computeCost2() {
		return this.countBagItems(2);
	}

	private int computeCost3() {
		return this.countBagItems(3);
	}

	// Sums the amounts of all stored entries with the given id.
	private int storedAmount(int id) {
		int total = 0;
		if (CharacterSprite.pageItems == null) {
			return total;
		} else {
			for (int i = 0; i < CharacterSprite.pageItems.size(); ++i) {
				Object entry = CharacterSprite.pageItems.elementAt(i);
				// Entries that are not SkillInfo are skipped, and the cooldown field is what gets
				// summed as the stored amount.
				if (entry instanceof unnamed.SkillInfo) {
					unnamed.SkillInfo info = (unnamed.SkillInfo) entry;
					if (info.skillId == id) {
						total += info.cooldown;
					}
				}
			}

			return total;
		}
	}

	/**
	 * Counts category-0 bag items with iconIndex -1 that pass both isTargetItem and the
	 * isTrangBiTheoLevel check with 1; combineUntilDone needs five of them for one equipment
	 * combine.
	 */
	private int countEquipment() {
		int count = 0;
		if (unnamed.CharacterSprite.bagList == null) {
			return count;
		} else {
			for (int i = 0; i < unnamed.CharacterSprite.bagList.size(); ++i) {
				unnamed.Item2 item = (unnamed.Item2) unnamed.CharacterSprite.bagList.elementAt(i);
				if (this.isTargetItem(item) && item != null && item.category == 0 && item.iconIndex == -1 && unnamed.DeviceLevelThread.isTrangBiTheoLevel(item.itemId, 1)) {
					++count;
				}
			}

			return count;
		}
	}

	@Override
	public final void run() {
		running = true;

		while (true) {
			while (true) {
				if (index == 0 || index >= labels.length) {
					return;
				}

				// Only index 1 does work; a nonzero index with no case spins until perform()
				// changes it.
				switch (index) {
					case 1:
						this.prepareSettings();
						int mode = unnamed.ColorCycler.save;
						int target = unnamed.CounterThread2.save;
						if (!this.hasEnoughResources()) {
							running = false;
							index = 0;
							return;
						}

						// If the goal is already met, the worker hands off, resets the index and
						// continues, and the loop then returns because index is 0.
						if (mode == 1 && this.computeCost1() >= target || mode == 2 && this.computeCost2() >= target || mode == 3 && this.computeCost3() >= target) {
							String label = unnamed.ColorCycler.labels[mode - 1];
							(new unnamed.AutoPlayThread2(this.ui)).perform();
							running = false;
							index = 0;
							continue;
						}

						// the goal is checked again; once reached the loop ends
						if (mode == 1 && this.computeCost1() >= target || mode == 2 && this.computeCost2() >= target || mode == 3 && this.computeCost3() >= target) {
							continue;
						}

						// Materials are bought on the first map before moving to the second, where
						// the combining takes place.
						if (!this.prepareMaterials(mode)) {
							return;
						}

						if (!this.ensureOnSecondMap()) {
							return;
						}

						this.combineUntilDone();
						// With the default delay of 100 ms, the pause and the sleep together wait
						// 200 ms before the next pass.
						pause(delay);

						try {
							Thread.sleep(delay);
						} catch (Exception e) {
						}
				}
			}
		}
	}

	// Buys whatever is missing of the given item for the current level.
	private boolean ensureStock(int goc) {
		// Example: at level 2 the base is 3, so item 137 needs 15; with 4 stored, 11 are bought.
		int required = this.requiredCount(goc);
		int missing = required - this.storedAmount(goc);
		if (missing <= 0) {
			return true;
		} else {
			return this.buyItems(goc, missing);
		}
	}

	private boolean prepareMaterials(int mode) {
		if (!this.ensureOnFirstMap()) {
			return false;
		} else if (mode == 3 && !this.ensureStock(137)) {
			return false;
		} else if (mode == 2 && (!this.ensureStock(137) || !this.ensureStock(143))) {
			return false;
		} else if (mode == 1 && (!this.ensureStock(137) || !this.ensureStock(143) || !this.ensureStock(154))) {
			return false;
		} else {
			// Equipment is topped up to 25 only when fewer than 5 are on hand, and only a failed
			// top-up makes this false.
			return this.countEquipment() < 5 && !this.ensureEquipment(25) ? false : true;
		}
	}

	private boolean ensureOnFirstMap() {
		if (unnamed.GameState.sharedState.mapId == 73) {
			return true;
		} else {
			// Sends the map id and two further values, then waits up to 10 s for the map and
			// another 500 ms before going on.
			unnamed.PacketWriter.getInstance().sendTripleShort(73, 11, 9);
			if (!this.waitForMap(73)) {
				return false;
			} else {
				pause(500L);
				return true;
			}
		}
	}

	private boolean ensureOnSecondMap() {
		if (unnamed.GameState.sharedState.mapId == 1701) {
			return true;
		} else {
			unnamed.PacketWriter.getInstance().sendTripleShort(1701, 31, 50);
			if (!this.waitForMap(1701)) {
				return false;
			} else {
				pause(500L);
				return true;
			}
		}
	}

	// Combines items step by step until the goal is reached or nothing is left to combine.
	private void combineUntilDone() {
		// These captured values are used only for the label lookup; each condition below reads the
		// live static fields again.
		int mode = unnamed.ColorCycler.save;
		int target = unnamed.CounterThread2.save;

		running = true;
		while (running) {
			// Each targeted branch combines five items of the tier below the goal: category 2
			// feeds category 1, category 3 feeds category 2, and equipment feeds category 3.
			if (unnamed.ColorCycler.save == 1 && this.computeCost1() < unnamed.CounterThread2.save && this.computeCost2() >= 5) {
				this.combineType2(1);
				if (this.computeCost1() >= unnamed.CounterThread2.save) {
					String label = unnamed.ColorCycler.labels[mode - 1];
					(new unnamed.AutoPlayThread2(this.ui)).perform();
					running = false;
					index = 0;
					return;
				}
			}

			if (unnamed.ColorCycler.save == 2 && this.computeCost2() < unnamed.CounterThread2.save && this.computeCost3() >= 5) {
				this.combineType3(1);
				if (this.computeCost2() >= unnamed.CounterThread2.save) {
					String label = unnamed.ColorCycler.labels[mode - 1];
					(new unnamed.AutoPlayThread2(this.ui)).perform();
					running = false;
					index = 0;
					return;
				}
			}

			if (unnamed.ColorCycler.save == 3 && this.computeCost2() < unnamed.CounterThread2.save && this.countEquipment() >= 5) {
				this.combineEquipment(1);
				if (this.computeCost3() >= unnamed.CounterThread2.save) {
					String label = unnamed.ColorCycler.labels[mode - 1];
					(new unnamed.AutoPlayThread2(this.ui)).perform();
					running = false;
					index = 0;
					return;
				}
			}

			// When no targeted branch ran, any tier with five or more items is combined anyway,
			// which builds up stock for higher tiers; the loop ends once no group reaches five.
			if (this.computeCost2() >= 5) {
				this.combineType2(1);
				continue;
			}

			if (this.computeCost3() >= 5) {
				this.combineType3(1);
				continue;
			}

			if (this.countEquipment() >= 5) {
				this.combineEquipment(1);
				continue;
			}

			running = false;
		}

	}

	/**
	 * Each combine selects a recipe, clears up to five slots, adds materials, triggers the action
	 * and waits for a message; the recipe option is 0 for equipment, 1 for category 3 and 2 for
	 * category 2.
	 */
	private boolean combineEquipment(int times) {
		for (int i = 0; i < times; ++i) {
			if (!this.selectRecipe(0)) {
				return false;
			}

			this.releaseLastItems();
			this.addMaterials();
			this.triggerRecovery();
			if (!this.waitForMessage(5000L)) {
				return false;
			}
		}

		return true;
	}

	private boolean combineType3(int times) {
		for (int i = 0; i < times; ++i) {
			if (!this.selectRecipe(1)) {
				return false;
			}

			this.releaseLastItems();
			this.addMaterials();
			this.triggerRecovery();
			if (!this.waitForMessage(5000L)) {
				return false;
			}
		}

		return true;
	}

	private boolean combineType2(int times) {
		for (int i = 0; i < times; ++i) {
			if (!this.selectRecipe(2)) {
				return false;
			}

			this.releaseLastItems();
			this.addMaterials();
			this.triggerRecovery();
			if (!this.waitForMessage(5000L)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Item 137 needs five times the level base and every other id needs the base; for example,
	 * level 10 gives 45 of item 137.
	 */
	private int requiredCount(int id) {
		int base = this.computeCost6();
		if (id == 137) {
			return base * 5;
		} else {
			return base;
		}
	}

	/**
	 * Maps level 0 to 11 onto a base count, such as level 9 giving 7; any level outside 0 to 11
	 * falls back to 5.
	 */
	private int computeCost6() {
		switch (unnamed.DeviceLevelThread.level) {
			case 0:
				return 1;
			case 1:
				return 2;
			case 2:
				return 3;
			case 3:
				return 4;
			case 4:
				return 4;
			case 5:
				return 5;
			case 6:
				return 5;
			case 7:
				return 5;
			case 8:
				return 5;
			case 9:
				return 7;
			case 10:
				return 9;
			case 11:
				return 11;
			default:
				return 5;
		}
	}

	private boolean selectRecipe(int option) {
		unnamed.GameConfig2.text = unnamed.StringDecoder.text("");
		int level = unnamed.DeviceLevelThread.level;
		// The five menu actions are sent only when the screen is not already current, and the
		// third value follows CounterThread.save (0 or 1); any other save value sends nothing but
		// still waits.
		if (unnamed.CounterThread.save == 0 && unnamed.GameState.current != this.ui) {
			unnamed.PacketWriter.getInstance().sendMenuAction(-8, (byte) 0, 2);
			unnamed.PacketWriter.getInstance().sendMenuAction(-8, (byte) 7, level);
			unnamed.PacketWriter.getInstance().sendMenuAction(-8, (byte) 8, 0);
			unnamed.PacketWriter.getInstance().sendMenuAction(-8, (byte) 9, option);
			unnamed.PacketWriter.getInstance().sendMenuAction(-8, (byte) 10, 2);
		}

		if (unnamed.CounterThread.save == 1 && unnamed.GameState.current != this.ui) {
			unnamed.PacketWriter.getInstance().sendMenuAction(-8, (byte) 0, 2);
			unnamed.PacketWriter.getInstance().sendMenuAction(-8, (byte) 7, level);
			unnamed.PacketWriter.getInstance().sendMenuAction(-8, (byte) 8, 1);
			unnamed.PacketWriter.getInstance().sendMenuAction(-8, (byte) 9, option);
			unnamed.PacketWriter.getInstance().sendMenuAction(-8, (byte) 10, 2);
		}

		// The method succeeds only if the craft screen opens within 5 s.
		return this.waitForCraftScreen(5000L);
	}

	private boolean buyItems(int itemId, int amount) {
		if (amount <= 0) {
			return true;
		} else {
			// The shop is opened first, and the purchase proceeds only after the shop flag appears
			// within 5 s.
			unnamed.PacketWriter.getInstance().sendByte2(6);
			if (!this.waitForShopScreen(5000L)) {
				return false;
			} else {
				unnamed.Constants state = unnamed.Constants.fetchState();
				state.queue.removeAllElements();

				// Each unit becomes its own order with pointCount 1, so buying 11 queues 11
				// orders.
				for (int i = 0; i < amount; ++i) {
					unnamed.GameConfig order = new unnamed.GameConfig();
					order.point = (short) itemId;
					order.pointCount = 1;
					state.queue.addElement(order);
				}

				state.flush();
				// The queue is cleared after the flush so the next use of the shared state starts
				// empty.
				state.queue.removeAllElements();
				pause(500L);
				return true;
			}
		}
	}

	private boolean ensureEquipment(int wanted) {
		if (this.countEquipment() >= wanted) {
			return true;
		} else {
			unnamed.PacketWriter.getInstance().sendMenuAction(2, (byte) 1, unnamed.CounterThread.save);
			if (!this.waitForBagScreen(5000L)) {
				return false;
			} else {
				unnamed.Item2 found = null;

				for (int i = 0; i < unnamed.GameState.sharedState.items.size(); ++i) {
					unnamed.Item2 item = (unnamed.Item2) unnamed.GameState.sharedState.items.elementAt(i);
					// Takes the first category-0 item whose id equals DeviceLevelThread.save; with
					// none found, the top-up fails.
					if (item != null && item.itemId == unnamed.DeviceLevelThread.save && item.category == 0) {
						found = item;
						break;
					}
				}

				if (found == null) {
					return false;
				} else {
					unnamed.Constants state = unnamed.Constants.fetchState();
					state.queue.removeAllElements();
					// Example: with 3 on hand and 25 wanted, the same item is queued 22 times.
					int missing = wanted - this.countEquipment();

					for (int i = 0; i < missing; ++i) {
						state.queue.addElement(found);
					}

					state.flush();
					state.queue.removeAllElements();
					unnamed.GameState.sharedState.start2();
					return true;
				}
			}
		}
	}

	// Releases up to five items, starting from the end of the list.
	private void releaseLastItems() {
		// At most five items are released, counting back from the end; a shorter list releases
		// them all.
		int i = this.ui.items.size() - 1;
		int left = 5;

		while (i >= 0 && left > 0) {
			unnamed.Item2 item = (unnamed.Item2) this.ui.items.elementAt(i);
			(new unnamed.SlotRelease(this.ui, item)).perform();
			--left;
			--i;
		}

	}

	private void addMaterials() {
		if (this.ui != null && this.ui.skills != null) {
			int limit = this.computeCost6();
			int added = 0;
			int i = 0;

			// The limit counts additions across all entries, so with a base of 4 and an entry
			// whose cooldown stays positive, that one entry takes all four.
			while (i < this.ui.skills.size() && added < limit) {
				Object entry = this.ui.skills.elementAt(i);
				if (entry instanceof unnamed.SkillInfo) {
					unnamed.SkillInfo info = (unnamed.SkillInfo) entry;

					for (; info.cooldown > 0 && added < limit; ++added) {
						(new unnamed.CacheSweeper2(this.ui, info)).perform();
					}
				}

				++i;
			}

		}
	}

	private void triggerRecovery() {
		(new unnamed.Recovery(this.ui)).perform();
	}

	private boolean waitForMessage(long timeout) {
		// The text is cleared first so a message left from an earlier step cannot end the wait at
		// once.
		unnamed.GameConfig2.text = unnamed.StringDecoder.text("");
		long start = System.currentTimeMillis();

		do {
			if (System.currentTimeMillis() - start >= timeout) {
				return false;
			}

			if (unnamed.GameConfig2.text != null && unnamed.GameConfig2.text.indexOf(unnamed.StringDecoder.text("")) != -1) {
				return true;
			}

			pause(300L);
		} while (true);
	}

	/**
	 * The three screen waits differ only in the flag they expect: 32 for crafting, 10 for the shop
	 * and 9 for the bag.
	 */
	private boolean waitForCraftScreen(long timeout) {
		long start = System.currentTimeMillis();
		unnamed.Constants state;

		do {
			if (System.currentTimeMillis() - start >= timeout) {
				return false;
			}

			state = unnamed.Constants.fetchState();
			if (unnamed.GameState.current == state && unnamed.Constants.flags[unnamed.Constants.flagIndex] == 32) {
				return true;
			}

			pause(300L);
		} while (true);
	}

	private boolean waitForShopScreen(long timeout) {
		long start = System.currentTimeMillis();

		unnamed.Constants state;
		do {
			if (System.currentTimeMillis() - start >= timeout) {
				return false;
			}

			state = unnamed.Constants.fetchState();
			if (unnamed.GameState.current == state && unnamed.Constants.flags[unnamed.Constants.flagIndex] == 10) {
				return true;
			}

			pause(300L);
		} while (true);
	}

	private boolean waitForBagScreen(long timeout) {
		long start = System.currentTimeMillis();
		unnamed.Constants state;

		do {
			if (System.currentTimeMillis() - start >= timeout) {
				return false;
			}

			state = unnamed.Constants.fetchState();
			if (unnamed.GameState.current == state && unnamed.Constants.flags[unnamed.Constants.flagIndex] == 9) {
				return true;
			}

			pause(300L);
		} while (true);
	}

	private boolean waitForMap(int mapId) {
		long start = System.currentTimeMillis();

		do {
			if (System.currentTimeMillis() - start >= 10000L) {
				return false;
			}

			// The map id alone is not enough; the shared state must also be the current screen.
			if (unnamed.GameState.sharedState.mapId == mapId && unnamed.GameState.sharedState == unnamed.GameState.current) {
				return true;
			}

			pause(300L);
		} while (true);
	}

	public static void pause(long millis) {
		// Interruption is swallowed, so interrupting the thread does not stop the worker; clearing
		// index does.
		try {
			Thread.sleep(millis);
		} catch (Exception e) {
		}

	}

}
