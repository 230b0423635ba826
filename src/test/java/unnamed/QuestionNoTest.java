/*
 * Runs two "no" answers in one session. With the world entered, MiniGameTest.talkTo(50) and
 * NpcTest.askTheQuestion bring up the server's question. The right soft key (-7) declines it, and
 * the test checks the notice text, the logged answer request and the return of the world scene.
 * After the server stops, the login fields are filled and the menu's BackAction row opens the
 * register question. Declining that one must leave the login scene current, its tick moving and
 * the MIDlet context alive.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import game.GameMidlet;

// The "no" of a question closes it and the program goes on: the server's question sends its answer with 0 and the
// world stays; the register question's no leaves the login scene.
public class QuestionNoTest {
    @Test
    public void noAnswersTheServersQuestionAndClosesTheRegisterQuestion() throws Exception {
        Phone.start();
        Process server = Phone.enterWorld();
        try {
            MiniGameTest.talkTo(50);
            NpcTest.askTheQuestion();
            Phone.press(-7);
            assertTrue(Phone.waitFor(() -> "answer 101 0".equals(GameConfig2.text)));
            synchronized (Phone.serverLog) {
                // Code 0065 (101) and level 01 lead the logged payload, and its last byte, 00, is
                // the no.
                assertTrue(Phone.serverLog.stream().anyMatch(l -> l.startsWith("<- -32 006501") && l.endsWith("00")));
            }
            assertTrue(Phone.waitFor(() -> GameState.current == GameState.sharedState));
        } finally {
            Phone.stopServer(server);
        }
        Phone.clearLogin();
        Phone.type("leaver");
        Phone.press(GameState.canvas.getKeyCode(Canvas.DOWN));
        Phone.type("secret");
        Phone.press(-6);
        assertTrue(Phone.waitFor(() -> GameState.menu.active));
        Phone.choose(a -> a instanceof BackAction);
        assertTrue(Phone.waitFor(() -> GameState.activeTask == GameState.skillList));
        Phone.press(-7);
        assertTrue(Phone.waitFor(() -> GameState.activeTask == null));
        assertSame(GameState.loginScreen, GameState.current);
        int tick = GameState.tick;
        assertTrue(Phone.waitFor(() -> GameState.tick > tick + 5));
        assertNotNull(org.microemu.MIDletBridge.getMIDletContext(GameMidlet.instance));
    }
}
