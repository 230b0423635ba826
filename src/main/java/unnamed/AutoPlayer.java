/*
 * Runs an automated loop on its own thread, which perform starts once and guards with the static
 * running flag; run's finally block clears that flag. run first makes sure TileMap.levelId is 79,
 * sending a request packet if needed. It then repeats a cycle: send a fixed packet batch, wait for
 * a matching game state, build and send a grid plan, wait for marked text, then call nghien and
 * banDo. The cycle ends when running is cleared or any wait or plan step fails, and finishSession
 * then sends one closing packet. All coordination with the game happens by polling shared static
 * fields with sleeps.
 */
package unnamed;

public final class AutoPlayer extends Thread implements Action {

    /**
     * Set by perform before starting the thread and reset in run's finally block. Setting it false
     * from elsewhere stops the loop at its next check.
     */
    public static boolean running = false;

    @Override
    public final void perform() {
        if (!running) {
            running = true;
            start();
        }
    }

    /**
     * Any exception is swallowed, so an interrupt only cuts the current pause short and the caller
     * carries on.
     */
    public static void sleep(long ms) {try {Thread.sleep(ms);} catch (Exception e) {}}

    @Override
    public void run() {
        try {
            // An early return still passes through finally, so running is cleared.
            if (!prepareSession()) {
                return;
            }
            sleep(1000);
            finishSession();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Runs on every exit path, including exceptions, so running never stays true after the
            // thread ends.
            clearRunning();
        }
    }

    private void finishSession() {
        // pollAndSend returns true on every path, so the closing packet is sent whenever the loop
        // stops.
        if (!pollAndSend()) {
            return;
        }
        PacketWriter.getInstance().sendTripleShort(70, 10, 52);
    }

    private boolean pollAndSend() {
        while (running) {
           
            // The six packets differ only in the byte (0, 3, 4, 5, 6, 11) and the int, and they
            // are resent on every pass.
            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 0, 1);
            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 3, 0);
            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 4, 0);
            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 5, 7);
            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 6, 0);
            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 11, 0);
                   
            // A timeout ends the whole loop, not just this pass.
            if (!waitForSessionIdle(3000)) {
                break;
            }
            Constants state = Constants.fetchState();

            // The text wait runs only if the plan was built and sent, and either failure breaks
            // the loop.
            if (!tryBuildPlan(state) || !waitForText(6000)) {
                break;
            }
            // Cleared so that the next pass's waitForText needs new text and cannot match the old
            // one.
            clearText();
            sleep(100);
            nghien();     
            sleep(100);
            banDo();
            sleep(100);
        }
        return true;
    }
    
    /**
     * Sends sendByteFlush(bonus) for each non-null item whose ImageBank entry has frameX below 13
     * and which has typeIndex -1, state other than 1, nonzero unit and amount at most 0. A null or
     * empty list sends nothing.
     */
    public static void banDo() {
        if (CharacterSprite.maps != null && CharacterSprite.maps.size() != 0) {
        for (int i = 0; i < CharacterSprite.maps.size(); i++) {
            Item2 item = (Item2)CharacterSprite.maps.elementAt(i);
            if (item != null) {
            MonsterData monster = ImageBank.find(item.itemId);
            if (monster.frameX < 13) {
                if (item.typeIndex == -1 && item.state != 1 && item.unit != 0 && item.amount <= 0) {
                    PacketWriter.getInstance().sendByteFlush(item.bonus);
                }
            }
        }
    }
    }
    }
    
    public static void nghien() {
        // Board.allItems is replaced before sending, and Board.focusedItem is left on the last
        // item.
        Board.allItems =Item2.collectReady();
        for (int i = 0; i < Board.allItems.size(); i++) {
            Board.focusedItem = ((Item2)Board.allItems.elementAt(i));
            PacketWriter.getInstance().sendFourValues(Board.focusedItem.bonus, 4, 0, 0);
        }
    }


    private boolean waitForSessionIdle(long timeoutMs) {
        long start = System.currentTimeMillis();
        while (System.currentTimeMillis() - start < timeoutMs) {
            Constants state = Constants.fetchState();
            // Compares by reference: GameState.current must be the very object just fetched, and
            // the flag at flagIndex must equal 28. The check is repeated every 10 ms.
            if (GameState.current == state && Constants.flags[Constants.flagIndex] == 28) {
                return true;
            }
            sleep(10);
        }
        return false;
    }

    private boolean waitForText(long timeoutMs) {
        long start = System.currentTimeMillis();
        while (System.currentTimeMillis() - start < timeoutMs) {
            // Null text counts as not found, and the text is polled every 300 ms.
            if (GameConfig2.text != null && GameConfig2.text.indexOf(StringDecoder.decryptString("")) != -1) {
                return true;
            }
            sleep(300);
        }
        return false;
    }

    // Matches supplies to each requirement (offset 0..5 from its level) and sends the resulting grid.
    private boolean tryBuildPlan(Constants session) {
        // Missing or empty inputs fail before anything is changed.
        if (session == null || session.requirements == null || session.skills == null) {
            return false;
        }
        if (session.requirements.size() == 0 || session.skills.size() == 0) {
            return false;
        }

        // Clears the cells so that counts from an earlier pass do not carry over.
        session.cells.removeAllElements();
        int count = session.requirements.size();

        // This pass only checks feasibility and consumes nothing. Each skill in range is counted
        // in full for every requirement, so this pass can succeed while the next one fails.
        // Example: level 10, code 3, skills 12/2, 15/2, 16/5 give distances 2, 5 and 6, so total =
        // 4 ≥ 3.
        for (int i = 0; i < count; i++) {
            RowSpec requirement = (RowSpec) session.requirements.elementAt(i);
            int need = requirement.code;
            int total = 0;
            for (int j = 0; j < session.skills.size(); j++) {
                SkillInfo supply = (SkillInfo) session.skills.elementAt(j);
                int dist = supply.skillId - requirement.level;
                if (dist >= 0 && dist <= 5) {
                    total += supply.cooldown;
                }
            }
            if (total < need) {
                return false;
            }
        }

        for (int i = 0; i < count; i++) {
            RowSpec requirement = (RowSpec) session.requirements.elementAt(i);
            int need = requirement.code;

            // Runs backwards so that removeElementAt(j) shifts only skills already visited.
            // Continuing the example: 16 is skipped, 15 gives 2 units and is removed, and 12 gives
            // 1 unit and keeps 1.
            for (int j = session.skills.size() - 1; j >= 0; j--) {
                if (need <= 0) {
                    break;
                }
                SkillInfo supply = (SkillInfo) session.skills.elementAt(j);
                int dist = supply.skillId - requirement.level;
                if (dist < 0 || dist > 5) {
                    continue;
                }

                while (supply.cooldown > 0 && need > 0) {
                    boolean found = false;
                    // A linear search by skillId, so cells holds at most one entry per skillId,
                    // and its cooldown counts the units taken across all requirements.
                    for (int k = 0; k < session.cells.size(); k++) {
                        Object object = (SkillInfo) session.cells.elementAt(k);
                        if (((SkillInfo) object).skillId == supply.skillId) {
                            ((SkillInfo) object).cooldown += 1;
                            found = true;
                            break;
                        }
                    }

                    if (!found) {
                        SkillInfo newSkill = new SkillInfo(supply.skillId);
                        SkillInfo.copyInto(supply, newSkill);
                        // The copy starts from supply, then its cooldown is overwritten so that it
                        // counts taken units from 1.
                        newSkill.cooldown = 1;
                        session.cells.addElement(newSkill);
                    }

                    supply.cooldown--;
                    need--;

                    if (supply.cooldown <= 0) {
                        session.skills.removeElementAt(j);
                        // Stops using j, because that index no longer holds this supply.
                        break;
                    }
                }
            }

            if (need > 0) {
                // By this point skills and cells may already have been changed.
                return false;
            }
        }

        if (session.cells.size() == 0) {
            return false;
        }

        // Rows are requirements and columns are offsets 0..5. Each cell goes into the first row
        // whose range holds its skillId, even if its units came from a later row. Example: skillId
        // 12 with count 3 and first level 10 gives byArray[0][2] = 3. The byte cast wraps counts
        // above 127.
        byte[][] byArray = new byte[count][6];
        for (int i = 0; i < session.cells.size(); i++) {
            SkillInfo result = (SkillInfo) session.cells.elementAt(i);
            for (int j = 0; j < count; j++) {
                RowSpec requirement = (RowSpec) session.requirements.elementAt(j);
                int dist = result.skillId - requirement.level;
                if (dist >= 0 && dist <= 5) {
                    byArray[j][dist] = (byte) result.cooldown;
                    break;
                }
            }
        }

        PacketWriter.getInstance().sendByteRows((short) count, Constants.SCREEN_REGION, byArray);
        session.bottomLayer.action.perform();
        GameContext.refresh();
        return true;
    }

    private void clearText() {
        GameConfig2.text = null;
    }

    private void clearRunning() {
        running = false;
    }

	// ---- status helpers ----

	private boolean isStateReady() {
		// Any of these four levelId values counts as ready for sending the session request.
		return TileMap.levelId == 0
			|| TileMap.levelId == 70
			|| TileMap.levelId == 301
			|| TileMap.levelId == 1701;
	}

	private boolean waitUntilReady() {
		long start = System.currentTimeMillis();
		while (!isStateReady()) {
			// Gives up after more than 10 s, polling every 100 ms.
			if (System.currentTimeMillis() - start > 10000) return false;
			try { Thread.sleep(100); } catch (Exception ex) {}
		}
		return true;
	}

	private boolean prepareSession() {
		// At 79 already, nothing is sent.
		if (TileMap.levelId == 79) {
			return true;
		}
		if (!isStateReady()) {
			resetSession();
			if (!waitUntilReady()) return false;
		}
		if (isStateReady()) {
			// The request is sent only once levelId is ready, either at once or after the reset
			// and wait.
			PacketWriter.getInstance().sendTripleShort(79, 6, 6);
			return waitForStateCode(79);
		}
		return false;
	}

	private boolean prepareAltSession() {
		// Succeeds only from level 70 or 79; from 79 it sends the same packet as finishSession.
		if (TileMap.levelId == 70) {
			return true;
		}
		if (TileMap.levelId == 79) {
			PacketWriter.getInstance().sendTripleShort(70, 10, 52);
			return waitForStateCode(70);
		}
		return false;
	}

	private boolean waitForStateCode(int code) {
		// Makes 15 checks a second apart, with no check after the last sleep.
		for (int i = 0; i < 15; i++) {
			if (TileMap.levelId == code) return true;
			sleep(1000);
		}
		return false;
	}

	private void resetSession() {
		GameState.sharedState.channel.startTime = System.currentTimeMillis();
		GameState.sharedState.channel.paintEnabled = true;
		GameState.sharedState.channel.phase = (byte) 4;
		// Sent only after the channel fields are set, with a 500 ms pause before sendPacket.
		PacketWriter.getInstance().sendByteFlush(19);
		sleep(500);
		PacketWriter.getInstance().sendPacket();
	}

}
