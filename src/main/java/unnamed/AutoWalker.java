/*
 * Walks the character through a fixed list of tile waypoints on its own thread, then starts a
 * BackgroundRunner if it stops within two tiles of the last one. execute starts the thread and
 * calls start2 on the shared game state. run feeds each waypoint to move, which steps one tile at
 * a time and sleeps stepDelay between steps. A walk ends early if the screen is gone, the session
 * changes, the level is below 10 or a relogin pause is set.
 */
package unnamed;

public final class AutoWalker extends Thread implements Action {
	public static boolean running = false;
	
	public static long stepDelay = 290;
	
	@Override
	public final void execute() {
		start();
		GameState.sharedState.start2();
	}
	
	public static void sleep(long ms) {
		try {	
			Thread.sleep(ms);
		} catch (Exception ex) { }
	}
	
	public static void moveToCamKhe() {
		// Sends packet 260 with the current tile coordinates, which are the pixel position divided
		// by 16.
		PacketWriter.getInstance().sendTripleShort(260, GameState.sharedState.channel.idX / 16, GameState.sharedState.channel.idY / 16);
		ImageBank.flush();
	}
	
	public void move(int targetTileX, int targetTileY) {
		int currentTileX = GameState.sharedState.channel.idX >> 4;
		int currentTileY = GameState.sharedState.channel.idY >> 4;
		int movePacketCounter = 0;
		// X is closed before Y, so paths are L-shaped: from (10,5) to (12,7) the steps are (11,5),
		// (12,5), (12,6), (12,7).
		while (currentTileX != targetTileX || currentTileY != targetTileY) {
			if (currentTileX < targetTileX) {
				currentTileX++;
			} else if (currentTileX > targetTileX) {
				currentTileX--;
			} else if (currentTileY < targetTileY) {
				currentTileY++;
			} else if (currentTileY > targetTileY) {
				currentTileY--;
			}
			if (GameScreen3.instance == null || GameState.sharedState != GameState.current || GameState.sharedState.channel.level < 10) {
				running = false;
				return;
			}
			if (AutoRunner.pauseAfterReLogin) {
				running = false;
				return;
			}
			// Converts the tile back to pixel units.
			GameState.sharedState.moveTo(currentTileX << 4, currentTileY << 4);
			movePacketCounter++;
			// On every fourth step outside mode 1, the walk returns if map 118 does not load in
			// time, and otherwise waits until the shared state is current again.
			if (movePacketCounter % 4 == 0) {
				if (GameState.sharedState.channel.mode != 1) {
					moveToCamKhe();
					sleep(10);
					boolean loadedCamKhe = waitMap(118);
					if (!loadedCamKhe) {
						return;
					}
				}
				while (GameState.sharedState == null || GameState.sharedState.channel == null || GameState.sharedState != GameState.current) {
					CampBot.sleep(100);
				}
			}
			sleep(stepDelay);
		}
	}
	
	public static int manhattanDistance(int x1, int y1, int x2, int y2) {
		return Math.abs(x2 - x1) + Math.abs(y2 - y1);
	}
	
	/**
	 * Polls every 300 ms and returns true once TileMap.levelId matches, or false after 8000 ms.
	 */
	public boolean waitMap(int map) {
		long s = System.currentTimeMillis();
		while (System.currentTimeMillis() - s < 8000) {
			if (TileMap.levelId == map) {
				return true;
			}
			sleep(300);
		}
		return false;
	}
	
	@Override
	public final void run() {
		GameState.menu.active = false;
		
		// Waypoints are in tile units; the repeated (31,21) needs no steps.
		int[][] camKheArea54Mobs = new int[][]{new int[]{15, 20}, new int[]{15, 11}, new int[]{31, 11}, new int[]{31, 21}, new int[]{31, 21}, new int[]{55, 21}, new int[]{55, 20}};
		for (int i = 0; i < camKheArea54Mobs.length; i++) {
			if (GameState.sharedState != null && GameState.sharedState.channel != null && GameState.sharedState == GameState.current) {
				move(camKheArea54Mobs[i][0], camKheArea54Mobs[i][1]);
			}
		}
		
		// close enough to the final waypoint
		if (manhattanDistance(GameState.sharedState.channel.idX >> 4, GameState.sharedState.channel.idY >> 4, 55, 20) <= 2) {
			// Finishing at (54,21) gives a distance of 1+1 = 2, so the runner still starts.
			GameState.menu.active = false;
			sleep(500);
			new BackgroundRunner().execute();
		}
	}
}
