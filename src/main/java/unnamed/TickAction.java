/*
 * Runs one user action against a scheduler's combined list, where items come first and skills
 * follow. Kind 4 selects the entry at the index: an item becomes the channel's pending selection,
 * and a skill is moved onto the pending-message queue. Other kinds either release the selected
 * item (index 1) or take a queued entry back into its skill stack. Every path that reaches the end
 * then resizes the column count to the list length and pulls the cursor and scroll position back
 * into range, so it must run after any change to items or skills.
 */
package unnamed;

final class TickAction implements Action {

   /**
    * Shared with the caller; perform reads and changes its item and skill lists, cursor, column
    * count and selected slot.
    */
   private Constants scheduler;
   private final int kind;
   private final int index;


   TickAction(Constants scheduler, int kind, int index) {
      this.scheduler = scheduler;
      this.kind = kind;
      this.index = index;
   }

   public final void perform() {
      Item2 item;
      // 52 ^ 48 is 4, the select case; index counts items first, so an index at or past
      // items.size() names a skill.
      if(this.kind == (52 ^ 48)) {
         if(this.index < this.scheduler.items.size()) {
            // Items with a positive expireMinutes only show a message and change no state.
            if((item = (Item2)this.scheduler.items.elementAt(this.index)).expireMinutes > 0) {
               GameState.showMessage(StringDecoder.decryptString(""));
               return;
            }

            // The item becomes pending only if nothing else is pending and it is not hidden, but
            // the slot is set and the signal is sent either way.
            if(GameState.sharedState.channel.pendingItem == null && !item.hidden) {
               GameState.sharedState.channel.pendingItem = item;
               MonsterData monster;
               // Only frameX values 3 through 7 send the four-byte write (first argument 2, last
               // byte 0) followed by a refresh; outside that range the sprite entry for offsetY is
               // fetched instead.
               if((monster = Lookup.findMonster(item.itemId)).frameX >= (80 ^ 83) && monster.frameX <= (192 ^ 199)) {
                  if(monster.frameX >= (10 ^ 9) && monster.frameX < (50 ^ 58)) {
                     PacketWriter.getInstance().writeFourBytes(83 ^ 81, monster.frameX, monster.frameY, (byte)(38 ^ 38));
                     GameState.refresh();
                  }
               } else {
                  SpriteCache.getEntry(monster.offsetY);
               }
            }

            Constants.setSlot(this.scheduler, this.index);
            PacketWriter.getInstance().sendSignal(item.bonus);
         } else {
            // The queue holds at most 8 entries; a ninth selection only shows a message.
            if(CharacterSprite.pendingMessages.size() >= (97 ^ 105)) {
               GameState.showMessage(StringDecoder.decryptString(""));
               return;
            }

            int skillIndex;
            if((skillIndex = this.index - this.scheduler.items.size()) < this.scheduler.skills.size()) {
               SkillInfo skill = (SkillInfo)this.scheduler.skills.elementAt(skillIndex);
               PositionData pos;
               (pos = new PositionData(skill.skillCode)).y = skill.skillId;
               // Some skills may not be added while the table flag is set and nothing is pending
               int blocked = 93 ^ 93;
               // With flag 21 set and an empty queue, skill ids up to 7, 155 and 156 are refused.
               if(Constants.flags[Constants.flagIndex] == (130 ^ 151) && CharacterSprite.pendingMessages.size() == 0 && (pos.y <= (62 ^ 57) || pos.y == (60 ^ 167) || pos.y == (56 ^ 164))) {
                  blocked = 30 ^ 31;
               }

               if(blocked != 0) {
                  GameState.showMessage(StringDecoder.decryptString(""));
               } else {
                  // Once getSlotCount reaches 1, ids below 5 are refused.
                  if(CharacterSprite.getSlotCount() >= (127 ^ 126) && skill.skillId < (78 ^ 75)) {
                     GameState.showMessage(StringDecoder.decryptString(""));
                     return;
                  }

                  // Once getFreeSlots reaches 1, ids of 8 and above are refused, except 155 and
                  // 156.
                  if(CharacterSprite.getFreeSlots() >= (132 ^ 133) && (skill.skillId >= (104 ^ 96) && skill.skillId != (50 ^ 169) && skill.skillId != (29 ^ 129))) {
                     GameState.showMessage(StringDecoder.decryptString(""));
                     return;
                  }

                  CharacterSprite.pendingMessages.addElement(pos);
                  // Each queued use takes one from the stack, and a stack that reaches zero is
                  // removed, so it no longer takes an index.
                  --skill.cooldown;
                  if(skill.cooldown == 0) {
                     this.scheduler.skills.removeElement(skill);
                  }

                  PacketWriter.getInstance().sendPair(pos.x, (byte)(142 ^ 142));
               }
            }
         }
      } else if(this.index == (30 ^ 31)) {
         if(Constants.getSlot(this.scheduler) != -1) {
            item = (Item2)this.scheduler.items.elementAt(Constants.getSlot(this.scheduler));
            PacketWriter.getInstance().sendSignal(item.bonus);
            Constants.setSlot(this.scheduler, -1);
            GameState.sharedState.channel.pendingItem = null;
         }
      } else {
         int pendingIndex;
         // The queue position is kind * 2 + index / 2; for kind 2 and index 3 that gives 4 + 1 =
         // 5, and out-of-range positions do nothing.
         if((pendingIndex = (this.kind << (174 ^ 175)) + this.index / (197 ^ 199)) < CharacterSprite.pendingMessages.size()) {
            PositionData pos = (PositionData)CharacterSprite.pendingMessages.elementAt(pendingIndex);
            CharacterSprite.pendingMessages.removeElement(pos);
            // Return the entry to an existing skill stack, or create a new one
            int merged = 96 ^ 96;
            int size = this.scheduler.skills.size();
            for(int i = 38 ^ 38; i < size; ++i) {
               SkillInfo skill;
               // A skill id that matches an existing stack adds one to its count; only when no
               // stack matches is a new SkillInfo built from the entry.
               if((skill = (SkillInfo)this.scheduler.skills.elementAt(i)).skillId == pos.y) {
                  skill.cooldown += 174 ^ 175;
                  merged = 75 ^ 74;
                  break;
               }
            }

            if(merged == 0) {
               SkillInfo newSkill;
               (newSkill = new SkillInfo(pos.y)).skillCode = pos.x;
               this.scheduler.skills.addElement(newSkill);
            }

            // The last byte is 1 here, where queuing sends 0.
            PacketWriter.getInstance().sendPair(pos.x, (byte)(92 ^ 93));
         }
      }

      // Recompute the layout and keep the cursor and scroll position in range
      int column = this.scheduler.cursor2 % this.scheduler.columns;
      // row and column come from the old column count; with cursor2 13 and 6 columns they are 2
      // and 1, and if the total grows to 8 the cursor becomes 2 * 8 + 1 = 17.
      int row = this.scheduler.cursor2 / this.scheduler.columns;
      // The column count tracks the list length, but never falls below 6.
      this.scheduler.columns = this.scheduler.items.size() + this.scheduler.skills.size();
      if(this.scheduler.columns < (190 ^ 184)) {
         this.scheduler.columns = 159 ^ 153;
      }

      if(column >= this.scheduler.columns) {
         column = this.scheduler.columns - (174 ^ 175);
      }

      this.scheduler.cursor2 = row * this.scheduler.columns + column;
      // For example, 8 columns of width 20 in a width of 150 give 160 - 150 + 6 = 16; a negative
      // result is clamped to 0.
      Constants.scrollMax = this.scheduler.columns * this.scheduler.cellWidth - this.scheduler.width + (91 ^ 93);
      if(Constants.scrollMax < 0) {
         Constants.scrollMax = 90 ^ 90;
      }

      // When the list shrinks, counter and scrollPos are both pulled down to the new maximum.
      if(Constants.scrollPos > Constants.scrollMax) {
         Constants.counter = Constants.scrollMax;
         Constants.scrollPos = Constants.scrollMax;
      }

   }
}
