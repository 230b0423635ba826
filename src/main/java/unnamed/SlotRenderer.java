package unnamed;

// Owner of RenderCommand, which draws a slot the default way in modes 0 and 2 and the other way otherwise.
// Nothing in the tree creates it yet and the code shows no behaviour for the two ways.
final class SlotRenderer {
    static int mode;

    final void renderDefault(short flag, int x, int y) {
    }

    final void renderAlternate(short flag, int x, int y) {
    }
}
