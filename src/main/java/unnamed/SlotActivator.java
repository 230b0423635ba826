/*
 * Action that acts on the slot under the owner's cursor2, in the direction fixed when it was
 * built.
 */
package unnamed;

final class SlotActivator
                implements Action {
        private Constants owner;
        private final boolean forward;

        SlotActivator(Constants owner, boolean forward) {
                this.owner = owner;
                this.forward = forward;
        }

        public final void perform() {
                // A positive keyBuffer entry at the cursor lets useSlot run; a zero or negative
                // entry shows a message instead.
                if (CharacterSprite.keyBuffer[this.owner.cursor2] > 0)
                        this.owner.useSlot(this.owner.cursor2, this.forward);
                else {
                        GameState.showMessage(StringDecoder.decryptString(""));
                }
        }
}
