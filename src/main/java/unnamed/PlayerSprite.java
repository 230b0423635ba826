/*
 * PlayerSprite adds the local player's state and per-tick behaviour to CharacterSprite. update
 * first runs the base update, then walks a queued path of packed tile offsets one step per call,
 * sends one move request once the shared repaint deadline has passed, and, on pointer devices,
 * handles a held press and sends automatic buff commands per character class. loadEffects builds a
 * shared 2×5 grid of effects once and overwrites it with states saved for the current channel.
 * buildRows turns one key slot of keyBuffer into display rows, using GridChecker tables chosen by
 * class and key. Most other members are plain player data read through accessors.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public final class PlayerSprite extends CharacterSprite {
	/**
	 * Only ever set to true in this class, so update sends requestMove at most once per instance
	 * unless other code clears it.
	 */
	public boolean pinged = false;
	/**
	 * Number of boardLabel entries already walked from the end; the walk in update starts that
	 * many entries before the last one, and it returns to 0 whenever the path is dropped.
	 */
	public int frame = 0;
	public short pendingState;
	public short anchorY;
	public Vector records = new Vector();
	public static TableEntry[] table;
	public static AnimatedEffect[][] effects;
	public static Vector paused = new Vector();
	public static Vector drawn = new Vector();
	/**
	 * Last send time per buff id, indexed directly by the ids in AUTO_BUFF_BY_CLASS (highest is
	 * 25). Entries start at 0, so the first try of any id always passes the delay check.
	 */
	private long[] lastAutoBuff = new long[64];
	public static short[] offsets;
	public Vector entries = new Vector();
	public boolean disabled = false;
	public short[] boardLabel;
	private boolean pressed;
	public static Vector active = new Vector();
	public boolean menuOpen;
	public boolean boardVisible;
	public boolean labelsVisible;
	public byte level;
	public static Vector idle = new Vector();
	public int gridHeight;
	public short spawnX;
	public int gridWidth;
	public short anchorX;
	// buff ids tried in turn, indexed by character class
	private static final byte[][] AUTO_BUFF_BY_CLASS = new byte[][] {
		new byte[] { (byte) 24 },
		new byte[] { (byte) 20 },
		new byte[] { (byte) 25, (byte) 23 },
		new byte[] { (byte) 19 },
		new byte[] { (byte) 22 }
	};
	/**
	 * Minimum milliseconds between two sends of the same buff id.
	 */
	private static final long AUTO_BUFF_DELAY = 1500L;
	public String baseY2 = StringDecoder.decryptString("");

	public PlayerSprite() {
	}

	/**
	 * Returns the unit of the first entry in items whose looked-up frameX is 3 to 7 inclusive, or
	 * 0 when none matches or the list is empty.
	 */
	public final int findUnitId() {
		for (int i = 0; i < PlayerSprite.items.size(); i++) {
			Item2 item = (Item2)PlayerSprite.items.elementAt(i);
			MonsterData data = Lookup.find(item.itemId);
			if (data.frameX == 3 || data.frameX == 4 || data.frameX == 5 || data.frameX == 6 || data.frameX == 7) {
				return item.unit;
			}
		}

		return 0;
	}

	/**
	 * effects is static, so the grid is built and restored only on the first call; later calls
	 * return at once. The defaults set below stay in place when there is no record, when the saved
	 * channel differs, or for any effect not yet reached when a read fails.
	 */
	public final void loadEffects() {
		if (effects == null) {
			effects = new AnimatedEffect[2][5];

			for (int i = 0; i < 5; ++i) {
				effects[0][i] = new AnimatedEffect();
				effects[1][i] = new AnimatedEffect();
			}

			// Effect [0][0] is seeded only when key slot 1 holds a positive value, and [0][1] only
			// when slot 2 does; -1 and 0 leave them unset.
			if (CharacterSprite.keyBuffer[1] > 0) {
				effects[0][0].set(1, false);
			}

			if (CharacterSprite.keyBuffer[2] > 0) {
				effects[0][1].set(2, false);
			}

			effects[0][2].set(0, false);
			effects[0][3].setFrame(1);
			effects[0][4].setFrame(4);
			effects[1][3].setFrame(1);
			effects[1][4].setFrame(4);
			Object data = RecordStoreHelper2.readRecord(StringDecoder.decryptString(""));
			if (data != null) {
				ByteArrayInputStream byteStream = new ByteArrayInputStream((byte[]) data);
				DataInputStream input = new DataInputStream(byteStream);

				try {
					// The record layout is a UTF channel name, then for each of the 10 effects,
					// row by row: an unsigned state byte, a frame byte, a visible flag and one
					// more byte.
					String savedChannel = input.readUTF();
					// A record saved under another channel is ignored and the defaults are kept.
					if (!savedChannel.equals(GameState.sharedState.channel.text)) {
						return;
					}

					for (int index = 0; index < effects.length; ++index) {
						for (int i = 0; i < effects[index].length; ++i) {
							AnimatedEffect effect = effects[index][i];
							effects[index][i].state = input.readUnsignedByte();
							byte savedFrame = input.readByte();
							effect.visible = input.readBoolean();
							// State 2 restores only the frame; every other state restores the
							// frame together with the saved visible flag.
							if (effect.state == 2) {
								effect.setFrame(savedFrame);
							} else {
								effect.set(savedFrame, effect.visible);
							}

							// Read once per effect, so GameScreen3.index ends up holding the byte
							// stored with the last effect, [1][4].
							GameScreen3.index = input.readByte();
						}
					}

					input.close();
				} catch (IOException e) {
					// A short or corrupt record stops the restore partway, leaving earlier effects
					// restored and later ones at their defaults.
					return;
				}
			}

		}
	}

	/**
	 * Splits combo into tens and units around fixed text; for example, combo 37 gives 3, the
	 * separator, 7, then the suffix.
	 */
	public final String comboText() {
		return String.valueOf(this.combo / 10) + StringDecoder.decryptString("") + this.combo % 10 + StringDecoder.decryptString("");
	}

	/**
	 * Adds the item only if no entry in shotList already has an equal label, so the first item
	 * with a given label is kept.
	 */
	public static void addItem(ListItem item) {
		for (int i = 0; i < CharacterSprite.shotList.size(); i++) {
			if (((ListItem) CharacterSprite.shotList.elementAt(i)).label.equals(item.label)) {
				return;
			}
		}

		CharacterSprite.shotList.addElement(item);
	}

	/**
	 * Removes and returns the label of the first shotList entry whose index matches; when none
	 * matches, the list is left as it is and the fixed fallback string is returned.
	 */
	public static String takeLabel(short target) {
		String found = null;
		for (int i = 0; i < CharacterSprite.shotList.size(); i++) {
			if (((ListItem) CharacterSprite.shotList.elementAt(i)).index == target) {
				found = ((ListItem) CharacterSprite.shotList.elementAt(i)).label;
				CharacterSprite.shotList.removeElementAt(i);
				return found;
			}
		}

		return StringDecoder.decryptString("");
	}

	@Override
	public final void update() {
		super.update();
		if (!finished && boardLabel != null) {
			PlayerSprite board = this;
			// The next path step is taken only once the sprite is within 3 units of its current
			// target on both axes.
			if (GeometryUtil.abs(board.posX - board.targetX) <= 3
					&& GeometryUtil.abs(board.posY - board.targetY) <= 3) {
				// Scans backwards, skipping the frame entries already used; for example, with 5
				// entries and frame 2 the scan starts at index 2.
				for (int index = board.boardLabel.length - 1 - board.frame;
						index >= 0; index--) {
					// Positive entries pack a tile x offset in the high byte and a y offset in the
					// low byte, each added to GameScreen3's offset and cast to byte; 0x0305 means
					// x+3, y+5. Entries already walked are -1 and are skipped.
					if (board.boardLabel[index] > 0) {
						int tileX;
						tileX = (byte) (GameScreen3.offsetX
								+ (board.boardLabel[index] >> 8));
						byte tileY = (byte) (GameScreen3.offsetY
								+ (board.boardLabel[index] & 255));
						// The step is taken when fireMode is 2, when the player is not facing
						// direction 1 outside key mode, or when claiming the tile fails. A
						// successful claim instead drops the path.
						if (GameScreen3.fireMode == 2
								|| board.direction != 1 && !TileMap.keyMode
								|| !GameState.sharedState.claim(
										(tileX << 4) + board.tileOffset,
										(tileY << 4) + board.tileOffset,
										board.direction)) {
							// A tile is 16 pixels, so tile 3 with tileOffset 8 maps to pixel 56.
							// If sendSignal accepts that point, the path ends there without
							// moving.
							if (GameState.sharedState.sendSignal(
									(tileX << 4) + board.tileOffset,
									(tileY << 4) + board.tileOffset)) {
								board.boardLabel = null;
								board.frame = 0;
								break;
							}

							// One step per update: move, mark the point, set the entry to -1 so
							// later scans skip it, and count it in frame.
							board.moveTo2(
									(short) ((tileX << 4) + board.tileOffset),
									(short) ((tileY << 4) + board.tileOffset));
							GameState.sharedState.mark(
									(short) ((tileX << 4) + board.tileOffset),
									(short) ((tileY << 4) + board.tileOffset));
							board.boardLabel[index] = -1;
							++board.frame;
							break;
						}

						board.boardLabel = null;
						board.frame = 0;
						break;
					}

					// Reaching index 0 without a positive entry means the path is used up.
					if (index == 0) {
						board.boardLabel = null;
						board.frame = 0;
						break;
					}
				}
			}

			// blocked is cleared on every tick while a path exists, which allows the held-press
			// probe below to run again.
			blocked = false;
		}

		// nextRepaint acts as a deadline; comparing the difference with 0 rather than the two
		// times directly follows the usual way of comparing deadlines.
		if (!pinged
				&& System.currentTimeMillis() - GameScreen3.nextRepaint >= 0L) {
			GameScreen3.nextRepaint = System.currentTimeMillis()
					+ GameScreen3.interval;
			pinged = true;
			PacketWriter.getInstance().requestMove(posX, posY);
		}

		PlayerSprite self = this;
		// Everything below runs only on pointer devices and never when fireMode is 2.
		if (GameState.canvas.hasPointerEvents() && GameScreen3.fireMode != 2) {
			// While held with channelType 1, it probes 32 pixels (two tiles) ahead in the facing
			// direction: 2 is -x, 3 is +x, 0 is +y and 1 is -y.
			if (self.pressed && !self.blocked && self.channelType == 1) {
				int moveX = 0;
				int moveY = 0;
				if (self.direction == 2) {
					moveX = -32;
				} else if (self.direction == 3) {
					moveX = 32;
				}

				if (self.direction == 0) {
					moveY = 32;
				} else if (self.direction == 1) {
					moveY = -32;
				}

				// The probe runs only once the sprite is at least 16 pixels from its anchor on
				// either axis. A successful claim drops the path and sets blocked, so the probe
				// stops until blocked is cleared again.
				if ((Math.abs(self.posX - self.anchorX) >= 16
						|| Math.abs(
								self.posY - self.anchorY) >= 16)
						&& GameState.sharedState.claim(self.posX + moveX,
								self.posY + moveY, self.direction)) {
					self.boardLabel = null;
					self.blocked = true;
					return;
				}
			}

			// channelType 1 only records the press and ends the tick, skipping the menu and buff
			// checks.
			if (self.channelType == 1) {
				self.pressed = true;
				return;
			}

			self.pressed = false;
			if ((BackState.index == BackState.MENU_GOBACK || BackState.index == BackState.MENU_TOOL4X)
					&& ClickGate.index == 0) {
				ClickGate.index = 1;
				return;
			}

			if (StartupTaskNine.step == 1 && channelType == 3) {
				BuffWorker.start();
				return;
			}

			// fuel is used as the class index and is bounds-checked against the 5 rows of
			// AUTO_BUFF_BY_CLASS; channelType 3 is handled by BuffWorker above.
			if ((StartupTaskNine.step == 1 || TickerThread.index == 1)
					&& channelType != 3 && fuel >= 0
					&& fuel < AUTO_BUFF_BY_CLASS.length) {
				// Map 210 sends no automatic buffs.
				if (GameState.sharedState.mapId == 210) {
					return;
				}

				byte[] targetList = AUTO_BUFF_BY_CLASS[fuel];
				long now = System.currentTimeMillis();
				// Sends the first id of the class whose delay has passed, then stops, so at most
				// one command goes out per tick. For class 2, if 25 was sent 1000 ms ago, 23 is
				// sent.
				for (int i = 0; i < targetList.length; i++) {
					byte idx = targetList[i];
					if (now - lastAutoBuff[idx] > AUTO_BUFF_DELAY) {
						lastAutoBuff[idx] = now;
						PacketWriter.getInstance().sendCommand51((short) baseX, (byte) 0,
								idx, (short) 0);
						return;
					}
				}
			}

		}
	}

	/**
	 * keyBuffer[key] chooses the layout: -1 gives two rows ending with names[key][1], 0 gives two
	 * rows ending with levelName, and a positive value gives five general rows while the state is
	 * not ready. Once ready, it gives class-specific rows, and null when no case covers the fuel
	 * and key, as with class 0 and key 6.
	 */
	public final String[] buildRows(int key) {
		String[] rows = null;
		if (CharacterSprite.keyBuffer[key] != -1) {
			if (CharacterSprite.keyBuffer[key] != 0) {
				if (!Constants.fetchState().isReady()) {
					// Every names lookup is guarded by value < 9, which gives a fixed string for
					// larger values instead of indexing.
					rows = new String[] {StringDecoder.decryptString("")
									+ GridChecker.formatEntry((byte) key,
											CharacterSprite.keyBuffer[key])
									+ StringDecoder.decryptString(""),
							String.valueOf(GridChecker.counts[fuel][key])
									+ GridChecker.formatValue(key,
											CharacterSprite.keyBuffer[key])
									+ StringDecoder.decryptString(""),
							StringDecoder.decryptString("")
									+ GridChecker.formatKey((byte) key),
							StringDecoder.decryptString("")
									+ GridChecker.formatPair(key,
											CharacterSprite.keyBuffer[key]),
							CharacterSprite.keyBuffer[key] < 9
									? StringDecoder.decryptString("")
											+ GridChecker.names[key][CharacterSprite.keyBuffer[key]]
									: StringDecoder.decryptString("")};
				} else {
					// Row per class, indexed by key - 4, selects a GridChecker.groups table; for
					// example, class 2 with key 7 uses groups[2][3] = 6. Classes 3 and 4 do not
					// use it.
					byte[][] groups = new byte[][] {{1, 5},
							{1, 2},
							{3, 4, 5, 6},
							{0, 1},
							{0, 3}};
					// Shared by every class-specific layout that shows the formatted pair.
					String prefix = StringDecoder.decryptString("")
							+ GridChecker.formatPair(key,
									CharacterSprite.keyBuffer[key]);
					// fuel values outside 0 to 4 fall to default and leave rows null.
					switch (fuel) {
						case 0 :
							if (key == 4) {
								rows = new String[] {StringDecoder.decryptString(""),
										StringDecoder.decryptString("")
												+ GridChecker.indices[fuel][key][CharacterSprite.keyBuffer[key]]
												+ StringDecoder.decryptString(""),
										prefix,
										CharacterSprite.keyBuffer[key] < 9
												? StringDecoder.decryptString("")
														+ GridChecker.names[key][CharacterSprite.keyBuffer[key]]
												: StringDecoder.decryptString("")};
							} else if (key == 5) {
								rows = new String[] {StringDecoder.decryptString(""),
										StringDecoder.decryptString(""),
										StringDecoder.decryptString("")
												+ GridChecker.groups[groups[fuel][key - 4]][CharacterSprite.keyBuffer[key]]
												+ StringDecoder.decryptString(""),
										StringDecoder.decryptString("")
												+ GridChecker.indices[fuel][key][CharacterSprite.keyBuffer[key]]
												+ StringDecoder.decryptString(""),
										prefix,
										CharacterSprite.keyBuffer[key] < 9
												? StringDecoder.decryptString("")
														+ GridChecker.names[key][CharacterSprite.keyBuffer[key]]
												: StringDecoder.decryptString("")};
							}
							break;
						case 1 :
							if (key == 5) {
								rows = new String[] {StringDecoder.decryptString(""),
										StringDecoder.decryptString(""),
										StringDecoder.decryptString("")
												+ GridChecker.formatValue(key,
														CharacterSprite.keyBuffer[key])
												+ StringDecoder.decryptString(""),
										CharacterSprite.keyBuffer[key] < 9
												? StringDecoder.decryptString("")
														+ GridChecker.names[key][CharacterSprite.keyBuffer[key]]
												: StringDecoder.decryptString("")};
							} else if (key == 4) {
								rows = new String[] {StringDecoder.decryptString("")
												+ GridChecker.formatValue(key,
														CharacterSprite.keyBuffer[key])
												+ StringDecoder.decryptString(""),
										StringDecoder.decryptString("")
												+ GridChecker.groups[groups[fuel][key - 4]][CharacterSprite.keyBuffer[key]]
												+ StringDecoder.decryptString(""),
										prefix,
										CharacterSprite.keyBuffer[key] < 9
												? StringDecoder.decryptString("")
														+ GridChecker.names[key][CharacterSprite.keyBuffer[key]]
												: StringDecoder.decryptString("")};
							}
							break;
						case 2 :
							if (key == 5) {
								rows = new String[] {StringDecoder.decryptString(""),
										StringDecoder.decryptString(""),
										StringDecoder.decryptString("")
												+ GridChecker.formatValue(key,
														CharacterSprite.keyBuffer[key])
												+ StringDecoder.decryptString(""),
										CharacterSprite.keyBuffer[key] < 9
												? StringDecoder.decryptString("")
														+ GridChecker.names[key][CharacterSprite.keyBuffer[key]]
												: StringDecoder.decryptString("")};
							} else if (key == 4) {
								rows = new String[] {StringDecoder.decryptString("")
												+ GridChecker.formatValue(key,
														CharacterSprite.keyBuffer[key])
												+ StringDecoder.decryptString(""),
										StringDecoder.decryptString("")
												+ GridChecker.groups[groups[fuel][key - 4]][CharacterSprite.keyBuffer[key]]
												+ StringDecoder.decryptString(""),
										prefix,
										CharacterSprite.keyBuffer[key] < 9
												? StringDecoder.decryptString("")
														+ GridChecker.names[key][CharacterSprite.keyBuffer[key]]
												: StringDecoder.decryptString("")};
							} else if (key == 6) {
								rows = new String[] {StringDecoder.decryptString(""),
										StringDecoder.decryptString("")
												+ GridChecker.formatValue(key,
														CharacterSprite.keyBuffer[key])
												+ StringDecoder.decryptString(""),
										prefix,
										CharacterSprite.keyBuffer[key] < 9
												? StringDecoder.decryptString("")
														+ GridChecker.names[key][CharacterSprite.keyBuffer[key]]
												: StringDecoder.decryptString("")};
							} else if (key == 7) {
								rows = new String[] {StringDecoder.decryptString(""),
										StringDecoder.decryptString(""),
										StringDecoder.decryptString(""),
										StringDecoder.decryptString("")
												+ GridChecker.formatValue(key,
														CharacterSprite.keyBuffer[key])
												+ StringDecoder.decryptString(""),
										StringDecoder.decryptString("")
												+ GridChecker.groups[groups[fuel][key - 4]][CharacterSprite.keyBuffer[key]]
												+ StringDecoder.decryptString(""),
										prefix,
										CharacterSprite.keyBuffer[key] < 9
												? StringDecoder.decryptString("")
														+ GridChecker.names[key][CharacterSprite.keyBuffer[key]]
												: StringDecoder.decryptString("")};
							}
							break;
						case 3 :
							if (key == 5) {
								rows = new String[] {StringDecoder.decryptString(""),
										StringDecoder.decryptString(""),
										StringDecoder.decryptString("")
												+ GridChecker.formatValue(key,
														CharacterSprite.keyBuffer[key])
												+ StringDecoder.decryptString(""),
										levelName(key)};
							} else if (key == 4) {
								rows = new String[] {StringDecoder.decryptString(""),
										StringDecoder.decryptString(""),
										StringDecoder.decryptString(""),
										StringDecoder.decryptString("")
												+ GridChecker.formatValue(key,
														CharacterSprite.keyBuffer[key])
												+ StringDecoder.decryptString(""),
										prefix,
										levelName(key)};
							}
							break;
						case 4 :
							if (key == 5) {
								rows = new String[] {StringDecoder.decryptString(""),
										StringDecoder.decryptString("")
												+ GridChecker.formatValue(key,
														CharacterSprite.keyBuffer[key])
												+ StringDecoder.decryptString(""),
										levelName(key)};
							} else if (key == 4) {
								rows = new String[] {StringDecoder.decryptString(""),
										StringDecoder.decryptString("")
												+ GridChecker.formatValue(key,
														CharacterSprite.keyBuffer[key]),
										StringDecoder.decryptString("")
												+ GridChecker.formatValue(key,
														CharacterSprite.keyBuffer[key])
												+ StringDecoder.decryptString(""),
										prefix,
										levelName(key)};
							}
							break;
						default :
							break;
					}
				}
			} else {
				rows = new String[] {StringDecoder.decryptString(""),
						levelName(key)};
			}
		} else {
			rows = new String[] {StringDecoder.decryptString(""),
					StringDecoder.decryptString("") + GridChecker.names[key][1]};
		}

		return rows;
	}

	/**
	 * The same value < 9 guard as the inline name lookups, kept in one place for classes 3 and 4
	 * and the zero-value layout.
	 */
	private static String levelName(int key) {
		if (CharacterSprite.keyBuffer[key] >= 9) return StringDecoder.decryptString("");
		return StringDecoder.decryptString("")
				+ GridChecker.names[key][CharacterSprite.keyBuffer[key]];
	}

	/**
	 * Sidestep when the direct move is blocked. A horizontal move tries 16 pixels up, then 16
	 * down; a vertical move tries 16 left, then 16 right. Each try needs both the diagonal target
	 * cell and the shifted cell to be clear in layer 2. For example, dx=16 at (100,100) checks
	 * (116,84) and (100,84), then moves to (100,84).
	 */
	public final boolean tryMove(int dx, int dy) {
		short oldX = posX;
		if (dx != 0) {
			if (!TileMap.isBlocked(posX + dx, posY - 16, 2)
					&& !TileMap.isBlocked(posX, posY - 16, 2)) {
				moveTo2(oldX, (short) (posY - 16));
				return true;
			}

			if (!TileMap.isBlocked(posX + dx, posY + 16, 2)
					&& !TileMap.isBlocked(posX, posY + 16, 2)) {
				moveTo2(oldX, (short) (posY + 16));
				return true;
			}
		} else if (dy != 0) {
			if (!TileMap.isBlocked(posX - 16, posY + dy, 2)
					&& !TileMap.isBlocked(posX - 16, posY, 2)) {
				moveTo2((short) (posX - 16), posY);
				return true;
			}

			if (!TileMap.isBlocked(posX + 16, posY + dy, 2)
					&& !TileMap.isBlocked(posX + 16, posY, 2)) {
				moveTo2((short) (posX + 16), posY);
				return true;
			}
		}

		// Also reached when both dx and dy are 0.
		return false;
	}

	// The player's own data, as the rest of the program reads it through GameState.sharedState.channel. Only
	// the character id and level come from a message yet (MessageHandler); the others keep their defaults
	// until one sets them.
	public int charId;
	public byte classId;
	public byte gender;
	public byte tier;
	public String specialTag;
	public String mapName;
	public byte zone;
	public byte zoneId;
	public byte id;
	public byte cellWidth2;
	public byte mapId;
	public int version;
	public int targetId;
	public int channelCode;
	public int currentValue;
	public int currentId;
	public int maxValue;
	public int maxRank;
	public int slots;
	public int bagPages;
	public int weight;
	// Money of several kinds.
	public long seed;
	public long money;
	public long gold;
	public long balance;
	public long credits;
	public long points;
	public long lockY;
	public long lockYAlt;
	public long zeroLimit;
	public long oneLimit;
	public int[] lockX;
	// Health and energy.
	public int hp;
	public int energy;
	public int capacity;
	public int limit;
	// The look chosen in the character list.
	public short head;
	public short body;
	public short leg;
	// Per skill key: when it was last used and how long it takes to come back (ms).
	public long[] lastUpdateTimes = new long[128];
	public long[] laps = new long[128];
	// Per kind of PlayerSprite.table: when it was last used.
	public long[] bitWords = new long[128];
	// The item the player is using; cleared when the server has answered.
	public Item2 pendingItem;
	public Object lookupFlagA;
	public byte active2;
	public byte muted;
	public byte campNeeded;
	public byte lastKey;
	public long lastKeyTime;
	public boolean keysLocked;
	public byte pendingCommand;
	public long maxTimer;
	/**
	 * Starts at -1, outside any array index.
	 */
	public int hoverIndex = -1;
	public short cursorRect;
	public short cursorIndex;
	public boolean deadline;
	public byte taskState;
	// What the bots set when they start a task: the time, a flag and a state (4), under their names.
	public boolean paintEnabled;
	public byte statusCode;
	public byte stepCount;
	public long actionTime;
	public boolean acting;
	public byte actionState;
	public long lastActionTime;
	// The last tracked action (PacketWriter.sendTrackedByte) and whether tracking is held.
	public byte lastAction;
	public boolean locked;
	// The number shown first in the world scene's centre soft key.
	public int baseIndex;

	public final int getBaseIndex() {
		return baseIndex;
	}
	public boolean actionPending;
	public byte actionType;
	public long lastTime;
	public long lastUpdate;
	public byte stage;
	public byte dir;

	public final String getName() {
		return this.name;
	}

	public final int getLevel() {
		return this.level;
	}

	// BackgroundWorker4's name for the level its twin AutomationThread2 compares (35, 65, 90 by class).
	public final int getTotalPoints() {
		return getLevel();
	}

	// The number of things in the bag; a bag page holds 42.
	public final int getBagItemCount() {
		// Counts the same list as getSize.
		return CharacterSprite.bagList.size();
	}

	// BoardUpdater's guard on the player (no grid line while it is set): whether the player is busy.
	public final boolean isActive() {
		return isBusy();
	}

	public final int getSize() {
		return CharacterSprite.bagList.size();
	}

	// NextItemAction's name for the check that MenuSearch makes with isBusy before the same message.
	final boolean isConnected() {
		return isBusy();
	}

	// What the options of GameSession's menu cost: StatusReporter3 and BagClearer option 0 (from balance),
	// LevelCheckTask option 1 (then taken off lockY by ActionHandler, as sumByCategory), VersionCheckTask option 2
	// (checked against seed as sumByCategory, taken off lockY by TickCommand as complete). Nothing in the tree
	// sets them yet.
	public long[] costs = new long[3];

	/**
	 * kind must be 0 to 2; any other value throws ArrayIndexOutOfBoundsException.
	 */
	public final long getCost(int kind) {
		return costs[kind];
	}

	/**
	 * Returns the stored cost unchanged, as complete does; neither one sums or clears anything.
	 */
	public final long sumByCategory(int kind) {
		return getCost(kind);
	}

	public final long complete(int kind) {
		return getCost(kind);
	}
}
