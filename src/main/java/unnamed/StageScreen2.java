package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.lcdui.Graphics;

// The server list: the pages (servers) that TextTableSaver keeps in RMS and the one chosen (selected;
// pageLevels[selected] goes out with the login and with the create request). Leaving the world or the
// character list comes back here, and its middle soft key logs in again with the name and password of
// the login scene. drawLayers is the background of the login scenes.
public class StageScreen2 extends GameScreen4 {
    private static StageScreen2 instance;
    public static int selected;
    public static byte[] pageLevels = new byte[1];
    public static String[] pageTitles = new String[0];
    public static short[] pageOffsets = new short[0];
    public static String[] pageNames = new String[0];

    StageScreen2() {
    }

    public static StageScreen2 getInstance() {
        if (instance == null) {
            instance = new StageScreen2();
        }
        return instance;
    }

    public void start2() {
        super.start2();
        this.midLayer = new MenuItem(StringDecoder.decryptString(""), new DelegateCommand(GameState.loginScreen));
    }

    // The map of the world scene under the camera that GameScreen2.updateScroll moves.
    public static void drawLayers(Graphics g) {
        GameState.resetClip(g);
        g.setColor(0);
        g.fillRect(0, 0, GameState.width, GameState.height);
        g.translate(-GameScreen3.baseSpeed, -GameScreen3.counter2);
        TileMap.paintLayer(g);
        GameState.resetClip(g);
    }

    // Reads the pages as TextTableSaver writes them: a count, then title, offset and name per page.
    public final void loadPages() {
        byte[] data = RecordStoreHelper2.readRecord(StringDecoder.decryptString(""));
        if (data == null) {
            return;
        }
        DataInputStream input = new DataInputStream(new ByteArrayInputStream(data));
        try {
            int count = input.readUnsignedByte();
            String[] titles = new String[count];
            short[] offsets = new short[count];
            String[] names = new String[count];
            for (int i = 0; i < count; i++) {
                titles[i] = input.readUTF();
                offsets[i] = input.readShort();
                names[i] = input.readUTF();
            }
            input.close();
            pageTitles = titles;
            pageOffsets = offsets;
            pageNames = names;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void paint(Graphics g) {
        drawLayers(g);
        super.paint(g);
    }
}
