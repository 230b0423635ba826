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
    static final int CHARACTER = 23, DIALOG = 40, CHAT = 45;
    // The NPC kinds (PlayerControlTask's) whose request opens the number pick and the lucky wheel here; the pick's
    // answer (0xC1); the wheel's spin (PacketWriter.sendCursor) and its result (MessageHandler.WHEEL_RESULT).
    static final int NPC_GRID = 10, NPC_WHEEL = 21, PICK = -63, SPIN = 35, WHEEL_RESULT = 35;
    // Client -> server: PacketWriter's numbers (gaps/network.md section 7.2).
    static final int KEY = -40, LOGIN = 1, REGISTER = 39, CREATE = 14, SELECT = 13, TRAVEL = 12, WALK = 4,
            NPC = -30, OPEN = 23, VERSIONS = -8, CHOICE = -62, ANSWER = -32, SAY = -18, TELL = -5;
    // The map a chosen character starts on, and the bank version this stand-in hands out.
    static final int START_MAP = 0, START_X = 10, START_Y = 10, BANK_VERSION = 1;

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
                send(PLAYER_INFO, msg().i(charId).b(1));
                sendMap(START_MAP, START_X, START_Y);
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
                x = req.readShort();
                y = req.readShort();
                send(MOVE, msg().i(charId).s(x).s(y));
                break;
            }
            case NPC: {
                int npc = req.readShort();
                int menu = req.readByte();
                int option = req.readByte();
                if (npc == -11 || npc == -12) {
                    sendShop(npc, menu);
                } else if (npc == NPC_GRID) {
                    // ByteQueue.load: B n; n x B kind: the numbers menu + option .. menu + option + 9.
                    Msg m = msg().b(10);
                    for (int i = 0; i < 10; i++) {
                        m.b(menu + option + i);
                    }
                    send(GRID, m);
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
                // B 1, B icon: the icon chosen on an NPC's menu; asked back as a question whose code tells the icon.
                if (req.readByte() == 1 && req.available() > 0) {
                    int icon = req.readByte();
                    send(DIALOG, msg().s(100 + icon).b(1).utf("question " + icon));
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
                sendShop(req.readByte(), 0);
                break;
            }
            case PICK: {
                // The number picked on the grid, told back.
                send(NOTICE, msg().utf("picked " + req.readByte()));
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

    // A map of 20 x 20 empty tiles in TileMap.loadLevel's format: no overlay tiles, no effects, not
    // flagged, no markers, no objects.
    private void sendMap(int map, int x, int y) throws IOException {
        this.map = map;
        this.x = x;
        this.y = y;
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        data.write(20);
        data.write(20);
        for (int i = 0; i < 20 * 20; i++) {
            data.write(255);
        }
        data.write(new byte[] {(byte) 255, (byte) 255, (byte) 255, 0, 0, 0});
        send(MAP, msg().s(map).s(x).s(y).s(data.size()).bytes(data.toByteArray()));
        // Two monsters near the arrival point, their ids and kinds computed from the map: I id, S kind, S x, S y,
        // I life, I full life, I respawn delay (ms), B icon, B kindA.
        for (int i = 1; i <= 2; i++) {
            send(MONSTER, msg().i(map * 100 + i).s(i).s(x + 48 * i).s(y + 32).i(100).i(100).i(5000).b(0).b(0));
        }
        // Three NPCs near the arrival point (I id, B kind, S x, S y, U name): kind 7 beside it, whose menu is the
        // icon grid, then the number pick's and the lucky wheel's.
        send(CHARACTER, msg().i(map * 100 + 50).b(7).s(x + 32).s(y).utf("npc " + map));
        send(CHARACTER, msg().i(map * 100 + 51).b(NPC_GRID).s(x).s(y + 64).utf("numbers " + map));
        send(CHARACTER, msg().i(map * 100 + 52).b(NPC_WHEEL).s(x + 64).s(y + 64).utf("wheel " + map));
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
