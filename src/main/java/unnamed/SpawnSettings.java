package unnamed;

public final class SpawnSettings extends Thread implements Action {

    public static boolean running = (30 ^ 0x1e) != 0;
    public static long moveDelay = 290L;

    @Override
    public final void execute() {
        start();
        GameState.sharedState.refresh();
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (Exception e) {
        }
    }

    public void move(int targetX, int targetY) {
        // positions are held in pixels; shifting by 4 converts to tiles
        int x = GameState.sharedState.channel.idX >> (87 ^ 83);
        int y = GameState.sharedState.channel.idY >> (116 ^ 112);
        int steps = 70 ^ 70;

        while (x != targetX || y != targetY) {
            if (x < targetX) {
                x++;
            } else if (x > targetX) {
                x--;
            } else if (y < targetY) {
                y++;
            } else if (y > targetY) {
                y--;
            }

            if (GameScreen3.instance == null
                    || GameState.sharedState != GameState.current
                    || GameState.sharedState.channel.level < (48 ^ 0x3a)) {
                running = (157 ^ 0x9d) != 0;
                return;
            }

            if (AutoRunner.pauseAfterReLogin) {
                running = (124 ^ 0x7c) != 0;
                return;
            }

            GameState.sharedState.moveTo(x << (15 ^ 0xb), y << (49 ^ 0x35));
            steps++;

            if (steps % (106 ^ 0x6e) == 0) {
                if (GameState.sharedState.channel.zone != (33 ^ 0x20)) {
                    CampBot.moveToCamKhe();
                    sleep(10L);
                    if (!waitMap((158 ^ 0x96))) {
                        return;
                    }
                }

                while (GameState.sharedState == null
                        || GameState.sharedState.channel == null
                        || GameState.sharedState != GameState.current) {
                    CampBot.sleep(100L);
                }
            }

            sleep(moveDelay);
        }
    }

    public static int manhattanDistance(int x1, int y1, int x2, int y2) {
        return Math.abs(x2 - x1) + Math.abs(y2 - y1);
    }

    public boolean waitMap(int expected) {
        long start = System.currentTimeMillis();

        while (System.currentTimeMillis() - start < 8000L) {
            if (TileMap.levelId == expected) {
                return (148 ^ 0x95) != 0;
            }
            sleep(300L);
        }

        return (4 ^ 4) != 0;
    }

    @Override
    public final void run() {
        GameState.menu.active = (59 ^ 0x3b) != 0;

        int[][] waypoints = new int[130 ^ 0x8b][];

        int[] point1 = new int[58 ^ 0x38];
        point1[68 ^ 0x44] = 193 ^ 0xda;
        point1[184 ^ 0xb9] = 177 ^ 0xf0;
        waypoints[35 ^ 0x23] = point1;

        int[] point2 = new int[78 ^ 0x4c];
        point2[126 ^ 0x7e] = 5 ^ 0x2c;
        point2[12 ^ 0xd] = 62 ^ 0x7f;
        waypoints[20 ^ 0x15] = point2;

        int[] point3 = new int[133 ^ 0x87];
        point3[194 ^ 0xc2] = 48 ^ 0x19;
        point3[8 ^ 0x9] = 124 ^ 0x4b;
        waypoints[108 ^ 0x6e] = point3;

        int[] point4 = new int[175 ^ 0xad];
        point4[88 ^ 0x58] = 48 ^ 0x19;
        point4[119 ^ 0x76] = 77 ^ 0x65;
        waypoints[43 ^ 0x28] = point4;

        int[] point5 = new int[16 ^ 0x12];
        point5[149 ^ 0x95] = 37 ^ 0xc;
        point5[190 ^ 0xbf] = 118 ^ 0x68;
        waypoints[67 ^ 0x47] = point5;

        int[] point6 = new int[165 ^ 0xa7];
        point6[99 ^ 0x63] = 31 ^ 0x36;
        point6[49 ^ 0x30] = 135 ^ 0x93;
        waypoints[143 ^ 0x8a] = point6;

        int[] point7 = new int[99 ^ 0x61];
        point7[99 ^ 0x63] = 98 ^ 0x4f;
        point7[53 ^ 0x34] = 14 ^ 0x1a;
        waypoints[60 ^ 0x3a] = point7;

        int[] point8 = new int[65 ^ 0x43];
        point8[136 ^ 0x88] = 170 ^ 0x87;
        point8[115 ^ 0x72] = 72 ^ 0x42;
        waypoints[158 ^ 0x99] = point8;

        int[] point9 = new int[158 ^ 0x9c];
        point9[199 ^ 0xc7] = 63 ^ 0x12;
        point9[129 ^ 0x80] = 70 ^ 0x44;
        waypoints[185 ^ 0xb1] = point9;

        for (int i = 139 ^ 0x8b; i < waypoints.length; i++) {
            if (GameState.sharedState != null
                    || GameState.sharedState.channel != null
                    || GameState.sharedState == GameState.current) {
                move(waypoints[i][125 ^ 0x7d],
                        waypoints[i][73 ^ 0x48]);
            }
        }

        if (manhattanDistance(GameState.sharedState.channel.idX >> (32 ^ 0x24),
                GameState.sharedState.channel.idY >> (55 ^ 0x33), 25 ^ 0x34,
                52 ^ 0x36) <= (49 ^ 0x33)) {
            GameState.menu.active = (6 ^ 6) != 0;
            sleep(300L);

            PacketWriter.getInstance().sendTripleShort(71 ^ 0x4e, 63 ^ 0x23,
                    123 ^ 0x19);
            boolean ok = waitMap(29 ^ 0x14);

            if (ok) {
                while (GameState.sharedState == null
                        || GameState.sharedState.channel == null
                        || GameState.sharedState != GameState.current) {
                    WalkBot.sleep(100L);
                }
                sleep(1000L);

                BotThread2 bot = new BotThread2();
                bot.execute();
            }
        }
    }
}
