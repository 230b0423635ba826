/*
 * Waits for NPC 50 and presses 9 to send the NPC request, then goes through the icon menu with
 * askTheQuestion. It answers the question yes with the left soft key and checks the -32 message in
 * the log and the server's reply text before the world comes back. askTheQuestion is static and
 * package-visible, so other tests in the package can reach the question the same way.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

// Talk to an NPC and answer the server's question: key 9 chooses the NPC beside the player and sends the NPC
// request, the icon menu it brings sends the chosen icon, and the yes of the question goes back as -32.
public class NpcTest {
    // In the NPC's icon menu, the second icon chosen and confirmed: the server's question (code 101) is open.
    static void askTheQuestion() throws InterruptedException {
        assertTrue(Phone.waitFor(() -> GameState.current instanceof MenuScreen));
        // The centre key gathers the icons; two seconds later they spread out and can be chosen.
        int fire = GameState.canvas.getKeyCode(Canvas.FIRE);
        Phone.press(fire);
        // This wait covers the two seconds the icons take to spread; RIGHT pressed earlier would
        // meet them still gathered.
        assertTrue(Phone.waitFor(() -> GameState.current.midLayer.action instanceof ScreenLauncher2));
        Phone.press(GameState.canvas.getKeyCode(Canvas.RIGHT));
        Phone.press(fire);
        assertTrue(Phone.waitFor(() -> GameState.activeTask == GameState.skillList));
        // -6, the left soft key, confirms the chosen icon. The server's question then arrives as
        // GameState.skillList once more, so the wait below checks the log and the active task
        // together.
        Phone.press(-6);
        assertTrue(Phone.waitFor(() -> Phone.serverSaid("<- -62 0101") && GameState.activeTask == GameState.skillList));
    }

    @Test
    public void theNpcMenuAndTheServersQuestion() throws Exception {
        Phone.start();
        Process server = Phone.enterWorld();
        try {
            assertTrue(Phone.waitFor(() -> GameState.sharedState.getActor(50) instanceof WalkingSprite));
            Phone.press('9');
            assertTrue(Phone.waitFor(() -> Phone.serverSaid("<- -30 00070000")));
            askTheQuestion();
            // The question (code 101) is answered yes.
            Phone.press(-6);
            assertTrue(Phone.waitFor(() -> Phone.serverSaid("<- -32 006501")));
            assertTrue(Phone.waitFor(() -> "answer 101 1".equals(GameConfig2.text)));
            // The talk over, the server puts the character back on its map.
            assertTrue(Phone.waitFor(() -> GameState.current == GameState.sharedState));
        } finally {
            Phone.stopServer(server);
        }
    }
}
