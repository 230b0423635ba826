/*
 * Runs one roaming enemy through a state machine. State 0 idles, 2, 6 and 7 move, 3 attacks, 4
 * plays an animation out, 5 removes the enemy and 8 waits to respawn. Each update advances the
 * frame counter kindB once sheets exist and loads the type's data on demand before stepping the
 * current state. Attacks begin when onSpawn stores a target list and enters state 3. Most attack
 * branches release their effect when kindB is seven frames before the end of the animation and
 * return to idle on its last frame. paint reads the same kindB, faceDir and flip, which faceTarget
 * and updateFacing keep in step with dir.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class Crawler extends Enemy {
   /**
    * Sprite sheets, one per facing. paint reads the entry at faceDir and update reads entry 0 for
    * frame counts. The list stays empty until the type's entry in Lookup.entries exists.
    */
   private Vector codeB = new Vector();
   /**
    * Targets of the current attack, set by onSpawn. Several branches consume it from the front,
    * one target per fire frame.
    */
   private Vector sprites = new Vector();
   private short spawnType;
   /**
    * Index into codeB. updateFacing sets it to 0, 1 or 2, while faceTarget and setTargetPosition
    * set it to 0 or 1.
    */
   private byte faceDir;
   /**
    * Flip flag passed to drawGroup; only 0 or 2 are ever assigned.
    */
   private byte flip;
   /**
    * Start offsets of the eight angled shots, indexed by dir, so the X and Y arrays hold one entry
    * for each direction 0 to 3.
    */
   private byte[] baseOffX;
   private byte[] baseOffY;
   /**
    * Per-shot offsets added to the base offset, indexed by shot number in the angled-shot loops,
    * which use entries 0 to 7.
    */
   private byte[] spreadX;
   private byte[] spreadY;
   /**
    * Attack variant chosen by onSpawn. Values above 2 also go through the second switch in state
    * 3.
    */
   private byte mode;
   /**
    * Delay passed to Attacks.queueAction for locked attacks; it stays -1 until setWaitTime is
    * called.
    */
   private short waitTime;
   private byte strength;
   /**
    * When set, state 3 skips every per-type branch and queues one delayed action per target
    * instead.
    */
   private boolean locked;
   
   /**
    * Starts idle with a random direction and a cooldown from Lookup.cooldownFor(10, 20). Sheets
    * are taken from the entry for type when it already exists; otherwise update fetches them later
    * through typeIndex.
    */
   public Crawler(int type) {
      this.faceDir = 0;
      this.flip = 0;
      this.baseOffX = new byte[]{-2, 2, -8, 8};
      this.baseOffY = new byte[]{-10, -30, -10, -10};
      this.spreadX = new byte[]{0, 20, 20, 0, 0, 20, 20, 20, 20};
      this.spreadY = new byte[]{0, 0, 0, 20, 20, 20, 20, 20, 20};
      this.waitTime = -1;
      this.strength = 0;
      this.locked = false;
      this.chasing = false;
      this.dir = (byte)ActorSprite.random.nextInt(4);
      this.cooldown = Lookup.cooldownFor(10, 20);
      this.stateId = 0;
      this.idleTicks = 0;
      this.stateTimer = this.frameTimer = this.timer = 0;
      this.spawnType = (short)type;
      if (Lookup.entries[type] != null) {
         this.codeB = Lookup.entries[type].frames();
      }

   }

   /**
    * Draws back effects, then the sheet group for frame kindB of the current state, then front
    * effects, so front effects cover the body. Nothing is drawn while codeB is empty or its entry
    * at faceDir is null.
    */
   public final void paint(Graphics graphics) {
      if (this.codeB.size() != 0) {
         SpriteSheet3 sheet;
         if ((sheet = (SpriteSheet3)this.codeB.elementAt(this.faceDir)) == null) {
            return;
         }

         if (this.backEffects != null) {
            for(int index = 0; index < this.backEffects.size(); ++index) {
               ((Drawable)this.backEffects.elementAt(index)).drawFrame(graphics, this.idX, this.idY);
            }
         }

         sheet.drawGroup(graphics, sheet.getPixel(this.kindB, this.stateId), this.idX, this.idY, this.flip, Lookup.entries[this.typeIndex].frameAt(this.faceDir));
         if (this.frontEffects != null) {
            for(int index = 0; index < this.frontEffects.size(); ++index) {
               ((Drawable)this.frontEffects.elementAt(index)).drawFrame(graphics, this.idX, this.idY);
            }
         }
      }

   }

   /**
    * Has no body; this enemy is drawn only through paint.
    */
   public final void drawAt(Graphics graphics, int x, int y) {
   }

   public final void paintExtra(Graphics graphics) {
      super.paintExtra(graphics);
   }

   // Turns towards the given actor and updates the facing frame.
   private void faceTarget(ActorSprite victim) {
      // Type entries with animType 4 keep their facing. Otherwise faceDir becomes 1 when the
      // target has a smaller y, and flip becomes 2 when the target is to the right or at the same
      // x: idX 100 and victim 140 give -40, which is not above 0, so flip is 2. updateFacing may
      // then override both from dir.
      if (Lookup.entries[this.typeIndex] != null && Lookup.entries[this.typeIndex].animType != 4) {
         this.faceDir = (byte)(this.idY > victim.idY ? 1 : 0);
         this.flip = (byte)(this.idX - victim.idX > 0 ? 0 : 2);
         this.dir = GeometryUtil.compareSprites(this, victim);
         this.updateFacing();
      }

   }

   public final void update() {
      this.baseUpdate();
      SpriteSheet3 sheet = null;
      if (this.codeB.size() > 0) {
         sheet = (SpriteSheet3)this.codeB.elementAt(0);
         // Wraps the counter at the frame count of state stateId in sheet 0. With 12 frames it
         // runs 0 to 11 and then returns to 0, so the attack branches fire on 12 - 7 = 5 and
         // finish on 11.
         this.kindB = (byte)((this.kindB + 1) % sheet.getImage(this.stateId).indices.length);
         // A dead or removed enemy with a respawn delay other than -1 switches to the respawn
         // wait, once.
         if ((this.removed || this.life <= 0) && this.respawnDelay != -1 && this.stateId != 8) {
            this.stateId = 8;
         }
      } else if (Lookup.entries[this.typeIndex] != null) {
         // Sheets were not ready at construction, so this retries on each tick until the entry
         // appears.
         this.codeB = Lookup.entries[this.typeIndex].frames();
      }

      // Until initialized, requests this object through PacketWriter at most once every 15000 ms.
      if (!this.initialized && System.currentTimeMillis() - this.lastUpdateTime > 15000L) {
         this.lastUpdateTime = System.currentTimeMillis();
         PacketWriter.getInstance().requestObject(this.baseX);
      }

      if (Lookup.entries != null) {
         if (Lookup.entries[this.typeIndex] == null) {
            // Missing type data is requested at most once every 10 seconds, spaced out by
            // retryTime.
            if (!this.loaded && System.currentTimeMillis() > this.retryTime) {
               this.loaded = false;
               GameScreen2.getInstance().requestData(0, this.typeIndex);
               this.retryTime = System.currentTimeMillis() + 10000L;
            }
         } else if (!this.loaded) {
            // On the first tick with type data, copies health, move speed and phase from the entry
            // and builds its frame data if it is still null.
            this.setHealth(this.typeIndex);
            this.loaded = true;
            this.stepSize = Lookup.entries[this.typeIndex].moveSpeed;
            this.savedPhase = Lookup.entries[this.typeIndex].phase;
            if (Lookup.entries[this.typeIndex].frameData == null) {
               Lookup.entries[this.typeIndex].initFrames();
            }
         }
      }

      if (this.flashing && System.currentTimeMillis() > this.flashUntil) {
         this.flashing = false;
      }

      this.updateEffects();
      // Counts down. When it reaches zero, maxLife below 0 becomes 0, and life is set to maxLife
      // if it is above maxLife or if maxLife is 0. Zero life then starts state 4; for example,
      // life 50 with maxLife 30 becomes 30.
      if (this.pauseTicks > 0) {
         this.pauseTicks -= 1;
         if (this.pauseTicks == 0) {
            if (this.maxLife < 0) {
               this.maxLife = 0;
            }

            if (this.life > this.maxLife || this.maxLife == 0) {
               this.life = this.maxLife;
            }

            if (this.life == 0) {
               this.stateId = 4;
            }
         }
      }

      this.move();
      switch(this.stateId) {
      case 0:
         ++this.idleTicks;
         // Only ungrouped enemies roam on their own; grouped ones are driven through
         // setTargetPosition.
         if (this.idleTicks > this.cooldown && this.groupId == -1) {
            // The roaming area is the square originX plus or minus spread by originY plus or minus
            // spread.
            short left = (short)(this.originX - this.spread);
            short right = (short)(this.originX + this.spread);
            short top = (short)(this.originY - this.spread);
            short bottom = (short)(this.originY + this.spread);
            // Directions by the step each one sets: 0 is down, 1 is up, 2 is left and 3 is right.
            int nextDir = (byte)ActorSprite.random.nextInt(4);
            // avoid picking the same direction twice in a row
            if (this.lastDirection != -100 && this.lastDirection == nextDir) {
               // A repeated direction becomes its opposite, so 2 and 3 swap and 0 and 1 swap. A
               // lastDirection of -100 means there was no previous move.
               if (nextDir == 2) {
                  nextDir = 3;
               } else if (nextDir == 3) {
                  nextDir = 2;
               } else if (nextDir == 1) {
                  nextDir = 0;
               } else if (nextDir == 0) {
                  nextDir = 1;
               }
            }

            // turn back when close to the edge of the roaming area
            if (nextDir == 2) {
               this.stepX = (byte)(-this.stepSize);
               this.stepY = 0;
               // Example: originX 100 and spread 64 give left 36. At idX 50 the distance is 14,
               // which is under 32, so the enemy heads right instead.
               if (Math.abs(this.idX - left) < 32) {
                  nextDir = 3;
                  this.stepX = (byte)this.stepSize;
               }
            } else if (nextDir == 3) {
               this.stepX = (byte)this.stepSize;
               this.stepY = 0;
               if (Math.abs(this.idX - right) < 32) {
                  nextDir = 2;
                  this.stepX = (byte)(-this.stepSize);
               }
            } else if (nextDir == 1) {
               this.stepX = 0;
               this.stepY = (byte)(-this.stepSize);
               if (Math.abs(this.idY - top) < 32) {
                  nextDir = 0;
                  this.stepY = (byte)this.stepSize;
               }
            } else if (nextDir == 0) {
               this.stepX = 0;
               this.stepY = (byte)this.stepSize;
               if (Math.abs(this.idY - bottom) < 32) {
                  nextDir = 1;
                  this.stepY = (byte)(-this.stepSize);
               }
            }

            this.dir = (short)nextDir;
            // The chosen step is carried out in state 2, and the idle count restarts for the next
            // pause.
            this.stateId = 2;
            this.idleTicks = 0;
         }
         break;
      case 2:
      case 6:
      case 7:
         if (!this.frozen) {
            // Grouped enemies wander whatever their current state is.
            if (this.groupId > -1) {
               this.wander();
               break;
            }

            // State 7 walks back to the origin, state 2 wanders, and state 6 follows target.
            if (this.stateId == 7) {
               this.moveToward(this.originX, this.originY);
               break;
            }

            if (this.stateId == 2) {
               this.wander();
               break;
            }

            // Losing the target drops back to idle with a new cooldown. It records dir so the next
            // random pick avoids repeating it.
            if (this.target == null) {
               this.stateTimer = this.frameTimer = this.timer = 0;
               this.stateId = 0;
               this.cooldown = Lookup.cooldownFor(10, 20);
               this.stepY = this.stepX = 0;
               this.lastDirection = this.dir;
               break;
            }

            // Within range on both axes the enemy stops instead of closing in. For example, range
            // 40 with distances 30 and 35 holds position.
            if (this.target != null && Math.abs(this.idX - this.target.idX) <= this.range && Math.abs(this.idY - this.target.idY) <= this.range) {
               this.stepY = this.stepX = 0;
               break;
            }

            // Otherwise it heads for the target's position shifted by offsetX and offsetY.
            this.moveToward(this.target.idX + this.offsetX, this.target.idY + this.offsetY);
         }
         break;
      case 3:
         // With no targets the attack ends at once. The return also skips the chase-timeout and
         // session checks at the end of update for this tick.
         if (this.sprites.size() == 0) {
            this.stateId = 0;
            return;
         }

         // sheet is null only when codeB was empty this tick, and then the attack waits.
         if (sheet != null) {
            if (!this.locked) {
               // Type 117 uses one target per animation cycle. At the fire frame it shoots a
               // bullet in mode 1, or otherwise spawns a group over all targets, and then drops
               // the first target.
               if (this.typeIndex == 117) {
                  if (this.sprites.size() > 0) {
                     ActorSprite victim = (ActorSprite)this.sprites.elementAt(0);
                     this.faceTarget(victim);
                     if (this.kindB == sheet.getImage(this.stateId).indices.length - 7) {
                        if (this.mode == 1) {
                           Attacks.spawnBullet(7, this, victim, this.idX, this.idY, victim.actorId, (byte)0, 18);
                        } else {
                           Attacks.spawnGroup(this.idX, this.idY, this.sprites);
                        }

                        this.sprites.removeElementAt(0);
                     }
                  }

                  // The attack ends only after the last target has been used and the animation
                  // reaches its last frame.
                  if (this.sprites.size() == 0 && this.kindB == sheet.getImage(this.stateId).indices.length - 1) {
                     this.stateId = 0;
                  }
               } else if (this.typeIndex == 116) {
                  if (this.sprites.size() > 0) {
                     ActorSprite victim = (ActorSprite)this.sprites.elementAt(0);
                     this.faceTarget(victim);
                     if (this.kindB == sheet.getImage(this.stateId).indices.length - 7) {
                        victim.onHit();
                        if (this.mode == 1) {
                           Attacks.spawnShot(9, this, victim, this.idX, this.idY, victim.actorId, (byte)0);
                        } else if (this.mode == 0) {
                           for(int index = 0; index < 8; ++index) {
                              // Each shot starts at the position plus the base offset for dir plus
                              // the spread for its index, with its angle taken from
                              // Offsets.frameTables[dir][index]. For example, dir 1 and shot 1
                              // start at idX+22, idY-30.
                              Attacks.spawnAngledShot(10, this, victim, this.idX + this.baseOffX[this.dir] + this.spreadX[index], this.idY + this.baseOffY[this.dir] + this.spreadY[index], victim.actorId, (byte)0, Offsets.frameTables[this.dir][index]);
                           }
                        } else {
                           SpawnedEffect effect = new SpawnedEffect(victim.idX, victim.idY, victim.actorId);
                           SpriteList2.effects.addElement(effect);
                        }

                        this.sprites.removeElementAt(0);
                     }
                  }

                  if (this.sprites.size() == 0 && this.kindB == sheet.getImage(this.stateId).indices.length - 1) {
                     this.stateId = 0;
                  }
               } else if (!(this.spawnType >= 95 && this.spawnType <= 112) && (this.mode == 0 || this.mode == 2)) {
                  this.faceTarget((ActorSprite)this.sprites.elementAt(0));
                  if (this.kindB == sheet.getImage(this.stateId).indices.length - 7 && this.dir != 2) {
                     if (this.dir == 3) {
                        Attacks.spawnWave(this.idX + 50, this.idY, this.sprites);
                     } else if (this.dir == 1) {
                        Attacks.spawnWave(this.idX, this.idY - 50, this.sprites);
                     } else if (this.dir == 0) {
                        Attacks.spawnWave(this.idX, this.idY + 50, this.sprites);
                     }
                  }

                  if (this.kindB == sheet.getImage(this.stateId).indices.length - 1) {
                     this.stateId = 0;
                  }
               } else if (this.mode == 1) {
                  if (this.sprites.size() > 0) {
                     ActorSprite victim = (ActorSprite)this.sprites.elementAt(0);
                     this.faceTarget(victim);
                     if (this.kindB == sheet.getImage(this.stateId).indices.length - 7) {
                        victim.onHit();
                        if (this.typeIndex == 115) {
                           Attacks.spawnBullet(14, this, victim, this.idX, this.idY - 15, victim.actorId, (byte)0, 14);
                        } else {
                           Attacks.spawnBullet(13, this, victim, this.idX, this.idY - 15, victim.actorId, (byte)0, 13);
                        }

                        this.sprites.removeElementAt(0);
                     }
                  }

                  if (this.sprites.size() == 0 && this.kindB == sheet.getImage(this.stateId).indices.length - 1) {
                     this.stateId = 0;
                  }
               }

               // Modes above 2 run after whichever branch above ran, using the first target for
               // facing.
               byte currentMode = this.mode;
               if (this.sprites.size() > 0 && currentMode > 2) {
                  ActorSprite victim = (ActorSprite)this.sprites.elementAt(0);
                  this.faceTarget(victim);
                  switch(currentMode) {
                  case 3:
                     if (this.kindB == sheet.getImage(this.stateId).indices.length - 7 && this.dir != 2) {
                        if (this.dir == 3) {
                           Attacks.spawnWave(this.idX + 50, this.idY, this.sprites);
                        } else if (this.dir == 1) {
                           Attacks.spawnWave(this.idX, this.idY - 50, this.sprites);
                        } else if (this.dir == 0) {
                           Attacks.spawnWave(this.idX, this.idY + 50, this.sprites);
                        }
                     }

                     if (this.kindB == sheet.getImage(this.stateId).indices.length - 1) {
                        this.stateId = 0;
                     }
                     break;
                  case 4:
                     // Cases 4 to 12 check no frame, so they act on each tick this code is reached
                     // while targets remain.
                     Attacks.spawnShot(9, this, victim, this.idX, this.idY, victim.actorId, (byte)0);
                     break;
                  case 5: {
                     SpawnedEffect effect = new SpawnedEffect(victim.idX, victim.idY, victim.actorId);
                     SpriteList2.effects.addElement(effect);
                     break;
                  }
                  case 6:
                     for(int index = 0; index < 8; ++index) {
                        Attacks.spawnAngledShot(10, this, victim, this.idX + this.baseOffX[this.dir] + this.spreadX[index], this.idY + this.baseOffY[this.dir] + this.spreadY[index], victim.actorId, (byte)0, Offsets.frameTables[this.dir][index]);
                     }
                     break;
                  case 7:
                     Attacks.spawnBullet(7, this, victim, this.idX, this.idY, victim.actorId, (byte)0, 18);
                     break;
                  case 8:
                     Attacks.spawnGroup(this.idX, this.idY, this.sprites);
                     break;
                  case 9:
                     // Places one effect at each target's position.
                     for(int index = 0; index < this.sprites.size(); ++index) {
                        ActorSprite actor = (ActorSprite)this.sprites.elementAt(index);
                        SpawnedEffect effect = new SpawnedEffect(actor.idX, actor.idY, actor.actorId);
                        SpriteList2.effects.addElement(effect);
                     }
                     break;
                  case 10:
                     // Fires three bullets per target, from points to the left of and above the
                     // body.
                     for(int index = 0; index < this.sprites.size(); ++index) {
                        ActorSprite actor = (ActorSprite)this.sprites.elementAt(index);
                        Attacks.spawnBullet(7, this, actor, this.idX - 20, this.idY - 50, actor.actorId, (byte)2, 8);
                        Attacks.spawnBullet(7, this, actor, this.idX, this.idY - 30, actor.actorId, (byte)2, 8);
                        Attacks.spawnBullet(7, this, actor, this.idX - 20, this.idY - 10, actor.actorId, (byte)2, 8);
                        victim.flashHit();
                     }
                     break;
                  case 11:
                     for(int index = 0; index < this.sprites.size(); ++index) {
                        Attacks.spawnMarked(this, (ActorSprite)this.sprites.elementAt(index), 30);
                     }
                     break;
                  case 12:
                     for(int index = 0; index < this.sprites.size(); ++index) {
                        ActorSprite actor = (ActorSprite)this.sprites.elementAt(index);
                        Explosion trail;
                        // Passes the target's index times four, giving 0, 4 and 8 for the first
                        // three targets.
                        SpriteList2.push(trail = new Explosion(this.idX, this.idY, actor.idX, actor.idY, actor, index << 2));
                     }
                     break;
                  default:
                     if (this.kindB == sheet.getImage(this.stateId).indices.length - 7 && this.dir != 2) {
                        if (this.dir == 3) {
                           Attacks.spawnWave(this.idX + 50, this.idY, this.sprites);
                        } else if (this.dir == 1) {
                           Attacks.spawnWave(this.idX, this.idY - 50, this.sprites);
                        } else if (this.dir == 0) {
                           Attacks.spawnWave(this.idX, this.idY + 50, this.sprites);
                        }
                     }

                     if (this.kindB == sheet.getImage(this.stateId).indices.length - 1) {
                        this.stateId = 0;
                     }
                     break;
                  }

                  if (this.sprites.size() == 0 && this.kindB == sheet.getImage(this.stateId).indices.length - 1) {
                     this.stateId = 0;
                  }
               }
               break;
            }

            // Locked enemies queue one action per target at the fire frame, passing waitTime, 5000
            // ms and strength, and then clear all targets at once.
            if (this.sprites.size() > 0) {
               if (this.kindB == sheet.getImage(this.stateId).indices.length - 7) {
                  for(int index = 0; index < this.sprites.size(); ++index) {
                     ActorSprite actor;
                     Attacks.queueAction(actor = (ActorSprite)this.sprites.elementAt(index), this.waitTime, 5000L, 1, actor.actorId, this.strength);
                  }

                  this.sprites.removeAllElements();
               }

               if (this.sprites.size() == 0 && this.kindB == sheet.getImage(this.stateId).indices.length - 1) {
                  this.stateId = 0;
               }
            }
         }
         break;
      case 4:
         // Plays the animation to its last frame and then idles; with no sheets the state stays as
         // it is.
         if (sheet != null && this.kindB == sheet.getImage(this.stateId).indices.length - 1) {
            this.stateId = 0;
         }
         break;
      case 5:
         // Removal also detaches this enemy from the shared active set.
         this.removed = true;
         this.kindB = 0;
         GameState.sharedState.activeSet.removeElement(this);
         break;
      case 8:
         // While waiting, clears the shared session reference if it points to this enemy and the
         // channel is in state 0.
         if (GameState.sharedState.sessionRef != null && GameState.sharedState.sessionRef == this && GameState.sharedState.channel.stateId == 0) {
            GameState.sharedState.sessionRef = null;
         }

         // Once expireTime has passed, respawns at the origin with spawnLife, cleared timers and a
         // new random direction. It schedules the next expiry respawnDelay ms later.
         if (this.expireTime - System.currentTimeMillis() < 0L) {
            this.removed = false;
            this.chasing = false;
            this.dir = (byte)ActorSprite.random.nextInt(4);
            this.cooldown = Lookup.cooldownFor(10, 20);
            this.stateId = 0;
            this.idleTicks = 0;
            this.stateTimer = this.frameTimer = this.timer = 0;
            this.idX = this.targetX = this.originX;
            this.idY = this.targetY = this.originY;
            this.life = this.spawnLife;
            GameState.sharedState.showEffect(this.idX, this.idY);
            this.expireTime = System.currentTimeMillis() + this.respawnDelay;
         }
         break;
      default:
         break;
      }

      // respawnTime is compared in seconds. When it is reached, a chasing enemy vanishes with an
      // effect and is marked removed.
      if (this.chasing && this.respawnTime - System.currentTimeMillis() / 1000L <= 0L && !this.removed) {
         GameState.sharedState.showEffect(this.idX, this.idY);
         this.removed = true;
         this.notified = false;
      }

      // A dead enemy does not stay the shared session reference.
      if (this.life <= 0 && GameState.sharedState.sessionRef != null && GameState.sharedState.sessionRef == this) {
         GameState.sharedState.sessionRef = null;
      }
   }

   /**
    * Starts an attack by storing the target Vector itself rather than a copy, so removals made
    * here also change the caller's Vector.
    */
   public final void onSpawn(Vector targets, byte requestedMode) {
      int newMode = requestedMode;
      // mode 2 is remapped except for type 116
      if (this.typeIndex != 116 && newMode == 2) {
         // Example: a requested mode 2 becomes 1 for type 113 and 0 for other types, while type
         // 116 keeps 2.
         if (this.typeIndex == 113) {
            newMode = 1;
         } else {
            newMode = 0;
         }
      }

      this.sprites = targets;
      this.stateId = 3;
      this.stateTimer = this.frameTimer = this.timer = 0;
      // update advances kindB before its checks, so the first frame tested after this reset is 1.
      this.kindB = 0;
      this.mode = (byte)newMode;
   }

   /**
    * Only grouped enemies accept positions. Already standing on the point while not attacking
    * means idle; otherwise the enemy moves in state 2 and turns toward the point unless animType
    * is 4.
    */
   public final void setTargetPosition(short x, short y) {
      if (this.groupId > -1) {
         if (this.stateId != 3 && this.idX == x && this.idY == y) {
            this.stateId = 0;
            return;
         }

         this.targetX = x;
         if (Lookup.entries[this.typeIndex].animType == 4) {
            this.targetY = y;
         } else {
            this.targetY = y;
            this.faceDir = (byte)(this.idY > y ? 1 : 0);
            this.flip = (byte)(this.idX - x > 0 ? 0 : 2);
            this.updateFacing();
         }

         if (this.stateId != 3) {
            this.stateId = 2;
         }

         if (this.stateId != 3 && this.idX == this.targetX && this.idY == this.targetY) {
            this.stateId = 0;
         }

      }
   }

   /**
    * Narrowed to a short, so values outside -32768 to 32767 wrap; 40000 becomes -25536.
    */
   public final void setWaitTime(int value) {
      this.waitTime = (short)value;
   }

   /**
    * Narrowed to a byte, so 300 becomes 44.
    */
   public final void setStrength(int value) {
      this.strength = (byte)value;
   }

   /**
    * Any value other than 1 unlocks.
    */
   public final void setLocked(int value) {
      this.locked = value == 1;
   }

   // Picks the facing frame and flip from the current direction.
   private void updateFacing() {
      // With two or fewer sheets, faceDir is left as the caller set it. Facing right (3) reuses
      // frame 0 mirrored by flip 2, down uses frame 1 and up uses frame 2.
      if (this.codeB.size() > 2) {
         this.flip = 0;
         if (this.dir == 3) {
            this.flip = 2;
            this.faceDir = 0;
         } else if (this.dir == 2) {
            this.faceDir = 0;
         } else if (this.dir == 0) {
            this.faceDir = 1;
         } else if (this.dir == 1) {
            this.faceDir = 2;
         }
      }

   }
}
