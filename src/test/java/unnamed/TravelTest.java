package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

// Travel from the tool menu: the auto-travel sends the travel request and the server's map becomes the scene's.
public class TravelTest {
    @Test
    public void theAutoTravelBringsTheNewMap() throws Exception {
        Phone.start();
        Process server = Phone.enterWorld();
        try {
            // The tool menu offers the auto-travel in its fourth mode, on the first map.
            for (int i = 0; i < 12 && BackState.index != 3; i++) {
                if (!GameState.menu.active) {
                    Phone.press(-6);
                    Phone.waitFor(() -> GameState.menu.active);
                }
                Phone.choose(a -> a instanceof BackState);
            }
            assertTrue(BackState.index == 3);
            if (!GameState.menu.active) {
                Phone.press(-6);
            }
            assertTrue(Phone.waitFor(() -> GameState.menu.active));
            Phone.choose(a -> a instanceof MapNavigator);
            assertTrue(Phone.waitFor(() -> Phone.serverLog.stream().anyMatch(l -> l.startsWith("<- 12 0049"))));
            assertTrue(Phone.waitFor(() -> TileMap.levelId == 73 && GameState.current == GameState.sharedState));
        } finally {
            BackState.index = 0;
            server.destroy();
            Phone.waitFor(() -> GameState.current == GameState.loginScreen);
            GameState.refresh();
        }
    }
}
