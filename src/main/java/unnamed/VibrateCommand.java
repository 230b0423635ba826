/*
 * Executing sends 0 and byte 1 through the shared PacketWriter.
 */
package unnamed;

final class VibrateCommand implements Action {
    VibrateCommand(Constants scheduler) {
    }

    public final void execute() {
        PacketWriter.getInstance().send(8 ^ 8, (byte) (122 ^ 123));
    }
}
