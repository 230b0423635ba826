/*
 * Equips bag items from a background thread: perform starts a new thread whose run first equips
 * each bag item with frameX below 13, then queues the frameX 8 items and equips them one at a
 * time. Equipping sends the item's bonus through PacketWriter. The static queue and flags are
 * shared between that thread and autoForceRingSlotWhenMenu, which, while a ring is pending, picks
 * one of two labelled entries in an open ScrollList, performs its mid-layer action, dequeues that
 * ring and sends the next. forceTopNext alternates the chosen entry.
 */
package unnamed;

import java.util.Vector;

public final class RingEquipper extends Thread implements Action {
   private static Vector ringQueue = new Vector();
   /**
    * True from sending a ring until the menu handler dequeues it; while set, equipNextRing sends
    * nothing.
    */
   private static boolean equippingRing = false;
   /**
    * Which of the two menu entries is picked next; it flips on every handled ring.
    */
   private static boolean forceTopNext = true;

   @Override
   public final void perform() {
      (new Thread(new RingEquipper())).start();
   }

   @Override
   public final void run() {
      try {
         // Any Exception from either step is printed and ends the thread.
         equipAllInBag();
         nhan();
      } catch (Exception exception) {
         exception.printStackTrace();
      }

   }

   public static void equipAllInBag() {
      if (CharacterSprite.bagList != null) {
         for(int index = 0; index < CharacterSprite.bagList.size(); ++index) {
            Item2 item = (Item2)CharacterSprite.bagList.elementAt(index);
            if (item != null) {
               MonsterData template = Lookup.getTemplate(item.itemId);
               if (template.frameX < 13) {
                  equipItem(item);
               }
            }
         }

      }
   }

   public static void nhan() {
      // Each call resets the queue and flag, dropping any ring still pending.
      ringQueue.removeAllElements();
      equippingRing = false;
      if (CharacterSprite.bagList != null) {
         for(int index = 0; index < CharacterSprite.bagList.size(); ++index) {
            Item2 item = (Item2)CharacterSprite.bagList.elementAt(index);
            if (item != null) {
               MonsterData template = Lookup.getTemplate(item.itemId);
               if (template.frameX == 8 && template.frameX < 13) {
                  ringQueue.addElement(item);
               }
            }
         }

         equipNextRing();
      }
   }

   // One item of the bag, as the bag's equip row asks (ItemEquipAction).
   public static void equip(Item2 item) {
      equipItem(item);
   }

   private static void equipItem(Item2 item) {
      MonsterData template = Lookup.getTemplate(item.itemId);
      // A frameWidth of 0 passes for every class, otherwise it must equal classId; frameHeight
      // must not exceed the level, and items failing either check are skipped without a send.
      if (template.frameWidth == 0 || template.frameWidth == GameState.sharedState.channel.classId) {
         if (template.frameHeight <= GameState.sharedState.channel.level) {
            PacketWriter.getInstance().sendInt(item.bonus);
         }

      }
   }

   private static void equipNextRing() {
      if (!equippingRing) {
         if (ringQueue.size() != 0) {
            equippingRing = true;
            Item2 ring = (Item2)ringQueue.elementAt(0);
            // Only the head is sent, and it stays queued until the menu handler removes it.
            PacketWriter.getInstance().sendInt(ring.bonus);
         }
      }
   }

   public static void autoForceRingSlotWhenMenu() {
      if (equippingRing) {
         if (GameState.menu instanceof ScrollList) {
            ScrollList menu = GameState.menu;
            if (menu.active) {
               if (menu.items != null) {
                  int firstSlot = -1;
                  int secondSlot = -1;

                  int index;
                  for(index = 0; index < menu.items.size(); ++index) {
                     MenuItem menuItem = (MenuItem)menu.items.elementAt(index);
                     if (menuItem != null && menuItem.label != null) {
                        String caption = menuItem.label.toLowerCase();
                        // Each match overwrites the earlier one, so the last matching entry wins
                        // for each slot.
                        if (caption.indexOf(StringDecoder.decryptString("")) != -1) {
                           firstSlot = index;
                        }

                        if (caption.indexOf(StringDecoder.decryptString("")) != -1) {
                           secondSlot = index;
                        }
                     }
                  }

                  // Without both entries nothing happens and the ring stays pending for the next
                  // call.
                  if (firstSlot != -1 && secondSlot != -1) {
                     // alternate between the two ring slots on each equip
                     menu.selectedIndex = forceTopNext ? firstSlot : secondSlot;
                     forceTopNext = !forceTopNext;
                     index = forceTopNext ? 1 : 0;
                     if (menu.midLayer != null && menu.midLayer.action != null) {
                        menu.midLayer.action.perform();
                     }

                     // With two rings queued, the first uses firstSlot and the second secondSlot,
                     // since the flag flips between them.
                     ringQueue.removeElementAt(0);
                     equippingRing = false;
                     equipNextRing();
                  }
               }
            }
         }
      }
   }
}
