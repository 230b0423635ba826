/*
 * Gives every test its helpers. start boots the MIDlet once per JVM in the emulator's headless
 * mode, and startServer launches the game server as a child java process and copies its output
 * into serverLog. enterWorld, logIn, toolMode and choose drive the interface by key codes. Every
 * press waits on GameState.tick, so the game loop has run before the next step. Tests call start,
 * then enterWorld or startServer, and end with stopServer, which resets static game state so the
 * next test begins at the login scene.
 */
package unnamed;

import javax.microedition.lcdui.Displayable;

// Starts the program once per test run the way the headless start does, and waits on it.
final class Phone {
    /**
     * Read and set only inside the synchronized start, so the emulator is started once even when
     * callers overlap.
     */
    private static boolean started;

    static synchronized void start() throws InterruptedException {
        if (!started) {
            started = true;
            // The emulator runs on its own thread because its main does not return while the
            // MIDlet runs; "--rms memory" keeps the record stores in memory, so nothing persists
            // between runs.
            new Thread(() -> org.microemu.app.Headless.main(new String[] {"--rms", "memory",
                    "--appclassloader", "system", "--propertiesjad", "program.jad", "game.GameMidlet"})).start();
        }
        // Up to six ten-second waits, about a minute, for the first tick and a shown Canvas;
        // waitFor does the work, and start returns even if neither ever comes.
        for (int i = 0; i < 6 && !waitFor(() -> GameState.tick > 0 && current() != null); i++) {
            // a loaded machine may take longer than one wait to start the emulator
        }
    }

    // The Displayable shown now: asked of the Canvas, since a Display.getDisplay from a thread of the test
    // races the MIDlet's own and may replace its Display.
    static Displayable current() {
        return GameState.canvas != null && GameState.canvas.isShown() ? GameState.canvas : null;
    }

    // What the stand-in server printed: one line for each message it received ("<- cmd payload") or sent.
    static final java.util.List<String> serverLog = java.util.Collections.synchronizedList(new java.util.ArrayList<String>());

    // Whether the stand-in server printed a line that starts so.
    static boolean serverSaid(String start) {
        synchronized (serverLog) {
            for (String line : serverLog) {
                if (line.startsWith(start)) {
                    return true;
                }
            }
            return false;
        }
    }

    // Starts the stand-in game server on a free loopback port and points the connection setting at it.
    static Process startServer() throws java.io.IOException {
        // Launches the server's source file with the java of the running JDK, and passes 0 so that
        // the server picks the port; its errors share the output stream read below.
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/StandInServer.java", "0")
                .redirectErrorStream(true).start();
        java.io.BufferedReader out = new java.io.BufferedReader(new java.io.InputStreamReader(server.getInputStream()));
        // Read before the log thread starts, and blocks until the server prints; the port is what
        // follows the last colon, so a line ending ":45123" gives "45123".
        String first = out.readLine();
        ConnectionSettingsForm.savedHost = "127.0.0.1";
        ConnectionSettingsForm.savedPort = first.substring(first.lastIndexOf(':') + 1).trim();
        // Clears the earlier server's lines, so serverSaid sees only this server.
        serverLog.clear();
        new Thread(() -> {
            try {
                // The loop ends when the server's output closes, which destroying the process
                // brings about.
                for (String line; (line = out.readLine()) != null;) {
                    serverLog.add(line);
                }
            } catch (java.io.IOException e) {
                // the server stopped
            }
        }).start();
        return server;
    }

    // Logs in against a fresh stand-in server and chooses the first character: the world scene is current.
    static Process enterWorld() throws Exception {
        // Closes any message left up, so the login scene can take the keys.
        GameState.refresh();
        // The login scene, once the drop of the test before has brought it back.
        if (!waitFor(() -> GameState.current == GameState.loginScreen)) {
            // The login scene did not come back within ten seconds, so start2 brings it up.
            GameState.loginScreen.start2();
        }
        Process server = startServer();
        logIn("user", "secret");
        // One retry only; the second wait's result is not checked, and the test's own asserts
        // decide.
        if (!waitFor(() -> GameState.current instanceof Menu)) {
            // A scene that the test before left may have taken the first keys: once more.
            logIn("user", "secret");
            waitFor(() -> GameState.current instanceof Menu);
        }
        // -6, the left soft key, chooses the first character in the list.
        press(-6);
        waitFor(() -> GameState.current == GameState.sharedState && GameState.activeTask == null);
        return server;
    }

    // Types the name and the password into the login scene's fields, as a phone with a keyboard sends them, and
    // submits.
    static void logIn(String name, String password) throws InterruptedException {
        clearLogin();
        type(name);
        // DOWN moves the focus from the name field to the password field, and FIRE submits both.
        press(GameState.canvas.getKeyCode(javax.microedition.lcdui.Canvas.DOWN));
        type(password);
        press(GameState.canvas.getKeyCode(javax.microedition.lcdui.Canvas.FIRE));
    }

    // Empties both login fields and puts the focus on the name.
    static void clearLogin() throws InterruptedException {
        GameState.loginScreen.leftPane.setText("");
        GameState.loginScreen.rightPane.setText("");
        // At most three UP presses, enough to bring the focus back to the name field from below
        // it.
        for (int i = 0; i < 3 && !GameState.loginScreen.leftPane.focused; i++) {
            press(GameState.canvas.getKeyCode(javax.microedition.lcdui.Canvas.UP));
        }
    }

    static void type(String text) throws InterruptedException {
        for (int i = 0; i < text.length(); i++) {
            // Each character is passed as its own key code, so 'a' arrives as 97.
            press(text.charAt(i));
        }
    }

    // Turns the tool menu to the given mode (its last entry cycles them) and leaves the menu open.
    static void toolMode(int mode) throws InterruptedException {
        // Each choice of the BackState entry advances BackState.index; going from mode 0 to mode 4
        // takes four choices. Twelve tries at most, with the menu reopened by -6 whenever a choice
        // has closed it.
        for (int i = 0; i < 12 && BackState.index != mode; i++) {
            if (!GameState.menu.active) {
                press(-6);
                waitFor(() -> GameState.menu.active);
            }
            choose(a -> a instanceof BackState);
        }
        if (!GameState.menu.active) {
            press(-6);
            waitFor(() -> GameState.menu.active);
        }
    }

    // Moves the popup menu's selection to the first entry whose action the test accepts, and chooses it: its action.
    static Object choose(java.util.function.Predicate<Object> action) throws InterruptedException {
        int down = GameState.canvas.getKeyCode(javax.microedition.lcdui.Canvas.DOWN);
        // The rows are searched from the top and the first match is taken. DOWN is then pressed
        // until selectedIndex equals that row, so the selection is expected to move one row down
        // per press.
        for (int i = 0; i < GameState.menu.items.size(); i++) {
            Object chosen = ((MenuItem) GameState.menu.items.elementAt(i)).action;
            if (action.test(chosen)) {
                while (GameState.menu.selectedIndex != i) {
                    press(down);
                }
                press(GameState.canvas.getKeyCode(javax.microedition.lcdui.Canvas.FIRE));
                return chosen;
            }
        }
        // Reached only when no row's action passes the test; the error fails the calling test.
        throw new AssertionError("no such entry");
    }

    // Stops the stand-in server and waits for the client to take the drop (the login scene and its message), then
    // closes the message.
    static void stopServer(Process server) throws InterruptedException {
        // Choosing a character turns on the relogin after a drop; only the relogin test wants it.
        AutoRunner.enabled = false;
        // The auto-start set (the go-back bots start it on arrival) stops with the test that started it; its stop
        // turns the ticker on, which stays off here.
        ScreenCycler.stopTasks();
        // Both task sets are stopped before the server goes, so no bot of this test acts on the
        // drop or on the next test's world.
        ScreenCycler.stopDeferredTasks();
        TickerThread.index = 0;
        // Destroying the server drops the connection; the wait that follows holds until the client
        // shows the login scene with its message.
        server.destroy();
        waitFor(() -> !SocketClient.getInstance().connected && GameState.current == GameState.loginScreen
                && GameState.activeTask != null);
        // refresh closes that message, leaving the login scene as enterWorld expects to find it.
        GameState.refresh();
    }

    static void press(int keyCode) throws InterruptedException {
        // The tick is taken before the key, and the wait needs more than one tick past it, so at
        // least two loop ticks have run; if the loop stalls, press returns after ten seconds all
        // the same.
        int tick = GameState.tick;
        GameState.canvas.keyPressed(keyCode);
        GameState.canvas.keyReleased(keyCode);
        waitFor(() -> GameState.tick > tick + 1);
    }

    /**
     * A lambda type whose holds() throws no checked exceptions, so the tests' conditions can be
     * written inline.
     */
    interface Condition {
        boolean holds();
    }

    // Waits up to ten seconds for the condition; false if it never held.
    static boolean waitFor(Condition c) throws InterruptedException {
        // 500 polls 20 ms apart make about ten seconds. The condition is tested before each sleep,
        // so one that already holds returns at once.
        for (int i = 0; i < 500; i++) {
            if (c.holds()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }
}
