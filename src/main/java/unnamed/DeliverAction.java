/*
 * Deferred action that stores an id and a byte payload, then forwards the id and two trailing
 * payload bytes to the game screen's deliver method when executed.
 */
package unnamed;

final class DeliverAction implements Action
{
    private GameScreen2 screen;
    private final int id;
    private final byte[] data;
    
    DeliverAction(final GameScreen2 screen, final int id, final byte[] array) {
        super();
        this.screen = screen;
        this.id = id;
        this.data = array;
    }
    
    /**
     * The payload must hold at least two bytes, or indexing throws ArrayIndexOutOfBoundsException.
     */
    public final void execute() {
        // passes the last and second-to-last bytes of the payload
        this.screen.deliver(this.id, this.data[this.data.length - (0x30 ^ 0x31)], this.data[this.data.length - (0xB7 ^ 0xB5)]);
    }
}
