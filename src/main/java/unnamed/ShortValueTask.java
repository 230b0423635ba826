/*
 * Sends its stored code to PacketWriter's complete with -1 as the second argument, then clears
 * GameState's active task.
 */
package unnamed;

final class ShortValueTask implements Action {
    
    private GameScreen3 host;
    private final short code;
    
    ShortValueTask(GameScreen3 host, short code) {
        this.host = host;
        this.code = code;
    }
    
    public final void execute() {
      PacketWriter.getInstance().complete(code, -1);
      GameState.activeTask = null;
    }
}
