/*
 * Sends action code 2 through the shared packet writer, then runs the bottom layer's action.
 */
package unnamed;

final class Refresher2
implements Task {
    private Constants owner;

    Refresher2(Constants scheduler) {
        this.owner = scheduler;
    }

    public final void execute() {
        PacketWriter writer = PacketWriter.getInstance();
        writer.sendAction(2);
        this.owner.bottomLayer.action.perform();
    }
}
