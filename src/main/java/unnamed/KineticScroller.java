/*
 * Turns touch input into scrolling and item picks for a list that moves along one axis.
 * configure() sets the hit rectangle, item size, scroll bounds and axis. Each frame, getState()
 * reads press, drag and release to update offsets, report a tapped or long-pressed item index and
 * start a fling. step() then runs the fling and eases the drawn offset toward its goal, and
 * applyClip() shifts the Graphics by that drawn offset. primaryPos and secondaryPos hold the
 * clamped goal, while primaryTarget and secondaryTarget hold the drawn offset, which a drag may
 * push past the bounds.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class KineticScroller {

    public int primaryPos, primaryTarget;
    /**
     * Horizontal counterparts of primaryPos and primaryTarget, moved only when vertical is false.
     */
    private int secondaryPos, secondaryTarget;
    /**
     * Hit rectangle: the start fields are its x and y and the viewport fields its width and
     * height, in the order isPointerInRect receives them.
     */
    private int viewportSecondary, viewportPrimary, startSecondary, startPrimary;
    /**
     * True from a press inside the rectangle until its release is handled; while true, step()
     * neither flings nor eases.
     */
    public boolean animating;
    /**
     * Set by step() once the pointer is pressed inside the rectangle; nothing in this class clears
     * it, reset() included.
     */
    public boolean reachedEdge;
    private boolean vertical = true;
    /**
     * Easing state for step(); the velocity fields keep only a 0..15 remainder between steps.
     */
    private int accelPrimary, accelSecondary, velocityPrimary, velocitySecondary;
    /**
     * Item size in pixels; pixel offsets are divided by it to get an item index, so it must be
     * nonzero before a press lands in the rectangle.
     */
    public int scale;
    /**
     * Largest scroll offset, content length minus viewport, never below 0 after configure().
     */
    public int primaryMax;
    private int secondaryMax;

    /**
     * flingTarget is the item index picked by a tap or long press, or -1 for none; flingVelocity
     * is in hundredths of a pixel per step and is set to 1000, -1000 or 0 on release.
     */
    private int flingTarget, flingVelocity;
    // latest pointer positions, newest first
    private int[] samples = new int[3];
    /**
     * Counts getState() calls during a drag; more than 5 turns a still press into a long press.
     */
    private int frames;
    /**
     * Pointer coordinate at the press, used to detect a still press or a tap.
     */
    private int sampleValue;
    /**
     * True when the press stopped a running fling; such a press neither picks an item nor flings
     * on release.
     */
    private boolean bounced;
    /**
     * Items per row; above 1 the index becomes row times rate plus column.
     */
    private int rate;

    /**
     * Zeroes offsets, easing state, bounds and viewport size; origin, scale, rate, axis and the
     * drag and fling fields keep their values, so configure() is needed again before the bounds
     * are nonzero.
     */
    public final void reset() {
        primaryPos = secondaryPos = primaryTarget = secondaryTarget = accelPrimary = accelSecondary = velocityPrimary = velocitySecondary = primaryMax = secondaryMax = viewportPrimary = viewportSecondary = 0;
    }

    /**
     * Clips to the area minus its last row, then replaces any translation with the negated drawn
     * offsets, so content drawn at its own coordinates appears scrolled. The clip is set before
     * the translation is reset.
     */
    public final void applyClip(Graphics g, int x, int y, int width, int height) {
        g.setClip(x, y, width, height - 1);
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.translate(-secondaryTarget, -primaryTarget);
    }

    /**
     * Reads this frame's pointer input for the active axis and returns a new LoadState: level is
     * the picked index or -1, visible is true only on the release that confirms a pick, and
     * enabled mirrors animating.
     */
    public final LoadState getState() {
        LoadState state;
        if (vertical) {
            int startSec = startSecondary, startPri = startPrimary, viewportSec = viewportSecondary, viewportPri = viewportPrimary;
            // An idle press outside the rectangle enters the first branch but does nothing,
            // because animating is false.
            if (GameContext.pointerPressed) {
                if (animating
                        || !GameState.isPointerInRect(startSec, startPri, viewportSec, viewportPri)) {
                    if (animating) {
                        frames++;
                        // Long press: held for more than 5 frames with the pointer still at its
                        // press coordinate; the item under the pointer is picked.
                        if (frames > 5 && sampleValue == GameState.pointerY
                                && !bounced) {
                            // -1000 marks the press position as no longer usable
                            sampleValue = -1000;
                            if (rate > 1) {
                                // With primaryPos 60, pointer at startPri+45 and scale 30, the row
                                // is (60+45)/30 = 3; with rate 4 and column 2 the index is 3*4+2 =
                                // 14.
                                int primary = (this.primaryPos + GameState.pointerY - startPri) / scale;
                                int secondary = (this.secondaryPos
                                        + GameState.pointerX - startSec)
                                        / scale;
                                flingTarget = ((primary * rate) + secondary);
                            } else {
                            	flingTarget = ((primaryPos
                                        + GameState.pointerY - startPri) / scale);
                            }
                        }
                        int sample;
                        // sample is always assigned because the left operand is evaluated first;
                        // any movement cancels a pending long-press pick.
                        if ((sample = GameState.pointerY
                                - samples[0]) != 0 && flingTarget != -1) {
                        	flingTarget = (-1);
                        }
                        for (int i = samples.length - 1; i > 0; --i) {
                            samples[i] = samples[i - 1];
                        }
                        samples[0] = GameState.pointerY;
                        primaryPos -= sample;
                        if (primaryPos < 0) {
                        	primaryPos = 0;
                        }
                        if (primaryPos > primaryMax) {
                        	primaryPos = (primaryMax);
                        }
                        // Past either bound the drawn offset moves at half the finger speed, so it
                        // overshoots while the goal stays clamped, and step() pulls it back after
                        // release.
                        if (primaryTarget < 0
                                || primaryTarget > primaryMax) {
                            sample /= 2;
                        }
                        primaryTarget -= sample;
                    }
                } else {
                    // A drag starts inside the rectangle; filling every sample with the press
                    // point makes the speed zero until the pointer moves.
                    for (int i = 0; i < samples.length; ++i) {
                        samples[i] = GameState.pointerY;
                    }
                    sampleValue = GameState.pointerY;
                    animating = true;
                    flingTarget = (-1);
                    // A press during a fling stops it and is remembered, so that it neither picks
                    // nor flings.
                    bounced = (flingVelocity != 0 ? true : false);
                    flingVelocity = 0;
                }
            }
            boolean testExit = false;
            if (GameState.pointerReleased && animating) {
                int delta = GameState.pointerY
                        - samples[0];
                GameContext.pointerReleased = false;
                // A tap moves less than 20 pixels from both the last sample and the press point.
                // After a long press sampleValue is -1000, so the second test fails for any
                // coordinate above -980 and the long-press branch below runs instead.
                if (Math.abs(delta) < 20
                        && Math.abs(GameState.pointerY
                                - sampleValue) < 20
                        && !bounced) {
                    flingVelocity = 0;
                    // The goal first jumps to the drawn offset, so the index is read from what is
                    // on screen.
                    primaryPos = primaryTarget;
                    sampleValue = -1000;
                    if (rate > 1) {
                        int primary = (this.primaryPos + GameState.pointerY - startPri) / scale;
                        int secondary = (this.secondaryPos + GameState.pointerX
                                - startSec)
                                / scale;
                        flingTarget = ((primary * rate) + secondary);
                    } else {
                    	flingTarget = ((primaryPos + GameState.pointerY - startPri)
                                / scale);
                    }
                    // The tapped entry is read; the goal goes back within the range and step() eases to it.
                    primaryPos = Math.max(0, Math.min(primaryPos, primaryMax));
                    frames = 0;
                    testExit = true;
                } else if (flingTarget != -1 && frames > 5) {
                    frames = 0;
                    testExit = true;
                } else if (flingTarget == -1 && !bounced) {
                    // A release past a bound sets the goal to the nearest edge, and step() eases
                    // the drawn offset back to it.
                    if (primaryTarget < 0) {
                    	primaryPos = 0;
                    } else if (primaryTarget > primaryMax) {
                    	primaryPos = primaryMax;
                    } else {
                        int speed;
                        // The three differences add up to pointerY minus samples[2], which is then
                        // reduced to 10, -10 or 0. A 14-pixel downward move gives 10 and
                        // flingVelocity -1000, so the list keeps moving the way the drag moved it.
                        if ((speed = (GameState.pointerY - samples[0])
                                + (samples[0] - samples[1])
                                + (samples[1] - samples[2])) > 10) {
                            speed = 10;
                        } else if (speed < -10) {
                            speed = -10;
                        } else {
                            speed = 0;
                        }
                        flingVelocity = (-speed * 100);
                    }
                }
                animating = false;
                frames = 0;
                GameContext.pointerReleased = false;
            }
            state = new LoadState();
            state.level = flingTarget;
            state.visible = testExit;
            state.enabled = animating;
        } else {
            // Mirrors the vertical branch with pointerX and the secondary fields. rate is not used
            // here, so the index is the column alone.
            int startSec = startSecondary, startPri = startPrimary, viewportSec = viewportSecondary, viewportPri = viewportPrimary;
            if (GameContext.pointerPressed) {
                if (animating || !GameState.isPointerInRect(startSec, startPri, viewportSec, viewportPri)) {
                	if (animating) {
                		frames++;
                		if (frames > 5 && sampleValue == GameState.pointerX && !bounced) {
                			sampleValue = -1000;
                			flingTarget = ((secondaryPos
                                    + GameState.pointerX - startSec)
                                    / scale);
                		}
                		int sample;
                		if ((sample = GameState.pointerX
                                - samples[0]) != 0 && flingTarget != -1) {
                			flingTarget = (-1);
                		}
                		for (int i = samples.length - 1; i > 0; --i) {
                            samples[i] = samples[i - 1];
                        }
                		samples[0] = GameState.pointerX;
                		secondaryPos -= sample;
                		if (secondaryPos < 0) {
                			secondaryPos = 0;
                		}
                		if (secondaryPos > secondaryMax) {
                                secondaryPos = (secondaryMax);
                        }
                		if (secondaryTarget < 0
                                || secondaryTarget > secondaryMax) {
                            sample /= 2;
                        }
                		secondaryTarget -= sample;
                	}
                } else {
                    for (int i = 0; i < samples.length; ++i) {
                        samples[i] = GameState.pointerX;
                    }
                    sampleValue = GameState.pointerX;
                    animating = true;
                    flingTarget = (-1);
                    bounced = (flingVelocity != 0 ? true : false);
                    flingVelocity = 0;
                }
            }
            boolean testExit = false;
            if (GameState.pointerReleased && animating) {
                int delta = GameState.pointerX
                        - samples[0];
                GameContext.pointerReleased = false;
                if (Math.abs(delta) < 20
                        && Math.abs(GameState.pointerX
                                - sampleValue) < 20
                        && !bounced) {
                	flingVelocity = 0;
                	secondaryPos = secondaryTarget;
                	sampleValue = -1000;
                	flingTarget = ((secondaryPos + GameState.pointerX - startSec) / scale);
                	secondaryPos = Math.max(0, Math.min(secondaryPos, secondaryMax));
                	frames = 0;
                	testExit = true;
                } else if (flingTarget != -1
                        && frames > 5) {
                    frames = 0;
                    testExit = true;
                } else if (flingTarget == -1 && !bounced) {
                	if (secondaryTarget < 0) {
                		secondaryPos = 0;
                	} else if (secondaryTarget > secondaryMax) {
                		secondaryPos = secondaryMax;
                	} else {
                        int speed;
                        if ((speed = (GameState.pointerX
                                - samples[0]) + (samples[0] - samples[1])
                                + (samples[1] - samples[2])) > 10) {
                            speed = 10;
                        } else if (speed < -10) {
                            speed = -10;
                        } else {
                            speed = 0;
                        }
                        flingVelocity = (-speed * 100);
                    }
                }
                animating = false;
                frames = 0;
                GameContext.pointerReleased = false;
            }
            state = new LoadState();
            state.level = flingTarget;
            state.visible = testExit;
            state.enabled = animating;
        }
        return state;
    }

    /**
     * Runs once per frame after getState(): it advances any fling, then eases each drawn offset
     * toward its goal, and skips both while a drag is in progress.
     */
    public final void step() {
        if (GameState.isPointerInRect(startSecondary, startPrimary, viewportSecondary, viewportPrimary)
                && GameState.pointerPressed
                && !reachedEdge) {
            reachedEdge = true;
        }
        if (flingVelocity != 0 && !animating) {
            if (vertical) {
                // flingVelocity/100 truncates, so 1000 moves 10 pixels. Inside the bounds the
                // drawn offset snaps to the goal rather than easing; at an edge the goal is
                // clamped while the velocity keeps decaying.
                primaryPos += flingVelocity / 100;
                if (primaryPos < 0)
                	primaryPos = 0;
                else if (primaryPos > primaryMax)
                	primaryPos = primaryMax;
                else
                	primaryTarget = primaryPos;
            } else {
                secondaryPos += flingVelocity / 100;
                if (secondaryPos < 0)
                	secondaryPos = 0;
                else if (secondaryPos > secondaryMax)
                	secondaryPos = secondaryMax;
                else
                	secondaryTarget = secondaryPos;
            }
            // Each step keeps nine tenths: 1000, 900, 810, 729 and so on. The velocity is zeroed
            // once below 100 in magnitude, so a fling of 1000 moves on 22 steps.
            flingVelocity = (flingVelocity * 9 / 10);
            if (flingVelocity < 100 && flingVelocity > -100) {
            	flingVelocity = 0;
            }
        }
        if (secondaryTarget != secondaryPos && !animating) {
        	// The gap is multiplied by 4 and added to a fixed-point velocity with 16 steps per
        	// pixel. >>4 applies the whole part and &15 carries the fraction, so each step covers
        	// about a quarter of the gap. A gap of 30 gives 120, a move of 7 and a remainder of 8.
        	// For negative gaps >>4 floors and &15 stays non-negative, so a gap of -3 gives -12, a
        	// move of -1 and a remainder of 4.
        	accelSecondary = (secondaryPos
                    - secondaryTarget << 2);
        	velocitySecondary += accelSecondary;
        	secondaryTarget += velocitySecondary >> 4;
        	velocitySecondary &= 15;
        }
        if (primaryTarget != primaryPos && !animating) {
            accelPrimary = (primaryPos - primaryTarget
                    << 2);
            velocityPrimary += accelPrimary;
            primaryTarget += velocityPrimary >> 4;
            velocityPrimary &= 15;
        }
    }

    /**
     * The product of constraint and itemSize is the content length on the active axis. For
     * example, 10 items of 30 pixels in a 200-pixel viewport give a maximum of 100, while 5 items
     * give -50, which is clamped to 0. Only the active axis's maximum is recomputed.
     */
    public final void configure(int constraint, int itemSize, int startSec, int startPri, int viewSec, int viewPri, boolean vert, int itemRate) {
        startSecondary = startSec;
        startPrimary = startPri;
        scale = itemSize;
        viewportSecondary = viewSec;
        viewportPrimary = viewPri;
        vertical = vert;
        rate = itemRate;
        if (vertical)
        	primaryMax = (constraint * itemSize - viewPri);
        else
        	secondaryMax = (constraint * itemSize - viewSec);
        if (primaryMax < 0) {
        	primaryMax = 0;
        }
        if (secondaryMax < 0) {
        	secondaryMax = 0;
        }
    }

    /**
     * Sets only the goal, which step() then eases to. Subtracting half of viewport minus scale
     * centres an item of that size that starts at position. With viewport 200 and scale 30 the
     * offset is 85, so position 300 gives 215 before clamping.
     */
    public final void setPosition(int position) {
        if (vertical) {
            primaryPos = position - (viewportPrimary - scale) / 2;
            if (primaryPos < 0) {
            	primaryPos = 0;
            }
            if (primaryPos > primaryMax) {
            	primaryPos = primaryMax;
            }
        } else {
            secondaryPos = position - (viewportSecondary - scale) / 2;
            if (secondaryPos < 0) {
            	secondaryPos = 0;
            }
            if (secondaryPos > secondaryMax) {
            	secondaryPos = secondaryMax;
            }
        }
    }
}
