package unnamed;

import java.util.Vector;

/**
 * Game screen with selectable slots, connector links, snow effects and
 * two scrolling lists driven by {@link KineticScroller}s.
 */
public final class Board extends GameScreen4 {
    private static int Maximumss;

    /** Entries of the second list, browsed with {@code kindB}. */
    private static Vector pendingQueue = new Vector<>();

    /** Row height used when scrolling the lists. */
    private int cellSize = 28;

    /** Selected index in {@link #allItems}. */
    public int selectedIndex;

    /** Index last reported by {@code kindA}; -1 when none. */
    private int leftEdge;

    /** Selected index in {@link #pendingQueue}. */
    private int topEdge;

    /** Index last reported by {@code kindB}; -1 when none. */
    private int bottomEdge;

    /** Nested screen updated on every tick, if set. */
    public GameScreen4 cursor;

    public String[] labels;

    /** Active {@link SnowEffect}s travelling towards the first slot. */
    private Vector children;

    public boolean visible;

    public byte mode;

    /** Cycles 0..2 once per tick. */
    private byte cellScale;

    public boolean wrapping;

    /** {@code true} after a link has finished; starts the reset countdown. */
    private boolean justified;

    public boolean dirty2;

    public boolean italic;

    public boolean questionGuess;

    private int fluidY;

    public int ticksInMoney;

    public int cellOffset;

    /** Width and height of a slot. */
    public int cellSize3;

    Button home;

    Button resetButton;

    private Button savedCursor;

    Button currentCursor;

    /** Animated sprites and particles. */
    private Vector columnList;

    /** Active {@link JoinLink}s. */
    private Vector nodes;

    static Item2 focusedItem;

    /** X coordinates of the slots. */
    private int[] xPositions;

    /** Y coordinates of the slots. */
    private int[] yPositions;

    /** Finished snow effects collected for removal from {@link #children}. */
    private Vector history;

    /** Countdown used by the delayed transitions. */
    private int tally;

    /** Countdown before snow effects may be spawned. */
    private int maxLength;

    /** Number of snow waves spawned so far. */
    private int minLength;

    public byte phase;

    /** Input cooldown; list input is accepted only while it is 0. */
    public byte cycle;

    /** Slot last tapped by the pointer. */
    public byte currentCell;

    public static Vector allItems = new Vector<>();

    /** Per-tick update of the screen. */
    public final void onDestroy() {
        if (wrapping && GameContext.tick % 2 == 0 && ticksInMoney > 0) {
            ticksInMoney -= 1;
            cellOffset += 1;
        }

        int halfFrame = FrameTable.table[0][10] / 2;
        for (int n = 0; n < nodes.size(); n++) {
            JoinLink link;
            if ((link = (JoinLink) nodes.elementAt(n)) != null && mode == 5) {
                if (ticksInMoney > 4) {
                    int innerHalfFrame = FrameTable.table[0][10] / 2;
                    for (int k = 0; k < 2; k++) {
                        Particle3 particle = new Particle3(xPositions[2] + innerHalfFrame - 4,
                                fluidY + cellSize3 / 2 - 10, k * 2,
                                yPositions[4] + cellSize3 / 2 - 10, 0);
                        columnList.addElement(particle);
                    }
                }
                if (GameContext.tick % 2 == 0) {
                    AnimatedSprite5 sprite = new AnimatedSprite5(xPositions[2] + halfFrame - 4,
                            fluidY + cellSize3 / 2 - 10, 54);
                    columnList.addElement(sprite);
                }
            }
            link.update2();
            if (GameContext.tick % 2 == 0) {
                AnimatedSprite5 sprite = new AnimatedSprite5(link.endX, link.endY, 54);
                columnList.addElement(sprite);
            }
            if (link.finished) {
                nodes.removeElement(link);
                justified = true;
                italic = true;
            }
        }

        for (int n = 0; n < columnList.size(); n++) {
            AnimatedSprite5 sprite;
            if ((sprite = (AnimatedSprite5) columnList.elementAt(n)) != null) {
                sprite.update();
            }
            if (sprite.finished && sprite.spriteId == -1) {
                wrapping = true;
                columnList.removeElement(sprite);
            }
            if (sprite.finished) {
                columnList.removeElement(sprite);
            }
        }

        if (mode == 6 && questionGuess) {
            activeButton = savedCursor;
            currentCursor.text = StringDecoder.decryptString("");
            if (tally >= 0) {
                tally -= 1;
            }
            if (tally < 0 && nodes.size() <= 0) {
                tally = 15;
                onNodesCleared();
                questionGuess = false;
            }
        }

        if (GameContext.ready && allItems.size() > 0) {
            handleReady();
        }

        if (maxLength >= 0) {
            maxLength -= 1;
        }
        if (maxLength < 0 && italic && GameContext.tick % 15 == 0 && minLength < 3 && mode == 6) {
            // one snow effect from every other slot towards the first slot
            for (int n = 1; n < xPositions.length; n++) {
                SnowEffect snow = new SnowEffect(xPositions[n] + cellSize3 / 2, yPositions[n],
                        xPositions[0] + cellSize3 / 2, yPositions[0]);
                children.addElement(snow);
            }
            minLength += 1;
        }

        for (int n = 0; n < children.size(); n++) {
            AnimatedSprite5 effect;
            (effect = (AnimatedSprite5) children.elementAt(n)).update();
            if (effect.finished) {
                for (int k = 0; k < 10; k++) {
                    Particle3 particle = new Particle3(xPositions[0] + cellSize3 / 2, yPositions[0], 0,
                            yPositions[0] + 80, -1);
                    columnList.addElement(particle);
                }
                AnimatedSprite5 burst = new AnimatedSprite5(xPositions[0] + cellSize3 / 2, yPositions[0], 50);
                columnList.addElement(burst);
                history.addElement(effect);
            }
        }
        for (int n = 0; n < history.size(); n++) {
            children.removeElement(history.elementAt(n));
        }
        history.removeAllElements();

        if (mode == 5 || mode == 6) {
            phase = (byte) 1;
        }

        cellScale += 1;
        if (cellScale >= 3) {
            cellScale = (byte) 0;
        }

        if (justified && columnList.size() <= 0 && mode == 5) {
            if (tally >= 0) {
                tally -= 1;
            }
            if (tally < 0) {
                focusedItem = null;
                justified = false;
                dirty2 = false;
                tally = 15;
                resetButton.text = StringDecoder.decryptString("");
                activeButton = home;
                onRoundReset();
            }
        }

        if (cursor != null) {
            cursor.onDestroy();
        }

        if (cycle > 0) {
            cycle -= 1;
        }
        if (cycle <= 0) {
            cycle = (byte) 0;
        }

        int scrolledA = 0;
        int scrolledB = 0;
        if (GameContext.activeTask == null) {
            if (GameContext.ready) {
                // only one of the three scrollers keeps its edge flag
                if (pageBuffer.flags) {
                    kindA.reachedEdge = false;
                    kindB.reachedEdge = false;
                } else if (kindA.reachedEdge) {
                    pageBuffer.flags = false;
                    kindB.reachedEdge = false;
                } else if (kindB.reachedEdge) {
                    kindA.reachedEdge = false;
                    pageBuffer.flags = false;
                }

                if (kindA.reachedEdge && !GameContext.hud.busy && cycle == 0) {
                    phase = (byte) 1;
                    LoadState state;
                    if ((state = kindA.getState()).enabled || state.visible) {
                        selectedIndex = state.level;
                        leftEdge = state.level;
                        scrolledA = 1;
                        if (menu != null && visible && GameContext.isPressed()) {
                            menu.action.activate();
                        }
                    }
                }
                kindA.step();

                if (kindB.reachedEdge && !GameContext.hud.busy && cycle == 0) {
                    phase = (byte) 0;
                    LoadState state;
                    if ((state = kindB.getState()).enabled || state.visible) {
                        topEdge = state.level;
                        bottomEdge = state.level;
                        scrolledB = 1;
                        if (menu != null && visible && GameContext.isPressed()) {
                            menu.action.activate();
                        }
                    }
                }
                kindB.step();

                if (pageBuffer.flags && !GameContext.hud.busy) {
                    pageBuffer.flush();
                }
                pageBuffer.commit();

                if (!GameContext.locked) {
                    if (kindA.reachedEdge && scrolledA != 0) {
                        if (selectedIndex > -1 && selectedIndex <= allItems.size() - 1) {
                            if (leftEdge != -1) {
                                selectedIndex = leftEdge;
                            }
                            home.action.activate();
                        }
                    } else if (kindB.reachedEdge && scrolledB != 0 && topEdge > -1
                            && topEdge <= pendingQueue.size() - 1) {
                        if (bottomEdge != -1) {
                            topEdge = bottomEdge;
                        }
                        home.action.activate();
                    }
                    pageBuffer.flags = false;
                    kindA.reachedEdge = false;
                    kindB.reachedEdge = false;
                }
            } else if (!visible) {
                LoadState state;
                if ((state = kindA.getState()).enabled || state.visible) {
                    selectedIndex = state.level;
                    kindA.setPosition(selectedIndex * (cellSize + 2));
                }
                kindA.step();
                LoadState state2;
                if ((state2 = kindB.getState()).enabled || state2.visible) {
                    topEdge = state2.level;
                    kindB.setPosition(topEdge * (cellSize + 2));
                }
                kindB.step();
            } else {
                pageBuffer.flush();
                pageBuffer.commit();
            }
        }

        if (GameContext.dragEnded && mode == 6) {
            GameContext.dragEnded = false;
            for (int n = 1; n < xPositions.length; n++) {
                if (GameContext.pointerX >= xPositions[n]
                        && GameContext.pointerX <= xPositions[n] + cellSize3
                        && GameContext.pointerY >= yPositions[n] - 10
                        && GameContext.pointerY <= yPositions[n] - 10 + cellSize3) {
                    currentCell = (byte) n;
                    selectedIndex = 0;
                    kindA.setPosition(cellSize);
                }
            }
        }
        super.onDestroy();
    }
}
