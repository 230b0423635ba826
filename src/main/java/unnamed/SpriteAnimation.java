/*
 * Animates one sprite by stepping through frame tables and drawing the chosen frame from a shared
 * sprite sheet. All tables, images, sizes and offsets are static and indexed by sequence, so
 * instances on the same sequence share them. Each instance keeps only its sequence, mode, track,
 * position and frame. advance moves position and loads frame from the table that mode selects, and
 * draw cuts that frame out of the sequence's image. Images, sizes and offsets start empty and must
 * be filled before draw shows anything.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SpriteAnimation {
    /**
     * Frame tables indexed [sequence][track][position], each entry a frame number: mode 0 loops B,
     * mode 1 loops A, mode 2 plays C once.
     */
    public static byte[][][] frameDataA;
    public static byte[][][] frameDataB;
    public static byte[][][] frameDataC;
    /**
     * 160 ^ 160 is 0, so instances start on sequence 0; every static array has 10 slots, so 0 to 9
     * are the valid values.
     */
    public byte sequence = (byte)(160 ^ 160);
    /**
     * Selects the table advance reads; any value other than 0, 1 or 2 leaves position and frame
     * unchanged.
     */
    public int mode;
    private int frame;
    /**
     * Shared by all modes, so changing mode keeps the current index.
     */
    private int position;
    /**
     * The static block gives each sequence four tracks, 0 to 3.
     */
    public int track;
    /**
     * A null entry makes draw skip the sprite.
     */
    public static Image[] images;
    public static int[] regionWidths;
    public static int[] regionHeights;
    public static int[] offsetX;

    public static int[] offsetY;

    /**
     * Draws with no transform and anchor 33 (31 ^ 62), which is BOTTOM | HCENTER; e.g. frame 2
     * with height 16 reads source rows 32 to 47.
     */
    public final void draw(final Graphics graphics, final int x, final int y) {
        if (images[this.sequence] == null) {
            return;
        }
        // frames are stacked vertically in the sprite sheet
        graphics.drawRegion(images[this.sequence], 153 ^ 153, this.frame * regionHeights[this.sequence], regionWidths[this.sequence], regionHeights[this.sequence], 179 ^ 179, x + offsetX[this.sequence], y + offsetY[this.sequence], 31 ^ 62);
    }

    /**
     * Steps position by one and reloads frame; index errors are caught and printed rather than
     * thrown.
     */
    public final void advance() {
        try {
            switch (this.mode) {
                case 0: {
                    // Wraps to 0 past the last index; with the one-entry tracks built below,
                    // length - 1 is 0, so position stays 0 and frame reads that zero-filled entry.
                    if ((this.position += (65 ^ 64)) > frameDataB[this.sequence][this.track].length - (150 ^ 151)) {
                        this.position = (180 ^ 180);
                    }
                    this.frame = frameDataB[this.sequence][this.track][this.position];
                    break;
                }
                case 1: {
                    if ((this.position += (38 ^ 39)) > frameDataA[this.sequence][this.track].length - (94 ^ 95)) {
                        this.position = (121 ^ 121);
                    }
                    this.frame = frameDataA[this.sequence][this.track][this.position];
                    break;
                }
                case 2: {
                    // plays once and stays on the last frame
                    if ((this.position += (1 ^ 0)) > frameDataC[this.sequence][this.track].length - (101 ^ 100)) {
                        // Clamps instead of wrapping, e.g. a 3-entry track from position 0 gives
                        // 1, 2, 2, 2.
                        this.position = frameDataC[this.sequence][this.track].length - (82 ^ 83);
                    }
                    this.frame = frameDataC[this.sequence][this.track][this.position];
                    break;
                }
            }
        }
        catch (Exception ex) {
            // Reached when sequence, track or position is out of range, such as sequence 10 or an
            // empty track; prints sequence, position and track separated by strings from
            // StringDecryptor.
            System.out.println(new StringBuffer().append(this.sequence).append(StringDecryptor.decryptString("")).append(this.position).append(StringDecryptor.decryptString("")).append(this.track).toString());
        }
    }

    static {
        (SpriteAnimation.frameDataA = new byte[0x96 ^ 0x9C][][])[128 ^ 128] = new byte[][] { new byte[163 ^ 162], new byte[122 ^ 123], new byte[86 ^ 87], new byte[107 ^ 106] };
        // 0x96 ^ 0x9C is 10, so the table holds sequences 0 to 9; each index and length here pairs
        // numbers differing only in the low bit, giving 1, so every track is one zero entry.
        SpriteAnimation.frameDataA[73 ^ 72] = new byte[][] { new byte[117 ^ 116], new byte[18 ^ 19], new byte[171 ^ 170], new byte[139 ^ 138] };
        SpriteAnimation.frameDataA[123 ^ 121] = new byte[][] { new byte[78 ^ 79], new byte[186 ^ 187], new byte[174 ^ 175], new byte[151 ^ 150] };
        SpriteAnimation.frameDataA[78 ^ 77] = new byte[][] { new byte[119 ^ 118], new byte[151 ^ 150], new byte[191 ^ 190], new byte[102 ^ 103] };
        SpriteAnimation.frameDataA[93 ^ 89] = new byte[][] { new byte[52 ^ 53], new byte[115 ^ 114], new byte[7 ^ 6], new byte[180 ^ 181] };
        SpriteAnimation.frameDataA[116 ^ 113] = new byte[][] { new byte[140 ^ 141], new byte[170 ^ 171], new byte[158 ^ 159], new byte[90 ^ 91] };
        SpriteAnimation.frameDataA[15 ^ 9] = new byte[][] { new byte[30 ^ 31], new byte[145 ^ 144], new byte[43 ^ 42], new byte[12 ^ 13] };
        SpriteAnimation.frameDataA[51 ^ 52] = new byte[][] { new byte[48 ^ 49], new byte[4 ^ 5], new byte[79 ^ 78], new byte[96 ^ 97] };
        SpriteAnimation.frameDataA[23 ^ 31] = new byte[][] { new byte[7 ^ 6], new byte[182 ^ 183], new byte[150 ^ 151], new byte[104 ^ 105] };
        SpriteAnimation.frameDataA[118 ^ 127] = new byte[][] { new byte[37 ^ 36], new byte[127 ^ 126], new byte[199 ^ 198], new byte[146 ^ 147] };
        // Same shape as frameDataA: 10 sequences (0xB4 ^ 0xBE), four one-entry tracks each.
        SpriteAnimation.frameDataB = new byte[0xB4 ^ 0xBE][][];
        SpriteAnimation.frameDataB[128 ^ 128] = new byte[][] { new byte[158 ^ 159], new byte[5 ^ 4], new byte[38 ^ 39], new byte[49 ^ 48] };
        SpriteAnimation.frameDataB[183 ^ 182] = new byte[][] { new byte[191 ^ 190], new byte[130 ^ 131], new byte[160 ^ 161], new byte[169 ^ 168] };
        SpriteAnimation.frameDataB[124 ^ 126] = new byte[][] { new byte[190 ^ 191], new byte[163 ^ 162], new byte[10 ^ 11], new byte[170 ^ 171] };
        SpriteAnimation.frameDataB[56 ^ 59] = new byte[][] { new byte[168 ^ 169], new byte[62 ^ 63], new byte[65 ^ 64], new byte[37 ^ 36] };
        SpriteAnimation.frameDataB[83 ^ 87] = new byte[][] { new byte[69 ^ 68], new byte[111 ^ 110], new byte[186 ^ 187], new byte[120 ^ 121] };
        SpriteAnimation.frameDataB[54 ^ 51] = new byte[][] { new byte[31 ^ 30], new byte[59 ^ 58], new byte[103 ^ 102], new byte[135 ^ 134] };
        SpriteAnimation.frameDataB[36 ^ 34] = new byte[][] { new byte[133 ^ 132], new byte[141 ^ 140], new byte[69 ^ 68], new byte[65 ^ 64] };
        SpriteAnimation.frameDataB[168 ^ 175] = new byte[][] { new byte[113 ^ 112], new byte[176 ^ 177], new byte[66 ^ 67], new byte[143 ^ 142] };
        SpriteAnimation.frameDataB[162 ^ 170] = new byte[][] { new byte[73 ^ 72], new byte[29 ^ 28], new byte[102 ^ 103], new byte[110 ^ 111] };
        SpriteAnimation.frameDataB[121 ^ 112] = new byte[][] { new byte[152 ^ 153], new byte[18 ^ 19], new byte[190 ^ 191], new byte[33 ^ 32] };
        // Same shape again, with 10 sequences from 0x34 ^ 0x3E.
        SpriteAnimation.frameDataC = new byte[0x34 ^ 0x3E][][];
        SpriteAnimation.frameDataC[63 ^ 63] = new byte[][] { new byte[194 ^ 195], new byte[70 ^ 71], new byte[56 ^ 57], new byte[167 ^ 166] };
        SpriteAnimation.frameDataC[38 ^ 39] = new byte[][] { new byte[174 ^ 175], new byte[62 ^ 63], new byte[101 ^ 100], new byte[64 ^ 65] };
        SpriteAnimation.frameDataC[4 ^ 6] = new byte[][] { new byte[46 ^ 47], new byte[111 ^ 110], new byte[46 ^ 47], new byte[61 ^ 60] };
        SpriteAnimation.frameDataC[116 ^ 119] = new byte[][] { new byte[124 ^ 125], new byte[132 ^ 133], new byte[89 ^ 88], new byte[68 ^ 69] };
        SpriteAnimation.frameDataC[77 ^ 73] = new byte[][] { new byte[51 ^ 50], new byte[22 ^ 23], new byte[35 ^ 34], new byte[83 ^ 82] };
        SpriteAnimation.frameDataC[167 ^ 162] = new byte[][] { new byte[19 ^ 18], new byte[168 ^ 169], new byte[75 ^ 74], new byte[17 ^ 16] };
        SpriteAnimation.frameDataC[183 ^ 177] = new byte[][] { new byte[19 ^ 18], new byte[147 ^ 146], new byte[4 ^ 5], new byte[23 ^ 22] };
        SpriteAnimation.frameDataC[75 ^ 76] = new byte[][] { new byte[188 ^ 189], new byte[7 ^ 6], new byte[14 ^ 15], new byte[94 ^ 95] };
        SpriteAnimation.frameDataC[187 ^ 179] = new byte[][] { new byte[101 ^ 100], new byte[78 ^ 79], new byte[69 ^ 68], new byte[162 ^ 163] };
        SpriteAnimation.frameDataC[54 ^ 63] = new byte[][] { new byte[130 ^ 131], new byte[149 ^ 148], new byte[66 ^ 67], new byte[7 ^ 6] };
        // The five per-sequence arrays each get 10 slots, left null or 0, so draw returns early
        // until an image is stored.
        SpriteAnimation.images = new Image[0x9B ^ 0x91];
        SpriteAnimation.regionWidths = new int[0xBC ^ 0xB6];
        SpriteAnimation.regionHeights = new int[0x30 ^ 0x3A];
        SpriteAnimation.offsetX = new int[0x1A ^ 0x10];
        SpriteAnimation.offsetY = new int[0x70 ^ 0x7A];
    }
}
