/*
 * Plays a timed effect sequence for one character, driven by that character's frameCounter, which
 * counts from 0 to 16 and then resets. While the character's pending value is nonzero, each update
 * call sets direction and facing for the current tick and adds small sprites on even early ticks.
 * At tick 9 it also spawns a burst through GameScreen3.addEffect. In mode 0 the burst comes from
 * the static frameTable, chosen by dirIndex and frame; in mode 1 it is a fixed five-effect cluster
 * repeated step times by rewinding the counter. setFrame and getStep set frame and step, which the
 * burst reads, and phase carries across calls within a run.
 */
package unnamed;

public final class SpriteAnimator extends SpriteBase {
    /**
     * Horizontal shift for the i-th effect of a mode-0 burst, indexed by position within the
     * frameTable row; entries 0, 3 and 4 are 0 and the rest are 20.
     */
    private static byte[] offsetX;
    /**
     * With offsetX this places effect 0 at (0,0), effects 1 and 2 at (20,0), 3 and 4 at (0,20),
     * and 5 to 7 at (20,20), so a burst stacks on the four corners of a 20-unit square.
     */
    private static byte[] offsetY;
    /**
     * Indexed as [dirIndex][frame - 1][i]; each short is passed as the last argument of one
     * addEffect call, so a row's length sets how many effects a mode-0 burst spawns.
     */
    private static short[][][] frameTable = new short[4][][];
    /**
     * Index into frameSteps, and minus one a row of frameTable, so 1 to 11 are the usable values
     * for mode 0; 0 turns the tick-9 burst off.
     */
    private int frame;
    /**
     * 0 selects the table-driven burst, 1 selects the fixed cluster plus an extra sprite on even
     * ticks.
     */
    private int mode;
    /**
     * Divisor applied to startX for every effect and, in mode 1, the number of passes through tick
     * 9; it stays 1 until getStep runs.
     */
    private byte step = 1;
    /**
     * Count of mode-1 passes made at tick 9 in the current run; reset only when the counter
     * reaches 16.
     */
    private int phase = 0;

    static {

        byte[] tempX = new byte[13];
        tempX[1] = 20;
        tempX[2] = 20;
        tempX[5] = 20;
        tempX[6] = 20;
        tempX[7] = 20;
        tempX[8] = 20;
        tempX[9] = 20;
        tempX[10] = 20;
        tempX[11] = 20;
        tempX[12] = 20;
        offsetX = tempX;

        byte[] tempY = new byte[13];
        tempY[3] = 20;
        tempY[4] = 20;
        tempY[5] = 20;
        tempY[6] = 20;
        tempY[7] = 20;
        tempY[8] = 20;
        tempY[9] = 20;
        tempY[10] = 20;
        tempY[11] = 20;
        tempY[12] = 20;
        offsetY = tempY;

        // temp aliases the static frameTable, so filling temp[d] fills the table itself; the four
        // blocks below are built the same way, with early rows holding three entries and later
        // rows up to eight.
        short[][][] temp = frameTable;
        short[][] s = new short[11][];
        short[] t = new short[3];
        t[0] = 90;
        t[1] = 315;
        t[2] = 225;
        s[0] = t;
        t = new short[3];
        t[0] = 90;
        t[1] = 315;
        t[2] = 225;
        s[1] = t;
        t = new short[3];
        t[0] = 90;
        t[1] = 315;
        t[2] = 225;
        s[2] = t;
        t = new short[4];
        t[0] = 90;
        t[1] = 315;
        t[2] = 225;
        t[3] = 270;
        s[3] = t;
        t = new short[4];
        t[0] = 90;
        t[1] = 315;
        t[2] = 225;
        t[3] = 270;
        s[4] = t;
        t = new short[5];
        t[0] = 90;
        t[1] = 315;
        t[2] = 225;
        t[3] = 270;
        t[4] = 45;
        s[5] = t;
        t = new short[6];
        t[0] = 90;
        t[1] = 315;
        t[2] = 225;
        t[3] = 270;
        t[4] = 45;
        t[5] = 135;
        s[6] = t;
        t = new short[7];
        t[0] = 90;
        t[1] = 315;
        t[2] = 225;
        t[3] = 270;
        t[4] = 45;
        t[5] = 135;
        t[6] = 180;
        s[7] = t;
        t = new short[7];
        t[0] = 90;
        t[1] = 315;
        t[2] = 225;
        t[3] = 270;
        t[4] = 45;
        t[5] = 135;
        s[8] = t;
        t = new short[7];
        t[0] = 90;
        t[1] = 315;
        t[2] = 225;
        t[3] = 270;
        t[4] = 45;
        t[5] = 135;
        s[9] = t;
        t = new short[7];
        t[0] = 90;
        t[1] = 315;
        t[2] = 225;
        t[3] = 270;
        t[4] = 45;
        t[5] = 135;
        s[10] = t;
        temp[0] = s;

        // ---
        s = new short[11][];
        // Block for dirIndex 1; as in the other blocks, rows 9 and 10 carry the same six values as
        // row 9 of block 0.
        t = new short[3];
        t[0] = 270;
        t[1] = 135;
        t[2] = 45;
        s[0] = t;
        t = new short[3];
        t[0] = 270;
        t[1] = 135;
        t[2] = 45;
        s[1] = t;
        t = new short[3];
        t[0] = 270;
        t[1] = 135;
        t[2] = 45;
        s[2] = t;
        t = new short[4];
        t[0] = 270;
        t[1] = 135;
        t[2] = 45;
        t[3] = 90;
        s[3] = t;
        t = new short[4];
        t[0] = 270;
        t[1] = 135;
        t[2] = 45;
        t[3] = 90;
        s[4] = t;
        t = new short[5];
        t[0] = 270;
        t[1] = 135;
        t[2] = 45;
        t[3] = 90;
        t[4] = 315;
        s[5] = t;
        t = new short[6];
        t[0] = 270;
        t[1] = 135;
        t[2] = 45;
        t[3] = 90;
        t[4] = 315;
        t[5] = 235;
        s[6] = t;
        t = new short[7];
        t[0] = 270;
        t[1] = 135;
        t[2] = 45;
        t[3] = 90;
        t[4] = 315;
        t[5] = 235;
        t[6] = 180;
        s[7] = t;
        t = new short[7];
        t[0] = 270;
        t[1] = 135;
        t[2] = 45;
        t[3] = 90;
        t[4] = 315;
        t[5] = 235;
        s[8] = t;
        t = new short[7];
        t[0] = 90;
        t[1] = 315;
        t[2] = 225;
        t[3] = 270;
        t[4] = 45;
        t[5] = 135;
        s[9] = t;
        t = new short[7];
        t[0] = 90;
        t[1] = 315;
        t[2] = 225;
        t[3] = 270;
        t[4] = 45;
        t[5] = 135;
        s[10] = t;
        temp[1] = s;

        // ---
        s = new short[11][];
        // Block for dirIndex 2; where an index is skipped the element keeps Java's default 0 and
        // is still emitted, since the loop runs over the full row length.
        t = new short[3];
        t[0] = 180;
        t[1] = 45;
        t[2] = 315;
        s[0] = t;
        t = new short[3];
        t[0] = 180;
        t[1] = 45;
        t[2] = 315;
        s[1] = t;
        t = new short[3];
        t[0] = 180;
        t[1] = 45;
        t[2] = 315;
        s[2] = t;
        t = new short[4];
        t[0] = 180;
        t[1] = 45;
        t[2] = 315;
        s[3] = t;
        t = new short[4];
        t[0] = 180;
        t[1] = 45;
        t[2] = 315;
        s[4] = t;
        t = new short[5];
        t[0] = 180;
        t[1] = 45;
        t[2] = 315;
        t[4] = 135;
        s[5] = t;
        t = new short[6];
        t[0] = 180;
        t[1] = 45;
        t[2] = 315;
        t[4] = 135;
        t[5] = 225;
        s[6] = t;
        t = new short[7];
        t[0] = 180;
        t[1] = 45;
        t[2] = 315;
        t[4] = 135;
        t[5] = 225;
        t[6] = 270;
        s[7] = t;
        t = new short[8];
        t[0] = 180;
        t[1] = 45;
        t[2] = 315;
        t[3] = 135;
        t[4] = 225;
        t[5] = 270;
        t[6] = 90;
        s[8] = t;
        t = new short[7];
        t[0] = 90;
        t[1] = 315;
        t[2] = 225;
        t[3] = 270;
        t[4] = 45;
        t[5] = 135;
        s[9] = t;
        t = new short[7];
        t[0] = 90;
        t[1] = 315;
        t[2] = 225;
        t[3] = 270;
        t[4] = 45;
        t[5] = 135;
        s[10] = t;
        temp[2] = s;

        // ---
        s = new short[11][];
        // Block for dirIndex 3; element 0 of rows 0 to 8 is never assigned, so it holds 0 and is
        // passed like any other value.
        t = new short[3];
        t[1] = 135;
        t[2] = 225;
        s[0] = t;
        t = new short[3];
        t[1] = 135;
        t[2] = 225;
        s[1] = t;
        t = new short[3];
        t[1] = 135;
        t[2] = 225;
        s[2] = t;
        t = new short[4];
        t[1] = 135;
        t[2] = 225;
        t[3] = 180;
        s[3] = t;
        t = new short[4];
        t[1] = 135;
        t[2] = 225;
        t[3] = 180;
        s[4] = t;
        t = new short[5];
        t[1] = 135;
        t[2] = 225;
        t[3] = 180;
        t[4] = 45;
        s[5] = t;
        t = new short[6];
        t[1] = 135;
        t[2] = 225;
        t[3] = 180;
        t[4] = 45;
        t[5] = 90;
        s[6] = t;
        t = new short[7];
        t[1] = 135;
        t[2] = 225;
        t[3] = 180;
        t[4] = 45;
        t[5] = 90;
        t[6] = 270;
        s[7] = t;
        t = new short[8];
        t[1] = 135;
        t[2] = 225;
        t[3] = 180;
        t[4] = 45;
        t[5] = 90;
        t[6] = 270;
        t[7] = 315;
        s[8] = t;
        t = new short[7];
        t[0] = 90;
        t[1] = 315;
        t[2] = 225;
        t[3] = 270;
        t[4] = 45;
        t[5] = 135;
        s[9] = t;
        t = new short[7];
        t[0] = 90;
        t[1] = 315;
        t[2] = 225;
        t[3] = 270;
        t[4] = 45;
        t[5] = 135;
        s[10] = t;
        temp[3] = s;
    }

    /**
     * Starts in mode 0, the table-driven branch of update.
     */
    public SpriteAnimator(int i) {
        mode = 0;
    }

    /**
     * Not range-checked here; an out-of-range value surfaces later as an exception that update
     * swallows.
     */
    public final void setFrame(int frameIndex) {
        this.frame = frameIndex;
    }

    /**
     * Reads frameSteps at the current frame and caches it in step, so call it after setFrame and
     * before tick 9 for the burst to use the matching divisor and pass count.
     */
    public final int getStep() {
        this.step = (byte) frameSteps[frame];
        return frameSteps[frame];
    }

    /**
     * Call once per tick; beyond the base update, all progress is kept in
     * characterData.frameCounter.
     */
    public final void update(CharacterSprite characterData) {
        super.update(characterData);
        // Any exception inside, such as an index out of range from frame or dirIndex or a division
        // by a zero step, is swallowed, and the counter is then not advanced on that call.
        try {
            // Returning here skips the increment at the end, so the counter stays frozen while
            // nothing is pending.
            if (characterData.pending == 0)
                return;

            if (characterData.frameCounter == 16) {
                this.phase = 0;
            }

            // Ends the run: the counter is set to 0 and then raised by the increment below, so the
            // next pending run resumes from tick 1, not 0.
            if (characterData.frameCounter == 16) {
                characterData.pending = 0;
                characterData.frameCounter = 0;
                characterData.facing = 0;
            } else if (characterData.frameCounter >= 14 && characterData.frameCounter < 16) {
                characterData.direction = 5;
                characterData.facing = 7;
            } else if (characterData.frameCounter == 13 || characterData.frameCounter == 12) {
                characterData.direction = 5;
                characterData.facing = 6;
            } else if (characterData.frameCounter == 11 || characterData.frameCounter == 10) {
                characterData.direction = 4;
                characterData.facing = 5;
            } else {
                // Covers ticks 0 to 9 as well as any value above 16 or below 0; on even ones a
                // type-3 sprite is added at the direction-offset point, giving ticks 0, 2, 4, 6
                // and 8 in a plain run.
                if ((characterData.frameCounter % 2) == 0) {
                    EffectManager.addSprite((characterData.idX + dirOffsetX[characterData.dirIndex]),
                            (characterData.idY + dirOffsetY[characterData.dirIndex]), 3);

                    if (this.mode == 1) {
                        EffectManager.addSprite(
                                characterData.idX,
                                (characterData.idY - 15),
                                24);
                    }
                }
                characterData.direction = 4;
                characterData.facing = 4;
            }

            // Runs after the branch above has already set direction 4 and facing 4 for tick 9.
            if (characterData.frameCounter == 9 && this.frame > 0) {

                if (this.mode == 0) {

                    // Example: dirIndex 0 and frame 4 read row 3 with values 90, 315, 225 and 270,
                    // spawning four effects shifted by (0,0), (20,0), (20,0) and (0,20).
                    for (int i = 0; i < frameTable[characterData.dirIndex][this.frame - 1].length; i++) {
                        // The sixth argument is startX divided by step, except that the value
                        // 2000000 is passed through unchanged.
                        GameScreen3.addEffect(
                                1,
                                characterData,
                                characterData.menu,
                                (characterData.idX + dirOffsetX[characterData.dirIndex] + offsetX[i]),
                                (characterData.idY + dirOffsetY[characterData.dirIndex] + offsetY[i]),
                                (characterData.startX != 2000000) ? (characterData.startX / this.step)
                                        : characterData.startX, characterData.dirty,
                                frameTable[characterData.dirIndex][this.frame - 1][i]);
                    }
                } else if (this.mode == 1) {
                    // res limits which passes emit: with frame 5, res is 2, so only passes with
                    // phase 0, 1 and 2 spawn the cluster, even if step allows more passes.
                    int idx = this.frame - 1;
                    int res = idx / 2;
                    if (this.phase <= res) {
                        // Five effects at fixed offsets around the direction point, all with last
                        // argument 7; only the first argument and position differ.
                        GameScreen3.addEffect(
                                7,
                                characterData,
                                characterData.menu,
                                (characterData.idX + dirOffsetX[characterData.dirIndex]),
                                (characterData.idY - 25),
                                (characterData.startX != 2000000) ? (characterData.startX / this.step)
                                        : characterData.startX, characterData.dirty,
                                7);
                        GameScreen3.addEffect(
                                7,
                                characterData,
                                characterData.menu,
                                (characterData.idX + dirOffsetX[characterData.dirIndex] + 10),
                                (characterData.idY - 15),
                                (characterData.startX != 2000000) ? (characterData.startX / this.step)
                                        : characterData.startX, characterData.dirty,
                                7);
                        GameScreen3.addEffect(
                                8,
                                characterData,
                                characterData.menu,
                                (characterData.idX + dirOffsetX[characterData.dirIndex] - 10),
                                (characterData.idY - 55),
                                (characterData.startX != 2000000) ? (characterData.startX / this.step)
                                        : characterData.startX, characterData.dirty,
                                7);
                        GameScreen3.addEffect(
                                1,
                                characterData,
                                characterData.menu,
                                (characterData.idX + dirOffsetX[characterData.dirIndex] + 20),
                                (characterData.idY - 35),
                                (characterData.startX != 2000000) ? (characterData.startX / this.step)
                                        : characterData.startX, characterData.dirty,
                                7);
                        GameScreen3.addEffect(
                                1,
                                characterData,
                                characterData.menu,
                                (characterData.idX + dirOffsetX[characterData.dirIndex] - 20),
                                (characterData.idY - 45),
                                (characterData.startX != 2000000) ? (characterData.startX / this.step)
                                        : characterData.startX, characterData.dirty,
                                7);

                    }
                    // Example with step 3 and frame 5: passes at phase 0 and 1 rewind, the pass at
                    // phase 2 reaches 3, which is not below step, so the counter moves on to 10
                    // after three bursts.
                    this.phase++;
                    // rewind so this frame repeats until phase reaches step
                    if (this.phase < this.step) {
                        // Set to 7 so the increment makes it 8; the next call takes the even-tick
                        // sprite branch and the call after that reaches tick 9 again.
                        characterData.frameCounter = 7;
                    }
                }

            }
            // Advances one tick per call; for example, 8 becomes 9, which triggers the burst on
            // the next call.
            characterData.frameCounter++;

        } catch (Exception localException) {
        }
    }

    /**
     * Takes no action for an enemy caller.
     */
    public final void onEnemy(Enemy caller) {
    }
}
