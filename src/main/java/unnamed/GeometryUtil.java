/*
 * Integer-only geometry and sorting helpers for Actor2 objects: table-driven sine, cosine and arc
 * tangent over whole degrees with values scaled by 1024, angle wrapping, a Newton-iteration
 * distance, proximity and direction tests, an in-place quicksort of a Vector by sort key, and
 * string splitting. The static initializer derives the cosine and tangent tables from the sine
 * table, and Java runs it before any static method, so the trig lookups always see filled tables.
 * sine and cosine fold a 0..359 step onto the 0..90 tables by symmetry, while atan2Degrees
 * searches the tangent table and then moves the match into the right quadrant.
 */
package unnamed;

import java.util.Vector;

/**
 * Holds only static state and methods, so it is never instantiated for use.
 */
public final class GeometryUtil {
    // Sine of 0..90 degrees, scaled by 1024.
    private static short[] sineTable = new short[]{(short) 0,
            (short) (0xa ^ 0x18), (short) (0x39 ^ 0x1d), (short) (0xbd ^ 0x8b), (short) (0xb9 ^ 0xfe), (short) (0x9b ^ 0xc2),
            (short) (0x51 ^ 0x3a), (short) (0x7c ^ 1), (short) (7 ^ 0x88), (short) (0x50 ^ 0xf0), (short) (0x7d ^ 0xcf),
            (short) (0x87 ^ 0x44), (short) (0x6c ^ 0xb9), (short) (0xc7 ^ 0x21), (short) (0x9c ^ 0x64), (short) (0x98 ^ 0x191),
            (short) (0xc1 ^ 0x1db), (short) (0x5c ^ 0x177), (short) (0x50 ^ 0x16c), (short) (0x7a ^ 0x137), (short) (0xf ^ 0x151),
            (short) (0x51 ^ 0x13e), (short) (0xb2 ^ 0x132), (short) (0x51 ^ 0x1c1), (short) (0x81 ^ 0x121), (short) (0x56 ^ 0x1e7),
            (short) (0x47 ^ 0x186), (short) (0x8e ^ 0x15f), (short) (0x25 ^ 0x1c4), (short) (0x7a ^ 0x18a), (short) (0x9d ^ 0x29d),
            (short) (0x11 ^ 0x21e), (short) (0x13 ^ 0x20c), (short) (0xbf ^ 0x291), (short) (0x95 ^ 0x2a8), (short) (0xc ^ 0x247),
            (short) (0xc4 ^ 0x29e), (short) (9 ^ 0x261), (short) (0x42 ^ 0x234), (short) (0x76 ^ 0x2f2), (short) (0x23 ^ 0x2b1),
            (short) (0x57 ^ 0x2f7), (short) (1 ^ 0x2ac), (short) (0x25 ^ 0x29f), (short) (0x8f ^ 0x248), (short) (0xc0 ^ 0x214),
            (short) (0x67 ^ 0x286), (short) (0x5a ^ 0x2b7), (short) (0x47 ^ 0x2be), (short) (0x5f ^ 0x35a), (short) (0xa5 ^ 0x3b5),
            (short) (0x11 ^ 0x30d), (short) (0x1c ^ 0x33b), (short) (0x47 ^ 0x375), (short) (0x47 ^ 0x37b), (short) (0x35 ^ 0x372),
            (short) (0xc2 ^ 0x393), (short) (0x67 ^ 0x33c), (short) (0xb8 ^ 0x3dc), (short) (0x98 ^ 0x3f6), (short) (0x16 ^ 0x361),
            (short) (0xb7 ^ 0x337), (short) (0x16 ^ 0x39e), (short) (0x50 ^ 0x3c0), (short) (0xa9 ^ 0x331), (short) (0xb1 ^ 0x311),
            (short) (0x9c ^ 0x33b), (short) (0x63 ^ 0x3cc), (short) (0x93 ^ 0x326), (short) (0x40 ^ 0x3fc), (short) (0x6b ^ 0x3a9),
            (short) (0x2c ^ 0x3e4), (short) (0x40 ^ 0x38e), (short) (0x2b ^ 0x3f8), (short) (0x1f ^ 0x3c7), (short) (0x1a ^ 0x3c7),
            (short) (0xae ^ 0x34c), (short) (0xc2 ^ 0x324), (short) (0x90 ^ 0x37a), (short) (0x7f ^ 0x392), (short) (0xa4 ^ 0x354),
            (short) (0xb0 ^ 0x343), (short) (0x5d ^ 0x3ab), (short) (0xbf ^ 0x347), (short) (0x15 ^ 0x3ef), (short) (0x57 ^ 0x3ab),
            (short) (0x1a ^ 0x3e4), (short) (0x85 ^ 0x37a), (short) (0x82 ^ 0x37d), (short) (0x56 ^ 0x456), (short) (0x6b ^ 0x46b)};
    /**
     * Filled once in the static block as the sine table read backwards, so it has the same 1024
     * scale and 91 entries.
     */
    private static short[] cosineTable;
    // Tangent of 0..90 degrees, scaled by 1024.
    private static int[] tangentTable;

    static {
        cosineTable = new short[0x45 ^ 0x1e];
        tangentTable = new int[0x28 ^ 0x73];
        int i = 0x60 ^ 0x60;
        while (i <= (0x16 ^ 0x4c)) {
            // Cosine of i equals sine of 90 - i, so entry 0 reads sineTable[90] and entry 90 reads
            // sineTable[0].
            cosineTable[i] = sineTable[(0xc3 ^ 0x99) - i];
            // Entry 90 reads sineTable[0], which is 0, so the division below is guarded and that
            // tangent is stored as Integer.MAX_VALUE.
            if (cosineTable[i] == 0) {
                tangentTable[i] = Integer.MAX_VALUE;
            } else {
                // Shifting by 10 multiplies by 1024 before dividing, keeping the tangent in the
                // same fixed-point scale; at i = 45 both reads hit sineTable[45], giving exactly
                // 1024 unless that entry is 0.
                tangentTable[i] = (sineTable[i] << (0x11 ^ 0x1b)) / cosineTable[i];
            }
            i++;
        }
        String[][] stringTable = new String[7 ^ 5][];
        stringTable[0x1e ^ 0x1e] = new String[]{StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString("")};
        stringTable[0xa ^ 0xb] = new String[]{StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString("")};
    }

    /**
     * Expects a step of 0..359; for example step 200 falls in 180..269 and returns -sineTable[20],
     * and step 300 returns -sineTable[60].
     */
    public static final int sine(int step) {
        if (step >= 0 && step < (0x24 ^ 0x7e)) {
            return sineTable[step];
        }
        if (step >= (0x88 ^ 0xd2) && step < (0xb5 ^ 1)) {
            return sineTable[(0x16 ^ 0xa2) - step];
        }
        // Steps 270..359 mirror around 360, so 360 - step stays within 1..90.
        if (step < (0x25 ^ 0x91) || step >= (0x66 ^ 0x168)) {
            return -sineTable[(0xc0 ^ 0x1a8) - step];
        }
        return -sineTable[step - (0x3f ^ 0x8b)];
    }

    /**
     * Same folding as sine with cosine signs: step 120 returns -cosineTable[60], step 300 returns
     * cosineTable[60] and step 200 returns -cosineTable[20].
     */
    public static final int cosine(int step) {
        if (step >= 0 && step < (0x66 ^ 0x3c)) {
            return cosineTable[step];
        }
        if (step >= (0x50 ^ 0xa) && step < (0x91 ^ 0x25)) {
            return -cosineTable[(0x39 ^ 0x8d) - step];
        }
        if (step < (0x7e ^ 0xca) || step >= (0x54 ^ 0x15a)) {
            return cosineTable[(0x16 ^ 0x17e) - step];
        }
        return -cosineTable[step - (0x6e ^ 0xda)];
    }

    /**
     * Returns whole degrees measured from the positive adjacent axis towards positive opposite,
     * for the four quadrants.
     */
    public static final int atan2Degrees(int adjacent, int opposite) {
        int angle;
        if (adjacent != 0) {
            // The ratio is scaled by 1024 so it can be compared directly with tangentTable
            // entries.
            int ratio = Math.abs((opposite << (0x78 ^ 0x72)) / adjacent);
            int index = 0x18 ^ 0x18;
            // Linear search for the first angle whose tangent reaches the ratio; entry 90 holds
            // Integer.MAX_VALUE, so a non-negative ratio stops the search by index 90.
            while (true) {
                if (index > (0x12 ^ 0x48)) {
                    index = 0x94 ^ 0x94;
                    break;
                } else if (tangentTable[index] >= ratio) {
                    break;
                } else {
                    index++;
                }
            }
            int angle2 = index;
            // Quadrant fix: with adjacent -10 and opposite 5 a search result k becomes 180 - k,
            // both negative gives 180 + k, and opposite negative with adjacent positive gives 360
            // - k.
            if (opposite >= 0 && adjacent < 0) {
                angle2 = (0x5d ^ 0xe9) - angle2;
            }
            if (opposite < 0 && adjacent < 0) {
                angle2 += 180;
            }
            angle = (opposite >= 0 || adjacent < 0) ? angle2 : (0x6b ^ 0x103) - angle2;
        } else {
            // A zero adjacent skips the division: positive opposite gives 90, and zero or negative
            // opposite gives 270, so the point (0, 0) yields 270.
            angle = opposite > 0 ? 0xc7 ^ 0x9d : 0x52 ^ 0x15c;
        }
        return angle;
    }

    /**
     * Applies one correction each way, so it fully wraps only inputs from -360 to 719; 725 becomes
     * 365 and -10 becomes 350.
     */
    public static final int normalizeAngle(int angle) {
        if (angle >= (0x24 ^ 0x14c)) {
            angle -= 360;
        }
        if (angle < 0) {
            return angle + 360;
        }
        return angle;
    }

    public static int distance(int x1, int y1, int x2, int y2) {
        int squared = ((x1 - x2) * (x1 - x2)) + ((y1 - y2) * (y1 - y2));
        // Zero distance returns 0 here, which also keeps the Newton step from dividing by zero; a
        // sum that overflows to a negative value also returns 0.
        if (squared <= 0) {
            return 0x26 ^ 0x26;
        }
        int previous;
        // Integer square root by Newton iteration.
        x1 = (squared + (0x92 ^ 0x93)) / (0x91 ^ 0x93);
        do {
            previous = x1;
            x1 = (x1 / (0xa8 ^ 0xaa)) + (squared / (x1 * (0xc7 ^ 0xc5)));
        } while (Math.abs(previous - x1) > (0xc3 ^ 0xc2));
        return x1;
    }

    public static boolean isNear(Actor2 location1, Actor2 location2) {
        // Returns false once either coordinate gap reaches GameContext.width / 2 + 100, with width
        // used for both axes; for width 240 the limit is 220.
        return (Math.abs(location1.idX - location2.idX) >= GameContext.width / (0x33 ^ 0x31) + (0xf ^ 0x6b) || Math.abs(location1.idY - location2.idY) >= GameContext.width / (0x6a ^ 0x68) + (0x93 ^ 0xf7)) ? (0x92 ^ 0x92) != 0 : (0x65 ^ 0x64) != 0;
    }

    /**
     * Sorts by ascending getSortKey in place; an empty Vector gives end -1 and returns at once.
     */
    public static void sortPoints(Vector sprites) {
        quickSort(sprites, 0x63 ^ 0x63, sprites.size() - (0x80 ^ 0x81));
    }

    private static void quickSort(Vector sprites, int start, int end) {
        int num = end - start;
        if (num <= 0) {
            return;
        }
        // Any exception, such as an element that is not an Actor2, silently abandons sorting of
        // that subrange and leaves it partly ordered.
        try {
            int pivotIndex = partition(sprites, start, end, ((Actor2) sprites.elementAt(end)).getSortKey());
            quickSort(sprites, start, pivotIndex - (0x82 ^ 0x83));
            quickSort(sprites, pivotIndex + (0xa0 ^ 0xa1), end);
        } catch (Exception e) {
        }
    }

    /**
     * Uses the last element's key as pivot: i advances past keys below it, j moves down to a key
     * not above it, and out-of-place pairs are swapped until the pointers meet, where the pivot is
     * swapped into place.
     */
    private static int partition(Vector sprites, int start, int end, int pivot) {
        int i = start - (0x34 ^ 0x35);
        int j = end;
        try {
            while (true) {
                i++;
                if (!(((Actor2) sprites.elementAt(i)).getSortKey() < pivot)) {
                    while (j > 0) {
                        j--;
                        if (((Actor2) sprites.elementAt(j)).getSortKey() <= pivot) {
                            break;
                        }
                    }
                    // When the pointers cross, i is the pivot's final index, which quickSort
                    // excludes from both recursive calls.
                    if (i >= j) {
                        swap(sprites, i, end);
                        return i;
                    }
                    swap(sprites, i, j);
                }
            }
        } catch (Exception e) {
        }
        return i;
    }

    /**
     * Leaves the elements untouched when their keys are equal, which changes nothing for an
     * ordering by key.
     */
    private static void swap(Vector sprites, int first, int second) {
        Object saved = sprites.elementAt(second);
        if (((Actor2) sprites.elementAt(second)).getSortKey() != ((Actor2) sprites.elementAt(first)).getSortKey()) {
            sprites.setElementAt(sprites.elementAt(first), second);
            sprites.setElementAt(saved, first);
        }
    }

    public static int abs(int value) {
        return value > 0 ? value : -value;
    }

    /**
     * Picks the dominant axis from location1 to location2: horizontal returns 2 when location2 is
     * left and 3 otherwise, vertical returns 0 when location2 has the larger idY and 1 otherwise;
     * for (10,10) to (4,12) it returns 2.
     */
    public static short compareSprites(Actor2 location1, Actor2 location2) {
        try {
            if (abs(location1.idX - location2.idX) >= abs(location1.idY - location2.idY)) {
                return location2.idX < location1.idX ? (short) (0xae ^ 0xac) : (short) (0x6f ^ 0x6c);
            }
            return location2.idY > location1.idY ? (short) (0x5c ^ 0x5c) : (short) (0x85 ^ 0x84);
        } catch (Exception e) {
            return (short) (0x44 ^ 0x44);
        }
    }

    public static String[] splitString(String str, String separator) {
        // The separators are hidden strings (""), and an empty one cannot split: the text is then one part.
        if (separator.length() == 0) {
            return new String[] { str };
        }
        Vector parts = new Vector();
        // An empty separator would make indexOf return 0 on every pass and the loop would never
        // end, which is why it is handled above.
        int index = str.indexOf(separator);
        while (index >= 0) {
            parts.addElement(str.substring(0x92 ^ 0x92, index));
            str = str.substring(index + separator.length());
            index = str.indexOf(separator);
        }
        // The text after the last separator is always added, so "a,b," split on "," gives "a", "b"
        // and an empty final part.
        parts.addElement(str);
        String[] splitStr = new String[parts.size()];
        if (parts.size() > 0) {
            for (int i = 0x89 ^ 0x89; i < parts.size(); i++) {
                splitStr[i] = (String) parts.elementAt(i);
            }
        }
        return splitStr;
    }

    public static int forwardDistance(int originX, int originY, int targetX, int targetY) {
        // Plain Euclidean distance between the two points; the direction from origin to target
        // plays no part.
        return distance(originX, originY, targetX, targetY);
    }

    // The same fixed-point functions under the names that their other callers use.
    public static int sin(int step) {
        return sine(step);
    }

    public static int cos(int step) {
        return cosine(step);
    }

    /**
     * angleIndex, toAngle and wrapAngle all apply the same single wrap into 0..359.
     */
    public static int angleIndex(int angle) {
        return normalizeAngle(angle);
    }

    public static int toAngle(int angle) {
        return normalizeAngle(angle);
    }

    public static int wrapAngle(int angle) {
        return normalizeAngle(angle);
    }

    /**
     * Both atan2 and angle keep the adjacent-then-opposite argument order of atan2Degrees.
     */
    public static int atan2(int adjacent, int opposite) {
        return atan2Degrees(adjacent, opposite);
    }

    public static int angle(int adjacent, int opposite) {
        return atan2Degrees(adjacent, opposite);
    }
}
