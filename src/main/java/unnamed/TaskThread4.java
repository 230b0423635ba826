/*
 * Automates a multi-step item combining routine in the game client on a background thread. The
 * menu action toggles the static step between 0 and 1, and step 1 starts the thread. The thread
 * applies fixed settings and checks the funds thresholds. If the target count is not already met,
 * it travels to the first map, buys missing materials and equipment there, then travels to the
 * second map. There it combines batches of five items, falling back across tiers until the target
 * count is reached or nothing can be combined. Static step and running are shared with the menu,
 * and stop the loops when step drops to 0.
 */
package unnamed;

public final class TaskThread4 extends Thread implements Action {

	public final Constants game;
	/**
	 * Index into messages. Values 0 and 1 are reached through perform, and 0 means stopped; run
	 * only loops while it is non-zero.
	 */
	public static int step;
	
	public static String[] messages = new String[]{
            StringDecoder.decryptString(""),
            StringDecoder.decryptString("")
    };
	  /**
	   * Pause used twice after each pass of run, so one pass waits twice this value (200 ms at the
	   * default).
	   */
	  public static long delayMillis=100;

	// The label of this bot's entry in menu 8.
	public static String currentLabel() {
		// Reads messages[step], so step must stay below messages.length, which perform guarantees
		// by wrapping to 0.
		return StringDecoder.decryptString("") + messages[step];
	}
	/**
	 * Set true while a run or combine loop is active; cleared on finishing, on failing funds or
	 * when the combine loop has nothing left to do.
	 */
	public static boolean running;
	@Override
	public final void perform() {
		// Advancing and wrapping toggles step between 0 and 1 with the two-entry messages array: 0
		// goes to 1, and 1 goes to 2, which wraps to 0.
		step++;
		if (step >= messages.length) {
			step = 0;
		}
		GameState.menu.selectedIndex = 3;
		// Only the switch into step 1 starts the thread; switching back to 0 needs no call because
		// the run and combine loops test step each pass.
		if (step == 1) {
			this.start();
		}
	}
	public TaskThread4(Constants gameOwner) {
		game = gameOwner;
	}
	
	/**
	 * Writes fixed values into other classes' static fields and then calls capNhatID, so later
	 * reads of CounterThread2.save see 5 as the required count.
	 */
	private void applyDefaultSettings() {
	    CounterThread2.index = 0;
	    CounterThread2.save = 5;
	    LabelCycler.index = 0;
	    LabelCycler.save = 2;
	    DeviceLevelThread.index = 1;
	    DeviceLevelThread.capNhatID();
	}
	private boolean hasEnoughFunds() {
        long xu = GameState.sharedState.channel.seed;
        long tx = GameState.sharedState.channel.tick;

        // Both limits must hold: a seed of 999,999 fails here and a tick of 99 fails the next
        // check, each showing its own message.
        if (xu < 1000000) {
            GameContext.showMessage(StringDecoder.decryptString(""));
            return false;
        }
        if (tx < 100) {
            GameContext.showMessage(StringDecoder.decryptString(""));
            return false;
        }

        return true;
    }
	/**
	 * Looks up the template for the item's id and tests its frameX; the counters below only count
	 * items for which this is true.
	 */
	private boolean isUsable(Item2 item) {
	    MonsterData entry = ImageBank.getTemplate(item.itemId);
	    return Item2.isInRange(entry.frameX);
	}
	
	/**
	 * Counts bag items of category 1 passing isUsable; returns 0 when the bag list is null. The
	 * next two methods do the same for categories 2 and 3.
	 */
	private int countCategoryOne() {
	    int s = 0;
	    if (CharacterSprite.bagList != null) {
	        for (int i = 0; i < CharacterSprite.bagList.size(); i++) {
	            Item2 item = (Item2) CharacterSprite.bagList.elementAt(i);
	            if (item.category == 1 && isUsable(item)) {
	                s++;
	            }
	        }
	    }
	    return s;
	}
	private int countCategoryTwo() {
	    int s = 0;
	    if (CharacterSprite.bagList != null) {
	        for (int i = 0; i < CharacterSprite.bagList.size(); i++) {
	            Item2 item = (Item2) CharacterSprite.bagList.elementAt(i);
	            if (item.category == 2 && isUsable(item)) {
	                s++;
	            }
	        }
	    }
	    return s;
	}
	private int countCategoryThree() {
	    int s = 0;
	    if (CharacterSprite.bagList != null) {
	        for (int i = 0; i < CharacterSprite.bagList.size(); i++) {
	            Item2 item = (Item2) CharacterSprite.bagList.elementAt(i);
	            if (item.category == 3 && isUsable(item)) {
	                s++;
	            }
	        }
	    }
	    return s;
	}
	/**
	 * Sums the cooldown field of every SkillInfo on the page whose skillId matches, so two
	 * matching entries with cooldown 3 and 4 give 7; non-SkillInfo entries are skipped.
	 */
	private int countOwned(int skillId) {
	    int total = 0;
	    if (PlayerSprite.pageItems != null) {
	        for (int i = 0; i < PlayerSprite.pageItems.size(); i++) {
	            Object entry = PlayerSprite.pageItems.elementAt(i);
	            if (entry instanceof SkillInfo) {
	                SkillInfo skill = (SkillInfo) entry;
	                if (skill.skillId == skillId) {
	                    total = total + skill.cooldown;
	                }
	            }
	        }
	    }
	    return total;
	}
	/**
	 * Counts category 0 items with iconIndex -1 that pass isTrangBiTheoLevel at level argument 1;
	 * this pool feeds the equipment combine and the top-up purchase.
	 */
	private int countEquipment() {
	    int s = 0;
	    if (CharacterSprite.bagList != null) {
	        for (int i = 0; i < CharacterSprite.bagList.size(); i++) {
	            Item2 item = (Item2) CharacterSprite.bagList.elementAt(i);
	            if (
	                isUsable(item) 
	                && item != null 
	                && item.category == 0 
	                && item.iconIndex == -1 
	                && DeviceLevelThread.isTrangBiTheoLevel(item.itemId, 1)
	            ) {
	                s = s + 1;
	            }
	        }
	    }
	    return s;
	}

    @Override
    public final void run() {
        running = true;
        while (step != 0 && step < messages.length) {
            switch (step) {
                case 1:
                	applyDefaultSettings();
                	// Tier and target are read after applyDefaultSettings, so requiredCount comes
                	// from the value it just wrote.
                	int saveValue = ColorCycler.save;
                	int requiredCount = CounterThread2.save;

                    // Failing the funds check stops the whole thread, and perform must be used
                    // again to restart it.
                    if(!hasEnoughFunds()) {  running = false; step = 0; return;}
                    
                    // When the chosen tier already has enough items this reports success and
                    // clears step, but does not return.
                    if (
                    	    
                    	    (saveValue == 1 && countCategoryOne() >= requiredCount) ||
                    	    (saveValue == 2 && countCategoryTwo() >= requiredCount) ||
                    	    (saveValue == 3 && countCategoryThree() >= requiredCount)

                    	) {String label = ColorCycler.labels[saveValue-1];
                    	 GameState.showMessage(StringDecoder.decryptString("")+ label+ StringDecoder.decryptString("")+ requiredCount+ StringDecoder.decryptString(""));
                    	running = false; step = 0;
                    	           	    }
                    // Same test as above. Continuing goes back to the while condition, which now
                    // ends the loop because step was set to 0, so no shopping or travel happens.
                    if (
                    	    
                    	    (saveValue == 1 && countCategoryOne() >= requiredCount) ||
                    	    (saveValue == 2 && countCategoryTwo() >= requiredCount) ||
                    	    (saveValue == 3 && countCategoryThree() >= requiredCount)

                    	) {continue;}
                    // Shopping and travel failures return without resetting running or step.
                    if(!prepareMaterials(saveValue)) {return;}
                    if (!goToSecondMap()) {
					return;
					   }
                    // Returns only when the target is reached or when no tier has five items left
                    // to combine.
                    runCombineLoop();

                    sleepQuietly(delayMillis);
                  
                    try {
                        Thread.sleep(delayMillis);
                    } catch (Exception ex) {
                     
                    }
                    break;
            }
        }
    }
    /**
     * Buys only the shortfall: at level 9 id 137 needs 7 × 5 = 35, so owning 20 buys 15, while
     * owning 40 buys nothing.
     */
    private boolean ensureStock(int loaiBua) {
	    int canCho = requiredAmount(loaiBua);
	    int dangCo = countOwned(loaiBua);
	    int thieu = canCho - dangCo;
	    if (thieu <= 0) 
	    return true;
	    return buyMaterial(loaiBua, thieu);
	}
    /**
     * Lower tier numbers need more materials: tier 3 needs id 137 only, tier 2 also 143, tier 1
     * also 154. It then makes sure at least five equipment items exist, buying up to 25 if not.
     */
    private boolean prepareMaterials(int saveValue) {
	   
	    if (!goToFirstMap()) {
			return false;
		}
	    if (saveValue == 3 && !ensureStock(137)) {
	        return false;
	    }
	    if (saveValue == 2 && (!ensureStock(137) || !ensureStock(143))) {
	        return false;
	    }
	    if (saveValue == 1 && (!ensureStock(137) || !ensureStock(143) || !ensureStock(154))) {
	        return false;
	    }
	    // With fewer than five, buyEquipment is asked to bring the count to 25, not just to five.
	    if (countEquipment() >= 5 ||
	        buyEquipment(25)
	    ) {
	        return true;
	    }
	    return false;
	}

	private boolean goToFirstMap() {
	    // Requests travel only when not already on the map, then waits up to 10 seconds for
	    // arrival and pauses 500 ms before continuing.
	    if (GameState.sharedState.mapId != 73) {
	        PacketWriter.getInstance().sendTripleShort(73, 11, 9);
	        if (!waitForMap(73)) 
			return false;
			 sleepQuietly(500);
	    }
	    return true;
	}

	private boolean goToSecondMap() {
	    if (GameState.sharedState.mapId != 1701) {
	        PacketWriter.getInstance().sendTripleShort(1701, 31, 50);
	        if (!waitForMap(1701))
			return false;
			 sleepQuietly(500);
	    }
	    return true;
	}
    // Combines items up the chain until the selected category reaches the target count.
    private void runCombineLoop() {
    	// These captured values are used only in the success message; the conditions re-read
    	// ColorCycler.save and CounterThread2.save on each pass.
    	int saveValue = ColorCycler.save;
    	int requiredCount = CounterThread2.save;
        running = true;

	            while (running && step != 0) {
	                // First tries to feed the chosen tier directly from the tier below it, once
	                // per pass, and reports success as soon as the target is met.
	                if (ColorCycler.save == 1 && countCategoryOne() < CounterThread2.save) {
					    if(countCategoryTwo() >= 5) {
						   combineCategoryTwo(1);
						   if(countCategoryOne() >= CounterThread2.save) {
							   String label = ColorCycler.labels[saveValue-1];
		                    	 GameState.showMessage(StringDecoder.decryptString("")+ label+ StringDecoder.decryptString("")+ requiredCount+ StringDecoder.decryptString(""));
		                    	running = false; step = 0;
		                    	           return;
					        }
					    }
					}

	                if (ColorCycler.save == 2 && countCategoryTwo() < CounterThread2.save) {
					    if(countCategoryThree() >= 5) {
						   combineCategoryThree(1);
						   if(countCategoryTwo() >= CounterThread2.save) {
							   String label = ColorCycler.labels[saveValue-1];
		                    	 GameState.showMessage(StringDecoder.decryptString("")+ label+ StringDecoder.decryptString("")+ requiredCount+ StringDecoder.decryptString(""));
		                    	running = false; step = 0;
		                    	           return;
					        }
					    }
					}

	                if (ColorCycler.save == 3 && countCategoryThree() < CounterThread2.save) {
					    if(countEquipment() >= 5) { 
						   combineEquipment(1);
						   if(countCategoryThree() >= CounterThread2.save) {
							   String label = ColorCycler.labels[saveValue-1];
		                    	 GameState.showMessage(StringDecoder.decryptString("")+ label+ StringDecoder.decryptString("")+ requiredCount+ StringDecoder.decryptString(""));
		                    	running = false; step = 0;
		                    	           return;
					        }
					    }
					}
					
					// Fallback order: when the direct step did not finish, any tier with five or
					// more items is combined, two before three before equipment. The loop then
					// restarts to retry the direct step.
					if(countCategoryTwo() >= 5) {
						combineCategoryTwo(1);
						continue;
					}
					if(countCategoryThree() >= 5) {
						combineCategoryThree(1);
						continue;
					}
					if(countEquipment() >= 5) {
						combineEquipment(1);
						continue;
					}

	                // Reached only when no tier has five items, so the loop stops without a
	                // success message.
	                running = false;
	            }
	        
    }
    /**
     * The three combine methods differ only in the request type: 0 here, 1 for category three, 2
     * for category two. Each round requests the combine screen, fills slots, applies effects,
     * recovers, and waits up to 5 seconds for the result text. A failed wait ends the round early
     * with false.
     */
    private boolean combineEquipment(int time) {
		int j = 0;
	    while (j < time) {
	        if (!sendCombineRequest(0)) return false;
	        releaseSlots();
	        useEffects();
	        recover();
	        if (!waitForResultText(5000)) return false;
	        j++;
	    }
	    return true;
	}   
    private boolean combineCategoryThree(int time) {
		int j = 0;
	    while (j < time) {
	        if (!sendCombineRequest(1)) return false;
	        releaseSlots();
	        useEffects();
	        recover();
	        if (!waitForResultText(5000)) return false;
	        j++;
	    }
	    return true;
	}
    private boolean combineCategoryTwo(int time) {
		int j = 0;
	    while (j < time) {
	        if (!sendCombineRequest(2)) return false;
	        releaseSlots();
	        useEffects();
	        recover();
	        if (!waitForResultText(5000)) return false;
	        j++;
	    }
	    return true;
	}
    /**
     * Material id 137 needs five times the per-level amount; every other id needs the base amount.
     */
    private int requiredAmount(int loaiBua) {
	    int base = amountPerLevel();
	    if (loaiBua == 137) {
	        return base * 5;
	    }
	    return base;
	}
    /**
     * Maps DeviceLevelThread.level to a per-combine amount, for example level 10 gives 9; levels
     * outside 0 to 11 fall back to 5. The same number caps how many effects useEffects applies.
     */
    private int amountPerLevel() {
		int lv = DeviceLevelThread.level;

	    switch (lv) {
	        case 0 : return 1;
	        case 1 : return 2;
	        case 2 : return 3;
	        case 3 : return 4;
	        case 4 : return 4;
	        case 5 : return 5;
	        case 6 : return 5;
	        case 7 : return 5;
	        case 8 : return 5;
	        case 9 : return 7;
	        case 10 : return 9;
	        case 11 : return 11;
	        default: return 5;
	    }
	}
    private boolean sendCombineRequest(int type) {
            // Clearing the shared text first keeps a result from a previous round from satisfying
            // the later wait.
            GameConfig2.text = StringDecoder.decryptString("");
            int level = DeviceLevelThread.level;

            // The two branches send the same five fields except field 8, which carries
            // CounterThread.save. Any other value sends nothing but still waits, which then times
            // out.
            if (CounterThread.save == 0) {
                if (GameState.current != game) { 
                    PacketWriter.getInstance().writeShortByteInt(-8, (byte) (0), (2));
                    PacketWriter.getInstance().writeShortByteInt(-8, (byte) (7), (level));
                    PacketWriter.getInstance().writeShortByteInt(-8, (byte) (8), (0));
                    PacketWriter.getInstance().writeShortByteInt(-8, (byte) (9), type);
                    PacketWriter.getInstance().writeShortByteInt(-8, (byte) (10), (2));
                }
            }

            if (CounterThread.save == 1) {
                if (GameState.current != game) { 
                    PacketWriter.getInstance().writeShortByteInt(-8, (byte) (0), (2));
                    PacketWriter.getInstance().writeShortByteInt(-8, (byte) (7), level);
                    PacketWriter.getInstance().writeShortByteInt(-8, (byte) (8), (1));
                    PacketWriter.getInstance().writeShortByteInt(-8, (byte) (9), type);
                    PacketWriter.getInstance().writeShortByteInt(-8, (byte) (10), (2));
                }
            }

            return waitForCombineScreen(5000);
        }

        private boolean buyMaterial(int loaiBua, int thieuSl) {
            if (thieuSl <= 0) {
            	return true;
            }
            // Opens the shop and waits up to 5 seconds for screen flag 10 before queueing orders.
            PacketWriter.getInstance().sendByte2(6);
            if (!waitForShopScreen(5000)) {
			return false;
			}
            
            Constants m = Constants.fetchState();
            m.queue.removeAllElements();
            // Queues one order of quantity 1 per missing unit, so a shortfall of 15 sends 15
            // entries in one flush; clearing before and after keeps other requests out of the
            // shared queue.
            for (int i = 0; i < thieuSl; i++) {
                GameConfig order = new GameConfig();
                order.point = (short) loaiBua;
                order.pointCount = 1;
                m.queue.addElement(order);
            }
            m.flush();
            m.queue.removeAllElements();
            sleepQuietly(500);
            return true;
        }

        private boolean buyEquipment(int level) {
            if (countEquipment() >= level) {
            	return true;
            	}
            // Requests the equipment list and waits for flag 9; the first category 0 item whose id
            // equals DeviceLevelThread.save is the one bought.
            PacketWriter.getInstance().writeShortByteInt(2, (byte) (1), CounterThread.save);
            if (!waitForEquipmentScreen(5000)) {
			return false;
			}
            Item2 trangBi = null;
            for (int i = 0; i < GameState.sharedState.items.size(); i++) {
                Item2 item = (Item2) GameState.sharedState.items.elementAt(i);
                if (item != null && item.itemId == DeviceLevelThread.save && item.category == 0) {
                    trangBi = item;
                    break;
                }
            }

            if (trangBi == null) {
			return false;
			}
            Constants m = Constants.fetchState();
            m.queue.removeAllElements();
            // Adds the same item object once per missing piece, for example 25 − 3 = 22 entries.
            int demThieu = level - countEquipment();
            for (int i = 0; i < demThieu; i++) {
                m.queue.addElement(trangBi);
            }
            m.flush();
            m.queue.removeAllElements();
            GameState.sharedState.start2();
            return true;
        }

    private void releaseSlots() {
        
        // Walks the game's items from the end backwards and releases at most five, matching the
        // five-item batches combined.
        int count = 0;
        int i = game.items.size() - 1;
        while (i >= 0 && count < 5) {
            Item2 it = (Item2) game.items.elementAt(i);
            new SlotRelease(game, it).perform();
            count++;
            i--;
        }
    }

    private void useEffects() {
    	 if (game == null || game.skills == null) return; 

        int level = amountPerLevel();
        int count = 0;

        // Applies effects across skills in list order until the per-level cap is reached; the
        // inner loop repeats on one skill while its cooldown stays positive, bounded by the same
        // cap.
        for (int i = 0; i < game.skills.size() && count < level; i++) {
            Object obj = game.skills.elementAt(i);
            
            if (obj instanceof SkillInfo) {
            	SkillInfo skill = (SkillInfo) obj;
                while (skill.cooldown > 0 && count < level) {
                    new CacheSweeper2(game, skill).perform();
                    count++; 
                }
            }
        }
    }
    
    private void recover()
    {
            new Recovery(game).perform();
       
    }
    /**
     * Polls every 300 ms until the shared text contains the marker string, or the timeout passes.
     */
    private boolean waitForResultText(long timeoutMs) {
	    GameConfig2.text = StringDecoder.decryptString("");
	    long start = System.currentTimeMillis(); 
	    while (System.currentTimeMillis() - start < timeoutMs) {
	        if (GameConfig2.text != null && 
	            GameConfig2.text.indexOf(StringDecoder.decryptString("")) != -1) {
	            return true;                                
	        }
	        sleepQuietly(300);
	    }
	    return false; 
	}
    /**
     * The screen counts as open when the current screen is the shared state object and its flag
     * equals 32. The shop and equipment waits below use flags 10 and 9 the same way.
     */
    private boolean waitForCombineScreen(long timeoutMs) {
        long start = System.currentTimeMillis();
        while (System.currentTimeMillis() - start < timeoutMs) {
        	 Constants currentMenu = Constants.fetchState();                
            if (                                                         
                GameState.current == currentMenu &&         
               Constants.flags[Constants.flagIndex] == 32 ) 
            {
                return true;                                            
            }
            sleepQuietly(300);
        }
        return false;                                                   
    }
    private boolean waitForShopScreen(long timeoutMs) {
        long start = System.currentTimeMillis();
        while (System.currentTimeMillis() - start < timeoutMs) {
        	 Constants currentMenu = Constants.fetchState();                
            if (                                                         
                GameState.current == currentMenu && 
                Constants.flags[Constants.flagIndex] == 10 ) 
            {
                return true;                                            
            }
            sleepQuietly(300);
        }
        return false;                                                   
    }
    private boolean waitForEquipmentScreen(long timeoutMs) {
        long start = System.currentTimeMillis();
        while (System.currentTimeMillis() - start < timeoutMs) {
        	 Constants currentMenu = Constants.fetchState();                
            if (                                                         
                GameState.current == currentMenu && 
                Constants.flags[Constants.flagIndex] == 9 ) 
            {
                return true;                                            
            }
            sleepQuietly(300);
        }
        return false;                                                   
    }
    private boolean waitForMap(int mapId) {
	    long start = System.currentTimeMillis();
	    // 0x2710 is 10,000 ms; arrival also requires the shared state to be the current screen,
	    // not just a matching map id.
	    while (System.currentTimeMillis() - start < 0x2710) {
	        if (GameState.sharedState.mapId == mapId && 
	            GameState.sharedState == GameState.current) {
	            return true;
	        }
	        sleepQuietly(300);
	    }
	    return false; 
	}
    /**
     * Interruptions are swallowed, so a thread interrupt does not stop any of the waits or loops.
     */
    public static void sleepQuietly(long ms) {
        try {
            Thread.sleep(ms);
        } catch (Exception ignored) {
        }
    }
}
