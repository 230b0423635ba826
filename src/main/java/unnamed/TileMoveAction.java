package unnamed;

final class TileMoveAction implements Action {
   final Session host;

   TileMoveAction(Session host) {
      this.host = host;
      return;
   }

   final public void perform() {
      int position = -1;
      int existing = 0x0;
      host.changed = false;

      if (!Session.isBlocked(host)) {
         Item2 selected = (Item2) GameState.sharedState.items.elementAt(host.index);

         if (0x0 < host.inventory.size()) {
            int count = host.inventory.size();

            for (int i = 0x0; i < count; ++i) {
               Item2 owned = (Item2) host.inventory.elementAt(i);

               if (owned.slot == selected.slot) {
                  position = i;
                  existing = selected.duration;

                  break;
               }
            }
         }

         if (position == -1) {
            position = host.inventory.size();
            host.inventory.addElement(selected);
         }

         if ((existing + (GameState.sharedState.channel.keyBuffer[selected.slot])) < 999) {
            final short required = ImageBank.images[selected.slot].id;

            if (required > GameState.sharedState.channel.seed) {
               Session.showMessage(host, StringDecoder.decryptString(""), (host.index % host.columns) * 18, (host.index / host.columns) * 18);
               return;
            } else {
               GameState.accel.show(StringDecoder.decryptString(""), new LevelLoadAction(this, position, required), 18 ^ 19, 10, (80 ^ 81) != 0);
               GameState.activeTask = GameState.accel;
               return;
            }
         }

         Session.showMessage(host, StringDecoder.decryptString(""), (host.index % host.columns) * 18, (host.index / host.columns) * 18);
      }

      return;
   }
}
