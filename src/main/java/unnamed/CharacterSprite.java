/*
 * The base for every world character. The static Vectors and keyBuffer hold the player's lists and
 * are shared by all instances, while the instance fields carry one character's position, path,
 * status and action state. The counting helpers scan pendingMessages, where each PositionData
 * keeps the skill id in y. advance and onSkillCast both call tickPrimary, so overriding that one
 * method covers both. The getters hand speed, status and mode out as ints to a character that
 * follows this one.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
 * A character of the world: the player, other players and NPCs. The statics are the player's own
 * lists, filled from the server's messages.
 */
public abstract class CharacterSprite extends ActorSprite {
    /** Items in the bag (Item2). */
    public static Vector bagList = new Vector();
    /** Value per equipment slot / key, indexed by slot; set from the server. */
    public static int[] keyBuffer;
    /** Item2 list. */
    public static Vector maps = new Vector();
    /** ListItem labels by index, see PlayerSprite.addItem/takeLabel. */
    public static Vector shotList = new Vector();
    /** SpriteState list. */
    public static Vector bagSlots = new Vector();
    /** Item2 list. */
    public static Vector targets = new Vector();
    public static Vector itemList = new Vector();
    /** Item2 list (equipped items). */
    public static Vector items = new Vector();
    /** SkillInfo list. */
    public static Vector pageItems = new Vector();
    /** Skills queued for the server (PositionData: x skill code, y skill id). */
    public static Vector pendingMessages = new Vector();
    /** SkillInfo list. */
    public static Vector eventQueue = new Vector();
    public static Vector incomingMessages = new Vector();
    public static boolean paused;
    /** The shared character image. */
    public static Image image;

    // Position and movement.
    public short targetX;
    public short targetY;
    public short tileOffset;
    public byte direction;
    public byte dirIndex;
    public byte moveDir;
    public byte frameIndex;
    public Vector path;
    public short steps;
    public short pathIndex;
    public short stepCounter;
    public boolean finished;
    public boolean blocked;
    public short waitTicks;

    // Identity and status.
    public String text;
    public String boardText;
    public byte fuel;
    public int status;
    public short messageId;
    public short savedValue;
    public short pendingCode;
    public int rowOffset;
    public int combo;
    public byte variantA;
    public byte variantB;
    public short cellHeight;
    public byte state;
    public int tick;
    public short duration;
    public short labelOffset;
    public short poseFrame;

    // Action state read and written by the behaviours (SpriteBase subclasses).
    /** The character or enemy the current action is aimed at. */
    public ActorSprite menu;
    public Actor2 target;
    public ActorSprite ownerId;
    public short frameCounter;
    public short actionTimer;
    public short animTick;
    public short facing;
    public short animFrame;
    /** Amount shown over the target; 2000000 means none. */
    public int startX;
    public int amount;
    /** Index into Message2.strings shown over the target. */
    public byte dirty;
    public byte messageIndex;
    public byte animState;
    public byte animRow;
    public byte animIndex;
    public byte overrideRow;
    public byte pose;
    public byte speed;
    public byte drawMode;
    public byte cooldown;
    public byte cell;
    public byte index;
    public byte variant;
    // Set while the matching behaviour runs.
    public byte visible;
    public byte active;
    public byte activeFlag;
    public byte pendingMove;
    public byte animFlag;
    public byte animationState;
    public byte spriteCount;
    public byte cV;

    // The character's name; a companion has one too (the effect notices show it with its time left).
    public String name;
    // Set to 4 by the bots when they start a task; a map object (BaseSprite) plays its frames in mode 1.
    public byte mode;
    // The companion shown on the map with the character (TileMap.clearAll puts it after the character),
    // for durationMinutes from startTime.
    public CharacterSprite tileIndices;
    public int durationMinutes;
    public long startTime;

    // The character's class and level as StartupTaskNine compares them with other characters.
    public byte ClientConfig;
    public short pendingCount;

    public CharacterSprite() {
    }

    // The two record entries of the character the bag scene shows (Constants.board): -1 when there is none
    // (ActionListenerH, RecordSaveAction). Nothing in the tree sets them yet.
    public short entry = -1;
    public short altEntry = -1;

    // Whether the page's request may go out (ErrorReporter, StatusNotifier2): the page's own isReady, as
    // PlayerSprite.buildRows reads it.
    public static boolean isReady() {
        // Goes through the scene singleton, so calling this creates the Constants instance if none
        // exists yet.
        return Constants.fetchState().isReady();
    }

    /** Number of queued skills with an id below 5. */
    public static int getSlotCount() {
        // Counts every id below 5, negatives included; e.g. queued ids 2, 4 and 7 give 2.
        int count = 0;
        for (int i = 0; i < pendingMessages.size(); i++) {
            if (((PositionData) pendingMessages.elementAt(i)).y < 5) {
                count++;
            }
        }
        return count;
    }

    /** Number of queued skills with an id of 8 or more, other than 155 and 156. */
    public static int getFreeSlots() {
        int count = 0;
        for (int i = 0; i < pendingMessages.size(); i++) {
            short id = ((PositionData) pendingMessages.elementAt(i)).y;
            // Ids 5, 6 and 7 fall in neither count; e.g. queued ids 3, 8, 155 and 200 give 2 here
            // and 1 in getSlotCount.
            if (id >= 8 && id != 155 && id != 156) {
                count++;
            }
        }
        return count;
    }

    /**
     * Only records the destination: no path is built here and no movement starts.
     */
    public void moveTo2(short x, short y) {
        this.targetX = x;
        this.targetY = y;
    }

    // What the target bots call on the character right after each skill request they send for it (PauseController
    // and StartupTaskNine name it advance, AutoSkillBot onSkillCast). The code shows nothing it does beyond being
    // called there, so it changes nothing.
    public void tickPrimary() {
    }

    /**
     * Both hooks call tickPrimary, so a subclass overrides that one method to react after either
     * kind of skill request.
     */
    public void advance() {
        tickPrimary();
    }

    public void onSkillCast() {
        tickPrimary();
    }

    // What a companion (ChaseSprite) asks the character it follows: its walking speed (CharacterAnimator sets 4
    // or 5), its status (0 standing, 1 walking, 3 dead, as the bots read it) and its mode.
    public int getSpeed() {
        return speed;
    }

    public int getStatus() {
        return status;
    }

    public int getMode() {
        return mode;
    }
}
