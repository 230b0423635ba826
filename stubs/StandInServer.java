// A plain stand-in for the game's server, for running and testing the client on one machine. It is NOT
// the game's server and knows nothing of it: it speaks the client's framing (cmd u8, len u16, payload),
// its key exchange and rolling XOR, lets any account log in, and answers each request with a reply
// computed from that request, in the message layouts defined in
// src/main/java/unnamed/MessageHandler.java. It listens on 127.0.0.1 only, serves one client, and stops
// when that client disconnects or after IDLE seconds (default 300) without a connection or a message.
//
// Start (Java 11 or later):  java stubs/StandInServer.java PORT [IDLE]
// PORT 0 takes a free port; the first line printed is "listening on 127.0.0.1:<port>".

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class StandInServer {

    // Server -> client: MessageHandler's numbers.
    static final int NOTICE = 3, MOVE = 4, CHAR_LIST = 10, PLAYER_INFO = 11, MAP = 12, MENU = 30, LIST = 31,
            GRID = 32, WHEEL = 34, SPRITE_BANK = 50;
    // Server -> client: a monster on the map (MessageHandler.MONSTER).
    static final int MONSTER = 20;
    // Server -> client: another character (an NPC of kind 7 here), a question (MessageHandler.CHARACTER, DIALOG).
    static final int CHARACTER = 23, DIALOG = 40, URL = 41, INFO = 42, BONUS = 43, SIGNAL = 44, CHAT = 45;
    // The NPC kinds (PlayerControlTask's) whose request opens the number pick and the lucky wheel here; the pick's
    // answer (0xC1); the wheel's spin (PacketWriter.sendCursor) and its result (MessageHandler.WHEEL_RESULT).
    static final int NPC_GRID = 10, NPC_WHEEL = 21, PICK = -63, SPIN = 35, WHEEL_RESULT = 35;
    // Client -> server: PacketWriter's numbers.
    static final int KEY = -40, LOGIN = 1, REGISTER = 39, CREATE = 14, SELECT = 13, TRAVEL = 12, WALK = 4,
            NPC = -30, OPEN = 23, VERSIONS = -8, CHOICE = -62, ANSWER = -32, SAY = -18, TELL = -5;
    // The map a chosen character starts on, and the bank version this stand-in hands out.
    static final int START_MAP = 0, START_X = 10, START_Y = 10, BANK_VERSION = 1;
    // Maps are MAP_SIZE tiles square, wide enough for the tiles that the bots walk to (up to 124).
    static final int MAP_SIZE = 128;
    // The go-back bot (AutoMapBot): its way into map 10 (PacketWriter.sendSignal, 81, or sendEmpty, 82, when key 20
    // holds items), and its route NPCs (an NPC request to -47, -44 or -48), each option of which leads to the map
    // that the bot waits for after it: {npc, the map of option 0, 1, ...; -1: none}.
    static final int GATE = 81, GATE_KEY = 82;
    // The gate travel of the mode-2 go-back bot and the event bots (MapBot, AutomationThread: PacketWriter.
    // sendByteAndInt, B side, S map), after which they wait for that map.
    static final int GATE_TRAVEL = 79;
    static final int[][] ROUTES = {{-47, 15, 20, 23, 18, 114}, {-44, -1, -1, -1, 11}, {-48, -1, -1, 13, 19}};
    // The go-back bot's zone request (an NPC request to -34, B 0, B zone - 1), answered with the zone's label
    // (MessageHandler.ZONE, U label): here the zone's number alone.
    static final int ZONE_NPC = -34, ZONE = 13;

    private final DataInputStream in;
    private final OutputStream out;
    private byte[] key;
    private int rx;
    private int tx;
    private final List<String> characters = new ArrayList<>();
    private int charId;
    // Where the character stands: the last map sent, and the place on it.
    private int map;
    private int x;
    private int y;

    private StandInServer(Socket socket) throws IOException {
        in = new DataInputStream(socket.getInputStream());
        out = socket.getOutputStream();
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: java stubs/StandInServer.java PORT [IDLE]");
            System.exit(2);
        }
        int port = Integer.parseInt(args[0]);
        int idle = args.length > 1 ? Integer.parseInt(args[1]) : 300;
        try (ServerSocket server = new ServerSocket(port, 1, InetAddress.getLoopbackAddress())) {
            server.setSoTimeout(idle * 1000);
            System.out.println("listening on 127.0.0.1:" + server.getLocalPort());
            System.out.flush();
            try (Socket socket = server.accept()) {
                socket.setSoTimeout(idle * 1000);
                System.out.println("client connected");
                new StandInServer(socket).serve();
            } catch (SocketTimeoutException e) {
                System.out.println("idle timeout");
            }
        }
        System.out.println("stopped");
    }

    private void serve() throws IOException {
        try {
            // The handshake: exactly D8 00 00, in plain.
            if (in.readByte() != KEY || in.readUnsignedShort() != 0) {
                System.out.println("no handshake, closing");
                return;
            }
            // The key, in plain: D8, u16 (1 + N), N, k[N]; both sides then use K[i] = k[i] ^ K[i-1].
            byte[] k = new byte[8];
            new Random().nextBytes(k);
            out.write(new byte[] {(byte) KEY, 0, (byte) (1 + k.length), (byte) k.length});
            out.write(k);
            out.flush();
            key = k.clone();
            for (int i = 1; i < key.length; i++) {
                key[i] ^= key[i - 1];
            }
            while (true) {
                int cmd = dec(in.readByte());
                int len = (dec(in.readByte()) & 0xff) << 8 | dec(in.readByte()) & 0xff;
                byte[] payload = new byte[len];
                in.readFully(payload);
                for (int i = 0; i < payload.length; i++) {
                    payload[i] = dec(payload[i]);
                }
                System.out.println("<- " + cmd + " " + hex(payload));
                answer(cmd, new DataInputStream(new java.io.ByteArrayInputStream(payload)));
            }
        } catch (EOFException e) {
            System.out.println("client disconnected");
        } catch (SocketTimeoutException e) {
            System.out.println("idle timeout");
        }
    }

    // Every reply is computed from the request it answers; a request with no reply here is only logged.
    private void answer(int cmd, DataInputStream req) throws IOException {
        switch (cmd) {
            case LOGIN: {
                // Any account logs in; it owns one character named after it until it creates others.
                String user = req.readUTF();
                if (characters.isEmpty()) {
                    characters.add(user);
                }
                sendCharList();
                break;
            }
            case REGISTER: {
                send(NOTICE, msg().utf(req.readUTF()));
                break;
            }
            case CREATE: {
                String name = req.readUTF();
                if (characters.size() < 3) {
                    characters.add(name);
                }
                sendCharList();
                break;
            }
            case SELECT: {
                // B 1 chooses the slot (MenuSelector); 2 and 3 (Host's two confirmed requests) are only logged.
                if (req.readByte() != 1) {
                    break;
                }
                charId = req.readInt();
                send(PLAYER_INFO, msg().i(charId).b(1).utf(characters.get(charId - 1)));
                sendMap(START_MAP, START_X, START_Y);
                sendCatalogue();
                sendBag();
                sendSkills();
                sendFunds();
                break;
            }
            case TRAVEL: {
                int map = req.readShort();
                int x = req.readShort();
                int y = req.readShort();
                sendMap(map, x, y);
                break;
            }
            case WALK: {
                int fromX = x, fromY = y;
                x = req.readShort();
                y = req.readShort();
                send(MOVE, msg().i(charId).s(x).s(y));
                walkPasser(x - fromX, y - fromY);
                break;
            }
            case KIND: {
                sendKind(req);
                break;
            }
            case SKILL: {
                skill(req);
                break;
            }
            case SKILL_ON_ACTORS: {
                skillOnActors(req);
                break;
            }
            case ROLL: {
                // The stacks an item-list option marked for its roll (PacketWriter.writeConditional: B region, S
                // count, B mode when the region is 0): told back as the roll's result (NOTICE: U text), which the
                // option reads before it looks at the bag's newest item.
                req.readByte();
                send(NOTICE, msg().utf("rolled " + req.readShort()));
                break;
            }
            case NPC: {
                int npc = req.readShort();
                int menu = req.readByte();
                int option = req.readByte();
                if (npc == CRAFT_NPC && menu >= 0 && menu < craftOptions.length) {
                    craftOptions[menu] = option;
                }
                if (npc == -11 || npc == -12) {
                    sendShop(npc, menu);
                } else if (npc == NPC_GRID) {
                    // ByteQueue.load: B n; n x B kind: the numbers menu + option .. menu + option + 9.
                    Msg m = msg().b(10);
                    for (int i = 0; i < 10; i++) {
                        m.b(menu + option + i);
                    }
                    send(GRID, m);
                } else if (npc == NPC_SHOP) {
                    sendShopTabs(menu);
                } else if (npc == CRAFT_NPC && menu == CRAFT_OPEN) {
                    sendCraft();
                } else if (npc == EQUIPMENT_SELLER) {
                    sendEquipmentShop();
                } else if (npc == NPC_BOARD || npc == BOARD_BOTS && menu == BOARD_BOTS_MENU) {
                    sendBoard(npc, menu, option);
                } else if (npc == ZONE_NPC) {
                    send(ZONE, msg().utf(String.valueOf(option + 1)));
                } else if (route(npc, option) >= 0) {
                    // A route NPC's option: its map, where the character stands.
                    sendMap(route(npc, option), x, y);
                } else if (npc == NPC_WHEEL) {
                    // B n; n x {U name, B layer, S icon, B lines; lines x U}: eight prizes, every other one choosable.
                    Msg m = msg().b(8);
                    for (int i = 0; i < 8; i++) {
                        m.utf("prize " + menu + "." + i).b(i % 2 == 0 ? 1 : 0).s(i).b(1).utf("prize " + i);
                    }
                    send(WHEEL, m);
                } else {
                    // MenuScreen.load: B items, B keys, keys x U; five icons, one key per icon.
                    Msg m = msg().b(5).b(5);
                    for (int i = 0; i < 5; i++) {
                        m.utf(npc + "." + menu + "." + option + "." + i);
                    }
                    send(MENU, m);
                }
                break;
            }
            case CHOICE: {
                // B 1, B icon: the icon chosen on an NPC's menu, answered with a dialog of the kind the icon gives
                // (icon mod 5): 1 a question whose code tells the icon, 0 a bonus of 10 x (icon + 1), 2 a message with
                // a detail, 3 an address to open, 4 two values to hand on.
                if (req.readByte() == 1 && req.available() > 0) {
                    int icon = req.readByte();
                    switch (icon % 5) {
                        case 0:
                            send(BONUS, msg().i(10 * (icon + 1)).utf("bonus " + icon));
                            break;
                        case 2:
                            send(INFO, msg().utf("info " + icon).utf("detail " + icon));
                            break;
                        case 3:
                            send(URL, msg().utf("visit " + icon).utf("http://localhost/" + icon));
                            break;
                        case 4:
                            send(SIGNAL, msg().utf("signal " + icon).b(2).s(icon).s(icon + 1));
                            break;
                        default:
                            send(DIALOG, msg().s(100 + icon).b(1).utf("question " + icon));
                            break;
                    }
                }
                break;
            }
            case ANSWER: {
                // S code, B level, U text, B answer (1 yes, 0 no): told back.
                int code = req.readShort();
                req.readByte();
                req.readUTF();
                int answer = req.readByte();
                // The talk is over: the character is put back on its map, and told the answer.
                sendMap(map, x, y);
                send(NOTICE, msg().utf("answer " + code + " " + answer));
                break;
            }
            case SPIN: {
                // B cursor: three prizes (the wheel shows three) drawn from the cursor, of the eight it holds.
                int cursor = req.readByte();
                send(WHEEL_RESULT, msg().b(3).b(cursor & 7).b((cursor + 3) & 7).b((cursor + 5) & 7));
                break;
            }
            case SAY: {
                // U text, for everyone: echoed to everyone.
                send(CHAT, msg().utf("").utf(req.readUTF()));
                break;
            }
            case TELL: {
                // U to, U text: the character told answers with the same line.
                String to = req.readUTF();
                send(CHAT, msg().utf(to).utf(req.readUTF()));
                break;
            }
            case OPEN: {
                sendShopTabs(req.readByte());
                break;
            }
            case USE:
            case SELL:
            case DROP:
            case RING_SLOT:
            case BUY:
            case BUY_ITEMS: {
                bagRequest(cmd, req);
                break;
            }
            case COMBINE: {
                combine(req);
                break;
            }
            case BOARD_ANSWER: {
                checkBoard(req);
                break;
            }
            case PICK: {
                // The number picked on the grid, told back.
                send(NOTICE, msg().utf("picked " + req.readByte()));
                break;
            }
            case GATE:
            case GATE_KEY: {
                // The go-back bot's way in: map 10, where the character stands.
                sendMap(10, x, y);
                break;
            }
            case GATE_TRAVEL: {
                // The map asked for, where the character stands.
                req.readByte();
                sendMap(req.readShort(), x, y);
                break;
            }
            case ITEM_INFO_REQUEST: {
                // The item of that bonus in the bag: its upgrade (its bonus) and a label naming it.
                int[] item = bag().find(req.readByte());
                if (item != null) {
                    send(ITEM_INFO, msg().s(item[0]).s(item[0]).utf("info " + name(item[1])));
                }
                break;
            }
            case VERSIONS: {
                // Bank 2: an empty bank of this stand-in's version, unless the client has it already.
                if (req.readByte() == 2 && req.readByte() != BANK_VERSION) {
                    send(SPRITE_BANK, msg().s(0).b(0).b(BANK_VERSION));
                }
                break;
            }
            default:
                break;
        }
    }

    private void sendCharList() throws IOException {
        Msg m = msg().b(characters.size());
        for (int i = 0; i < characters.size(); i++) {
            m.i(i + 1).utf(characters.get(i)).s(1).b(1).b(-1);
        }
        send(CHAR_LIST, m);
    }

    // The map of a route NPC's option, or -1.
    private static int route(int npc, int option) {
        for (int[] route : ROUTES) {
            if (route[0] == npc && option >= 0 && option + 1 < route.length) {
                return route[option + 1];
            }
        }
        return -1;
    }

    // A map of MAP_SIZE x MAP_SIZE empty tiles in TileMap.loadLevel's format: no overlay tiles, no effects, not
    // flagged, no markers, no objects.
    private void sendMap(int map, int x, int y) throws IOException {
        this.map = map;
        this.x = x;
        this.y = y;
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        data.write(MAP_SIZE);
        data.write(MAP_SIZE);
        for (int i = 0; i < MAP_SIZE * MAP_SIZE; i++) {
            data.write(255);
        }
        data.write(new byte[] {(byte) 255, (byte) 255, (byte) 255, 0, 0, 0});
        send(MAP, msg().s(map).s(x).s(y).s(data.size()).bytes(data.toByteArray()));
        sendMonsters(map, x, y);
        // NPCs near the arrival point (I id, B kind, S x, S y, U name): kind 7 beside it, whose menu is the
        // icon grid, then the number pick's and the lucky wheel's.
        send(CHARACTER, msg().i(map * 100 + 50).b(7).s(x + 32).s(y).utf("npc " + map));
        send(CHARACTER, msg().i(map * 100 + 51).b(NPC_GRID).s(x).s(y + 64).utf("numbers " + map));
        send(CHARACTER, msg().i(map * 100 + 52).b(NPC_WHEEL).s(x + 64).s(y + 64).utf("wheel " + map));
        // The board-fill puzzle's NPC (kind NPC_BOARD), id map * 100 + 53.
        send(CHARACTER, msg().i(map * 100 + 53).b(NPC_BOARD).s(x + 32).s(y + 112).utf("board " + map));
        // The shop's NPC (kind NPC_SHOP), id map * 100 + 54.
        send(CHARACTER, msg().i(map * 100 + 54).b(NPC_SHOP).s(x + 96).s(y + 96).utf("shop " + map));
    }

    // The board-fill puzzle: the NPC kind whose request opens it, the message (MessageHandler.BOARD) and the answer
    // (PacketWriter.sendByteRows, cmd 0xCC: B marker, S region, rows x 6 B units placed from the row's base column).
    static final int NPC_BOARD = 22, BOARD = 36, BOARD_ANSWER = -52;
    // The board bots' way to it (WorkerThread2, AutoPlayer and their copies): after their option requests on -8 (the
    // craft NPC's number; menus other than 10 and 11 bring the icon menu, as any other), the request (-8, 11, x) opens
    // the board.
    static final int BOARD_BOTS = -8, BOARD_BOTS_MENU = 11;
    // The puzzle last sent: each row's need and base column, the units offered per column.
    private int[] boardNeed = new int[0];
    private int[] boardBase = new int[0];
    private final int[] boardUnits = new int[128];

    // S region, B marker, B rows; rows x {B need, B base}, B stacks; stacks x {B column, B units}. Computed from the
    // request (k = menu + option, kept under 64): rows (need 3, base k) and (need 2, base k + 6), stacks at columns
    // k + 1 (2 units), k + 3 (2 units), k + 8 (3 units); the region is npc * 10 + menu, the marker option + 1.
    // An option other than 0 asks for the material board (the material bot's (-8, 11, 2)): k = 7 x (menu + option,
    // kept under 16), the same rows, stacks at columns k + 3 (3 units) and k + 10 (2 units), the material ids.
    private void sendBoard(int npc, int menu, int option) throws IOException {
        int k = option == 0 ? (menu + option) & 63 : 7 * ((menu + option) & 15);
        boardNeed = new int[] {3, 2};
        boardBase = new int[] {k, k + 6};
        java.util.Arrays.fill(boardUnits, 0);
        int[][] stacks = option == 0 ? new int[][] {{k + 1, 2}, {k + 3, 2}, {k + 8, 3}} : new int[][] {{k + 3, 3}, {k + 10, 2}};
        Msg m = msg().s(npc * 10 + menu).b(option + 1).b(boardNeed.length);
        for (int r = 0; r < boardNeed.length; r++) {
            m.b(boardNeed[r]).b(boardBase[r]);
        }
        m.b(stacks.length);
        for (int[] stack : stacks) {
            boardUnits[stack[0]] += stack[1];
            m.b(stack[0]).b(stack[1]);
        }
        send(BOARD, m);
    }

    // The answer fills the board when each row holds exactly its need, from units that were offered.
    private void checkBoard(DataInputStream req) throws IOException {
        req.readByte();
        req.readShort();
        int[] used = new int[boardUnits.length];
        boolean filled = req.available() == boardNeed.length * 6;
        for (int r = 0; filled && r < boardNeed.length; r++) {
            int sum = 0;
            for (int c = 0; c < 6; c++) {
                int units = req.readByte();
                int column = boardBase[r] + c;
                used[column] += units;
                filled &= units >= 0 && used[column] <= boardUnits[column];
                sum += units;
            }
            filled &= sum == boardNeed[r];
        }
        send(NOTICE, msg().utf(filled ? "board filled" : "board not filled"));
    }

    // The items: the catalogue (MessageHandler.CATALOGUE), a bag per character (MessageHandler.BAG) and the shop
    // (MessageHandler.SHOP). Each request on the bag changes it and the bag is sent back.
    static final int CATALOGUE = 60, BAG = 61, SHOP = 62, OPTIONS = 33, NPC_SHOP = 25;
    // Client -> server: use or equip (PacketWriter.sendInt, I bonus), sell (sendByteFlush, B bonus), discard
    // (sendFourValues, B 0, S bonus, S amount (-1: all), B 0), the ring slot chosen (sendShortByteFlag, B 1, S slot,
    // Z), buy by amount (sendItems, S n, n x S id), buy items (sendRecords, B n, n x {B mode, S id, S 1, B x if mode 3};
    // sendRowList, mode 4, has no x).
    static final int USE = 48, SELL = 77, DROP = -68, RING_SLOT = -11, BUY = 74, BUY_ITEMS = 24;
    // The catalogue: id, type (0 a weapon, 8 a ring: worn; 14 equipment that the craft bots combine; 20 a potion: used
    // up; 30 ore and the craft materials: sold by amount; 521, type 15, is the equipment of TaskThread4's row of
    // DeviceLevelThread), price. The last four are the materials that the material
    // bot (MaterialBuyThread) buys on the shop's page of type 10.
    static final int[][] CATALOG = {{1, 20, 10}, {2, 0, 50}, {3, 8, 80}, {4, 8, 90}, {5, 30, 5},
            {137, 30, 10}, {143, 30, 10}, {154, 30, 10}, {509, 14, 10}, {510, 14, 10}, {521, 15, 10},
            {128, 30, 4}, {107, 30, 4}, {135, 30, 4}, {121, 30, 4}};
    static final String[] CATALOG_NAMES = {"potion", "sword", "ring", "band", "ore", "stone 1", "stone 2", "stone 3", "helmet", "hat", "armour",
            "material 128", "material 107", "material 135", "material 121"};

    private static final class Bag {
        int money = 1000;
        int nextBonus = 1;
        // {bonus, id, count, category (what the craft bots combine: 0 -> 3 -> 2 -> 1)}
        final List<int[]> items = new ArrayList<>();
        final List<int[]> worn = new ArrayList<>();
        // The ring waiting for its slot.
        int[] ring;

        void add(int id, int count) {
            for (int[] item : items) {
                if (item[1] == id && type(id) >= 20) {
                    item[2] += count;
                    return;
                }
            }
            items.add(new int[] {nextBonus++, id, count, 0});
        }

        int[] find(int bonus) {
            for (int[] item : items) {
                if (item[0] == bonus) {
                    return item;
                }
            }
            return null;
        }
    }

    private final java.util.Map<Integer, Bag> bags = new java.util.HashMap<>();

    private Bag bag() {
        Bag bag = bags.get(charId);
        if (bag == null) {
            // A few items at the start: three potions, a sword, two rings.
            bag = new Bag();
            bag.add(1, 3);
            bag.add(2, 1);
            bag.add(3, 1);
            bag.add(4, 1);
            bags.put(charId, bag);
        }
        return bag;
    }

    static int type(int id) {
        return catalog(id)[1];
    }

    static int price(int id) {
        return catalog(id)[2];
    }

    static int[] catalog(int id) {
        for (int[] entry : CATALOG) {
            if (entry[0] == id) {
                return entry;
            }
        }
        return new int[] {id, 20, 0};
    }

    // S n; n x {S id, U name, S type, B class, S level, I price, B currency, S icon, B no-trade}.
    private void sendCatalogue() throws IOException {
        Msg m = msg().s(CATALOG.length);
        for (int i = 0; i < CATALOG.length; i++) {
            m.s(CATALOG[i][0]).utf(CATALOG_NAMES[i]).s(CATALOG[i][1]).b(0).s(0).i(CATALOG[i][2]).b(0).s(CATALOG[i][0]).b(0);
        }
        send(CATALOGUE, m);
    }

    // I money, B pages, B n; n x ITEM, B w; w x ITEM, B k; k x S (per key, the count of the bag's items of that type).
    private void sendBag() throws IOException {
        Bag bag = bag();
        Msg m = msg().i(bag.money).b(1);
        for (List<int[]> list : List.of(bag.items, bag.worn)) {
            m.b(list.size());
            for (int[] item : list) {
                m.s(item[0]).s(item[1]).s(0).i(item[2]).b(item[3]).b(0);
            }
        }
        int[] keys = new int[128];
        for (int[] item : bag.items) {
            keys[type(item[1])] += item[2];
        }
        m.b(keys.length);
        for (int key : keys) {
            m.s(key);
        }
        send(BAG, m);
    }

    // B tabs; tabs x {U name, B type, B n; n x S id}: ore by amount (type 10, the page the client's bots buy on), then
    // the items of each worn or used-up type.
    private void sendShopTabs(int shop) throws IOException {
        int[] types = {10, 20, 0, 8};
        Msg m = msg().b(types.length);
        for (int type : types) {
            List<Integer> ids = new ArrayList<>();
            for (int[] entry : CATALOG) {
                if (type == 10 ? entry[1] == 30 : entry[1] == type) {
                    ids.add(entry[0]);
                }
            }
            m.utf("shop " + shop + " type " + type).b(type).b(ids.size());
            for (int id : ids) {
                m.s(id);
            }
        }
        send(SHOP, m);
    }

    private void bagRequest(int cmd, DataInputStream req) throws IOException {
        Bag bag = bag();
        switch (cmd) {
            case USE: {
                int[] item = bag.find(req.readInt());
                if (item == null) {
                    break;
                }
                int type = type(item[1]);
                if (type == 8) {
                    // A ring: which of the two slots? (MessageHandler.OPTIONS: B n; n x {S value, U label}) Asked
                    // once for the same ring until it is answered.
                    if (bag.ring != item) {
                        bag.ring = item;
                        send(OPTIONS, msg().b(2).s(1).utf("ring slot 1").s(2).utf("ring slot 2"));
                    }
                    return;
                } else if (type < 13) {
                    bag.items.remove(item);
                    bag.worn.add(item);
                } else if (--item[2] <= 0) {
                    bag.items.remove(item);
                }
                break;
            }
            case RING_SLOT: {
                req.readByte();
                req.readShort();
                if (bag.ring == null || !bag.items.remove(bag.ring)) {
                    return;
                }
                bag.worn.add(bag.ring);
                bag.ring = null;
                break;
            }
            case SELL: {
                // Half the price a unit; the client waits for the server's word (a notice) after a sale.
                int[] item = bag.find(req.readByte());
                if (item != null) {
                    bag.items.remove(item);
                    bag.money += price(item[1]) / 2 * item[2];
                }
                sendBag();
                send(NOTICE, msg().utf(item != null ? "sold " + name(item[1]) : "nothing sold"));
                return;
            }
            case DROP: {
                int sub = req.readByte();
                int[] item = bag.find(req.readShort());
                int amount = req.readShort();
                if (sub != 0 || item == null) {
                    return;
                }
                item[2] = amount < 0 ? 0 : item[2] - amount;
                if (item[2] <= 0) {
                    bag.items.remove(item);
                }
                break;
            }
            case BUY: {
                for (int n = req.readShort(); n > 0; n--) {
                    int id = req.readShort();
                    if (bag.money >= price(id)) {
                        bag.money -= price(id);
                        bag.add(id, 1);
                    }
                }
                break;
            }
            case BUY_ITEMS: {
                for (int n = req.readByte(); n > 0; n--) {
                    int mode = req.readByte();
                    int id = req.readShort();
                    int count = req.readShort();
                    if (mode == 3) {
                        req.readByte();
                    }
                    if (bag.money >= price(id) * count) {
                        bag.money -= price(id) * count;
                        bag.add(id, count);
                    }
                }
                break;
            }
            default:
                return;
        }
        sendBag();
    }

    // The craft bots (BackgroundWorker3 and its copies). Server -> client: MessageHandler's FUNDS and CRAFT. Client ->
    // server: the equipment seller (an NPC request to EQUIPMENT_SELLER, which opens a shop page of type 9 listing the
    // equipment, types 14 to 18, bought with BUY_ITEMS), the combine's options (NPC requests to CRAFT_NPC: menu 7 the
    // level, 9 which items go in; menu 10 opens the page) and the combine (PacketWriter.sendItemsAndBytes, COMBINE: B n,
    // n x S bonus, then a B count of material per place 1 to 6).
    static final int FUNDS = 70, CRAFT = 71, EQUIPMENT_SELLER = 2, CRAFT_NPC = -8, CRAFT_OPEN = 10, COMBINE = -61;
    // The gold and the credits each character holds (the craft bot asks for 1000000 and 100).
    static final int GOLD = 2000000, CREDITS = 500;
    // The materials, by their place on the combine page (the last character of their names).
    static final int[] MATERIALS = {137, 143, 154};
    // The craft options last asked for (menu -> option), and the category of the page last sent (-1: none).
    private final int[] craftOptions = new int[16];
    private int craftCategory = -1;

    static String name(int id) {
        for (int i = 0; i < CATALOG.length; i++) {
            if (CATALOG[i][0] == id) {
                return CATALOG_NAMES[i];
            }
        }
        return "item " + id;
    }

    private void sendFunds() throws IOException {
        send(FUNDS, msg().i(GOLD).i(CREDITS));
    }

    // One tab of type 9: the equipment of the catalogue.
    private void sendEquipmentShop() throws IOException {
        List<Integer> ids = new ArrayList<>();
        for (int[] entry : CATALOG) {
            if (entry[1] >= 14 && entry[1] <= 18) {
                ids.add(entry[0]);
            }
        }
        Msg m = msg().b(1).utf("equipment").b(9).b(ids.size());
        for (int id : ids) {
            m.s(id);
        }
        send(SHOP, m);
    }

    // The combine page (asked with menu 10) for the option asked (9: 0 the equipment, category 0; 1 the items of category 3; 2 those of
    // category 2) at the level asked (7): the bag's items of that category, at level 30 + 10 x level; the bag's
    // materials; level + 1 units of material a combine.
    private void sendCraft() throws IOException {
        Bag bag = bag();
        int level = craftOptions[7];
        craftCategory = craftOptions[9] == 0 ? 0 : craftOptions[9] == 1 ? 3 : 2;
        List<int[]> offered = new ArrayList<>();
        for (int[] item : bag.items) {
            if (item[3] == craftCategory && type(item[1]) >= 14 && type(item[1]) <= 18) {
                offered.add(item);
            }
        }
        Msg m = msg().b(craftCategory).s(30 + 10 * level).b(level + 1).b(offered.size());
        for (int[] item : offered) {
            m.s(item[0]);
        }
        List<int[]> stacks = new ArrayList<>();
        for (int id : MATERIALS) {
            for (int[] item : bag.items) {
                if (item[1] == id) {
                    stacks.add(item);
                }
            }
        }
        m.b(stacks.size());
        for (int[] stack : stacks) {
            m.s(stack[1]).b(Math.min(stack[2], 127)).utf(name(stack[1]));
        }
        send(CRAFT, m);
    }

    // Five items of the page's category go into one of the next (0 -> 3 -> 2 -> 1) and of the first one's id; each place's
    // material is used up by the count given.
    private void combine(DataInputStream req) throws IOException {
        Bag bag = bag();
        List<int[]> chosen = new ArrayList<>();
        for (int n = req.readByte(); n > 0; n--) {
            int[] item = bag.find(req.readShort());
            if (item != null && item[3] == craftCategory && !chosen.contains(item)) {
                chosen.add(item);
            }
        }
        int[] used = new int[6];
        for (int i = 0; i < used.length && req.available() > 0; i++) {
            used[i] = req.readByte();
        }
        if (chosen.size() != 5) {
            send(NOTICE, msg().utf("nothing combined"));
            return;
        }
        for (int i = 0; i < MATERIALS.length; i++) {
            for (int[] item : new ArrayList<>(bag.items)) {
                if (item[1] == MATERIALS[i] && (item[2] -= used[i]) <= 0) {
                    bag.items.remove(item);
                }
            }
        }
        bag.items.removeAll(chosen);
        int next = craftCategory == 0 ? 3 : craftCategory - 1;
        bag.items.add(new int[] {bag.nextBonus++, chosen.get(0)[1], 1, next});
        sendBag();
        send(NOTICE, msg().utf("combined " + name(chosen.get(0)[1]) + " " + next));
    }

    // Monsters and a passer-by. Server -> client: MessageHandler's MONSTER_LIFE, MONSTER_GONE, MONSTER_KIND, HIT.
    static final int MONSTER_LIFE = 21, MONSTER_GONE = 22, MONSTER_KIND = 24, HIT = 25;
    // Client -> server: Enemy's request for a kind (PacketWriter.sendShortCommand: B 0, S kind) and a skill on an
    // actor (PacketWriter.sendCommand51, as the target bots send it: B 1, S id, B 0, B slot, S 0).
    static final int KIND = 100, SKILL = 51;
    // Where the two monsters stand, from the arrival point: kind 1, which walks about its place, far enough that it
    // never comes nearer to the arrival point than the NPCs beside it; kind 2, which stands still, nearer.
    static final int[][] MONSTER_AT = {{144, 96}, {96, 32}};
    // The life left of each monster on the map, by id.
    private final java.util.Map<Integer, Integer> lives = new java.util.HashMap<>();
    // The passer-by: another player (kind 0) far from the arrival point, who copies each step the player takes and
    // leaves the map after its third.
    private int passerId;
    private int passerX;
    private int passerY;
    private int passerSteps;

    // The two monsters, their ids (map * 100 + 11, + 12) and kinds (1, 2) computed from the map: I id, S kind, S x,
    // S y, I life, I full life, I respawn delay (ms), B icon, B kindA; then the passer-by (I id, B kind, S x, S y,
    // U name).
    private void sendMonsters(int map, int x, int y) throws IOException {
        lives.clear();
        for (int i = 1; i <= 2; i++) {
            int id = map * 100 + 10 + i;
            lives.put(id, 100);
            send(MONSTER, msg().i(id).s(i).s(x + MONSTER_AT[i - 1][0]).s(y + MONSTER_AT[i - 1][1]).i(100).i(100)
                    .i(5000).b(0).b(0));
        }
        passerId = map * 100 + 60;
        passerX = x + 160;
        passerY = y + 160;
        passerSteps = 0;
        send(CHARACTER, msg().i(passerId).b(0).s(passerX).s(passerY).utf("passer " + map));
    }

    // S kind, U name, B animType, B moveSpeed, B phase, S width, S height: an odd kind walks 2 pixels a step, an
    // even one stands still (animType 4).
    // The item and skill panel: an item's info (MessageHandler.ITEM_INFO) for PacketWriter.requestItemInfo (cmd -25, B
    // bonus, B charId); the player's skills (MessageHandler.SKILLS: B n; n x {B id, B kind, S icon, B count, U name,
    // U text}), sent with the bag: three skills of kind 0.
    static final int ITEM_INFO_REQUEST = -25, ITEM_INFO = 63, SKILLS = 64;

    private void sendSkills() throws IOException {
        Msg m = msg().b(3);
        for (int id = 1; id <= 3; id++) {
            m.b(id).b(0).s(id).b(id).utf("skill " + id).utf("skill " + id + " hits for " + 10 * id);
        }
        send(SKILLS, m);
    }

    private void sendKind(DataInputStream req) throws IOException {
        req.readByte();
        int kind = req.readShort();
        boolean walks = kind % 2 == 1;
        send(MONSTER_KIND, msg().s(kind).utf("monster " + kind).b(walks ? 0 : 4).b(walks ? 2 : 0).b(0).s(24).s(24));
    }

    // A skill on a monster takes 10 life for each slot from slot 0 (slot 0: 10, slot 3: 40): the attack (I from,
    // I to, B effect kind: the slot's, I amount, B message 0), the life left (I id, I life), and at 0 the monster
    // leaves (I id). A skill on any other id is only logged.
    private void skill(DataInputStream req) throws IOException {
        req.readByte();
        int id = req.readShort();
        req.readByte();
        int slot = req.readByte();
        hit(id, slot);
    }

    // The skill on several actors at once (PacketWriter.sendActorList, as AutoSkillBot sends it: B slot, B n; n x S
    // id): each monster among them is hit as by a skill on it alone.
    static final int SKILL_ON_ACTORS = 106;
    // The item-list options' roll of the marked stacks (PacketWriter.writeConditional).
    static final int ROLL = -23;

    private void skillOnActors(DataInputStream req) throws IOException {
        int slot = req.readByte();
        int n = req.readByte();
        for (int i = 0; i < n; i++) {
            hit(req.readShort(), slot);
        }
    }

    private void hit(int id, int slot) throws IOException {
        Integer life = lives.get(id);
        if (life == null) {
            return;
        }
        int damage = 10 * (slot + 1);
        int left = Math.max(0, life - damage);
        send(HIT, msg().i(charId).i(id).b(slot >= 0 && slot <= 10 ? slot : 0).i(damage).b(0));
        send(MONSTER_LIFE, msg().i(id).i(left));
        if (left == 0) {
            lives.remove(id);
            send(MONSTER_GONE, msg().i(id));
        } else {
            lives.put(id, left);
        }
    }

    // The player's step (dx, dy), copied by the passer-by (MOVE: I id, S x, S y) until it leaves after its third.
    private void walkPasser(int dx, int dy) throws IOException {
        if (passerSteps >= 3 || dx == 0 && dy == 0) {
            return;
        }
        passerX += dx;
        passerY += dy;
        send(MOVE, msg().i(passerId).s(passerX).s(passerY));
        if (++passerSteps == 3) {
            send(MONSTER_GONE, msg().i(passerId));
        }
    }

    // LevelSelectCanvas.loadLevels: B tabs; tabs x {U label, B rows; rows x {U name, U detail, U lines, B kind}}.
    private void sendShop(int shop, int tab) throws IOException {
        Msg m = msg().b(2);
        for (int t = 0; t < 2; t++) {
            m.utf("shop " + shop + " tab " + (tab + t)).b(3);
            for (int r = 0; r < 3; r++) {
                m.utf("item " + shop + "." + (tab + t) + "." + r).utf(String.valueOf((r + 1) * 100))
                        .utf("").b(r);
            }
        }
        send(LIST, m);
    }

    // Writes one frame, every byte XOR'ed with the key in wire order. A payload over 65535 bytes goes
    // in the long form: 0x80, cmd, then four length bytes b0..b3 that the client decodes b3 first.
    private void send(int cmd, Msg m) throws IOException {
        byte[] payload = m.buf.toByteArray();
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        int len = payload.length;
        if (len > 65535) {
            frame.write(enc(0x80));
            frame.write(enc(cmd));
            byte[] b = {(byte) (len >> 24), (byte) (len >> 16), (byte) (len >> 8), (byte) len};
            byte b3 = enc(b[3]), b2 = enc(b[2]), b1 = enc(b[1]), b0 = enc(b[0]);
            frame.write(new byte[] {b0, b1, b2, b3});
        } else {
            frame.write(enc(cmd));
            frame.write(enc(len >> 8));
            frame.write(enc(len));
        }
        for (byte p : payload) {
            frame.write(enc(p));
        }
        out.write(frame.toByteArray());
        out.flush();
        System.out.println("-> " + cmd + " " + hex(payload));
    }

    // The two rolling indexes: rx for what the client sends, tx for what this server sends.
    private byte dec(byte b) {
        byte d = (byte) (b ^ key[rx]);
        rx = (rx + 1) % key.length;
        return d;
    }

    private byte enc(int b) {
        byte e = (byte) (b ^ key[tx]);
        tx = (tx + 1) % key.length;
        return e;
    }

    private static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) {
            s.append(String.format("%02x", b & 0xff));
        }
        return s.toString();
    }

    private static Msg msg() {
        return new Msg();
    }

    // A payload under construction.
    private static final class Msg {
        final ByteArrayOutputStream buf = new ByteArrayOutputStream();
        final DataOutputStream data = new DataOutputStream(buf);

        Msg b(int v) throws IOException {
            data.writeByte(v);
            return this;
        }

        Msg s(int v) throws IOException {
            data.writeShort(v);
            return this;
        }

        Msg i(int v) throws IOException {
            data.writeInt(v);
            return this;
        }

        Msg utf(String v) throws IOException {
            data.writeUTF(v);
            return this;
        }

        Msg bytes(byte[] v) throws IOException {
            data.write(v);
            return this;
        }
    }
}
