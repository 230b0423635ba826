/*
 * Cannot be instantiated; getInstance only returns whatever PacketWriter.getInstance returns.
 */
package unnamed;

// The go-back bot MapBot's (and DrawItemTask's) name for the request writer PacketWriter.
final class InputController {

    private InputController() {
    }

    static PacketWriter getInstance() {
        return PacketWriter.getInstance();
    }
}
