/*
 * Runs two tests on the world scene. The first waits for both monsters and the passer-by, checks
 * that monster 11 moves once the kind request went out, and steps right three times. Each step
 * goes through stepRight, which waits for the server's echo so that the passer-by copies every
 * step. The second test walks to monster 12's column, starts the target bot of mode 4, and follows
 * the skill request and the effect's time in sharedState.effects. It keeps following until the
 * server's final message removes the monster. The static tool state is reset in finally.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

// Monsters, other characters and the effects of a hit in the world scene, against the stand-in server: it puts two
// monsters (ids 11 and 12 on the first map; kind 1 walks, kind 2 stands still) and a passer-by (id 60, far off, who
// copies the player's steps and leaves after its third) on the map.
public class MonsterTest {

    // The monster kind that the client asks for lets its monster walk on its own; the passer-by walks with the player's
    // steps and leaves the map.
    @Test
    public void monstersAndCharactersAreAnnouncedMoveAndLeave() throws Exception {
        Phone.start();
        Process server = Phone.enterWorld();
        try {
            assertTrue(Phone.waitFor(() -> GameState.sharedState.getActor(11) instanceof Enemy
                    && GameState.sharedState.getActor(12) instanceof Enemy
                    && GameState.sharedState.getActor(60) instanceof WalkingSprite));
            Enemy walker = (Enemy) GameState.sharedState.getActor(11);
            assertTrue(Phone.waitFor(() -> Phone.serverSaid("<- 100 000001")));
            // Movement is seen as idX or idY differing from the monster's messages2 or notice
            // field.
            assertTrue(Phone.waitFor(() -> walker.idX != walker.messages2 || walker.idY != walker.notice));
            Actor2 passer = GameState.sharedState.getActor(60);
            int x = passer.idX;
            stepRight();
            // A step moves 16 pixels, so the passer-by that copies it stands at x + 16.
            assertTrue(Phone.waitFor(() -> passer.idX == x + 16));
            stepRight();
            stepRight();
            assertTrue(Phone.waitFor(() -> GameState.sharedState.getActor(60) == null));
        } finally {
            Phone.stopServer(server);
        }
    }

    // The target bot of the tool menu attacks the nearest monster: the skill request goes out, the attack's effect
    // flies to the monster and goes when it lands, the server's life for it is applied, and at 0 the monster leaves.
    @Test
    public void aHitPlaysItsEffectAndTheMonsterLeavesAtNoLife() throws Exception {
        Phone.start();
        Process server = Phone.enterWorld();
        try {
            assertTrue(Phone.waitFor(() -> GameState.sharedState.getActor(12) instanceof Enemy));
            Enemy monster = (Enemy) GameState.sharedState.getActor(12);
            // Right to the monster's column: it stands 32 pixels below the player, the nearest actor.
            for (int i = 0; i < 12 && GameState.sharedState.channel.idX < monster.idX; i++) {
                stepRight();
            }
            assertTrue(GameState.sharedState.channel.idX == monster.idX);
            Phone.toolMode(4);
            Phone.choose(a -> a instanceof PauseThread);
            // Slot 0 on monster 12: B 1, S id, B 0, B slot, S 0.
            assertTrue(Phone.waitFor(() -> Phone.serverSaid("<- 51 01000c00000000")));
            Screen[] effect = new Screen[1];
            // A one-element array carries the result out of the lambda, which can capture only
            // effectively final locals; the first effect found is then watched until it leaves the
            // list.
            assertTrue(Phone.waitFor(() -> (effect[0] = firstEffect()) != null));
            assertTrue(Phone.waitFor(() -> !GameState.sharedState.effects.contains(effect[0])));
            // 10 + 20 + 30 + 40: the fourth hit leaves it no life, and it leaves the map.
            assertTrue(Phone.waitFor(() -> Phone.serverSaid("-> 22 0000000c")));
            assertTrue(Phone.waitFor(() -> GameState.sharedState.getActor(12) == null));
            assertTrue(monster.life == 0);
        } finally {
            PauseThread.flag = 0;
            BackState.index = 0;
            Phone.stopServer(server);
        }
    }

    // One step right, and the server's echo of it, which puts the player where the step went (a step taken before
    // the echo of the one before could be taken back by that echo).
    private static void stepRight() throws InterruptedException {
        // x is taken before the press, so the first wait sees the move itself; the echo built next
        // carries the new idX.
        int x = GameState.sharedState.channel.idX;
        Phone.press(GameState.canvas.getKeyCode(Canvas.RIGHT));
        Phone.waitFor(() -> GameState.sharedState.channel.idX != x);
        // The echo is "-> 4 " followed by charId as eight hex digits and idX as four; charId 1 at
        // idX 48 gives "-> 4 000000010030".
        String echo = String.format("-> 4 %08x%04x", GameState.sharedState.channel.charId, GameState.sharedState.channel.idX);
        Phone.waitFor(() -> Phone.serverSaid(echo));
    }

    private static Screen firstEffect() {
        java.util.Vector effects = GameState.sharedState.effects;
        // isEmpty and elementAt are two calls; holding the Vector's lock across both keeps another
        // thread from emptying it in between.
        synchronized (effects) {
            return effects.isEmpty() ? null : (Screen) effects.elementAt(0);
        }
    }
}
