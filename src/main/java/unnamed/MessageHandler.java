/*
 * Decodes the payload of each server frame by its kind and applies it to the game's shared state:
 * the player's channel, the actors of the world scene, the map, the caches, and the screens opened
 * for menus, questions, the wheel, the shop and the combine page. All reads come from one stream
 * in payload order, so each case must read exactly its layout. A kind with no case reads nothing
 * and is dropped. Screens are filled before start2 shows them, so they never show their data half
 * loaded. read sends packets built on this side down the same path.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * The server's messages. NetworkReader hands every frame after the key exchange to handlePacket: the
 * frame's cmd is msg.kind, its payload msg.getDataIn(). Each message is read here and passed to the
 * code that exists for it. -40 (the key) never reaches this class and -128 marks a long frame, so
 * neither is a message number.
 * Payloads: B byte, S short, I int, U string as DataOutputStream.writeUTF writes it, all big-endian.
 * Where a reading method of the client fixes a payload the comment names it; the other layouts are
 * defined here, once, and the stand-in server (stubs/StandInServer.java) follows them.
 */
public final class MessageHandler {

    // U text: a notice; kept in GameConfig2.text (which the bots watch) and shown.
    public static final byte NOTICE = 3;
    // U reason: the login is refused. The waiting message gives way to the reason, over the login scene.
    public static final byte LOGIN_REFUSED = 2;
    // I charId, S x, S y: a character stands at (x, y) after a move.
    public static final byte MOVE = 4;
    // B n; n x {I id, U name, S level, B state (1 = a character), B icon}: the character slots.
    public static final byte CHAR_LIST = 10;
    // I charId, B level, U name: the character chosen for play.
    public static final byte PLAYER_INFO = 11;
    // S mapId, S x, S y, S len (unsigned), len bytes as TileMap.loadLevel reads them (len 0: the map of that id
    // from the program's resources): the map to show and the place on it.
    public static final byte MAP = 12;
    // U label: the label of the map shown, which names the map and its zone (GameScreen3.label); the answer to a zone
    // request (cmd -30: S -34, B 0, B zone - 1, which the go-back bot AutoMapBot sends until its khu() reads the zone
    // it saved from this label).
    public static final byte ZONE = 13;
    // MenuScreen.load: B items, B keys, keys x U: the icon menu of an NPC.
    public static final byte MENU = 30;
    // LevelSelectCanvas.loadLevels: B tabs; tabs x {U label, B rows; rows x {U name, U detail, U lines,
    // B kind}}: a list with tabs (a shop's items).
    public static final byte LIST = 31;
    // ByteQueue.load: B n; n x B kind: the grid of numbers.
    public static final byte GRID = 32;
    // B n; n x {S value, U label}: a popup menu; a row sends its value back (ByteSendTask).
    public static final byte OPTIONS = 33;
    // B n; n x {U name, B layer (1 = can be chosen), S icon, B lines; lines x U (none: the name alone)}: the
    // wheel's prizes (PuzzleScreen.bubbles); opens the lucky wheel over the scene.
    public static final byte WHEEL = 34;
    // B n; n x B index into the prizes: the answer to a spin (BubbleWheel.labels2); the wheel turns and shows them.
    public static final byte WHEEL_RESULT = 35;
    // U from, U text: a chat line, from a character (its tab of the chat, ItemListScreen) or for everyone (from
    // empty: the first tab). The world scene marks a line that arrives while the chat is closed.
    public static final byte CHAT = 45;
    // S code, B level, U text: a question; yes (KeySender) and no (ScheduledNoticeAction) both answer
    // with writeRecord, flag 1 or 0.
    public static final byte DIALOG = 40;
    // U text, U url: a question whose yes opens the address (UrlOpenTask).
    public static final byte URL = 41;
    // U text, U detail: a message whose soft key shows the detail (LogMessageTask).
    public static final byte INFO = 42;
    // I bonus, U text: a message whose soft key adds the bonus to the character (AddBonusAction).
    public static final byte BONUS = 43;
    // U text, B n, n x S: a question whose yes hands the values to the scene (BufferFlusher).
    public static final byte SIGNAL = 44;
    // The sprite banks as SpriteCache keeps them in RMS: S hLen, header, B groups; groups x {S kLen, key,
    // B n; n x {S len, bytes}}, B tail; the answer to sendTwoBytes(2, bankTail).
    public static final byte SPRITE_BANK = 50;
    // S id, then the sheet as SpriteSheet.load reads it: the image that SpriteCache.getEntry(id) asked for.
    public static final byte SPRITE = 51;
    // I id, S kind, S x, S y, I life, I full life, I respawn delay (ms, -1: none), B icon, B kindA: a monster
    // stands at (x, y), which is also its home; the fields after the id are what Enemy.init reads from a
    // BlockHeader (flags, top, right, offset, length, count, kind, bottom). An id already on the map is the
    // same monster, set up again (the answer to Enemy's PacketWriter.requestObject(id)).
    public static final byte MONSTER = 20;
    // I id, I life: a monster's life, applied after Enemy.setHealth's countdown.
    public static final byte MONSTER_LIFE = 21;
    // I id: the monster or character leaves the map.
    public static final byte MONSTER_GONE = 22;
    // I id, B kind, S x, S y, U name: another character (a player, or an NPC of kind 7, 10, 21, 22, 25 or 31, which
    // PlayerControlTask talks to) stands at (x, y); a MOVE with its id walks it (WalkingSprite).
    public static final byte CHARACTER = 23;
    // S region, B marker, B rows; rows x {B need, B base column}, B stacks; stacks x {B column, B units}: the
    // board-fill puzzle (BoardPanel), the tab of type 28 of the tabbed scene; its answer goes back with the region
    // and the marker (PacketWriter.sendByteRows).
    public static final byte BOARD = 36;

    // S n; n x {S id, U name, S type, B class (0: any), S level needed, I price, B currency (0: money), S icon, B no-trade
    // (1: not to be sold or traded)}: the item catalogue (ImageBank.getTemplate, a MonsterData per id: frameX the type,
    // frameWidth the class, frameHeight the level, frameCount the price, delay the currency, offsetY the icon, slots[9]
    // the flag, level the id that a purchase names), which the items' labels, the bag and the shop read.
    public static final byte CATALOGUE = 60;
    // I money, B bag pages, B n; n x ITEM, B w; w x ITEM, B k; k x S: the player's money (PlayerSprite money, under its
    // other name lockY), how many pages of 42 the bag has, the bag (CharacterSprite.bagList, under its other names maps
    // and targets), the items worn (itemList) and a count per key (keyBuffer); ITEM is {S bonus (the item's
    // place, which the item requests send), S id, S upgrade, I count, B category, B target}. An open bag shows it again.
    public static final byte BAG = 61;
    // B tabs; tabs x {U name, B type, B n; n x S id}: the shop, the tabbed scene's tabs of the types given listing those
    // catalogue ids (Constants.openShop).
    public static final byte SHOP = 62;
    // S bonus, S upgrade, U label: an item's info, the answer to PacketWriter.requestItemInfo (cmd -25, B bonus, B charId)
    // that the item and skill panel (MenuCanvas2) sends for the item it describes; the bag's item of that bonus takes
    // the upgrade and the label, and the panel shows its description again (refreshDescription).
    public static final byte ITEM_INFO = 63;
    // B n; n x {B id, B kind, S icon, B count, U name, U text}: the player's skills, the skill templates
    // (ImageBank.getConfig: index the id, phase the kind by which MenuCanvas2 splits them per tab, slot the icon) and the
    // player's list of them (CharacterSprite.pageItems, a SkillInfo each, cooldown the count) that the panel lists.
    public static final byte SKILLS = 64;

    // S kind, U name, B animType (the row of Enemy.frameTable; 4: its monsters stand still), B moveSpeed (pixels a
    // step), B phase, S width, S height (one frame): a monster kind (Lookup.entries[kind]), the answer to Enemy's
    // request for it (PacketWriter.sendShortCommand, B 0, S kind). Its monsters walk at its speed.
    public static final byte MONSTER_KIND = 24;
    // I from, I to, B kind, I amount (2000000: none shown), B message (Message2.strings; 0: none): an attack of one
    // actor (the player's character: its charId) on another; the attack effect of that kind (GameScreen3.addEffect)
    // flies from the one to the other and shows the amount and the message when it lands. An enemy the player
    // hits is the one the player fights (sessionRef).
    public static final byte HIT = 25;

    // The craft bots (BackgroundWorker3 and its copies, menu 8).
    // I gold, I credits: the player's gold and credits (PlayerSprite balance and points; also seed, and tick and
    // credits, as the copies read them), which the craft bot checks before it starts (1000000 gold, 100 credits).
    public static final byte FUNDS = 70;
    // B category, S level, B limit, B n; n x S bonus, B m; m x {S id, B count, U name}: the combine page (the tabbed
    // scene's tab of type 32, which the craft bots wait for after their options on -8). The bag's items of those bonuses
    // may go in (Constants.items; their level, extra, is the page's); SlotRelease puts five of the page's category
    // (Constants.currentCategory) within 5 levels of the page's level (playerLevel) in the slots; the stacks of
    // materials (Constants.skills, a SkillInfo each: skillId the id, cooldown the count, each also a skill template of
    // that id and name, whose last character is the stack's place, 1 to 6) go in up to limit units (CacheSweeper2);
    // the left soft key, as the bots' last step, sends the combine (Recovery: PacketWriter.sendItemsAndBytes).
    public static final byte CRAFT = 71;

    /**
     * The payload stream is taken once and each case reads its fields in order. A payload that
     * ends early throws an EOFException out of this method, after any fields the case had already
     * assigned. Counts read with readByte are signed, so a layout holds at most 127 entries. Loops
     * that count down from such a count read nothing when it is zero or negative.
     */
    public final void handlePacket(ByteStreamBuffer msg) throws IOException {
        DataInputStream in = msg.getDataIn();
        switch (msg.kind) {
            case LOGIN_REFUSED: {
                GameState.clearMessage();
                GameState.showMessage(in.readUTF());
                break;
            }
            case NOTICE: {
                GameConfig2.text = in.readUTF();
                GameState.showMessage(GameConfig2.text);
                break;
            }
            case MOVE: {
                int charId = in.readInt();
                short x = in.readShort();
                short y = in.readShort();
                // The player's own character is recognised by the charId from PLAYER_INFO and is
                // placed at once, with both its server and shown positions. Any other id moves
                // only when its actor is a WalkingSprite, which walks there. An unknown id, or an
                // actor of another type, is ignored, though its fields have still been read.
                if (charId == GameState.sharedState.channel.charId) {
                    GameState.sharedState.channel.idX = GameState.sharedState.channel.posX = x;
                    GameState.sharedState.channel.idY = GameState.sharedState.channel.posY = y;
                } else if (GameState.sharedState.getActor(charId) instanceof WalkingSprite) {
                    ((WalkingSprite) GameState.sharedState.getActor(charId)).moveTo(x, y);
                }
                break;
            }
            case CHARACTER: {
                WalkingSprite character = new WalkingSprite();
                character.baseX = in.readInt();
                character.kind = in.readByte();
                character.idX = in.readShort();
                character.idY = in.readShort();
                // The name serves as both the label and the text of the new character.
                character.label = character.text = in.readUTF();
                // Any actor that already has this id is removed before the new one is added, so a
                // repeated CHARACTER replaces that actor and never leaves two with one id.
                GameState.sharedState.objects.removeElement(GameState.sharedState.getActor(character.baseX));
                GameState.sharedState.objects.addElement(character);
                break;
            }
            case CHAR_LIST: {
                // The slots are read into a fixed array in payload order. Their index in the array
                // is their order in the character menu.
                CharacterSlot[] slots = new CharacterSlot[in.readByte()];
                for (int i = 0; i < slots.length; i++) {
                    CharacterSlot slot = new CharacterSlot();
                    slot.entryId = in.readInt();
                    slot.text = in.readUTF();
                    slot.frameSrcX = in.readShort();
                    slot.frameIndex = in.readByte();
                    slot.iconIndex = in.readByte();
                    slots[i] = slot;
                }
                // The cells go in before start2, so the character menu opens with the slots of
                // this message already in place.
                Menu.getInstance().setCells(slots);
                Menu.getInstance().start2();
                SpriteCache.getInstance().load();
                // The login went through: remember it as the login scene says (its "remember" box).
                GameState.loginScreen.saveState();
                break;
            }
            case PLAYER_INFO: {
                // This charId is what MOVE, HIT and MONSTER_GONE compare with, so the player's own
                // character is told apart only after this message has arrived.
                GameState.sharedState.channel.charId = in.readInt();
                GameState.sharedState.channel.level = in.readByte();
                GameState.sharedState.channel.name = in.readUTF();
                break;
            }
            case MAP: {
                short mapId = in.readShort();
                short x = in.readShort();
                short y = in.readShort();
                // The length is read unsigned, from 0 to 65535. readFully then reads exactly that
                // many bytes or throws, so the coordinates and the map data stay aligned with the
                // stream.
                byte[] data = new byte[in.readUnsignedShort()];
                in.readFully(data);
                // The previous map is cleared before the new level loads, so nothing of the old
                // map stays behind on the new one.
                TileMap.clearAll();
                TileMap.loadLevel(mapId, data.length == 0 ? null : data);
                GameState.sharedState.mapId = mapId;
                // posX, posY: where the character stands as the server knows it (PlayerSprite reports it).
                GameState.sharedState.channel.idX = GameState.sharedState.channel.posX = x;
                GameState.sharedState.channel.idY = GameState.sharedState.channel.posY = y;
                // The map is the answer that the waiting message (choosing a character, travelling) waits for.
                GameState.clearMessage();
                // The world scene is started only when it is not already the current scene. A MAP
                // that arrives while it is shown just swaps the map and the position.
                if (GameState.current != GameState.sharedState) {
                    GameState.sharedState.start2();
                }
                break;
            }
            case ZONE: {
                GameScreen3.label = in.readUTF();
                break;
            }
            case MENU: {
                // The screen reads the payload itself from msg and is then shown. LIST and GRID
                // below do the same.
                MenuScreen.getInstance().load(msg);
                MenuScreen.getInstance().start2();
                break;
            }
            case LIST: {
                LevelSelectCanvas.getInstance().loadLevels(msg);
                LevelSelectCanvas.getInstance().start2();
                break;
            }
            case GRID: {
                ByteQueue.getInstance().load(msg);
                ByteQueue.getInstance().start2();
                break;
            }
            case WHEEL: {
                Vector prizes = new Vector();
                int n = in.readByte();
                for (int i = 0; i < n; i++) {
                    Prize prize = new Prize();
                    prize.name = in.readUTF();
                    prize.layer = in.readByte();
                    prize.icon = in.readShort();
                    // When a prize has no lines, frames is never assigned.
                    int lines = in.readByte();
                    if (lines > 0) {
                        prize.frames = new String[lines];
                        for (int j = 0; j < lines; j++) {
                            prize.frames[j] = in.readUTF();
                        }
                    }
                    prizes.addElement(prize);
                }
                PuzzleScreen.bubbles = prizes;
                // The cursor goes back to the first prize, so the wheel never points past the end
                // of a shorter prize list.
                PuzzleScreen.cursor = 0;
                BubbleWheel wheel = BubbleWheel.getInstance();
                // labels keeps the scene to return to. It is left as it is when the wheel is
                // already current, so a second WHEEL while the wheel is open still returns to the
                // first scene and not to the wheel itself.
                if (GameState.current != wheel) {
                    wheel.labels = GameState.current;
                }
                wheel.start2();
                break;
            }
            case WHEEL_RESULT: {
                // The count is a signed byte, and readFully fills exactly that many result
                // indexes.
                byte[] result = new byte[in.readByte()];
                in.readFully(result);
                // The result is stored before restart, so the turn that restart begins already has
                // the prizes to land on.
                BubbleWheel.labels2 = result;
                BubbleWheel.getInstance().restart();
                break;
            }
            case OPTIONS: {
                Vector items = new Vector();
                int n = in.readByte();
                for (int i = 0; i < n; i++) {
                    short value = in.readShort();
                    // The value is read before the label, as the layout orders them. Each row gets
                    // its own ByteSendTask holding its value, so choosing a row sends that row's
                    // value and no other.
                    items.addElement(new MenuItem(in.readUTF(), new ByteSendTask(this, value)));
                }
                GameState.menu.setItems(items, 3);
                // While RingEquipper puts the bag's rings on, it answers the server's ring-slot menu itself.
                RingEquipper.autoForceRingSlotWhenMenu();
                break;
            }
            case CHAT: {
                String from = in.readUTF();
                // An empty sender name becomes null, which marks the line as one for everyone.
                ItemListScreen.getInstance().openItem(in.readUTF(), from.length() == 0 ? null : from);
                break;
            }
            case DIALOG: {
                short code = in.readShort();
                byte level = in.readByte();
                String text = in.readUTF();
                // Yes and no both carry the code, the level and the text, so either answer names
                // the question it belongs to.
                GameState.showConfirm(text, new KeySender(this, code, level, text),
                        new ScheduledNoticeAction(this, code, level, text));
                break;
            }
            case URL: {
                String text = in.readUTF();
                // The address is the second string of the payload; the question has no action for
                // no.
                GameState.showConfirm(text, new UrlOpenTask(this, in.readUTF()), null);
                break;
            }
            case INFO: {
                String text = in.readUTF();
                // The second string is the detail, which the soft key shows later; only the first
                // string appears now.
                GameState.notify(text, new LogMessageTask(this, in.readUTF()));
                break;
            }
            case BONUS: {
                int bonus = in.readInt();
                // The bonus is read before the text, as the layout orders them, and is held by the
                // soft key's action until it is pressed.
                GameState.notify(in.readUTF(), new AddBonusAction(this, bonus));
                break;
            }
            case SIGNAL: {
                String text = in.readUTF();
                // The count is a signed byte, and each value is a short, read in order into the
                // array that the yes answer hands over.
                short[] data = new short[in.readByte()];
                for (int i = 0; i < data.length; i++) {
                    data[i] = in.readShort();
                }
                GameState.showConfirm(text, new BufferFlusher(this, data), null);
                break;
            }
            case MONSTER: {
                int id = in.readInt();
                BlockHeader header = new BlockHeader();
                // flags carries the monster's kind. top and right carry its position, which the
                // code also stores as its home in messages2 and notice.
                header.flags = in.readShort();
                header.top = in.readShort();
                header.right = in.readShort();
                header.offset = in.readInt();
                header.length = in.readInt();
                header.count = in.readInt();
                header.kind = in.readByte();
                header.bottom = in.readByte();
                Actor2 known = GameState.sharedState.getActor(id);
                // An Enemy already known under this id is reused and set up again. Any other case
                // gets a new monster of the kind's type: for example kind 39 gives a BallScreen,
                // and kind 5 a plain Enemy.
                Enemy monster = known instanceof Enemy ? (Enemy) known : createMonster(header.flags);
                monster.baseX = id;
                monster.idX = header.top;
                monster.idY = header.right;
                monster.messages2 = header.top;
                monster.notice = header.right;
                // The kind's entry: an empty one until the server has sent the kind (Enemy asks for it). It is there
                // before init, which BallScreen ends by marking its kind's entry.
                if (Lookup.entries == null) {
                    Lookup.entries = new LookupEntry[256];
                }
                // The type index is set before init, so init works with the monster's kind already
                // in place.
                monster.setTypeIndex(header.flags);
                monster.init(header);
                // Only a new monster is added to the actors, so setting up a known monster again
                // never puts it in the list twice. When the id belongs to an actor that is not an
                // Enemy, the new monster is added beside it.
                if (monster != known) {
                    GameState.sharedState.objects.addElement(monster);
                }
                break;
            }
            case MONSTER_LIFE: {
                // The id is looked up before the life is read. The life is read even for an
                // unknown id or an actor that is not an Enemy, and is then dropped.
                Actor2 known = GameState.sharedState.getActor(in.readInt());
                int life = in.readInt();
                if (known instanceof Enemy) {
                    ((Enemy) known).setHealth(life);
                }
                break;
            }
            case MONSTER_GONE: {
                Actor2 known = GameState.sharedState.getActor(in.readInt());
                // The player's own character is never removed by this message. An unknown id
                // changes nothing.
                if (known != null && known != GameState.sharedState.channel) {
                    GameState.sharedState.objects.removeElement(known);
                    // The fought enemy and the target are cleared when they are the actor removed,
                    // so neither keeps pointing at an actor that has left the map.
                    if (GameState.sharedState.sessionRef == known) {
                        GameState.sharedState.sessionRef = null;
                    }
                    if (GameState.sharedState.target == known) {
                        GameState.sharedState.target = null;
                    }
                }
                break;
            }
            case MONSTER_KIND: {
                // The kind indexes a table of 256 entries, so it must lie from 0 to 255.
                short kind = in.readShort();
                if (Lookup.entries == null) {
                    Lookup.entries = new LookupEntry[256];
                }
                // An entry that is already in the table is filled in place, so the same object
                // stays in the table and only its fields change.
                LookupEntry entry = Lookup.entries[kind] != null ? Lookup.entries[kind] : new LookupEntry();
                entry.name = in.readUTF();
                entry.animType = in.readByte();
                entry.moveSpeed = in.readByte();
                entry.phase = in.readByte();
                entry.width = in.readShort();
                entry.height = in.readShort();
                // The image is loaded only after the width and height are set, so it is loaded
                // with this kind's frame size.
                entry.loadImage();
                Lookup.entries[kind] = entry;
                break;
            }
            case HIT: {
                int from = in.readInt();
                int to = in.readInt();
                int kind = in.readByte();
                int amount = in.readInt();
                int message = in.readByte();
                PlayerSprite player = GameState.sharedState.channel;
                // An id equal to the player's charId resolves to the player's channel, and any
                // other id is looked up among the actors.
                Actor2 source = from == player.charId ? player : GameState.sharedState.getActor(from);
                Actor2 target = to == player.charId ? player : GameState.sharedState.getActor(to);
                // The effect is shown only when both ends are ActorSprites. It starts at the
                // source's position, 15 pixels higher.
                if (source instanceof ActorSprite && target instanceof ActorSprite) {
                    GameScreen3.addEffect(kind, source, target, source.idX, source.idY - 15, amount, message);
                    // Only the player's own hits on an Enemy change which enemy the player fights.
                    // Hits taken by the player, or between other actors, leave it alone.
                    if (source == player && target instanceof Enemy) {
                        GameState.sharedState.sessionRef = (Enemy) target;
                    }
                }
                break;
            }
            case SPRITE_BANK: {
                // Every block is read with its length first and then readFully, so the header,
                // each key and each variation are exactly as long as their prefixes say.
                byte[] header = new byte[in.readShort()];
                in.readFully(header);
                byte[][] keys = new byte[in.readByte()][];
                byte[][][] variations = new byte[keys.length][][];
                for (int i = 0; i < keys.length; i++) {
                    keys[i] = new byte[in.readShort()];
                    in.readFully(keys[i]);
                    variations[i] = new byte[in.readByte()][];
                    for (int j = 0; j < variations[i].length; j++) {
                        variations[i][j] = new byte[in.readShort()];
                        in.readFully(variations[i][j]);
                    }
                }
                // The trailing byte is read last, after all groups, and is passed first together
                // with the arrays to be saved.
                SpriteCache.saveSpriteBanks(in.readByte(), header, keys, variations);
                break;
            }
            case SPRITE: {
                short id = in.readShort();
                SpriteSheet sheet = new SpriteSheet();
                // The sheet reads the rest of the payload from msg itself.
                sheet.load(msg);
                // The cache is keyed by the id as a string. When no entry waits under that key,
                // the decoded sheet is dropped.
                CachedImage entry = (CachedImage) SpriteCache.cache.get(String.valueOf(id));
                if (entry != null) {
                    // Both image fields receive the same decoded image.
                    entry.getImage = sheet.image;
                    entry.image = sheet.image;
                }
                break;
            }
            case BOARD: {
                Constants board = Constants.fetchState();
                // The shared tabbed-scene state is reset and its objects, texts and items are
                // cleared, so nothing from the page shown before remains on the board.
                board.reset();
                board.globalObjects.removeAllElements();
                Constants.setTexts(board, null);
                Constants.setItems(board, null);
                Constants.SCREEN_REGION = in.readShort();
                Constants.marker = in.readByte();
                board.requirements.removeAllElements();
                // Each row is read into a RowSpec: need into code, base column into level.
                for (int i = in.readByte(); i > 0; i--) {
                    RowSpec row = new RowSpec();
                    row.code = in.readByte();
                    row.level = in.readByte();
                    board.requirements.addElement(row);
                }
                board.skills.removeAllElements();
                // Each stack takes its column through the SkillInfo constructor and its units as
                // cooldown.
                for (int i = in.readByte(); i > 0; i--) {
                    SkillInfo stack = new SkillInfo(in.readByte());
                    stack.cooldown = in.readByte();
                    board.skills.addElement(stack);
                }
                board.cells = new Vector();
                // The flag list holds only 28 at index 0, so the scene opens on the board's tab.
                Constants.flags = new byte[] {28};
                Constants.flagIndex = 0;
                // The top soft key runs BoardPanel on this state, which sends the answer with the
                // region and the marker.
                board.topLayer = new MenuItem(StringDecoder.decryptString(""), new BoardPanel(board));
                board.start2();
                break;
            }
            case CATALOGUE: {
                // The count is a short. Each template is stored under its id, which is held in its
                // level field.
                for (int n = in.readShort(); n > 0; n--) {
                    MonsterData template = new MonsterData();
                    template.level = in.readShort();
                    template.name = in.readUTF();
                    template.frameX = in.readShort();
                    template.frameWidth = in.readByte();
                    template.frameHeight = in.readShort();
                    template.frameCount = in.readInt();
                    template.delay = in.readByte();
                    template.offsetY = in.readShort();
                    template.slots[9] = in.readByte();
                    template.typeId = -1;
                    ImageBank.templates.put(new Integer(template.level), template);
                }
                break;
            }
            case BAG: {
                PlayerSprite player = GameState.sharedState.channel;
                player.money = in.readInt();
                // lockY gets the same amount as money, so either name reads the same value.
                player.lockY = player.money;
                player.bagPages = in.readByte();
                // The bag goes into three names that all refer to one Vector, so a change made
                // through one is seen through the others.
                Vector bag = readItems(in);
                CharacterSprite.bagList = bag;
                CharacterSprite.maps = bag;
                CharacterSprite.targets = bag;
                // The worn items follow the bag in the payload and are read with the same layout.
                Vector worn = readItems(in);
                CharacterSprite.itemList = worn;
                // Unlike the other counts, this one is masked to 0 to 255, so a count byte of 200
                // still reads 200 keys.
                int[] keys = new int[in.readByte() & 0xff];
                for (int i = 0; i < keys.length; i++) {
                    keys[i] = in.readShort();
                }
                CharacterSprite.keyBuffer = keys;
                // The two rows of hot keys (PlayerSprite.effects), made from the keys once they are known.
                player.loadEffects();
                // The bag change is announced only after the bag, the worn items, the keys and the
                // hot keys are all updated.
                Constants.bagChanged();
                break;
            }
            case SHOP: {
                int tabs = in.readByte();
                String[] names = new String[tabs];
                byte[] types = new byte[tabs];
                Vector ids = new Vector();
                // The names, the types and the id lists are kept in parallel, so index t of each
                // belongs to the same tab.
                for (int t = 0; t < tabs; t++) {
                    names[t] = in.readUTF();
                    types[t] = in.readByte();
                    Vector tab = new Vector();
                    for (int n = in.readByte(); n > 0; n--) {
                        tab.addElement(new Integer(in.readShort()));
                    }
                    ids.addElement(tab);
                }
                Constants.openShop(names, types, ids);
                break;
            }
            case ITEM_INFO: {
                short bonus = in.readShort();
                short upgrade = in.readShort();
                String label = in.readUTF();
                // targets is the same Vector as the bag, so every bag item with this bonus takes
                // the upgrade and the label, not only the first one found.
                for (int i = 0; i < CharacterSprite.targets.size(); i++) {
                    Item2 item = (Item2) CharacterSprite.targets.elementAt(i);
                    if (item.bonus == bonus) {
                        item.amount = upgrade;
                        item.label = label;
                    }
                }
                // The description is refreshed after the items are updated, so the panel shows the
                // new label.
                MenuCanvas2.getInstance().refreshDescription(bonus);
                break;
            }
            case SKILLS: {
                // The player's skill list is emptied first, so it is replaced whole by this
                // message.
                CharacterSprite.pageItems.removeAllElements();
                for (int n = in.readByte(); n > 0; n--) {
                    GameConfig config = new GameConfig();
                    config.index = in.readByte();
                    config.phase = in.readByte();
                    config.slot = in.readShort();
                    SkillInfo skill = new SkillInfo(config.index);
                    // The count sits between the icon and the name in the layout, so it must be
                    // read at this point.
                    skill.cooldown = in.readByte();
                    config.name = in.readUTF();
                    config.label = in.readUTF();
                    // A template is added only when none has this id, so a repeated id keeps its
                    // first name and text while the player's list takes the new count.
                    if (ImageBank.getConfig(config.index) == null) {
                        ImageBank.configs.addElement(config);
                    }
                    CharacterSprite.pageItems.addElement(skill);
                }
                break;
            }
            case FUNDS: {
                GameState.sharedState.channel.balance = in.readInt();
                GameState.sharedState.channel.points = in.readInt();
                // The craft bot's copies read the same funds under other names: TaskThread4, CacheWorkerThread and
                // AutoUpgrade the gold as seed and the credits as tick, PageCycleThread the credits as credits.
                GameState.sharedState.channel.seed = GameState.sharedState.channel.balance;
                // Example: gold 1500000 and credits 120 give balance and seed 1500000, and points,
                // tick and credits 120. That passes the check of 1000000 gold and 100 credits.
                GameState.sharedState.channel.tick = (int) GameState.sharedState.channel.points;
                GameState.sharedState.channel.credits = GameState.sharedState.channel.points;
                break;
            }
            case CRAFT: {
                Constants page = Constants.fetchState();
                page.reset();
                page.globalObjects.removeAllElements();
                page.skills.removeAllElements();
                page.cells = new Vector();
                Constants.setTexts(page, null);
                Constants.setItems(page, null);
                // The slots are emptied, so no item placed for an earlier combine stays in them.
                Item2[] slots = Constants.getSlots(page);
                for (int i = 0; i < slots.length; i++) {
                    slots[i] = null;
                }
                Constants.currentCategory = in.readByte();
                Constants.playerLevel = in.readShort();
                Constants.limit = in.readByte();
                // Every bag item whose bonus is listed joins the page and takes the page's level
                // as extra. With a page level of 40, each such item gets an extra of 40.
                for (int n = in.readByte(); n > 0; n--) {
                    short bonus = in.readShort();
                    for (int i = 0; i < CharacterSprite.bagList.size(); i++) {
                        Item2 item = (Item2) CharacterSprite.bagList.elementAt(i);
                        if (item.bonus == bonus) {
                            item.extra = (short) Constants.playerLevel;
                            page.items.addElement(item);
                        }
                    }
                }
                for (int n = in.readByte(); n > 0; n--) {
                    SkillInfo stack = new SkillInfo();
                    // The material's id serves as both skillId and skillCode.
                    stack.skillId = stack.skillCode = in.readShort();
                    stack.cooldown = in.readByte();
                    GameConfig material = new GameConfig();
                    material.index = stack.skillId;
                    material.name = in.readUTF();
                    // As with SKILLS, a template is added only when no template has this id, so an
                    // id seen before keeps its first name.
                    if (ImageBank.getConfig(material.index) == null) {
                        ImageBank.configs.addElement(material);
                    }
                    page.skills.addElement(stack);
                }
                // The flag list holds only 32 at index 0, so the scene opens on the combine tab.
                Constants.flags = new byte[] {32};
                Constants.flagIndex = 0;
                // The top soft key runs Recovery on this page, which sends the combine.
                page.topLayer = new MenuItem(StringDecoder.decryptString(""), new Recovery(page));
                page.start2();
                break;
            }
        }
    }

    // B n; n x {S bonus, S id, S upgrade, I count, B category, B target}: items of the BAG message.
    private static Vector readItems(DataInputStream in) throws IOException {
        Vector items = new Vector();
        // The count is a signed byte, so zero or a negative count gives an empty Vector. The
        // fields are read in the ITEM order of the layout.
        for (int n = in.readByte(); n > 0; n--) {
            Item2 item = new Item2();
            item.bonus = in.readShort();
            item.itemId = in.readShort();
            item.amount = in.readShort();
            item.count = in.readInt();
            item.category = in.readByte();
            item.target = in.readByte();
            items.addElement(item);
        }
        return items;
    }

    // The monster of a kind. The monster types (the subclasses of Enemy) are not tied to kinds in the code,
    // except that BallScreen makes itself kind 39 (its paint and update set typeIndex 39); the other types wait
    // for the code to show their kinds.
    static Enemy createMonster(int kind) {
        // Kind 39 is the only kind tied to a type; every other kind, known or not, gives a plain
        // Enemy.
        if (kind == 39) {
            return new BallScreen();
        }
        return new Enemy();
    }

    // PacketWriteTask: a packet built on this side, read as if the server had sent it.
    final void read(ByteStreamBuffer msg) throws IOException {
        // A packet built on this side takes the same switch as one from the server, so its kind
        // and payload must follow the same layouts.
        handlePacket(msg);
    }
}
