package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

// The board bots of mode 5 (CommandDispatcher(20)'s menu; WorkerThread2's row here, the copies take the same path):
// the bot travels to the board's map, asks for the board, solves the board-fill puzzle and sends the grid, which
// the stand-in finds filling the rows.
public class BoardBotTest {
    @Test
    public void theBoardBotSolvesTheBoardAndSendsTheGrid() throws Exception {
        Phone.start();
        Process server = Phone.enterWorld();
        try {
            Phone.toolMode(5);
            Phone.choose(a -> a instanceof CommandDispatcher && ((CommandDispatcher) a).action == 20);
            Phone.choose(a -> a instanceof WorkerThread2);
            // To map 79 (6, 6), then the options on -8, the last of which (11) brings the board: rows (need 3,
            // base 11) and (need 2, base 17), stacks at columns 12, 14, 19 of 2, 2, 3 units.
            assertTrue(Phone.waitFor(() -> Phone.serverSaid("<- 12 004f00060006")));
            assertTrue(Phone.waitFor(() -> Phone.serverSaid("<- -30 fff80b00")));
            // Marker 1, region -69; row 0: one of column 12 and two of 14; row 1: two of column 19.
            assertTrue(Phone.waitFor(() -> Phone.serverSaid("<- -52 01ffbb000100020000000002000000")));
            assertTrue(Phone.waitFor(() -> Phone.serverSaid("-> 3 000c" + hex("board filled"))));
            // Stopped, it ends its round and travels to map 70 (10, 52).
            WorkerThread2.running = false;
            assertTrue(Phone.waitFor(() -> Phone.serverSaid("<- 12 0046000a0034")));
        } finally {
            WorkerThread2.running = false;
            BackState.index = 0;
            Phone.stopServer(server);
        }
    }

    private static String hex(String text) {
        StringBuilder s = new StringBuilder();
        for (char c : text.toCharArray()) {
            s.append(String.format("%02x", (int) c));
        }
        return s.toString();
    }
}
