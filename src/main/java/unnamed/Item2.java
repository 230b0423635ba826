/*
 * Models one inventory item whose display text comes from a MonsterData template looked up by
 * itemId through Lookup.getTemplate. The instance methods getNames, buildLabel, describe and
 * describeShort combine that template, the item's own public fields and several static string
 * tables into text. joinWith wraps each piece with the bold font and puts a prefix before every
 * wrapped line. The static collect methods filter the shared CharacterSprite.targets list into new
 * Vectors. draw paints the template sprite and, for high amounts, a cooldown overlay whose frame
 * advances on each call.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Other code fills the public fields directly, and the constructor only sets defaults, so tag,
 * suffix, rewards and gains stay null until something assigns them.
 */
public final class Item2 {
    /**
     * Two-column rows indexed by the template frameX in buildLabel. Row 8 alone has four entries,
     * and its second pair is used when groupIndex is not 1.
     */
    private static String[][] leftTable;
    /**
     * One-entry rows indexed by iconIndex when buildLabel adds a table line.
     */
    private static String[][] rightTable;
    /**
     * One-entry rows indexed by frameX minus 14, so its five rows line up with the 14..18 span
     * accepted by isInRange.
     */
    private static String[][] midTable;
    /**
     * The constructor allocates these three buffers with 10, 15 and 3 bytes.
     */
    public byte[] headerBytes;
    public byte[] bodyBytes;
    public byte[] flagBytes;
    /**
     * When it differs from the StringDecoder text it is compared with, buildLabel appends it
     * lower-cased and describeShort appends it upper-cased.
     */
    public String label;
    /**
     * The constructor does not set this, and isSpecial calls equals on it, so it must be assigned
     * before that call or before buildLabel runs with a positive deadline.
     */
    public String tag;
    /**
     * The constructor leaves this null, and buildLabel calls equals on it whenever deadline is
     * positive.
     */
    public String suffix;
    /**
     * Only the value 3, the constructor default, yields template-based text. describe also handles
     * 4, but only when locked is set.
     */
    public byte mode;
    public byte kind;
    public short bonus;
    public short duration;
    public short stat;
    /**
     * In describe's mode 4 path, this indexes PlayerSprite.table, Lookup.tiers and the channel
     * keyBuffer, and it is matched against other items' slot.
     */
    public byte slot;
    public byte rank;
    /**
     * -1 means none. Otherwise it indexes details and, in buildLabel, rightTable, both of which
     * have five entries.
     */
    public byte iconIndex;
    public byte shape;
    /**
     * -1 means none. Otherwise it indexes subtitles, which has six entries, and values 1 to 4 also
     * enable buildLabel's table lines.
     */
    public byte typeIndex;
    /**
     * Indexes units, which has three entries, so it must stay within 0..2. The constructor sets it
     * to 2.
     */
    public byte colorIndex;
    public short itemId;
    /**
     * A positive value adds an amount suffix and raises the formatted value. Values above 12 make
     * draw show the overlay with pixelColors[amount - 13].
     */
    public short amount;
    public short[] values;
    public short unit;
    public short cost;
    /**
     * Zero means the item never expires. Otherwise the minutes left are counted from startTime,
     * which holds System.currentTimeMillis milliseconds.
     */
    public int expireMinutes;
    public long startTime;
    /**
     * -1 keeps this value out of describe and describeShort. buildLabel instead decides by the
     * template's frameHeight.
     */
    public short extra;
    /**
     * When set, buildLabel shows count in place of the template-derived value.
     */
    public boolean hidden;
    public boolean locked;
    public int count;
    /**
     * collectAvailable keeps only items in state 0, and state 1 adds one more piece in buildLabel.
     */
    public int state;
    /**
     * -1 means none. Otherwise it indexes titles (six entries), describe's local five-entry array,
     * Lookup.animators, Context.itemSprites and CellData.getLabel.
     */
    public byte target;
    private static String[] nameTable;
    public short[] gains = null;
    public boolean dirty;
    public short[] rewards;
    /**
     * Holds CellData objects, and each one adds a wrapped line in buildLabel and describeShort.
     */
    public Vector entries;
    public byte col;
    public byte row;
    /**
     * The collectors match on this field. buildLabel and describeShort pass its digits to joinWith
     * as the prefix of each wrapped name line.
     */
    public byte category;
    /**
     * Only consulted for templates with frameX 8, where 1 picks the first two leftTable columns
     * and any other value picks the last two.
     */
    public byte groupIndex;
    /**
     * One row per frameX, 20 rows in all, and each row marks which of the ten computed stats
     * describe prints.
     */
    private static boolean[][] visibleTable;
    private static String[] titles;
    private static String[] subtitles;
    private static String[] details;
    private static String[] units;
    /**
     * The static initialiser sets this to 2. describe copies stat 1 into stat 6 and divides stat 1
     * by ten only when this is 0.
     */
    public static byte globalFlag;
    /**
     * Phase counter for draw's cooldown overlay. It advances by 3 per overlay draw and wraps to 0
     * once it passes 68.
     */
    private int frame;
    public int tier;
    /**
     * A positive value, in System.currentTimeMillis milliseconds, enables the tag, note, tier,
     * suffix and countdown lines at the end of buildLabel.
     */
    public long deadline;
    public String note;
    /**
     * Three overlay colours, chosen in draw by amount 13, 14 or 15.
     */
    private static int[] pixelColors;

    /**
     * The XOR constant evaluates to 1, so the right-hand test always holds and the result equals
     * index == 1. Callers pass a template's slots[9].
     */
    public static boolean isFlagSet(final int index) {
        return index == 1 && ((byte) (0x30 ^ 0x31) != 0);
    }

    /**
     * Compares this item's tag with the special tag on GameState.sharedState.channel, so a null
     * tag throws here.
     */
    public final boolean isSpecial() {
        return this.tag.equals(GameState.sharedState.channel.specialTag);
    }

    /**
     * True for 14 through 18 inclusive, and the XOR term is 1 and never changes the result. It
     * selects midTable rows, gates stat handling and filters collectByKindAndRank.
     */
    public static boolean isInRange(final int n) {
        return n >= 14 && n <= 18 && ((byte) (0x38 ^ 0x39) != 0);
    }

    /**
     * True for any value below 13, negatives included. collectOtherKinds and collectReady use it
     * on the template frameX.
     */
    private static boolean isBelowThreshold(final int n) {
        return n < 13 && ((byte) (0x31 ^ 0x30) != 0);
    }

    /**
     * The -1 defaults for iconIndex, typeIndex, extra and target mean "absent", and every text
     * builder checks for them before indexing a table.
     */
    public Item2() {
        this.headerBytes = new byte[10];
        this.bodyBytes = new byte[15];
        this.flagBytes = new byte[3];
        this.label = StringDecoder.decryptString("");
        this.mode = 3;
        this.kind = 0;
        this.iconIndex = -1;
        this.shape = 0;
        this.typeIndex = -1;
        this.colorIndex = 2;
        this.values = new short[10];
        this.extra = -1;
        this.count = 0;
        this.state = 0;
        this.target = -1;
        this.dirty = false;
        this.entries = new Vector();
        // animation frame starts at a random phase
        this.frame = Lookup.randomInt(68);
        this.note = StringDecoder.decryptString("");
    }

    /**
     * Every text builder and collector reads the template through this lookup on itemId. The
     * result is used without a null check.
     */
    public final MonsterData getEntry() {
        return Lookup.getTemplate(this.itemId);
    }

    /**
     * Returns three strings that stay as the initial StringDecoder text unless mode is 3. The
     * first joins category, template name and, when amount is positive, the amount; the second
     * wraps count and the third wraps tier.
     */
    public final String[] getNames() {
        final String[] array = {StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString("")};
        if (this.mode == 3) {
            final MonsterData entry = this.getEntry();
            String string = StringDecoder.decryptString("");
            if (this.amount > 0) {
                string = new StringBuffer(String.valueOf(string)).append(StringDecoder.decryptString("")).append((int)this.amount).toString();
            }
            new StringBuffer(String.valueOf(string)).append(StringDecoder.decryptString("")).append(Item2.units[this.colorIndex]).toString();
            // String.valueOf on the byte category yields its decimal digits, so category 2 puts a
            // leading 2 directly before the template name.
            array[0] = new StringBuffer(String.valueOf(this.category)).append(entry.name).append((this.amount > 0) ? new StringBuffer(StringDecoder.decryptString("")).append((int)this.amount).toString() : StringDecoder.decryptString("")).toString();
            array[1] = new StringBuffer(StringDecoder.decryptString("")).append(this.count).append(StringDecoder.decryptString("")).toString();
            array[2] = new StringBuffer(StringDecoder.decryptString("")).append(this.tier).append(StringDecoder.decryptString("")).toString();
        }
        return array;
    }

    /**
     * Builds the long label only for mode 3, and any other mode returns the initial text
     * unchanged. Templates whose slots[9] is 1 get a short form with name, label and cell lines,
     * while all others get the full form. The flag b adds a template-derived value, but only when
     * hidden is false.
     */
    public final String buildLabel(final boolean b) {
        String string = StringDecoder.decryptString("");
        if (this.mode == 3) {
            Object s = StringDecoder.decryptString("");
            final MonsterData entry;
            // isFlagSet is true only when slots[9] is 1, and that case falls to the short form in
            // the else branch.
            if (!isFlagSet((entry = this.getEntry()).slots[9])) {
                if (this.amount > 0) {
                    s = new StringBuffer(String.valueOf((String)s)).append(StringDecoder.decryptString("")).append((int)this.amount).toString();
                }
                s = new StringBuffer(String.valueOf((String)s)).append(StringDecoder.decryptString("")).append(Item2.units[this.colorIndex]).toString();
                // The -1 checks on typeIndex and iconIndex keep the subtitles and details lookups
                // inside their tables.
                if (this.typeIndex > -1) {
                    s = new StringBuffer(String.valueOf((String)s)).append(StringDecoder.decryptString("")).append(Item2.subtitles[this.typeIndex]).toString();
                }
                if (this.iconIndex > -1) {
                    s = new StringBuffer(String.valueOf((String)s)).append(StringDecoder.decryptString("")).append(Item2.details[this.iconIndex]).toString();
                }
                // joinWith wraps the name plus its qualifiers and puts the category digits before
                // every wrapped line.
                string = new StringBuffer(String.valueOf(string)).append(joinWith(new StringBuffer(String.valueOf(entry.name)).append((String)s).toString(), new StringBuffer().append((int)this.category).toString())).toString();
                if (!this.label.equals(StringDecoder.decryptString(""))) {
                    // The label goes in lower-cased, and the trailing piece depends on whether the
                    // label contains a given StringDecoder substring.
                    string = new StringBuffer(String.valueOf(string)).append(StringDecoder.decryptString("")).append(this.label.toLowerCase()).append((this.label.indexOf(StringDecoder.decryptString("")) > -1) ? StringDecoder.decryptString("") : StringDecoder.decryptString("")).toString();
                }
                if (this.state == 1) {
                    string = new StringBuffer(String.valueOf(string)).append(StringDecoder.decryptString("")).toString();
                }
                // With a target set, only templates whose frameX is below 3 add titles[target].
                if (this.target != -1)
                    if (entry.frameX < 3 && entry.frameX != 13 && !isInRange(entry.frameX)) {
                        string = new StringBuffer(String.valueOf(string)).append(StringDecoder.decryptString("")).append(Item2.titles[this.target]).toString();
                    }
                // A target also adds Lookup.animators[target] unless frameX is 13, 19 or 14..18,
                // so frameX 0..2 gets both this line and the titles line.
                if (this.target != -1 && entry.frameX != 13 && entry.frameX != 19 && !isInRange(entry.frameX)) {
                    string = new StringBuffer(String.valueOf(string)).append(StringDecoder.decryptString("")).append(Lookup.animators[this.target]).toString();
                }
                // count wins over the template value. With hidden false and b false, neither value
                // appears.
                if (this.hidden) {
                    string = new StringBuffer(String.valueOf(string)).append(StringDecoder.decryptString("")).append(GameContext.formatValue(this.count)).append(StringDecoder.decryptString("")).toString();
                }
                else if (b) {
                    // For example, frameCount 500 and amount 2 give 500 / 5 + 2 * 1000 = 2100
                    // before formatting.
                    string = new StringBuffer(String.valueOf(string)).append(StringDecoder.decryptString("")).append(GameContext.formatValue(entry.frameCount / 5 + this.amount * 1000)).append(StringDecoder.decryptString("")).toString();
                }
                // The template's frameHeight, not the -1 sentinel on extra, decides whether extra
                // is shown here.
                if (entry.frameHeight != -1) {
                    string = new StringBuffer(String.valueOf(string)).append(StringDecoder.decryptString("")).append((int)this.extra).toString();
                }
                // unit is always appended in the full form, even when zero.
                string = new StringBuffer(String.valueOf(string)).append(StringDecoder.decryptString("")).append((int)this.unit).toString();
                // Each CellData line uses the label for the current target and passes
                // getValue(shape == 1) as the prefix for its wrapped lines.
                for (int i = 0; i < this.entries.size(); i = (byte) (i + 1)) {
                    final CellData entry2 = (CellData)this.entries.elementAt(i);
                    final String joinWith = joinWith(new StringBuffer(String.valueOf(entry2.getLabel(this.target))).append(entry2.getText()).append(entry2.isVisible() ? StringDecoder.decryptString("") : StringDecoder.decryptString("")).toString(), new StringBuffer(String.valueOf(entry2.getValue(this.shape == 1))).toString());
                    string = new StringBuffer(String.valueOf(string)).append(joinWith).toString();
                }
                // Any exception from the table lookups below, such as iconIndex -1 or a frameX
                // with no row, is swallowed, so the label keeps everything built before it.
                try {
                    // typeIndex 1..4 with frameX below 13 adds a leftTable line. For frameX 8,
                    // groupIndex 1 uses columns 0 and 1, and any other group uses columns 2 and 3.
                    if (this.typeIndex > 0 && this.typeIndex < 5 && entry.frameX != 13 && entry.frameX < 13) {
                        if (entry.frameX != 8) {
                            string = new StringBuffer(String.valueOf(string)).append(joinWith(new StringBuffer(StringDecoder.decryptString("")).append(Item2.leftTable[entry.frameX][0]).append(StringDecoder.decryptString("")).append(Item2.leftTable[entry.frameX][1]).append(StringDecoder.decryptString("")).append(Item2.rightTable[this.iconIndex][0]).append(StringDecoder.decryptString("")).toString(), StringDecoder.decryptString(""))).toString();
                        }
                        else if (this.groupIndex == 1) {
                            string = new StringBuffer(String.valueOf(string)).append(joinWith(new StringBuffer(StringDecoder.decryptString("")).append(Item2.leftTable[entry.frameX][0]).append(StringDecoder.decryptString("")).append(Item2.leftTable[entry.frameX][1]).append(StringDecoder.decryptString("")).append(Item2.rightTable[this.iconIndex][0]).append(StringDecoder.decryptString("")).toString(), StringDecoder.decryptString(""))).toString();
                        }
                        else {
                            string = new StringBuffer(String.valueOf(string)).append(joinWith(new StringBuffer(StringDecoder.decryptString("")).append(Item2.leftTable[entry.frameX][2]).append(StringDecoder.decryptString("")).append(Item2.leftTable[entry.frameX][3]).append(StringDecoder.decryptString("")).append(Item2.rightTable[this.iconIndex][0]).append(StringDecoder.decryptString("")).toString(), StringDecoder.decryptString(""))).toString();
                        }
                    }
                    // The midTable row is frameX minus 14, so frameX 16 reads row 2.
                    if (this.typeIndex > 0 && this.typeIndex < 5 && isInRange(entry.frameX)) {
                        string = new StringBuffer(String.valueOf(string)).append(joinWith(new StringBuffer(StringDecoder.decryptString("")).append(Item2.midTable[entry.frameX - 14][0]).append(StringDecoder.decryptString("")).append(Item2.rightTable[this.iconIndex][0]).append(StringDecoder.decryptString("")).toString(), StringDecoder.decryptString(""))).toString();
                    }
                }
                catch (Exception ex) {}
            }
            else {
                // The short form skips all qualifiers, tables and values and shows only the name,
                // the label and the cell lines.
                string = new StringBuffer(String.valueOf(string)).append(entry.name).toString();
                if (!this.label.equals(StringDecoder.decryptString(""))) {
                    string = new StringBuffer(String.valueOf(string)).append(StringDecoder.decryptString("")).append(this.label.toLowerCase()).append((this.label.indexOf(StringDecoder.decryptString("")) > -1) ? StringDecoder.decryptString("") : StringDecoder.decryptString("")).toString();
                }
                for (int j = 0; j < this.entries.size(); j = (byte) (j + 1)) {
                    final CellData entry3 = (CellData)this.entries.elementAt(j);
                    final String joinWith2 = joinWith(new StringBuffer(String.valueOf(entry3.getLabel(this.target))).append(entry3.getText()).append(entry3.isVisible() ? StringDecoder.decryptString("") : StringDecoder.decryptString("")).toString(), new StringBuffer(String.valueOf(entry3.getValue(this.shape == 1))).toString());
                    string = new StringBuffer(String.valueOf(string)).append(joinWith2).toString();
                }
            }
            // Worked example: expireMinutes 150 and 30 minutes since startTime leave 120, which
            // appends the hour part 2 and no minute part because 120 % 60 is 0.
            if (this.expireMinutes != 0) {
                long n = this.expireMinutes - (System.currentTimeMillis() - this.startTime) / 60000L;
                // Once expired, the item shows 1 minute rather than a negative count. Exactly 0 is
                // not clamped, and then neither part is appended.
                if (n < 0L) {
                    n = 1L;
                }
                string = new StringBuffer(String.valueOf(string)).append(joinWith(new StringBuffer(StringDecoder.decryptString("")).append((n / 60L > 0L) ? new StringBuffer(String.valueOf(n / 60L)).append(StringDecoder.decryptString("")).toString() : StringDecoder.decryptString("")).append((n % 60L > 0L) ? new StringBuffer(String.valueOf(n % 60L)).append(StringDecoder.decryptString("")).toString() : StringDecoder.decryptString("")).toString(), StringDecoder.decryptString(""))).toString();
            }
            // Runs for both the short and full forms, after the expiry line.
            if (this.deadline > 0L) {
                string = new StringBuffer(String.valueOf(string)).append(joinWith(this.tag, StringDecoder.decryptString(""))).toString();
                string = new StringBuffer(String.valueOf(string)).append(joinWith(this.note, StringDecoder.decryptString(""))).toString();
                string = new StringBuffer(String.valueOf(string)).append(joinWith(new StringBuffer(StringDecoder.decryptString("")).append(this.tier).append(StringDecoder.decryptString("")).toString(), StringDecoder.decryptString(""))).toString();
                string = new StringBuffer(String.valueOf(string)).append(joinWith(this.suffix.equals(StringDecoder.decryptString("")) ? StringDecoder.decryptString("") : new StringBuffer(String.valueOf(this.suffix)).append(StringDecoder.decryptString("")).toString(), StringDecoder.decryptString(""))).toString();
                // Milliseconds left until deadline, which may be zero or negative.
                final long n2 = this.deadline - System.currentTimeMillis();
                // Zero or less picks one fixed piece. Under a minute shows whole seconds, so 45000
                // gives 45; otherwise it shows whole minutes, so 125000 gives 2.
                string = new StringBuffer(String.valueOf(string)).append(joinWith((n2 <= 0L) ? StringDecoder.decryptString("") : ((n2 > 0L && n2 / 60000L == 0L) ? ((n2 > 0L) ? new StringBuffer(StringDecoder.decryptString("")).append(n2 / 1000L).append(StringDecoder.decryptString("")).toString() : StringDecoder.decryptString("")) : ((n2 > 0L) ? new StringBuffer(StringDecoder.decryptString("")).append(n2 / 60000L).append(StringDecoder.decryptString("")).toString() : StringDecoder.decryptString(""))), StringDecoder.decryptString(""))).toString();
            }
        }
        return string;
    }

    /**
     * Wraps s with the bold font at width 95 and, for each wrapped line, appends a StringDecoder
     * piece, then s2, then the line. If wrapText yields no lines, only the initial text is
     * returned.
     */
    public static String joinWith(final String s, final String s2) {
        String s3 = StringDecoder.decryptString("");
        final String[] wrapText = BitmapFont.boldFont.wrapText(s, 95);
        for (int i = 0; i < wrapText.length; ++i) {
            s3 = new StringBuffer(String.valueOf(s3)).append(StringDecoder.decryptString("")).append(s2).append(wrapText[i]).toString();
        }
        return s3;
    }

    /**
     * Builds the item description for mode 3, or a slot description for mode 4 when locked, and
     * any other mode returns the initial text. Because the whole body sits inside try, any
     * exception stops building and returns whatever had been built so far.
     */
    public final String describe() {
        String s = StringDecoder.decryptString("");
        try {
            // Indexed by target, so a target of -1 or above 4 throws at that lookup and ends the
            // description there.
            final String[] array = { StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString("") };
            if (this.mode == 3) {
                String s2 = StringDecoder.decryptString("");
                final MonsterData entry = this.getEntry();
                // ids 264..267 list their raw slot values instead of stats
                if (this.itemId >= 264 && this.itemId <= 267) {
                    s = new StringBuffer(String.valueOf(s)).append(entry.name).toString();
                    s = new StringBuffer(String.valueOf(s)).append(StringDecoder.decryptString("")).append(entry.slots[0]).append(StringDecoder.decryptString("")).toString();
                    s = new StringBuffer(String.valueOf(s)).append(StringDecoder.decryptString("")).append(entry.slots[1]).append(StringDecoder.decryptString("")).toString();
                    s = new StringBuffer(String.valueOf(s)).append(StringDecoder.decryptString("")).append(entry.slots[2]).toString();
                    s = new StringBuffer(String.valueOf(s)).append(StringDecoder.decryptString("")).append(entry.slots[3]).toString();
                }
                else {
                    if (this.amount > 0) {
                        s2 = new StringBuffer(String.valueOf(s2)).append(StringDecoder.decryptString("")).append((int)this.amount).toString();
                    }
                    s = new StringBuffer(String.valueOf(s)).append(StringDecoder.decryptString("")).append(entry.name).toString();
                    s = new StringBuffer(String.valueOf(s)).append(StringDecoder.decryptString("")).append(s2).toString();
                    // Adds array[target] only for frameX 14..18 whose level lies outside 79..137.
                    if ((entry.level < 79 || entry.level > 137) && entry.frameX != 13 && isInRange(entry.frameX)) {
                        s = new StringBuffer(String.valueOf(s)).append(StringDecoder.decryptString("")).append(array[this.target]).toString();
                    }
                    // Levels 114 through 137 add the animator for target unless frameX is 13.
                    if (entry.level > 113 && entry.level <= 137 && entry.frameX != 13) {
                        s = new StringBuffer(String.valueOf(s)).append(StringDecoder.decryptString("")).append(Lookup.animators[this.target]).toString();
                    }
                    // With delay 0 the amount counts in thousands, so frameCount 40 and amount 3
                    // give 3040, while any other delay gives 43.
                    if (entry.delay == 0) {
                        s = new StringBuffer(String.valueOf(s)).append(StringDecoder.decryptString("")).append(GameContext.formatValue(entry.frameCount + this.amount * 1000)).append(StringDecoder.decryptString("")).append(StringDecoder.decryptString("")).toString();
                    }
                    else {
                        s = new StringBuffer(String.valueOf(s)).append(StringDecoder.decryptString("")).append(GameContext.formatValue(entry.frameCount + this.amount)).append(StringDecoder.decryptString("")).toString();
                    }
                    if (this.extra != -1) {
                        s = new StringBuffer(String.valueOf(s)).append(StringDecoder.decryptString("")).append((int)this.extra).toString();
                    }
                    s = new StringBuffer(String.valueOf(s)).append(StringDecoder.decryptString("")).append((int)this.unit).toString();
                    if (entry.typeId != -1 && entry.frameX != 13) {
                        // Uses the current Context.spriteIndex column of the sprite table for this
                        // target.
                        s = new StringBuffer(String.valueOf(s)).append(StringDecoder.decryptString("")).append(Context.itemSprites[this.target][Context.spriteIndex].name).toString();
                    }
                    // The loop below reads indices 0 to 9, so the returned array must have at
                    // least ten entries or the catch ends the description.
                    final int[] computeStats = Lookup.computeStats(this.rank, this.itemId, entry.frameX);
                    // Worked example with stat 1 at 250: when globalFlag is 0, stat 6 becomes 250
                    // and stat 1 becomes 25. Otherwise stat 6 becomes 25 and stat 1 stays 250.
                    if (entry.frameX < 2 || entry.frameX == 10 || entry.frameX == 11 || isInRange(entry.frameX)) {
                        if (Item2.globalFlag == 0) {
                            computeStats[6] = computeStats[1];
                            computeStats[1] /= 10;
                        }
                        else {
                            computeStats[6] = computeStats[1] / 10;
                        }
                    }
                    // The visibleTable row for frameX picks the stats, so frameX 3 prints stats 0,
                    // 3 and 4 with their nameTable labels.
                    for (int i = 0; i < 10; ++i) {
                        if (Item2.visibleTable[entry.frameX][i]) {
                            s = new StringBuffer(String.valueOf(s)).append(StringDecoder.decryptString("")).append(Item2.nameTable[i]).append(StringDecoder.decryptString("")).append(computeStats[i]).toString();
                        }
                    }
                }
                // A positive template delay adds a wrapped line for both the raw-slot and the stat
                // forms.
                if (entry.delay > 0) {
                    s = new StringBuffer(String.valueOf(s)).append(joinWith(new StringBuffer(StringDecoder.decryptString("")).append(entry.delay).append(StringDecoder.decryptString("")).toString(), StringDecoder.decryptString(""))).toString();
                }
            }
            // This path starts a new string from the PlayerSprite name and discards anything built
            // earlier.
            if (this.mode == 4 && this.locked) {
                s = new StringBuffer().append(PlayerSprite.table[this.slot].name).toString();
                s = new StringBuffer(String.valueOf(s)).append(StringDecoder.decryptString("")).append(GameContext.formatValue(Lookup.tiers[this.slot].timeValue)).append(StringDecoder.decryptString("")).toString();
                // A tagValue of 80 or more appends the value and the table's suffix text, while 0
                // and -1 each append a fixed piece and other values add nothing.
                if (Lookup.tiers[this.slot].tagValue >= 80) {
                    s = new StringBuffer(String.valueOf(s)).append(StringDecoder.decryptString("")).append(Lookup.tiers[this.slot].tagValue).append(StringDecoder.decryptString("")).append(PlayerSprite.table[this.slot].suffixText).toString();
                }
                else if (Lookup.tiers[this.slot].tagValue == 0) {
                    s = new StringBuffer(String.valueOf(s)).append(StringDecoder.decryptString("")).toString();
                }
                else if (Lookup.tiers[this.slot].tagValue == -1) {
                    s = new StringBuffer(String.valueOf(s)).append(StringDecoder.decryptString("")).toString();
                }
                // The per-slot value kept in the shared channel's keyBuffer.
                final int n2 = GameState.sharedState.channel.keyBuffer[this.slot];
                int duration = 0;
                // Scans the shared item list, and the last item with the same slot supplies
                // duration. It stays 0 when nothing matches, which selects the shorter text below.
                for (int j = 0; j < Constants.fetchState().items.size(); ++j) {
                    final Item2 item2;
                    if ((item2 = (Item2)Constants.fetchState().items.elementAt(j)).slot == this.slot) {
                        duration = item2.duration;
                    }
                }
                if (duration == 0) {
                    s = new StringBuffer(String.valueOf(s)).append(StringDecoder.decryptString("")).append(n2).append(StringDecoder.decryptString("")).toString();
                }
                else {
                    s = new StringBuffer(String.valueOf(s)).append(StringDecoder.decryptString("")).append(n2).append(StringDecoder.decryptString("")).append(duration).append(StringDecoder.decryptString("")).toString();
                }
                // A combined total of 999 or more adds one more piece, for example 990 plus 9.
                if (n2 + duration >= 999) {
                    s = new StringBuffer(String.valueOf(s)).append(StringDecoder.decryptString("")).toString();
                }
            }
        }
        catch (Exception ex) {}
        return s;
    }

    /**
     * Compact text with no mode check: name with amount and qualifiers, upper-cased label, extra,
     * unit, target sprite name, cell lines and count. Unlike buildLabel it always calls
     * getValue(false) and shows count only when it is positive.
     */
    public final String describeShort() {
        String s = StringDecoder.decryptString("");
        String s2 = StringDecoder.decryptString("");
        final MonsterData entry = this.getEntry();
        if (this.amount > 0) {
            s2 = new StringBuffer(String.valueOf(s2)).append(StringDecoder.decryptString("")).append((int)this.amount).toString();
        }
        // Unlike the typeIndex and iconIndex lookups, units is read with no guard, so colorIndex
        // must already be within 0..2.
        String joinWith = new StringBuffer(String.valueOf(s2)).append(StringDecoder.decryptString("")).append(Item2.units[this.colorIndex]).toString();
        if (this.typeIndex > -1) {
            joinWith = new StringBuffer(String.valueOf(joinWith)).append(StringDecoder.decryptString("")).append(Item2.subtitles[this.typeIndex]).toString();
        }
        if (this.iconIndex > -1) {
            joinWith = new StringBuffer(String.valueOf(joinWith)).append(StringDecoder.decryptString("")).append(Item2.details[this.iconIndex]).toString();
        }
        s = new StringBuffer(String.valueOf(s)).append(joinWith(new StringBuffer(String.valueOf(entry.name)).append(joinWith).toString(), new StringBuffer().append((int)this.category).toString())).toString();
        if (!this.label.equals(StringDecoder.decryptString(""))) {
            s = new StringBuffer(String.valueOf(s)).append(StringDecoder.decryptString("")).append(this.label.toUpperCase()).append(StringDecoder.decryptString("")).toString();
        }
        if (this.extra != -1) {
            s = new StringBuffer(String.valueOf(s)).append(StringDecoder.decryptString("")).append((int)this.extra).toString();
        }
        s = new StringBuffer(String.valueOf(s)).append(StringDecoder.decryptString("")).append((int)this.unit).toString();
        // Here any set target adds the sprite name, whatever the template frameX.
        if (this.target != -1) {
            s = new StringBuffer(String.valueOf(s)).append(StringDecoder.decryptString("")).append(Context.itemSprites[this.target][Context.spriteIndex].name).toString();
        }
        for (int i = 0; i < this.entries.size(); i = (byte) (i + 1)) {
            final CellData entry2 = (CellData)this.entries.elementAt(i);
            s = new StringBuffer(String.valueOf(s)).append(joinWith(new StringBuffer(String.valueOf(entry2.getLabel(this.target))).append(entry2.getText()).append(entry2.isVisible() ? StringDecoder.decryptString("") : StringDecoder.decryptString("")).toString(), new StringBuffer(String.valueOf(entry2.getValue(false))).toString())).toString();
        }
        if (this.count > 0) {
            s = new StringBuffer(String.valueOf(s)).append(StringDecoder.decryptString("")).append(GameContext.formatValue(this.count)).toString();
            new StringBuffer(String.valueOf(this.count)).append(StringDecoder.decryptString("")).append(GameContext.formatValue(this.count)).toString();
        }
        return s;
    }

    /**
     * Returns a new Vector, in CharacterSprite.targets order, of the items whose category equals
     * n.
     */
    public static Vector collectByKind(final int n) {
        final Vector<Item2> vector = new Vector<Item2>();
        for (int i = 0; i < CharacterSprite.targets.size(); ++i) {
            final Item2 item2;
            if ((item2 = (Item2)CharacterSprite.targets.elementAt(i)).category == n) {
                vector.addElement(item2);
            }
        }
        return vector;
    }

    /**
     * Keeps items whose category differs from n and whose template frameX is below 13.
     */
    public static Vector collectOtherKinds(final int n) {
        final Vector<Item2> vector = new Vector<Item2>();
        for (int i = 0; i < CharacterSprite.targets.size(); ++i) {
            final Item2 item2;
            if ((item2 = (Item2)CharacterSprite.targets.elementAt(i)).category != n && isBelowThreshold(Lookup.getTemplate(item2.itemId).frameX)) {
                vector.addElement(item2);
            }
        }
        return vector;
    }

    /**
     * Keeps items in category n with typeIndex 1 whose template frameX lies in 14..18.
     */
    public static Vector collectByKindAndRank(final int n, final int i) {
        final Vector<Item2> vector = new Vector<Item2>();
        for (int j = 0; j < CharacterSprite.targets.size(); ++j) {
            final Item2 item2;
            if ((item2 = (Item2)CharacterSprite.targets.elementAt(j)).category == n && item2.typeIndex == 1 && isInRange(Lookup.getTemplate(item2.itemId).frameX)) {
                vector.addElement(item2);
            }
        }
        return vector;
    }

    /**
     * Keeps items whose template slots[9] is not 1, whose state is 0 and that have no expiry.
     */
    public static Vector collectAvailable() {
        final Vector<Item2> vector = new Vector<Item2>();
        for (int i = 0; i < CharacterSprite.targets.size(); ++i) {
            final Item2 item2;
            final MonsterData entry = Lookup.getTemplate((item2 = (Item2)CharacterSprite.targets.elementAt(i)).itemId);
            if (!isFlagSet(entry.slots[9]) && item2.state == 0 && item2.expireMinutes == 0) {
                vector.addElement(item2);
            }
        }
        return vector;
    }

    /**
     * Keeps items with template frameX below 13 and no expiry that either have kind 1 or a
     * non-zero category.
     */
    public static Vector collectReady() {
        final Vector<Item2> vector = new Vector<Item2>();
        for (int i = 0; i < CharacterSprite.targets.size(); ++i) {
            final Item2 item2;
            final MonsterData entry = Lookup.getTemplate((item2 = (Item2)CharacterSprite.targets.elementAt(i)).itemId);
            if (isBelowThreshold(entry.frameX) && item2.expireMinutes == 0 && (item2.kind == 1 || item2.category != 0)) {
                vector.addElement(item2);
            }
        }
        return vector;
    }

    /**
     * Keeps every item whose template slots[9] is not 1, whatever its state or expiry.
     */
    public static Vector collectUnlocked() {
        final Vector<Item2> vector = new Vector<Item2>();
        for (int i = 0; i < CharacterSprite.targets.size(); ++i) {
            final Item2 item2;
            if (!isFlagSet(Lookup.getTemplate((item2 = (Item2)CharacterSprite.targets.elementAt(i)).itemId).slots[9])) {
                vector.addElement(item2);
            }
        }
        return vector;
    }

    /**
     * Draws the template sprite chosen by offsetY at (n, n2). Amounts above 12 add a 17 by 17
     * cooldown box whose corner sits 9 pixels up and left of that point.
     */
    public final void draw(final Graphics graphics, final int n, final int n2) {
        SpriteCache.drawSprite(graphics, Lookup.getTemplate(this.itemId).offsetY, n, n2);
        if (this.amount > 12) {
            // pixelColors has three entries, so only amounts 13 to 15 stay in range.
            Lookup.drawCooldown(graphics, n - 9, n2 - 9, 17, 17, this.frame, Item2.pixelColors[this.amount - 13], 16516369);
            // The phase moves only when the overlay is drawn, so 66 becomes 69, passes 68, and
            // resets to 0.
            this.frame += 3;
            if (this.frame > 68) {
                this.frame = 0;
            }
        }
    }

    static {
        // Thirteen rows cover frameX 0..12, matching buildLabel's frameX < 13 test, and row 8 has
        // four columns.
        leftTable = new String[][] { { StringDecoder.decryptString(""), StringDecoder.decryptString("") }, { StringDecoder.decryptString(""), StringDecoder.decryptString("") }, { StringDecoder.decryptString(""), StringDecoder.decryptString("") }, { StringDecoder.decryptString(""), StringDecoder.decryptString("") }, { StringDecoder.decryptString(""), StringDecoder.decryptString("") }, { StringDecoder.decryptString(""), StringDecoder.decryptString("") }, { StringDecoder.decryptString(""), StringDecoder.decryptString("") }, { StringDecoder.decryptString(""), StringDecoder.decryptString("") }, { StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString("") }, { StringDecoder.decryptString(""), StringDecoder.decryptString("") }, { StringDecoder.decryptString(""), StringDecoder.decryptString("") }, { StringDecoder.decryptString(""), StringDecoder.decryptString("") }, { StringDecoder.decryptString(""), StringDecoder.decryptString("") } };
        rightTable = new String[][] { { StringDecoder.decryptString("") }, { StringDecoder.decryptString("") }, { StringDecoder.decryptString("") }, { StringDecoder.decryptString("") }, { StringDecoder.decryptString("") } };
        midTable = new String[][] { { StringDecoder.decryptString("") }, { StringDecoder.decryptString("") }, { StringDecoder.decryptString("") }, { StringDecoder.decryptString("") }, { StringDecoder.decryptString("") } };
        nameTable = new String[] { StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString("") };
        // Columns follow the ten stat slots from Lookup.computeStats, and the 20 rows cover frameX
        // 0 to 19.
        visibleTable = new boolean[][] {
            { false, true, true, true, false, false, true, false, false, false },
            { false, true, true, true, false, false, true, false, false, false },
            { false, true, true, true, false, false, true, false, false, false },
            { true, false, false, true, true, false, false, false, false, false },
            { true, false, false, true, true, false, false, false, false, false },
            { true, false, false, true, true, false, false, false, false, false },
            { true, false, false, true, true, false, false, false, false, false },
            { true, false, false, true, true, false, false, false, false, false },
            { true, false, false, true, false, false, false, false, false, false },
            { true, false, false, false, true, false, false, false, false, false },
            { false, true, true, false, false, false, true, false, false, false },
            { false, true, false, true, true, false, true, false, false, false },
            { false, false, false, true, true, true, false, false, false, false },
            { true, false, false, false, false, false, false, false, false, false },
            { false, true, false, false, false, false, true, false, false, false },
            { true, false, false, true, false, false, false, false, false, false },
            { false, true, false, false, false, false, true, false, false, false },
            { true, false, false, false, true, false, false, false, false, false },
            { false, true, false, false, false, false, true, false, false, false },
            { false, true, false, false, false, false, true, false, false, false } };
        titles = new String[] { StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString("") };
        // decoded but never stored
        final String[] spareLabels = { StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString("") };
        subtitles = new String[] { StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString("") };
        details = new String[] { StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString("") };
        units = new String[] { StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString("") };
        // With 2 here, describe takes the branch that leaves stat 1 unchanged unless other code
        // resets this public field to 0.
        Item2.globalFlag = 2;
        // Entries line up with amount 13, 14 and 15 in draw.
        Item2.pixelColors = new int[] { 7667443, 3334656, 16705024 };
    }
}
