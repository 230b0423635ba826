/*
 * Checks the skill bot against the server log. The player is walked next to the still monster, and
 * menu 6's StartupTaskNine row starts the bot. The test waits for the bot's target, the monster's
 * removal and the slots cast on it, then stops the bot and checks that no more casts arrive. step
 * reads the shared player position and waits for each move's echo. casts parses every logged 106
 * request into {slot, ids}, and castsOn keeps the slots whose ids include one actor.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

// The skill bots against the stand-in server, which hits each monster that a skill names by 10 life a slot from
// slot 0 (the monsters have 100).
public class SkillBotTest {

    // The skill bot (AutoSkillBot), which menu 6's auto bot (StartupTaskNine) starts while it runs, casts the skills
    // of slots 0 to 3, then 8 to 10, in turn on the monster nearest the player: the first four take all the life of
    // the one that stands still. The row chosen again stops both.
    @Test
    public void theSkillBotCastsOnTheNearestMonsterInTurnAndStops() throws Exception {
        Phone.start();
        Process server = Phone.enterWorld();
        // Credits of 25 or less: StartupTaskNine buys no potions (its panel request would open the shop over the world).
        GameState.sharedState.channel.tick = 0;
        try {
            // The id follows the map: on map 0 the still monster is 12, and on map 3 it is 312.
            int still = TileMap.levelId * 100 + 12;
            assertTrue(Phone.waitFor(() -> GameState.sharedState.getActor(still) != null));
            // Five tiles right and one down: the monster that stands still is nearer than the NPCs by the arrival point.
            int x = GameState.sharedState.channel.idX;
            int y = GameState.sharedState.channel.idY;
            // Each right press moves 16 pixels, so x + 80 takes five presses; starting from (160,
            // 160), the player ends on (240, 160) and then on (240, 176).
            step(Canvas.RIGHT, x + 80, y);
            step(Canvas.DOWN, x + 80, y + 16);

            Phone.toolMode(1);
            Phone.choose(a -> a instanceof MenuScreen2 && ((MenuScreen2) a).step == 6);
            Phone.choose(a -> a instanceof StartupTaskNine);
            // Choosing the row sets the static step to 1, and choosing it again below must bring
            // it back to 0.
            assertEquals(1, StartupTaskNine.step);
            // Its target: the nearest monster, not the farther one nor the player.
            assertTrue(Phone.waitFor(() -> GameState.sharedState.target != null
                    && GameState.sharedState.target.baseX == still));
            assertTrue(Phone.waitFor(() -> GameState.sharedState.getActor(still) == null));
            // Slots 0 to 3 hit for 10, 20, 30 and 40. Their sum is exactly the monster's 100, so
            // the fourth cast removes it and no later slot (8 to 10) can name it.
            List<Integer> slots = castsOn(still);
            assertEquals(java.util.Arrays.asList(0, 1, 2, 3), slots);

            // The bot uses the bag's items (every name matches the hidden ones), which brings the server's ring-slot
            // menu: the right soft key closes it.
            for (int i = 0; i < 5 && GameState.menu.active; i++) {
                Phone.press(-7);
            }
            // (The row's action is run as the menu runs it: the ring questions of the bot's item use may cover the menu.)
            new StartupTaskNine().perform();
            assertEquals(0, StartupTaskNine.step);
            assertTrue(Phone.waitFor(() -> !AutoSkillBot.running));
            // The first sleep lets requests sent before the stop reach the log; the count taken
            // then must not grow during the next second.
            Thread.sleep(1000);
            int casts = casts().size();
            Thread.sleep(1000);
            assertEquals(casts, casts().size());
        } finally {
            // Static state is reset even after a failure: the auto bot's step back to 0 and the
            // tool mode back to 0, for the tests that follow.
            StartupTaskNine.step = 0;
            BackState.index = 0;
            Phone.stopServer(server);
        }
    }

    // Presses the arrow, one step at a time (each once its move has come back), until the player stands at (x, y).
    private static void step(int arrow, int x, int y) throws InterruptedException {
        // At most 20 presses. Each round presses once and then waits for two things: the server's
        // move echo of the current position, and a position that differs from the one before the
        // press. So the next press never comes before the last move was answered.
        for (int i = 0; i < 20 && (GameState.sharedState.channel.idX != x || GameState.sharedState.channel.idY != y); i++) {
            int fromX = GameState.sharedState.channel.idX;
            int fromY = GameState.sharedState.channel.idY;
            Phone.press(GameState.canvas.getKeyCode(arrow));
            Phone.waitFor(() -> Phone.serverSaid(String.format("-> 4 %08x%04x%04x", GameState.sharedState.channel.charId, GameState.sharedState.channel.idX,
                    GameState.sharedState.channel.idY)) && (GameState.sharedState.channel.idX != fromX
                    || GameState.sharedState.channel.idY != fromY));
        }
        // If 20 presses didn't reach (x, y), these fail and show the position actually reached.
        assertEquals(x, GameState.sharedState.channel.idX);
        assertEquals(y, GameState.sharedState.channel.idY);
    }

    // The skill requests on several actors (106: B slot, B n; n x S id) that the server got, as {slot, ids...}.
    private static List<int[]> casts() {
        List<int[]> casts = new ArrayList<>();
        // The whole scan holds the log's own lock, as QuestionNoTest does, so the list isn't read
        // while lines are added under that lock.
        synchronized (Phone.serverLog) {
            for (String line : Phone.serverLog) {
                if (line.startsWith("<- 106 ")) {
                    // For example, the line "<- 106 0102000c000d" gives slot 1, n 2 and ids 12 and
                    // 13, stored as {1, 12, 13}.
                    String hex = line.substring(7).trim();
                    int n = Integer.parseInt(hex.substring(2, 4), 16);
                    int[] cast = new int[n + 1];
                    cast[0] = Integer.parseInt(hex.substring(0, 2), 16);
                    for (int i = 0; i < n; i++) {
                        // The cast to short keeps the request's signed shorts: 0xffff reads as -1,
                        // not 65535.
                        cast[i + 1] = (short) Integer.parseInt(hex.substring(4 + 4 * i, 8 + 4 * i), 16);
                    }
                    casts.add(cast);
                }
            }
        }
        return casts;
    }

    // The slots of the casts that named the actor, in the order they came.
    private static List<Integer> castsOn(int id) {
        List<Integer> slots = new ArrayList<>();
        for (int[] cast : casts()) {
            for (int i = 1; i < cast.length; i++) {
                // An id named twice in one cast adds that cast's slot twice.
                if (cast[i] == id) {
                    slots.add(cast[0]);
                }
            }
        }
        return slots;
    }
}
