/*
 * Holds and runs the world: static camera and view fields shared with other classes, instance
 * lists of actors and effect sprites, and the player character. While it is the current scene, the
 * canvas calls update each tick, which moves the camera onto the character, recomputes the visible
 * tiles and advances every list. The canvas then calls onDestroy, which turns arrow, key 9 and tap
 * input into moves and target choices. paint draws in map coordinates by translating by the
 * camera, with lists in a fixed order so later ones appear on top. Every connection failure goes
 * through returnToLogin.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// The world scene: the current map (TileMap), the characters and effects on it, the chat log and the
// floating texts. It is made once at the start as GameState.sharedState; the login scene moves its camera
// and updates it as its background.
public final class GameScreen3 extends GameScreen4 {
    // The world scene once it exists (the bots test it before they act).
    public static GameScreen3 instance;

    // The map the server last put the character on, and its name.
    public static short mapId;
    public static String label;

    // Camera: the map pixel at the top-left corner of the view. The view in pixels and in tiles.
    public static int baseSpeed;
    public static int counter2;
    public static int cellCount;
    public static int boardWidth;
    public static int boardWidth2;
    public static int boardHeight;
    // One cell per tile of the view, made on each map load when the screen takes pointer input.
    public static byte[][] touchGrid;
    // The tile that a walked path (PlayerSprite) is relative to.
    public static int offsetX;
    public static int offsetY;

    // The chat and log lines (WrappedLine), oldest first.
    public static Vector log = new Vector();
    // Effects that remove themselves from these lists when they end.
    public static Vector globalObjects = new Vector();
    public static Vector emitters = new Vector();
    public static Vector enemies2 = new Vector();
    public static Vector backdrops = new Vector();

    public static int index;
    public static int fireMode;
    public static byte mode2;
    public static byte stage;
    public static byte initialStage;
    public static boolean muted;
    public static boolean active2;
    public static boolean moving;
    public static boolean scrolling;
    public static boolean popupVisible;
    public static boolean menuVisible;
    public static CacheCursor activePiece;
    public static Object activeEffect;
    // The dialogue being played, and the three dialogue slots it is started from (SceneStartAction, Binder,
    // StatusNotifier4, TaskRunner2).
    public static ItemSlot currentTask;
    public static ItemSlot primarySlot;
    public static ItemSlot secondarySlot;
    public static ItemSlot tertiarySlot;
    public static long nextRepaint;
    public static long interval;
    public static Image image;
    public static Image[] flipped;
    public static byte[][] buffer;
    public static int checkCounter;
    public static int pendingIndex;

    // The player character, made with the scene; the server fills it in.
    public PlayerSprite channel = new PlayerSprite();
    // The character or object the player has chosen, and the enemy the player is fighting.
    public Actor2 target;
    public Enemy sessionRef;
    // The characters and objects on the map (TileMap.clearAll puts the player's character first).
    public Vector objects = new Vector();
    public Vector pending = new Vector();
    // The items of the bag, shop or equipment list the server sent last.
    public Vector items = new Vector();
    public Vector configs = new Vector();
    // Effect sprites; each removes itself when it ends.
    public Vector sprites = new Vector();
    public Vector activeSprites = new Vector();
    public Vector activeSet = new Vector();
    public Vector effects = new Vector();
    public Vector bullets = new Vector();
    public GameConfig[] enemies;
    public GameConfig[] allies;
    // The tiles in view: x from minX to maxX, y from minY to maxY.
    public int minX;
    public int maxX;
    public int minY;
    public int maxY;
    public final Hud hud = new Hud();
    // The centre key's entry while a character is chosen: the chat with it.
    private final MenuItem chat = new MenuItem(StringDecoder.text(""), new StatusNotifier5(this));
    public boolean chatOpen;
    public TextInputField chatInput = new TextInputField();
    public boolean playerEffectActive;
    public boolean resetPending;
    public boolean active;
    public boolean startY;
    public boolean local;
    public int mode;
    public int sfxId;
    public int sendSignal;
    public short status;
    public short code;
    public Object bossState;
    public Object pendingCommand;
    // Floating texts: each rises from where it was shown and goes after FLOAT_TICKS updates.
    private static final int FLOAT_TICKS = 20;
    private final Vector floatingTexts = new Vector();
    // The effects showEffect starts; each goes when it has played.
    private final Vector puffs = new Vector();

    /**
     * instance is set first, and the view is sized for the current screen before any tick runs.
     */
    public GameScreen3() {
        instance = this;
        this.refresh();
        // The left soft key opens the tool menu.
        this.topLayer = new MenuItem(StringDecoder.text(""), new MenuBuilder6());
        // The right soft key opens the bag.
        this.bottomLayer = new MenuItem(StringDecoder.text(""), new BagOpenAction());
    }

    // Adds a line to the chat log.
    public static void register(String text) {
        WrappedLine line = new WrappedLine();
        line.text = text;
        log.addElement(line);
    }

    // Shows a speech bubble over a character for the given number of updates.
    public static void showMessage(Object owner, String text, int time) {
        // Anything that is not an Actor2, null included, is ignored. A new bubble replaces the
        // current one.
        if (owner instanceof Actor2) {
            ((Actor2) owner).bubble = new Bubble(time, text, 0);
        }
    }

    // Starts an attack effect of the given kind from (x, y) to the target, which shows the value and the
    // message over the target when it lands and makes it react (message 0 and 2: the two hit reactions).
    // Both effect classes take their arguments through drawLayer(kind, x, y, value, message, owner, target):
    // AnimatedSprite8 plays a kind (image per kind), FrameTable the image `extra` along a path whose end the
    // kind shifts (7 and 8). They go to the effects list, which drops them once they set visible.
    public static void addEffect(int kind, Object owner, Object target, int x, int y, int value, int message) {
        // The casts need an ActorSprite owner and target, though null passes. The effect goes to
        // GameState.sharedState's list rather than this scene's, so sharedState must already be
        // set.
        Screen effect = new AnimatedSprite8();
        effect.drawLayer(kind, x, y, value, (byte) message, (ActorSprite) owner, (ActorSprite) target);
        GameState.sharedState.effects.addElement(effect);
    }

    public static void addEffect(int kind, Object owner, Object target, int x, int y, int value, int message,
            int extra) {
        Screen effect = new FrameTable(extra);
        effect.drawLayer(kind, x, y, value, (byte) message, (ActorSprite) owner, (ActorSprite) target);
        GameState.sharedState.effects.addElement(effect);
    }

    // Talks to the chosen character: the NPC request (-30) for its type; the server answers with its menu.
    public static void beginInteraction(GameScreen3 scene, int type, Vector entries) {
        // Only type reaches the server, sent together with a 0 byte and a 0 int.
        PacketWriter.getInstance().writeShortByteInt(type, (byte) 0, 0);
    }

    // What these do is not shown by the code.

    public static void showLabel(GameScreen3 scene, int kind, String text, String title) {
    }

    public static void rebuild(Object screen) {
    }

    public static Image findImage(Object key) {
        // Every key gives the same empty image.
        return ImageBank.EMPTY;
    }

    // Asks the server to walk the character to the map pixel (x, y); with no map (logged out) there is none.
    public void moveTo(int x, int y) {
        if (TileMap.cells != null) {
            PacketWriter.getInstance().requestMove(x, y);
        }
    }

    // The arrows walk the player a tile (16 pixels) a step where the map is open: one step for a press, then one
    // every third tick while the key is held. Each step is sent as a move.
    public void onDestroy() {
        if (GameState.current == this && this.channel != null && TileMap.cells != null) {
            // Left wins over right, and a vertical step is tried only when there is no horizontal
            // one, so holding left and up walks left. There are never diagonal steps.
            int dx = step(4) ? -16 : step(6) ? 16 : 0;
            int dy = dx != 0 ? 0 : step(2) ? -16 : step(8) ? 16 : 0;
            // The character moves locally before the move is sent, and a blocked tile stops both.
            if ((dx != 0 || dy != 0) && !TileMap.isBlocked(this.channel.idX + dx, this.channel.idY + dy, 2)) {
                this.channel.idX += dx;
                this.channel.idY += dy;
                moveTo(this.channel.idX, this.channel.idY);
            }
            // Key 9 acts on the chosen character (PlayerControlTask: an NPC's menu, or what another says); the bots
            // choose the target before they press it, else the nearest character within reach is chosen.
            if (GameState.flagArray[9]) {
                // A chosen target that has left the map is replaced by the nearest actor within
                // 200 pixels (across plus down). flagArray[9] is true only on the tick of the
                // press.
                if (lookup(this.target) == null) {
                    this.target = nearest(this.channel.idX, this.channel.idY, 200);
                }
                if (this.target != null) {
                    new PlayerControlTask(this).perform();
                }
            }
            // A tap on a character chooses it; while a character is chosen the centre key opens the chat with it.
            Actor2 tapped = nearest(GameState.pointerX + baseSpeed, GameState.pointerY + counter2, 16);
            if (GameState.pointerReleased && tapped != null) {
                this.target = tapped;
                GameState.pointerReleased = false;
            }
            // The centre entry appears only for a CharacterSprite still on the map, and it
            // disappears on the next tick after that character leaves.
            this.midLayer = this.target instanceof CharacterSprite && lookup(this.target) != null ? this.chat : null;
        }
        // The base scene's per-tick handling runs last, after arrows, key 9 and taps have been
        // taken here.
        super.onDestroy();
    }

    private static boolean step(int key) {
        // A press counts on its own tick, and a held key steps on every third tick. On the press
        // tick both tests can be true, but it is still one step.
        return GameState.flagArray[key] || GameState.keyHeld[key] && GameState.tick % 3 == 0;
    }

    // Shows a text at (x, y) that moves dx, dy pixels an update.
    public void sendSignal(String text, int dx, int x, int y, int style, int dy) {
        // dx is the second argument and dy the last, and style is not passed on. With dy -2, a
        // text rises 40 pixels over its 20 updates.
        this.floatingTexts.addElement(new FloatingText(text, x, y, dx, dy));
    }

    // What these do is not shown by the code.
    public boolean sendSignal(int x, int y) {
        return false;
    }

    public boolean claim(int x, int y, int direction) {
        return false;
    }

    public void mark(short x, short y) {
    }

    public void sendSignal(boolean next) {
    }

    // The no-argument signal (AutoUpgrade, after it sends its queue) is PacketWriter's, as AutoMapBot sends it.
    public void sendSignal() {
        PacketWriter.getInstance().sendSignal();
    }

    public void sendSignal(short[] data) {
    }

    public void sendSignal(Actor2 source, Actor2 target, int a, int b) {
    }

    public void sendSignal(Actor2 source, Actor2 target, int a, int b, int c, int d, int e) {
    }

    public static void attack(Actor2 source, Actor2 target, int kind) {
    }

    public void sendEffectSignal(int phase, int a, Object b, Object c, int d, boolean e, int f, int g, int x, int y,
            boolean h) {
    }

    // The short effect played where an enemy falls, gets hit away or comes back (AnimatedSprite4).
    public void showEffect(int x, int y) {
        // The coordinates are narrowed to short, so map pixels beyond 32767 wrap.
        this.puffs.addElement(new AnimatedSprite4((short) x, (short) y));
    }

    public void pressKey(int key) {
    }

    public void adjustScroll(int value) {
    }

    public void reset() {
    }

    // The actor on the map with the given id (the id the server knows it by, Actor2.baseX).
    public Actor2 getActor(int id) {
        // A linear search in list order: the first actor with a matching baseX wins, and null
        // means none matched. Every element of objects is cast to Actor2, here and in findNearby
        // and nearest.
        for (int i = 0; i < this.objects.size(); i++) {
            Actor2 actor = (Actor2) this.objects.elementAt(i);
            if (actor.baseX == id) {
                return actor;
            }
        }
        return null;
    }

    // The actors on the map within range pixels of the given one (the player's character left out): the
    // targets of a skill that hits around its target.
    public Vector findNearby(Actor2 center, int range) {
        Vector found = new Vector();
        for (int i = 0; i < this.objects.size(); i++) {
            Actor2 actor = (Actor2) this.objects.elementAt(i);
            // The player's character is never included, even when it is center.
            if (actor != this.channel && GeometryUtil.distance(actor.idX, actor.idY, center.idX, center.idY) <= range) {
                found.addElement(actor);
            }
        }
        return found;
    }

    public void showEntry(TextEntry entry) {
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    // The actor (not the player's character) nearest to the map pixel (x, y), not farther than range pixels
    // (across plus down).
    private Actor2 nearest(int x, int y, int range) {
        Actor2 found = null;
        for (int i = 0; i < this.objects.size(); i++) {
            Actor2 actor = (Actor2) this.objects.elementAt(i);
            // Uses Manhattan distance. range shrinks to the best distance so far and the test is
            // <=, so of two actors both 10 away the later one in the list wins.
            int d = Math.abs(actor.idX - x) + Math.abs(actor.idY - y);
            if (actor != this.channel && d <= range) {
                found = actor;
                range = d;
            }
        }
        return found;
    }

    // The chosen character while it is still on the map.
    public Actor2 lookup(Actor2 actor) {
        // contains compares with equals, so an actor removed from objects makes this return null,
        // and the target checks that call it fail too.
        return this.objects.contains(actor) ? actor : null;
    }

    // Fits the view to the screen and the camera to the map.
    public void refresh() {
        // cellCount and boardWidth take the screen's pixel width and height, and the tile counts
        // add one for a partly shown tile, so 240 by 320 gives 16 by 21. With the camera at x 100,
        // minX is 6 and maxX is min(TileMap.width, 22).
        cellCount = GameState.width;
        boardWidth = GameState.height;
        boardWidth2 = (GameState.width >> 4) + 1;
        boardHeight = (GameState.height >> 4) + 1;
        this.minX = Math.max(0, baseSpeed >> 4);
        this.minY = Math.max(0, counter2 >> 4);
        this.maxX = Math.min(TileMap.width, ((baseSpeed + cellCount) >> 4) + 1);
        this.maxY = Math.min(TileMap.height, ((counter2 + boardWidth) >> 4) + 1);
    }

    // One tick of the world: the camera follows the character while the scene is shown, and the
    // characters, the effects and the floating texts move.
    @Override
    public void update() {
        if (GameState.current == this && this.channel != null) {
            // Centres the camera on the character but keeps it inside the map. A character at x
            // 100 on a 240-pixel screen gives -20, which is clamped to 0. On a map narrower than
            // the screen the upper bound is negative, and max still gives 0.
            baseSpeed = Math.max(0, Math.min(this.channel.idX - GameState.width / 2, TileMap.pixelWidth - GameState.width));
            counter2 = Math.max(0, Math.min(this.channel.idY - GameState.height / 2, TileMap.pixelHeight - GameState.height));
        }
        // refresh runs after the camera moves, so the visible tile range matches this tick's
        // camera.
        this.refresh();
        updateList(this.objects);
        updateList(this.sprites);
        updateList(this.activeSprites);
        updateList(this.activeSet);
        updateList(this.effects);
        updateList(this.bullets);
        updateList(globalObjects);
        SpriteList.sprites.updateAll();
        SpriteList.tempSprites.updateAll();
        // The loop walks backward so that removing an entry does not skip the next one.
        for (int i = this.puffs.size() - 1; i >= 0; i--) {
            AnimatedSprite4 puff = (AnimatedSprite4) this.puffs.elementAt(i);
            puff.advance();
            if (puff.finished) {
                this.puffs.removeElementAt(i);
            }
        }
        for (int i = this.floatingTexts.size() - 1; i >= 0; i--) {
            FloatingText text = (FloatingText) this.floatingTexts.elementAt(i);
            text.x += text.dx;
            text.y += text.dy;
            // age counts updates, so each text lives exactly FLOAT_TICKS updates after it is
            // added.
            if (++text.age >= FLOAT_TICKS) {
                this.floatingTexts.removeElementAt(i);
            }
        }
        // The base scene's update runs last, after the world lists have moved.
        super.update();
    }

    // Draws the map, its effects, the characters, the map labels and the floating texts under the
    // camera, then the soft keys.
    @Override
    public void paint(Graphics g) {
        GameState.resetClip(g);
        g.setColor(0);
        g.fillRect(0, 0, GameState.width, GameState.height);
        // Everything drawn after the translate uses map pixels, floating texts included. Lists
        // drawn later appear on top of earlier ones.
        g.translate(-baseSpeed, -counter2);
        TileMap.paintLayer(g);
        TileMap.paintMarkers(g);
        for (int i = 0; i < TileMap.effects.size(); i++) {
            ((EffectSprite) TileMap.effects.elementAt(i)).paint(g);
        }
        paintList(this.objects, g);
        paintList(this.sprites, g);
        paintList(this.activeSprites, g);
        paintList(this.activeSet, g);
        paintList(this.effects, g);
        paintList(this.bullets, g);
        paintList(globalObjects, g);
        SpriteList.sprites.paintAll(g);
        SpriteList.tempSprites.paintAll(g);
        for (int i = 0; i < this.puffs.size(); i++) {
            ((AnimatedSprite4) this.puffs.elementAt(i)).draw(g);
        }
        for (int i = 0; i < TileMap.labels.size(); i++) {
            ((TextItem) TileMap.labels.elementAt(i)).draw(g);
        }
        for (int i = 0; i < this.floatingTexts.size(); i++) {
            FloatingText text = (FloatingText) this.floatingTexts.elementAt(i);
            BitmapFont.boldFont.drawString(g, text.text, text.x, text.y, 2);
        }
        GameState.resetClip(g);
        super.paint(g);
    }

    // The connection could not be made, was lost, or was closed: back to the login scene with a message.
    public void onDisconnect() {
        this.returnToLogin();
    }

    public void onTimeout() {
        this.returnToLogin();
    }

    public void onTick() {
        this.returnToLogin();
    }

    public void handleConnectionClosed() {
        this.returnToLogin();
    }

    /**
     * Every connection failure ends here: the login scene starts, AutoRunner is triggered, and
     * then the message shows.
     */
    private void returnToLogin() {
        GameState.loginScreen.start2();
        AutoRunner.trigger();
        GameContext.showMessage(StringDecoder.decryptString(""));
    }

    private static void updateList(Vector list) {
        // The loop walks backward and checks the size, because an update can remove entries,
        // itself or others, and shrink the list below i.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (i >= list.size()) {
                continue;
            }
            Object entry = list.elementAt(i);
            if (entry instanceof Actor2) {
                ((Actor2) entry).update();
            } else if (entry instanceof Screen) {
                ((Screen) entry).update();
                // The attack effects (AnimatedSprite8, FrameTable, JoinLink) set visible when they are done.
                if (((Screen) entry).visible) {
                    list.removeElement(entry);
                }
            }
        }
    }

    private static void paintList(Vector list, Graphics g) {
        // The loop walks forward, so a later entry is drawn over an earlier one.
        for (int i = 0; i < list.size(); i++) {
            Object entry = list.elementAt(i);
            if (entry instanceof Actor2) {
                ((Actor2) entry).paint(g);
            } else if (entry instanceof Screen) {
                ((Screen) entry).paint(g);
            }
        }
    }

    // The values the login scene sets on the HUD once its intro has run.
    public static final class Hud {
        public int f;
        public int g;
    }

    private static final class FloatingText {
        final String text;
        int x;
        int y;
        final int dx;
        final int dy;
        int age;

        FloatingText(String text, int x, int y, int dx, int dy) {
            this.text = text;
            this.x = x;
            this.y = y;
            this.dx = dx;
            this.dy = dy;
        }
    }

    // StartupTask3's names: the player character (the same object as channel) and the writer its request about
    // it goes through (PacketWriter.load).
    public final PlayerSprite profile = channel;
    /**
     * handler is fixed at construction to the writer instance of that moment. profile likewise
     * stays the PlayerSprite that channel held then, because initializers run in declaration
     * order, even if channel is later reassigned.
     */
    public final PacketWriter handler = PacketWriter.getInstance();
    // StageResetAction makes a key test through it (MenuCanvas2.isActionKey, a static member); nothing sets it.
    public MenuCanvas2 controls;
}
