/*
 * Action that refreshes the game state and sends a command through the PacketWriter singleton.
 */
package unnamed;

final class TurnAdvancer
                implements Action {
        private MenuScreen4 screen;

        TurnAdvancer(MenuScreen4 screen) {
                this.screen = screen;
        }

        public final void perform() {
                GameState.refresh();
                // In mode 1 the entry at the static selectedIndex supplies its cellHeight. Status
                // is incremented before it is sent, so status 4 goes out as 5.
                if (MenuScreen4.getMode(this.screen) == (0xB6 ^ 0xB7))
                        PacketWriter.getInstance().sendCommand(
                                        (int) ((CharacterSprite) this.screen.entries.elementAt(MenuScreen4.selectedIndex)).cellHeight,
                                        this.screen.status += 0x91 ^ 0x90);
                else {
                        // Any other mode is sent as a byte pair with the incremented status.
                        PacketWriter.getInstance().writeBytePair(MenuScreen4.getMode(this.screen),
                                        this.screen.status += 0x7B ^ 0x7A);
                }
        }
}
