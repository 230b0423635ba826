/*
 * Runs one enemy actor as a per-tick state machine kept in hitFlag: 0 idle, 2 walk, 6 chase
 * target, 7 walk home, 3 run behavior, 4 a short effect after a delayed health update leaves life
 * at 0, 5 knock-back, 8 dead and waiting to respawn. Its type data sits in Lookup.entries at
 * typeIndex; while that entry is missing, a request goes out through PacketWriter and is resent
 * every 10 s until it arrives, and update() then copies the move speed into frameHeight and loads
 * the image. init(BlockHeader) supplies position, life, type and respawn delay. paint() picks the
 * body frame from frameTable by animType, facing (pending) and pose (kindB). The protected no-op
 * methods are hooks that subclasses fill in, plus aliases that forward to them.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class Enemy extends ActorSprite{
    /**
     * When true, knock-back does not move the enemy, applyLayout leaves speedX and accel alone,
     * and init places it at the block position at once instead of only storing that position as
     * its target.
     */
    public boolean stationary = false;
    /**
     * Followed in state 6: the enemy walks toward target plus offsetX/offsetY until it is within
     * range on both axes; a null target in state 6 sends it back to idle.
     */
    public Actor2 target;
    
    /**
     * Indexed [animType][facing 0..3][pose 0..3]. Type 0 has 16 distinct frames; types 1 and 3
     * reuse two rows for all four facings; type 2 uses one row for every facing; type 4 always
     * shows frame 0, and moveToward and wander never move an animType 4 enemy.
     */
    public static final byte[][][] frameTable = new byte[][][]{
        {
            new byte[]{0, 1, 2, 3},
            new byte[]{4, 5, 6, 7},
            new byte[]{8, 9, 10, 11},
            new byte[]{12, 13, 14, 15}
        },
        {
            new byte[]{0, 1, 2, 3},
            new byte[]{4, 5, 6, 7},
            new byte[]{0, 1, 2, 3},
            new byte[]{4, 5, 6, 7}
        },
        {
            new byte[]{0, 1, 2, 3},
            new byte[]{0, 1, 2, 3},
            new byte[]{0, 1, 2, 3},
            new byte[]{0, 1, 2, 3}
        },
        {
            new byte[]{0, 1, 2, 3},
            new byte[]{4, 5, 6, 7},
            new byte[]{0, 1, 2, 3},
            new byte[]{4, 5, 6, 7}
        },
        {
            new byte[4],
            new byte[4],
            new byte[4],
            new byte[4]
        }
    };
    
    /**
     * Run once per tick in state 3 through onEnemy, until that state's timer passes 6.
     */
    public SpriteBase behavior;
    /**
     * Icon column per kindC, used by drawAt: data[kindC] << 4 is the x of a 16-pixel cell, e.g.
     * kindC 1 gives 4 and x 64; kindC must be 0..4.
     */
    byte[] data;
    public Actor2 owner;
    /**
     * System.currentTimeMillis() time after which a still-missing type entry is requested again.
     */
    long retryTime;
    /**
     * Becomes true on the first update after the type entry exists, so speed, phase and image are
     * set up only once.
     */
    boolean loaded;
    public short typeIndex;
    /**
     * Destination of a grouped enemy (set by setTargetPosition and walked to by wander); also the
     * home point the enemy is reset to on respawn.
     */
    public short targetX;
    public short targetY;
    
    /**
     * Tick counter of the current state; each state change sets it back to 0.
     */
    public short timer;
    /**
     * Knock-back velocity, added to the position and halved each tick in state 5.
     */
    public short velocityX;
    public short velocityY;
    /**
     * Deadline in whole seconds: while chasing is set and it has passed, the enemy is marked dead.
     */
    long nextTick;
    /**
     * Time in ms at which state 8 brings the enemy back.
     */
    long expireTime;
    /**
     * Ticks spent in state 0, compared against cooldown before a new walk starts.
     */
    int idleTicks;
    int cooldown;
    /**
     * Facing when the last walk ended, or -100 for none; state 0 turns a new random pick that
     * repeats it to the opposite direction.
     */
    short lastDirection;
    /**
     * Per-tick step of an ungrouped walk, chosen in state 0 and applied by wander.
     */
    byte stepX;
    byte stepY;
    
    /**
     * Half the side of the square around the home point that idle walks stay in.
     */
    public short spread;
    /**
     * Set by init; until then update asks for the object again every 15 s.
     */
    public boolean initialized;
    public long lastUpdateTime = (0L + System.currentTimeMillis());
    /**
     * Per-axis distance at which a chase stops; init picks 6..15.
     */
    int range;
    public int attackPower;
    public int count;
    
    /**
     * Set on every tick of knock-back; while true, a new setVelocity kills the enemy at once and
     * the nextTick deadline is checked.
     */
    public boolean chasing;
    /**
     * Offset from the target that a chase heads for, chosen in init.
     */
    int offsetX;
    int offsetY;
    
    /**
     * Starts the enemy idle, facing a random direction, with a random wait before its first walk.
     */
    public Enemy() {
        // Kind 1 marks an enemy for the code that reacts to a hit (it casts such an actor to Enemy).
        this.kind = 1;
        // -1 means ungrouped: the enemy picks its own walks around home instead of waiting for
        // setTargetPosition.
        this.groupId = -1;
        this.data = new byte[]{1, 4, 0, 2, 3};
        this.loaded = false;
        this.lastDirection = -100;
        this.spread = 60;
        this.initialized = false;
        this.range = 12;
        this.attackPower = 0;
        this.count = 0;
        this.chasing = false;
        this.pending = (byte)random.nextInt(4);
        this.cooldown = Lookup.randomBetween(10, 20);
        this.hitFlag = 0;
        this.idleTicks = 0;
        this.velocityY = 0;
        this.velocityX = 0;
        this.timer = 0;
    }

    /**
     * Gives the type's name from Lookup.entries, or a StringDecoder fallback when the table or the
     * entry is not there yet.
     */
    public final String getName(){
        if(Lookup.entries == null)
            return StringDecoder.decryptString("");
        if(Lookup.entries[typeIndex] == null)
            return StringDecoder.decryptString("");
        return Lookup.entries[typeIndex].name;
    }

    /**
     * If the table exists but has no entry for this type, a placeholder is stored before the
     * request goes out, so later calls find the slot filled and do not send the request again.
     */
    public final void setTypeIndex(short typeIndex){
        this.typeIndex = typeIndex;
        if (Lookup.entries != null && Lookup.entries[typeIndex] == null){
            Lookup.entries[typeIndex] = new LookupEntry();
            PacketWriter.getInstance().sendShortCommand(0, this.typeIndex);
            //リクエストパケットを送信
        }
        // Pushes the next retry 10 s ahead (0x2710 ms).
        retryTime = 0L + System.currentTimeMillis() + 0x2710L;
    }

    /**
     * Moves to state 7, walk home, unless a knock-back (state 5) is under way, which must play
     * out.
     */
    public final void clearTarget(){
        this.target = null;
        if (this.hitFlag != 5)
            this.hitFlag = 7;

    }
//enemyをクリア

    public void setTarget(Actor2 target){
        // State 6 makes the walking branch of update chase this target.
        this.target = target;
        this.hitFlag = 6;
    }

    public final void onIdle(){
    }

    @Override
    public void paint(Graphics g) {
        int i, px, py;

        // Skips enemies outside the view: x must lie in [baseSpeed, baseSpeed + width] and y in
        // [counter2, counter2 + height + 30].
        if (!(idX < GameScreen3.baseSpeed ? false : (idX > GameScreen3.baseSpeed + GameState.width ? false : (idY < GameScreen3.counter2 ? false : (idY > GameScreen3.counter2 + GameState.height + 30 ? false : true))))){
            return;//境界値チェック
        }
        if (hitFlag == 8 || life <= 0) {
            return;//表示判定
        }

        drawBack(g, idX, idY, false);

        // Body, shadow and attached sprites are drawn only while baseY is false; the drawFront
        // hook and super.paint run either way.
        if (!baseY) {
            // A non-zero speedX, such as the -3 from applyLayout, forces pose 3.
            if (speedX != 0) {
                kindB = 3;
            }
            if (Lookup.entries[typeIndex] != null) {
                byte frame = Enemy.frameTable[Lookup.entries[this.typeIndex].animType][this.pending][this.kindB];
                px = 0;
                py = 0;
                // Without a loaded image the shadow offset stays 0, so the shadow is centered on
                // idX, idY.
                if (Lookup.entries[this.typeIndex].image != null) {
                    px = Lookup.entries[this.typeIndex].shadowX;
                    py = Lookup.entries[this.typeIndex].shadowY;
                }
                if (backEntries != null) {
                    i = 0;
                    while (i < backEntries.size()) {
                        ((Drawable)backEntries.elementAt(i)).drawFrame(g, this.idX, this.idY);//バックグラウンド
                        ++i;
                    }
                }
                // Anchor 3 is HCENTER | VCENTER in MIDP Graphics, so the shadow is centered on the
                // point.
                g.drawImage(Lookup.shadowImage,
                        this.idX + px,
                        this.idY + py, 3);
                // speedX is added to the body's y, so the -3 set by applyLayout draws the body 3
                // pixels higher.
                Lookup.entries[this.typeIndex].draw(
                        g,
                        this.idX + this.cx,
                        this.idY + this.cy + this.spareH + this.speedX,
                        0,
                        0, frame);
            }
            // Effects and front sprites are painted after the body so they appear over it.
            i = 0;
            while (i < effects.size()) {
                ((ChildEntry)effects.elementAt(i)).paint(g);
                ++i;
            }
            if (frontEntries != null) {
                i = 0;
                while (i < frontEntries.size()) {
                    ((Drawable)frontEntries.elementAt(i)).drawFrame(g, this.idX, this.idY);
                    ++i;
                }
            }
        }
        drawFront(g, this.idX, this.idY, false);//キャラクター表示
        super.paint(g);
    }

    /**
     * Draws the type's frame for the current pose, using facing row 0, with its left edge at x -
     * offsetX and y 0, and the kindC icon at (x - 15, 23); any exception, such as a missing entry
     * or image, is swallowed and the call simply stops there.
     */
    public void drawAt(Graphics g, int x, int y) {
        if (this.speedX != 0) {
            this.kindB = 3;
        }
        try {
            byte frame = Enemy.frameTable[Lookup.entries[this.typeIndex].animType][0][this.kindB];
            // Frames are stacked vertically in the image: frame n starts at y = n * height.
            g.drawRegion(Lookup.entries[this.typeIndex].image, 0, frame * Lookup.entries[this.typeIndex].height, Lookup.entries[this.typeIndex].width,
                    Lookup.entries[this.typeIndex].height, 0,
                    x - Lookup.entries[this.typeIndex].offsetX, 0,
                    0);

            // Anchor 20 is TOP | LEFT.
            g.drawRegion(Lookup.iconSheet, this.data[this.kindC] <<
                    4, 0, 16, 16, 0,
                    x - 15, 23, 20);
        } catch (Exception e) {
        }
    }

    /**
     * Advances every effect, drops the finished ones and moves the rest onto the enemy, with
     * special ones 12 pixels higher.
     */
    public final void updateEffects(){
        for (int i = 0; i < effects.size(); ++i) {
            ChildEntry effect = (ChildEntry) effects.elementAt(i);
            effect.update();
            if (effect.finished) {
                effects.removeElementAt(i);
            }
            else {
                effect.setPosition(this.idX, effect.isSpecial() ? (this.idY - 12) : this.idY);
            }
        }
    }

    /**
     * Starts knock-back (state 5) with the given velocity; if chasing is already set from an
     * earlier knock-back, the enemy shows the effect and dies at once.
     */
    public void setVelocity(int velX, int vely){
        this.hitFlag = (byte)5;
        this.timer = (short)0;
        this.velocityX = (short)velX;
        this.velocityY = (short)vely;
        if (chasing) {
            GameState.sharedState.showEffect(idX, idY);
            dead = true;
        }
    }
//速度

    @Override
    public void update(){

        // Order per tick: hook, speed refresh, death check, network requests, type setup, blink
        // timeout, hooks around super.update and the delayed health update, the state switch, then
        // the chasing deadline and sessionRef release.
        preUpdate();
        if (Lookup.entries != null && Lookup.entries[this.typeIndex] != null)
            frameHeight = Lookup.entries[this.typeIndex].moveSpeed;
        // Dead or out of life moves to state 8 only when respawnDelay is not -1; with -1 it stays
        // in its current state.
        if ((dead || life <= 0) && respawnDelay != -1 && hitFlag != 8) {
            hitFlag = (byte)8;
        }

        if (!initialized && System.currentTimeMillis() - lastUpdateTime > (15000L + 0L)) {
            lastUpdateTime = (0L + System.currentTimeMillis());
            PacketWriter.getInstance().requestObject(this.baseX);
        }

        // While the entry is missing, the request is resent at most once per 10 s; once it exists,
        // the type's speed and phase are copied and its image loaded, once only.
        if (Lookup.entries != null) {
            if (Lookup.entries[this.typeIndex] == null) {
                if (!loaded && System.currentTimeMillis() > retryTime) {
                    loaded = false;
                    PacketWriter.getInstance().sendShortCommand(
                            0,
                            this.typeIndex);
                    retryTime = System.currentTimeMillis() + 0x2710L;
                }
            }
            else if (!loaded) {
                setTypeIndex(typeIndex);
                loaded = true;
                frameHeight = Lookup.entries[typeIndex].moveSpeed;
                savedPhase = Lookup.entries[typeIndex].phase;
                if (Lookup.entries[typeIndex].image == null) {
                    Lookup.entries[typeIndex].loadImage();
                }
            }
        }

        if (this.blinking && System.currentTimeMillis() > this.blinkUntil) {
            blinking = false;
        }

        beginStep();
        updateEffects();
        super.update();
        // Applies the value from setHealth 20 ticks later: life is only lowered to infoLabel, or
        // set when infoLabel is 0. E.g. infoLabel 40: life 45 becomes 40, life 30 stays 30. A
        // negative infoLabel counts as 0 and sends the enemy to state 4.
        if (this.counterLabel > 0) {
            --this.counterLabel;
            if (this.counterLabel == 0) {
                if (infoLabel < 0) {
                    infoLabel = 0;
                }
                if (life > infoLabel || infoLabel == 0) {
                    life = infoLabel;
                }
                if (life == 0) {
                    hitFlag = 4;
                }
            }
        }

        endStep();

        switch (this.hitFlag) {
            case 2:
            case 6:
            case 7:
                // timer runs 1..6 and then 0, giving pose 0 on 0..2 and pose 1 on 3..6 as a
                // walking cycle.
                ++timer;
                if (timer > 6) {
                    this.timer = 0;
                }
                if (this.timer > 2) {
                    kindB = 1;
                } else {
                    kindB = 0;
                }

                if (isClear()) {
                    // Grouped enemies always head for targetX/targetY via wander, whatever the
                    // state.
                    if (this.groupId > -1) {
                        wander();
                    }else {
                        if (hitFlag == 7) {
                            moveToward(messages2, notice);
                        }else if (hitFlag == 2) {
                            wander();
                        }else if (target == null) {
                            velocityY = 0;
                            velocityX = 0;
                            this.timer = 0;
                            hitFlag = 0;
                            cooldown = Lookup.randomBetween(10, 20);
                            this.stepY = (this.stepX = 0);
                            this.lastDirection = pending;
                        }else {
                            // E.g. range 10 and target 12 pixels away on x: the enemy keeps
                            // stepping; within 10 on both axes it stands still.
                            if ((target == null || (Math.abs(idX - target.idX) > range) || Math.abs(idY - target.idY) > range)) {
                                moveToward(target.idX + offsetX, target.idY + offsetY);
                            }else {
                                this.stepY = (this.stepX = 0);
                            }
                        }
                    }
                }
                break;

            // Pose 2; behavior runs on ticks 1..6, and on tick 7 the enemy goes back to walking
            // (state 2).
            case 3:
                kindB = 2;
                ++timer;
                if (this.timer > 6) {
                    timer = 0;
                    hitFlag = 2;
                }else if (this.behavior != null) {
                    behavior.onEnemy(this);
                }
                break;

            // Shows the effect on tick 5 and returns to idle after tick 8.
            case 4:
                kindB = 3;
                ++timer;
                if (timer == 5) {
                    GameState.sharedState.showEffect(idX, idY);
                }
                if (timer > 7) {
                    timer = 0;
                    hitFlag = 0;
                }
                break;

            case 5:
                kindB = 3;
                ++timer;
                if (!stationary) {
                    idX += velocityX;
                    idY += velocityY;
                }
                // The arithmetic shift halves toward negative infinity: 12 gives 6, 3, 1, 0, while
                // -12 gives -6, -3, -2, -1 and then stays -1.
                velocityX >>= 1;
                velocityY >>= 1;
                if (timer == 5) {
                    GameState.sharedState.showEffect(idX, idY);
                    // Respawn time counts from the moment the effect appears.
                    expireTime = (0L + System.currentTimeMillis()) + (long)respawnDelay;
                }
                chasing = true;
                // The 3 s deadline is renewed on every knock-back tick, so it can only pass after
                // knock-back ends; at tick 8 the enemy is marked dead.
                nextTick = (3L + (long)(System.currentTimeMillis() / 1000));
                if (this.timer > 7) {
                    chasing = false;
                    dead = true;
                }
                break;

            // After cooldown ticks, an ungrouped enemy picks a random direction (0 +y, 1 -y, 2 -x,
            // 3 +x) and starts walking; grouped enemies stay idle until setTargetPosition.
            case 0:
                kindB = 0;
                ++idleTicks;
                if (idleTicks > cooldown) {
                    if (groupId == -1) {
                        short minX = (short)(messages2 - spread);
                        short maxX = (short)(messages2 + spread);
                        short minY = (short)(notice - spread);
                        short maxY = (short)(notice + spread);
                        int dir = (byte)random.nextInt(4);
                        if (lastDirection != -100 && lastDirection == dir) {
                            if (dir == 2) {
                                dir = 3;
                            }else if (dir == 3) {
                                dir = 2;
                            }else if (dir == 1) {
                                dir = 0;
                            }else if (dir == 0) {
                                dir = 1;
                            }
                        }
                        // A step heading within 32 pixels of the square's edge is reversed. E.g.
                        // home x 100, spread 60, so minX 40; at idX 60 a pick of 2 gives |60 - 40|
                        // = 20 < 32, so the enemy goes right by frameHeight.
                        if (dir == 2) {
                            this.stepX = (byte)-frameHeight;
                            this.stepY = (byte)0;
                            if (Math.abs(idX - minX) < 32) {
                                dir = 3;
                                this.stepX = (byte)frameHeight;
                            }
                        }else if (dir == 3) {
                            this.stepX = (byte)frameHeight;
                            this.stepY = (byte)0;
                            if (Math.abs(idX - maxX) < 32) {
                                dir = 2;
                                this.stepX = (byte)-frameHeight;
                            }
                        }else if (dir == 1) {
                            this.stepX = (byte)0;
                            this.stepY = (byte)-frameHeight;
                            if (Math.abs(idY - minY) < 32) {
                                dir = 0;
                                this.stepY = (byte)frameHeight;
                            }
                        }else if (dir == 0) {
                            this.stepX = (byte)0;
                            this.stepY = (byte)frameHeight;
                            if (Math.abs(idY - maxY) < 32) {
                                dir = 1;
                                this.stepY = (byte)-frameHeight;
                            }
                        }
                        pending = (short)dir;
                        hitFlag = 2;
                        idleTicks = 0;
                    }
                }

                break;
            case 8:
                // Gives up the sessionRef slot held by this enemy once the channel actor is back
                // in state 0.
                if (GameState.sharedState.sessionRef != null) {
                    if (GameState.sharedState.sessionRef == this) {
                        if (GameState.sharedState.channel.hitFlag == 0) {
                            GameState.sharedState.sessionRef = null;
                        }
                    }
                }
                // After the delay the enemy comes back idle at its home point with life set to
                // counter, and expireTime is pushed ahead again.
                if (expireTime - (0L + System.currentTimeMillis()) < 0L) {
                    dead = (false);
                    chasing = (false);
                    this.pending = (byte)random.nextInt(4);
                    this.cooldown = Lookup.randomBetween(10, 20);
                    this.hitFlag = (byte)0;
                    this.idleTicks = 0;
                    this.velocityY = 0;
                    this.velocityX = 0;
                    this.timer = 0;
                    targetX = messages2;
                    idX = targetX;
                    targetY = notice;
                    idY = targetY;
                    this.life = this.counter;
                    GameState.sharedState.showEffect(idX, idY);
                    expireTime = (0L + System.currentTimeMillis() + (long)respawnDelay);
                }
                break;
        }

        if (chasing) {
            // nextTick is in seconds, so the current time is divided by 1000 before comparing.
            if (this.nextTick - System.currentTimeMillis() / 1000L <= 0L) {
                if (!dead) {
                    GameState.sharedState.showEffect(idX, idY);
                    dead = true;
                    alive = false;
                }
            }
        }

        // A lifeless enemy always gives up the sessionRef slot it holds.
        if (life <= 0){
            if (GameState.sharedState.sessionRef != null) {
                if (GameState.sharedState.sessionRef == this) {
                    GameState.sharedState.sessionRef = null;
                }
            }
        }

    }

    /**
     * Moves one frameHeight step per call along one axis, x before y, and snaps to the target once
     * close; on arrival it goes idle with a new cooldown. E.g. frameHeight 4, idX 10 and tx 13
     * snaps x to 13; idY 20 and ty 30 then steps y to 24, facing 0. x snaps at distance <=
     * frameHeight but y only below it.
     */
    public final void moveToward(int tx, int ty){
        if (Lookup.entries[this.typeIndex].animType == 4) {
            this.velocityY = 0;
            this.velocityX = 0;
            this.timer = 0;
            this.hitFlag = 0;
            return;
        }
        boolean arrivedX = false;
        boolean arrivedY = false;
        int distX = Math.abs(idX - tx);
        int distY = Math.abs(idY - ty);
        if (distX <= frameHeight) {
            idX = (short)tx;
            arrivedX = true;
        }
        if (distY < frameHeight) {
            idY = (short)ty;
            arrivedY = true;
        }
        if (arrivedX && arrivedY) {
            this.velocityY = 0;
            this.velocityX = 0;
            this.timer = 0;
            this.hitFlag = 0;
            this.cooldown = Lookup.randomBetween(10, 20);
            this.stepY = (this.stepX = 0);
            this.lastDirection = pending;
            return;
        }
        if (idX < tx) {
            idX += frameHeight;
            pending = (short)3;
        }else if(idX > tx) {
            idX -= frameHeight;
            pending = (short)2;
        }else if(idY > ty) {
            idY -= frameHeight;
            pending = (1);
        }else if(idY < ty) {
            pending = (short)0;
            idY += frameHeight;
        }
    }

    /**
     * Ungrouped enemies take the step chosen in state 0; grouped ones walk to targetX/targetY one
     * axis at a time like moveToward, but arriving leaves cooldown and step unchanged.
     */
    public void wander() {
        if (Lookup.entries[typeIndex].animType == 4) {
            velocityY = 0;
            velocityX = 0;
            timer = 0;
            hitFlag = 0;
            return;
        }
        if (groupId == -1) {
            short minX = (short)(messages2 - spread + frameHeight);
            short maxX = (short)(messages2 + spread - frameHeight);
            short minY = (short)(notice - spread + frameHeight);
            short maxY = (short)(notice + spread - frameHeight);
            int left = idX - frameHeight;
            int right = idX + frameHeight;
            int up = idY - frameHeight;
            int down = idY + frameHeight;
            int roll = random.nextInt(50);
            // The walk ends when facing the square's edge (inset by frameHeight), when the next
            // tile in the facing direction is blocked, or on a 1-in-50 roll; the step is zeroed
            // first, so that tick adds no movement.
            if ((idX >= maxX && pending == 3) || (idX <= minX && pending == 2) || (idY <= minY && pending == 1) || (idY >= maxY && pending == 0) || (TileMap.isBlocked(left, idY, 2) && pending == 2) || (TileMap.isBlocked(right, idY, 2) && pending == 3) || (TileMap.isBlocked(idX, up, 2) && pending == 1) || (TileMap.isBlocked(idX, down, 2) && pending == 0) || roll == 5) {
                velocityY = 0;
                velocityX = 0;
                timer = 0;
                hitFlag = 0;
                cooldown = Lookup.randomBetween(10, 20);
                stepY = (stepX = 0);
                lastDirection = pending;
            }
            idX += stepX;
            idY += stepY;
        }else {
            boolean arrivedX = false;
            boolean arrivedY = false;
            int distX = Math.abs(idX - targetX);
            int distY = Math.abs(idY - targetY);
            if (distX <= frameHeight) {
                idX = targetX;
                arrivedX = true;
            }
            if (distY < frameHeight) {
                idY = targetY;
                arrivedY = true;
            }
            if (arrivedX && arrivedY) {
                velocityY = 0;
                velocityX = 0;
                timer = 0;
                hitFlag = 0;
                return;
            }
            if (idX < targetX) {
                idX += frameHeight;
                pending = (short)3;
            }else if (idX > targetX) {
                idX -= frameHeight;
                pending = (short)2;
            }else if (idY > targetY) {
                idY -= frameHeight;
                pending = (short)1;
            }else if (idY < targetY) {
                pending = (short)0;
                idY += frameHeight;
            }
        }
    }
//目的地まで移動

    public void setTargetPosition(short targetX, short targetY) {
        // Only grouped enemies take a destination. Already at it means idle, but state 3 is never
        // interrupted.
        if (groupId > -1) {
            if (hitFlag != 3 && idX == targetX && idY == targetY) {
                hitFlag = 0;
                return;
            }
            this.targetX = targetX;
            if (Lookup.entries[typeIndex].animType == 4) {
                this.targetY = targetY;
            }else {
                // nextInt() % 8 lies in -7..7, so targetY becomes targetY - 11 .. targetY + 3,
                // spreading grouped enemies vertically.
                this.targetY = (short)(targetY - 4 + GameContext.random.nextInt() % 8);
            }
            if(hitFlag != 3)
                hitFlag = 2;
            // The jitter can land the target on the current position, in which case there is
            // nothing to walk.
            if(hitFlag != 3 && idX == this.targetX && idY == this.targetY){
                hitFlag = 0;
            }
        }
    }
//敵の目的地

    public void init(BlockHeader blockHeader){
        // Copies the block: count to respawnDelay, top/right to the position, offset to life and
        // infoLabel, kind to kindC, flags to typeIndex, bottom to kindA, and length to counter,
        // the life restored on respawn.
        this.respawnDelay = blockHeader.count;
        int[] offsets = new int[] { 16, 32, 48, -16, -32, -48 };
        this.offsetX = offsets[random.nextInt(offsets.length - 1)];
        this.offsetY = offsets[random.nextInt(offsets.length - 1)];
        if (this.stationary) {
            this.idX = blockHeader.top;
            this.idY = blockHeader.right;
        } else {
            this.targetX = blockHeader.top;
            this.targetY = blockHeader.right;
        }
        // Picks a chase stop distance of 6..15.
        this.range = random.nextInt(10) + 6;
        this.infoLabel = (this.life = blockHeader.offset);
        this.kindC = blockHeader.kind;
        this.hitFlag = (0);
        this.timer = 0;
        this.velocityX = 0;
        this.velocityY = 0;
        this.typeIndex = blockHeader.flags;

        // If the type is already known, its speed, phase and image are set here; otherwise update
        // does it once the entry arrives.
        if (Lookup.entries != null && Lookup.entries[this.typeIndex] != null) {
            frameHeight = Lookup.entries[this.typeIndex].moveSpeed;
            savedPhase = Lookup.entries[this.typeIndex].phase;
            if (Lookup.entries[this.typeIndex].image == null) {
                Lookup.entries[this.typeIndex].loadImage();
            }
        }

        this.kindA = (byte)blockHeader.bottom;
        this.counter = blockHeader.length;
        this.initialized = true;
    }
//Enemy初期化 lifeなどをセット
    public final void stop() {
        // Enters state 3 with whatever behavior is already set; state 3 returns to walking after 7
        // ticks.
        this.hitFlag = 3;
        this.velocityY = 0;
        this.velocityX = 0;
        this.timer = 0;
    }
    public final void attach(final Actor2 owner, final int attackPower, final byte mode, final byte variant) {
        this.hitFlag = 3;
        this.velocityY = 0;
        this.velocityX = 0;
        this.timer = 0;
        this.attackPower = attackPower;
        this.owner = owner;
        // Gives the enemy a GridChecker behavior, which state 3 runs for the next 6 ticks.
        this.behavior = GridChecker.create(8, 4);
    }
    public void onSpawn(final Vector vector, final byte mode) {
        this.hitFlag = 3;
        this.velocityY = 0;
        this.velocityX = 0;
        this.timer = 0;
        // Only type 90 gets a default GridChecker over the given items; other types keep their
        // current behavior.
        if (this.typeIndex == 90) {
            this.behavior = GridChecker.createDefault();
            this.behavior.setItems(vector);
        }
    }

    @Override
    public void applyLayout(){
        if (!stationary) {
            // A non-zero speedX selects pose 3 in paint and lifts the body 3 pixels.
            speedX = -3;
            accel = -5;
        }
    }
    public final void takeDamage(int damage) {
        // Life can go below 0; update treats any value <= 0 as dead.
        this.life -= damage;
    }
//体力を削る
    public void setHealth(int health) {
        // Sets life now and, through counterLabel, applies infoLabel again 20 ticks later in
        // update.
        this.infoLabel = health;
        this.life = this.infoLabel;
        this.counterLabel = 20;
    }
//敵の体力

    public final boolean isVisible(){
        // Always true.
        return true;
    }
//可視化

    public final boolean isStationary() {
        return this.stationary;
    }
//動かない敵

    // Set once the enemy has died; update() then parks it in state 8 until respawnDelay ms have passed
    // (-1: it does not come back).
    public boolean dead;
    public int respawnDelay;
    // Its home point: where it wanders around and where it comes back.
    public short messages2;
    public short notice;
    // Blinks until blinkUntil (a System.currentTimeMillis() time).
    public boolean blinking;
    public long blinkUntil;
    // Ticks until setHealth()'s value is applied to life.
    public int counterLabel;

    // Set by the monster types that keep their own sprites once the last of them has played out.
    public boolean finished;

    // Gives the enemy the behaviour it runs in state 3.
    public void attachSurface(Sprite behavior) {
        this.behavior = behavior;
    }

    // Steps of update() that the monster types fill in; what the plain enemy does there is not in the code.
    protected void preUpdate() {
    }

    protected void beginStep() {
    }

    protected void endStep() {
    }

    // The state byte under the names Spawner (step) and StageScreen (actionState) run their own update() on, and
    // finished under the names Stage2 (done), Spawner (cleared) and StageScreen, BallScreen (effectsDone) set.
    public byte step;
    public byte actionState;
    // The state byte under the name BallScreen runs its own update() on (0 idle, 2 walk, 3 attack, 5 knock-back).
    public byte stage;
    public boolean done;
    public boolean cleared;
    public boolean effectsDone;

    // The steps of update() under the names the monster types call them by: before the state switch (prepare,
    // beginUpdate, syncPosition) and after it (finish, finishUpdate).
    protected void prepare() {
        preUpdate();
    }

    protected void beginUpdate() {
        preUpdate();
    }

    protected void syncPosition() {
        preUpdate();
    }

    protected void finish() {
        endStep();
    }

    protected void finishUpdate() {
        endStep();
    }

    // prepare under the name BallScreen's update() starts with.
    protected void updateBase() {
        preUpdate();
    }

    // The actor's own sprites drawn over the body, as ShooterEnemy ends its paint with super.draw (Stage2 and
    // StageScreen call it paintBase, Spawner paintOverlay).
    protected void paintBase(Graphics g) {
        super.draw(g);
    }

    protected void paintOverlay(Graphics g) {
        super.draw(g);
    }

    // The actor the monster turns to (Stage2 calls it bindHost, Spawner and StageScreen attach): setTarget, as
    // BallScreen's override hands it on.
    public void bindHost(Actor2 host) {
        setTarget(host);
    }

    public void attach(Actor2 actor) {
        setTarget(actor);
    }

    // Drawn behind and in front of the enemy's body; the plain enemy draws nothing there.
    protected void drawBack(Graphics g, int x, int y, boolean raised) {
    }

    protected void drawFront(Graphics g, int x, int y, boolean raised) {
    }

    // The same steps under the names PlayField calls them by: applyLayout_ before its state switch (as prepare),
    // drawOverlay at the end of its paint (as paintOverlay), attachContext for its behaviour (attachSurface).
    protected void applyLayout_() {
        preUpdate();
    }

    protected void drawOverlay(Graphics g) {
        super.draw(g);
    }

    public void attachContext(Sprite behavior) {
        attachSurface(behavior);
    }
}
