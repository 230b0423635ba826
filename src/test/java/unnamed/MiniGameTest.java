/*
 * Opens NPC mini-games through talkTo, which taps an NPC at its screen point and presses 9. The
 * number-pick test moves right twice and confirms, then checks the -63 request and the server's
 * reply text. It opens the pick once more and leaves it by the right soft key. The wheel test
 * holds fire over several ticks so the spin charges, then closes the prize messages with repeated
 * fire presses until the exit action is in place. Meanwhile it paints the screen into an
 * off-screen image.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Test;

// The mini-games that the NPCs open: a tap chooses the NPC, key 9 sends its request and the server's answer opens
// the game over the world.
public class MiniGameTest {
    // Taps the character of the given id on the current map until it is the chosen one.
    static void tap(int id) throws InterruptedException {
        // The camera follows the player once the world has had a tick.
        int tick = GameState.tick;
        // Waiting for more than two ticks past now, and for the actor to exist, lets the camera's
        // values used below settle before the point is worked out; the result of the wait is not
        // checked, so a missing actor fails at the next line.
        Phone.waitFor(() -> GameState.tick > tick + 2 && GameState.sharedState.getActor(id) != null);
        Actor2 npc = GameState.sharedState.getActor(id);
        // A target that an earlier test chose (an actor of its server, of the same id) would pass the wait below
        // before this tap is taken.
        GameState.sharedState.target = null;
        // The tapped point is the actor's idX and idY less GameScreen3.baseSpeed and
        // GameScreen3.counter2; for example idX 120 with baseSpeed 40 gives x 80.
        GameState.canvas.pointerPressed(npc.idX - GameScreen3.baseSpeed, npc.idY - GameScreen3.counter2);
        GameState.canvas.pointerReleased(npc.idX - GameScreen3.baseSpeed, npc.idY - GameScreen3.counter2);
        // The chosen target is matched by its baseX against the id; the target was cleared above,
        // so only this tap can make the match.
        assertTrue(Phone.waitFor(() -> GameState.sharedState.target != null && GameState.sharedState.target.baseX == id));
    }

    // Taps the NPC of the given id and presses key 9 on it.
    static void talkTo(int id) throws InterruptedException {
        tap(id);
        // The character '9' is 57, the same value as Canvas.KEY_NUM9, so this is the number key 9.
        Phone.press('9');
    }

    // Paints the screen as the phone does; the loop may take a sparkle out while this paint goes over them.
    static boolean paint(Image screen) {
        try {
            GameState.canvas.paint(screen.getGraphics());
        } catch (ArrayIndexOutOfBoundsException takenOut) {
            // painted again on the next wait
        }
        // Always true, so the call can sit in a waitFor condition joined by &&, and the screen is
        // painted once on every poll.
        return true;
    }

    @Test
    public void theNumberPickSendsTheChosenNumber() throws Exception {
        Phone.start();
        Process server = Phone.enterWorld();
        try {
            talkTo(51);
            assertTrue(Phone.waitFor(() -> GameState.current instanceof ByteQueue));
            // Two RIGHT presses move the pick to the number that the -63 request and the reply
            // then carry as 2.
            Phone.press(GameState.canvas.getKeyCode(Canvas.RIGHT));
            Phone.press(GameState.canvas.getKeyCode(Canvas.RIGHT));
            Phone.press(GameState.canvas.getKeyCode(Canvas.FIRE));
            // The first FIRE picks the number and brings up GameState.skillList as the active
            // task; the FIRE below confirms it and sends the request.
            assertTrue(Phone.waitFor(() -> GameState.activeTask == GameState.skillList));
            Phone.press(GameState.canvas.getKeyCode(Canvas.FIRE));
            assertTrue(Phone.waitFor(() -> Phone.serverSaid("<- -63 02")));
            assertTrue(Phone.waitFor(() -> "picked 2".equals(GameConfig2.text)));
            // The notice closed and the pick opened again, its right soft key goes back to the world, whose
            // characters stay.
            Phone.press(GameState.canvas.getKeyCode(Canvas.FIRE));
            assertTrue(Phone.waitFor(() -> GameState.activeTask == null));
            talkTo(51);
            assertTrue(Phone.waitFor(() -> GameState.current instanceof ByteQueue));
            // -7 is the right soft key, which leaves the pick for the world scene.
            Phone.press(-7);
            assertTrue(Phone.waitFor(() -> GameState.current == GameState.sharedState));
            assertTrue(GameState.sharedState.getActor(51) != null);
        } finally {
            Phone.stopServer(server);
        }
    }

    @Test
    public void theWheelSpinsWhenFireIsLetGoAndClosesThroughItsExit() throws Exception {
        Phone.start();
        Process server = Phone.enterWorld();
        try {
            talkTo(52);
            // The wheel is made by the message that opens it (asking for it here could make a second one).
            assertTrue(Phone.waitFor(() -> GameState.current instanceof BubbleWheel && PuzzleScreen.bubbles.size() == 8));
            BubbleWheel wheel = (BubbleWheel) GameState.current;
            // The centre key readies the wheel; fire held then charges the spin; let go, it goes out with the cursor
            // and the wheel turns to the server's three prizes.
            int fire = GameState.canvas.getKeyCode(Canvas.FIRE);
            // Cleared so the wait below sees only the prizes of this spin, not a value that an
            // earlier test left in the static field.
            BubbleWheel.labels2 = null;
            // Phone.press gives a full press and release that readies the wheel; the keyPressed
            // after it is held without a release for more than eight ticks.
            Phone.press(fire);
            GameState.canvas.keyPressed(fire);
            int tick = GameState.tick;
            Phone.waitFor(() -> GameState.tick > tick + 8);
            GameState.canvas.keyReleased(fire);
            assertTrue(Phone.waitFor(() -> Phone.serverSaid("<- 35 00")));
            assertTrue(Phone.waitFor(() -> BubbleWheel.labels2 != null && BubbleWheel.labels2.length == 3));
            // Each prize the wheel reveals is added to its message, which the centre key closes; when all three are
            // out, the centre key is the exit. The screen, painted as the phone paints it, shows the reveal's sparkles.
            Image screen = Image.createImage(GameState.width, GameState.height);
            // At most six rounds. Each waits, painting, until a message is up or the exit is in
            // place, and closes a message if there is one. The loop ends once no task is active
            // and the midLayer's action is the TaskRunner exit.
            for (int i = 0; i < 6 && !(GameState.activeTask == null && wheel.midLayer.action instanceof TaskRunner); i++) {
                // && binds before ||, so the screen is painted only while the exit is not yet in
                // place; the wait's result is not checked, and the assert after the loop decides.
                Phone.waitFor(() -> paint(screen) && GameState.activeTask != null || wheel.midLayer.action instanceof TaskRunner);
                if (GameState.activeTask != null) {
                    Phone.press(fire);
                }
            }
            assertTrue(wheel.midLayer.action instanceof TaskRunner);
            Phone.press(fire);
            assertTrue(Phone.waitFor(() -> GameState.current == GameState.sharedState));
        } finally {
            Phone.stopServer(server);
        }
    }
}
