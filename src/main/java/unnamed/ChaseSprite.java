/*
 * Drives a companion sprite that trails an owner Actor2, wanders near it, walks a route of target
 * actors and sometimes approaches the player, and draws it from a shared frame cache. update()
 * runs a state machine on the inherited action field: 0 wander, 1 follow, 2 route, 3 return, 4
 * rest and 6 approach player. Each state sets a goal or a velocity. A shared tail then applies
 * velocity, decays cooldown2, advances the animation and copies the owner's position for the next
 * tick. stepTowardGoal and updateFacing move the sprite and set facingX/facingY, which draw uses
 * to pick a frame from the FrameSet stored under the spriteId string. Nothing in update enters the
 * route state; setRoute does.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class ChaseSprite extends ActorRecord
{
    /**
     * Owner position as of the last update. Wander range, the follow-to-rest test and the return
     * arrival test are measured from here.
     */
    private int startX2;
    private int startY2;

    /**
     * Wander radius. A move whose next step would end 48 or more units from the owner stops, and
     * the return state starts beyond twice this (96).
     */
    private int chaseRange;

    /**
     * Distance to a route target at which walking stops and the chase phase begins.
     */
    private short sightRange;

    /**
     * Queue of Particle points recorded from the owner's past positions in the follow state. The
     * head is removed once the sprite is within 10 units of it.
     */
    private Vector actionQueue;
    /**
     * Actor2 targets for the route state. Only element 0 is walked to, but all are served when the
     * chase ends.
     */
    private Vector waypoints;
    private Actor2 owner;
    private boolean chasing;
    /**
     * facingX selects the frame row in the FrameSet, and facingY is the extra value passed to
     * drawTile.
     */
    private byte facingX;
    private byte facingY;
    /**
     * Index into the current animation block. It wraps at that block's entry count each update.
     */
    private byte framePhase;
    private short routeId;
    /**
     * Shared FrameSet lookup keyed by the decimal string of a sprite id. Drawing and the animation
     * step do nothing when the id has no entry.
     */
    public static Hashtable spriteCache;

    /**
     * Last owner position queued in the follow state. A new point is added when the owner gets
     * more than 40 units from it.
     */
    private int homeX;
    private int homeY;
    private int spriteId;
    private byte animFrame;
    /**
     * Sway accumulator. swingStep is added each step and flips sign at the bounds; with the
     * default step of 6 this gives a range of -48 to 42.
     */
    private int swing;
    private int swingStep;
    private byte animIndex;
    /**
     * Wander sub-state: 0 standing, 1 moving.
     */
    private byte phase2;
    private byte prevState;
    private int frameCount2;
    /**
     * Parallel to waypoints: itemIds[i] is shown over target i and itemDelays[i] is passed to its
     * setDelay, so both need at least waypoints.size() entries.
     */
    private int[] itemIds;
    private int[] itemDelays;
    private int ownerX;
    private int ownerY;
    private int goalX;
    private int goalY2;
    /**
     * Tick budget for one wander move, drawn once per sprite from 200 to 250. A stand ends after
     * half of it.
     */
    private int timeLimit;
    /**
     * Counts chasing ticks in the route state; the chase ends on the seventh.
     */
    private int turnCounter;

    /**
     * Ticks spent following with an empty queue. After more than 20 the sprite wanders.
     */
    private int waitCounter;
    /**
     * Per-tick displacement added to idX/idY at the end of update in every state except route.
     */
    private int velX;
    private int velY;

    private int frameDelay;
    /**
     * Ticks since the last wander start or stop. It is incremented at the end of every update.
     */
    private int tickCount;

    /**
     * Grows while approaching or chasing a route target (only when isReady holds) and drops by 3
     * per tick otherwise. It is passed to drawTile.
     */
    private short cooldown2;

    static
    {
        byte[] layout = new byte[6];
        layout[0] = 2;
        layout[1] = 1;
        layout[3] = 2;
        layout[5] = 1;
        // Created once per class and shared by every instance, so an entry serves all sprites with
        // the same id.
        spriteCache = new Hashtable();
    }

    /**
     * Starts at the owner's position, standing in the wander state. The step size frameHeight is
     * one less than the owner's speed, so an owner speed of 3 gives 2 units per step.
     */
    public ChaseSprite(Actor2 owner, int spriteId)
    {
        startX2 = ((Actor2) (owner)).idX;
        startY2 = ((Actor2) (owner)).idY;
        homeX = ((Actor2) (owner)).idX;
        homeY = ((Actor2) (owner)).idY;
        actionQueue = new Vector();
        waypoints = new Vector();
        chaseRange = 48;
        direction2 = 0;
        frameCount2 = 0;
        frameDelay = 4;
        swingStep = 6;
        frameHeight = (short) (((Actor2) (owner)).getSpeed() - 1);
        action = 0;
        phase2 = 0;
        animIndex = 0;
        sightRange = 30;
        timeLimit = ImageBank.randomBetween(200, 250);
        this.spriteId = spriteId;
        animSpeed = 12;
        this.owner = owner;
        baseX = ((Actor2) (owner)).baseX;
        idX = ((Actor2) (owner)).idX;
        idY = ((Actor2) (owner)).idY;
    }

    /**
     * True only when the sprite's FrameSet is cached and its topOffset is -5 or lower. It gates
     * the cooldown2 increases in the route state.
     */
    private boolean isReady() {
        FrameSet map = (FrameSet) spriteCache.get(new StringBuffer().append(spriteId).toString());
        if (map != null) {
        	if (map.topOffset <= -5) {
        		return true;
        	}
        }
    	return false;
    }

    // picks the sprite's facing from the current movement direction
    private void updateFacing(int x, int y) {
        // facingY ends up depending only on direction2: 2 when moving right, else 0. facingX keeps
        // this vertical comparison only when direction2 is 2 or 3; moving down forces 0 and moving
        // up forces 1.
        facingX = (byte) (idY > y ? 1 : 0);
        facingY = (byte) (idX - x > 0 ? 0 : 2);

        facingY = (byte) (0);
        if (direction2 == 3) {
            facingY = (byte) (2);
        } else if (direction2 == 0) {
            facingX = (byte) (0);
        } else if (direction2 == 1) {
            facingX = (byte) (1);
        }
    }

    /**
     * Moves up to frameHeight units toward goalX/goalY2 on one axis per call, then sets direction
     * and facing and may sway. Example with frameHeight 2, idX 10, goalX 13: the gap of 3 is too
     * big to snap, so idX steps to 12 facing right. On the next call the gap of 1 snaps idX to 13,
     * and the same call then steps vertically.
     */
    private void stepTowardGoal() {
        int absDx = Math.abs(idX - goalX);
        int absDy = Math.abs(idY - goalY2);

        // snap onto the goal when it is within one step
        if (absDx <= frameHeight) {
        	idX = (short) goalX;
        }
        // The vertical snap needs a gap strictly below the step, so a gap equal to frameHeight is
        // closed by a normal step instead.
        if (absDy < frameHeight) {
        	idY = (short) goalY2;
        }

        // otherwise step along one axis, horizontal first
        if (idX < goalX) {
        	idX += frameHeight;
            direction2 = (short) (3);
        } else if (idX > goalX) {
        	idX -= frameHeight;
            direction2 = (short) (2);
        } else if (idY > goalY2) {
        	idY -= frameHeight;
            direction2 = (short) (1);
        } else if (idY < goalY2) {
            direction2 = (short) (0);
            idY += frameHeight;
        }

        // Same facing rule as updateFacing, driven by velocity. direction2 was just set by the
        // step, so velY's effect on facingX survives only on horizontal steps.
        facingX = (byte) (velY > 0 ? 1 : 0);
        facingY = (byte) (velX > 0 ? 0 : 2);

        facingY = (byte) (0);
        if(direction2 == 3) {
            facingY = (byte) (2);
        } else if(direction2 == 0) {
            facingX = (byte) (0);
        } else if(direction2 == 1) {
            facingX = (byte) (1);
        }

        // swing back and forth, turning with the swing
        if (action != 3 && (owner.getMode() == 1 || owner.getMode() == 0)) {
            // Skipped in the return state and for owner modes other than 0 and 1. Facing was
            // already computed above, so the direction2 set here shows only at the next call.
            swing += swingStep;
            if (swingStep > 0) {
            	direction2 = (short) (3);
            }
            if (swingStep < 0) {
            	direction2 = (short) (2);
            }
            // Flips before the next add would cross a bound. With step 6 from 0, swing reaches 42;
            // 42+6 hits 48, so it flips and falls to -48, where -54 < -48 flips it again.
            if ((swing + swingStep) >= 48 && swingStep > 0 || (swing + swingStep) < -48 && swingStep < 0) {
                swingStep = -swingStep;
            }
        }
    }

    /**
     * Draws two layers. First GameScreen3.image at the current frame's offsets, then the frame
     * tile from the SpriteCache entry keyed spriteId + 8700, with facingY and cooldown2. Any
     * exception ends the draw silently.
     */
    public final void draw(Graphics g)
    {
        try
        {
        	FrameSet map = (FrameSet)spriteCache.get((new StringBuffer()).append(spriteId).toString());
        	if (map == null) {
        		return;
        	}
        	if (map == null) {
        		return;
        	}
        	// The chasing route state shows block 3. update applies the same override, so
        	// framePhase stays within the block drawn here.
        	int animIndex = this.animIndex;
        	if(action == 2  && chasing) {
        		animIndex = 3;
        	}
        	
        	byte[] offsets = map.getDimensions(map.getEntry(framePhase, animIndex, facingX));

        	isReady();

            int x = idX + offsets[0];
            int y = idY + offsets[1];
            g.drawImage(GameScreen3.image,x, y, 0);

            // initialFrame and savedPhase are filled from the FrameSet only while one of them is
            // still zero.
            if (initialFrame == 0 || savedPhase == 0) {
            	initialFrame = map.getInitialFrame();
                savedPhase = map.getMinOffset();
            }

            CachedImage cached = SpriteCache.getEntry((short)(spriteId + 8700));
    		if ((cached == null) || (cached.getImage == null)) {
                return;
            }

    		map.drawTile(g, map.getEntry(framePhase, animIndex, facingX), idX, idY, facingY, cached.getImage, cooldown2);
        } catch(Exception exception) {}
    }

    public final void moveTo(short x, short y) {

    }

    public final boolean isActive() {
    	return true;
    }

    /**
     * Switches to the route state for the next update and replaces the target list. The two arrays
     * are read by index in parallel with it.
     */
    public final void setRoute(Vector waypoints, byte roomId, short routeId, int[] itemIds, int[] itemDelays) {
    	action = 2;
    	this.waypoints = waypoints;
    	this.routeId = routeId;
    	this.itemIds = itemIds;
    	this.itemDelays = itemDelays;
    }

    /**
     * Advances one tick: the current state runs, then the shared tail. An exception ends the tick
     * silently, keeping any fields already changed.
     */
    public final void update() {
        try {
        	// visible is set when there is no owner or the owner is visible; it is never cleared
        	// here.
        	if (owner == null || (owner != null && owner.visible)) {
        		visible = true;
        	}

        	switch(action) {
        		// wander state
                case 0: // '\0'
                    frameDelay = 1;
                    if (phase2 == 1){
                        // Stops when the move's budget is spent, when ImageBank.chance(16) returns
                        // 0, or when the next step would end 48 or more from the owner.
                        if (tickCount > timeLimit || ImageBank.chance(16) == 0 || GeometryUtil.forwardDistance(idX + velX, idY + velY, startX2, startY2) >= chaseRange) {
                            // stop moving
                            tickCount = 0;
                            phase2 = (byte)(0);
                            animIndex = (byte)(0);
                            velX = 0;
                            velY = 0;
                        }

                    // standing still
                    } else if (phase2 == 0) {
                        velX = 0;
                        velY = 0;
                        if (tickCount > timeLimit / 2 || ImageBank.chance(12) == 0) {
                            // start moving in a random direction
                        	tickCount = 0;
                            phase2 = (byte)(1);
                            animIndex = (byte)(2);
                            // direction2 picks the main axis, and dir is sideways drift on the
                            // other axis. speed drops by one when the drift's magnitude exceeds 1.
                            direction2 = (short)ImageBank.chance(4);
                            int dir = ImageBank.random(3);
                            int speed = frameDelay;
                            if(GeometryUtil.abs(dir) > 1)
                                speed--;
                            // Example: direction2 3 with dir 0 and speed 1 gives velX 1, velY 0,
                            // one unit right per tick.
                            switch(direction2) {
                                case 0: // '\0'
                                	velY = speed;
                                	velX = dir;
                                    break;

                                case 1: // '\001'
                                	velY = -speed;
                                	velX = dir;
                                    break;

                                case 2: // '\002'
                                	velY = dir;
                                	velX = -speed;
                                    break;

                                case 3: // '\003'
                                	velY = dir;
                                	velX = speed;
                                    break;
                            }
                            if(velX == 0 && ImageBank.chance(3) == 0) {
                            	tickCount = 0;
                            	action = (byte) 0;
                            	velX = 0;
                            	velY = 0;
                            	animIndex = (byte)(0);
                            }
                            // direction2 is reduced to left or right here. facingY therefore shows
                            // 2 for positive velX, and facingX follows the sign of velY.
                            if(velX > 0) {
                            	direction2 = (short)(3);
                            } else {
                            	direction2 = (short)(2);
                            }

                            facingX = (byte)(velY > 0 ? 1 : 0);
                            facingY = (byte)(velX > 0 ? 0 : 2);

                            facingY = (byte)(0);
                            if(direction2 == 3) {
                                facingY = (byte)(2);
                            } else if(direction2 == 0) {
                                facingX = (byte)(0);
                            } else if(direction2 == 1) {
                                facingX = (byte)(1);
                            }

                            animIndex = (byte)(2);
                        }
                    }

                    // leave wandering depending on the owner's status and distance
                    if(owner != null) {

                        // ownerX/ownerY hold last tick's owner position. Status 1 starts following
                        // past 40 units; status 0 starts returning past chaseRange << 1.
                        if(owner.getStatus() == 1 && GeometryUtil.forwardDistance(idX, idY, ownerX, ownerY) > 40) {
                        	action = (byte)(1);
                        	velX = 0;
                        	velY = 0;
                        }

                        if(owner.getStatus() == 0 && GeometryUtil.forwardDistance(idX, idY, ownerX, ownerY) > chaseRange << 1) {
                        	action = (byte)(3);
                        	velX = 0;
                        	velY = 0;
                        }
                    } else {

                        // no owner: head for the player when at medium range
                        int dist;
                        // Only between 40 and 80 units from the player channel, and only when
                        // chance(6) returns 0.
                        if((dist = GeometryUtil.forwardDistance(idX, idY, GameState.sharedState.channel.idX, GameState.sharedState.channel.idY)) < 80 && dist > 40 && ImageBank.chance(6) == 0)
                        	action = (byte)(6);
                    }
                    break;

                // follow state
                case 1: // '\001'
                	animIndex = (byte)(2);
                	frameDelay = owner.getSpeed();
                	phase2 = (byte)(1);

                    // no waypoints left for a while: go back to wandering
                    if(actionQueue.size() <= 0) {
                    	waitCounter += 1;
                        if(waitCounter > 20)
                        	action = (byte)(0);
                    }

                    // queue the owner's position once it has moved far enough
                    if(GeometryUtil.forwardDistance(homeX, homeY, ownerX, ownerY) > 40) {
                            Particle particle = new Particle(ownerX, ownerY);
                            homeX = ownerX;
                            homeY = ownerY;
                            actionQueue.addElement(particle);
                    } else if (GeometryUtil.forwardDistance(idX, idY, startX2, startY2) < 40) {
                        actionQueue.removeAllElements();
                        action = (byte)(4);
                    }

                    // walk toward the first waypoint
                    if (actionQueue.size() > 0) {
                        // The head is removed at the end of update once the sprite is within 10
                        // units, so each tick targets the oldest unreached point.
                        if (actionQueue.elementAt(0) != null) {
                        	goalX = ((Particle)actionQueue.elementAt(0)).px;
                        	goalY2 = ((Particle)actionQueue.elementAt(0)).py;
                        	updateFacing(goalX, goalY2);
                        	stepTowardGoal();
                        }
                    }
                    break;

                // route state
                case 2: // '\002'

                    if (waypoints != null && waypoints.size() > 0) {

                    	Actor2 actor = (Actor2)waypoints.elementAt(0);
                    	if(actor == null) {
                            action = (byte)(1);
                            break;
                        }

                        // move toward the target
                    	if (GeometryUtil.forwardDistance(idX + frameHeight, idY + frameHeight, actor.idX, actor.idY) > sightRange && !chasing && actor.getTimer() > 0) {
                    		goalX = actor.idX;
                    		goalY2 = actor.idY;
                    		updateFacing(goalX, goalY2);
                        	stepTowardGoal();
                        	animIndex = (byte)(2);
                            if (cooldown2 < 40) {
                                if (isReady()) {
                                    cooldown2++;
                                }
                            }

                        // target reached
                        } else {
                        	chasing = true;
                        }

                        // While chasing, cooldown2 rises by 10 per tick while below 50 and isReady
                        // holds, so it can reach 59.
                        if (chasing) {
                            if (cooldown2 < 50) {
                                if (isReady()) {
                                	cooldown2 += 10;
                                }
                            }
                        	// On the seventh chasing tick the sprite rests. Each non-null target
                        	// gets its item id as floating text 15 units above it, plus its delay
                        	// and a spawn using routeId.
                        	turnCounter++;
                            if (turnCounter > 6) {
                                turnCounter = 0;
                                chasing = false;
                                action = (byte)(4);
                                int i = 0;
                                do
                                {
                                    if(i >= waypoints.size())
                                        break;
                                    actor = (Actor2)waypoints.elementAt(i);
                                    if(actor != null) {

                                        // show the value as floating text and hand it to the actor
                                        GameState.sharedState.sendSignal((new StringBuffer(String.valueOf(itemIds[i]))).toString(), 0, actor.idX, actor.idY - 15, 1, -2);
                                        actor.setDelay(itemDelays[i]);
                                        actor.spawn(routeId, actor.idX, actor.idY, 0L, false, false, false, 0, (byte)(0), (byte)(0));
                                    }
                                    i++;
                                } while(true);
                            }
                        }
                        break;
                    }
                	// With no targets, the chase counter still runs, so the sprite rests after
                	// seven ticks.
                	turnCounter++;
                	chasing = true;
                    if (turnCounter > 6) {
                        turnCounter = 0;
                        chasing = false;
                        action = (byte)(4);
                    }
                	break;

                // return-to-owner state
                case 3: // '\003'

                	// Heads for the owner's live position, but the arrival test uses last tick's
                	// copy in startX2/startY2 and keeps returning while the owner's status is 2.
                	frameDelay = owner.getSpeed();
                	goalX = owner.idX;
                	goalY2 = owner.idY;
                	updateFacing(goalX, goalY2);
                	stepTowardGoal();
                	// back near the owner
                    if(GeometryUtil.forwardDistance(idX, idY, startX2, startY2) < 40 && owner.getStatus() != 2) {
                    	action = (byte)(0);
                    }

                	animIndex = (byte)(2);
                    break;

                // resting state
                case 4: // '\004'
                	// Holds still until the owner's status calls for wandering (0), or for
                	// following (1) once more than 40 units away.
                	velX = 0;
                	velY = 0;
                	animIndex = (byte)(0);
                    phase2 = (byte)(1);
                    if(owner != null) {

                        if(owner.getStatus() == 0) {
                            actionQueue.removeAllElements();
                            action = (byte)(0);
                            break;
                        }
                        if(owner.getStatus() == 1 && GeometryUtil.forwardDistance(idX, idY, startX2, startY2) > 40) {
                            actionQueue.removeAllElements();
                            action = (byte)(1);
                        }
                    }
                    break;

                // approach the player
                case 6: // '\006'
                	// Lasts one tick. action becomes follow, or wander if the step lands within 40
                	// of the player.
                	frameDelay = 3;
                	action = (byte)(1);
                	goalX = GameState.sharedState.channel.idX;
                	goalY2 = GameState.sharedState.channel.idY;
                	stepTowardGoal();
                    if(GeometryUtil.forwardDistance(idX, idY, goalX, goalY2) < 40)
                    	action = (byte)(0);
                    break;
            }

        	// cooldown
        	if (!chasing && cooldown2 > 0) {
        		// Decay runs only outside the chase, so cooldown2 falls by 3 per tick down to 0.
        		cooldown2 -= 3;
        		if(cooldown2 < 0) {
        			cooldown2 = 0;
                }
            }

        	// frame counter
        	if(GameState.frameCounter % 2 == 0) {
        		// animFrame cycles 0, 1, 2, advancing only on even frame counts.
        		animFrame = (byte)((animFrame + 1) % 3);
            }

        	// apply velocity, except in the route state
        	if(action != 2) {
        		// The route state moves only through stepTowardGoal, so leftover velocity is not
        		// added there.
        		idX += velX;
        		idY += velY;
            }

        	// update animation
        	FrameSet map = (FrameSet)spriteCache.get((new StringBuffer()).append(spriteId).toString());
            if(map != null) {
                int animIndex = this.animIndex;
                if(action == 2  && chasing) {
                    animIndex = 3;
                }
                // Wraps at the entry count of the block being shown, using the same block-3
                // override as draw.
                framePhase = (byte)((framePhase + 1) % map.getBlock(animIndex, facingX).entries.length);
                if(frameCount2 == 0){
                    frameCount2 = map.getBlock(3, facingX).entries.length;
                }
            }

            // update route targets
            if(owner != null) {
            	// goalX/goalY2 may have been set by any state, so reaching the goal also removes
            	// the queue head.
            	if(GeometryUtil.forwardDistance(idX, idY, goalX, goalY2) <= 10 && actionQueue.size() > 0) {
            		actionQueue.removeElementAt(0);
            	}
	            // Refreshed last, so the next tick's distance checks compare against this tick's
	            // owner position.
	            startX2 = owner.idX;
	            startY2 = owner.idY;
	            ownerX = owner.idX;
	            ownerY = owner.idY;
            }

            tickCount++;
            if(action != prevState)
                prevState = action;
        } catch(Exception exception) {}
    }
    
}
