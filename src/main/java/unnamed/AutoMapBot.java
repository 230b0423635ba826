/*
 * Drives the player's character on its own thread along scripted routes to the map, zone and tile
 * held in ModeHolder, then hands on to follow-up tasks. start launches run on a new thread. When
 * levelId is one of four values, run does the full chain of preparation, map route, zone change
 * and arrival. Otherwise it picks one shorter step by comparing the current zone label and tile
 * with the targets. Each step returns false on stop, death or timeout, and the chain ends at the
 * first false. The static running and stop flags and the thread field are shared with stopGoBack,
 * which can be called from another thread to halt the walk and freeze the character in place.
 */
package unnamed;

public class AutoMapBot implements Runnable
{
	/**
	 * Guards start against a second launch while a worker is active, and is cleared in run's
	 * finally block; it is volatile so threads see each other's writes.
	 */
	public static volatile boolean running = false;
	/**
	 * Polled by isStopRequested and by the !stop checks in run; stopGoBack sets it and only start
	 * clears it.
	 */
	public static volatile boolean stop = false;
	/**
	 * The current worker; isStopRequested compares it with the calling thread, so replacing it or
	 * setting it to null makes an older worker wind down.
	 */
	private static Thread thread;

	public final synchronized void start()
    {
        // Returns at once while a worker is running, so a repeated call never creates a second
        // thread.
        if (AutoMapBot.running) return;
        
        BuffWorker.running = false;
        StartupTaskDispatcher.runSecondaryTasks(); 
        // Clearing stop and setting running before the thread exists means the new worker's first
        // isStopRequested check does not see a stop left over from stopGoBack.
        AutoMapBot.stop = false;
        AutoMapBot.running = true;

        // Assigned before thread.start so the new thread finds itself in thread when it checks
        // isStopRequested.
        thread = new Thread(this);
        thread.start();
    }

	public static synchronized void stopGoBack()
	{
		StartupTaskDispatcher.runSecondaryTasks();    
	
		// Tile = pixel / 16, and << 4 turns it back into the tile's corner pixel: for example, idX
		// 100 gives tile 6 and pixel 96. Moving to the character's own snapped tile replaces any
		// pending walk target, so it halts where it stands.
		int clear_ix = GameState.sharedState.channel.idX / 16;
		int clear_iy = GameState.sharedState.channel.idY / 16;

		GameState.sharedState.moveTo(clear_ix << 4, clear_iy << 4);
		// sleep swallows InterruptedException, which clears the interrupt status, so the worker
		// mainly notices the stop through this flag and through thread becoming null.
		AutoMapBot.stop = true;        
		AutoMapBot.running = false;      
		
		if (thread != null)
		{
			thread.interrupt();
			thread = null;
		}
	}

	private boolean isStopRequested()
    {
        // a thread that a later start replaced stops too: that start cleared stop
        if (thread != Thread.currentThread()) return true;
        // The interrupt status is only seen if it was set outside a sleep call.
        return stop || Thread.currentThread().isInterrupted();
    }

    /**
     * Any exception, including interruption, just ends the pause early; callers re-check
     * isStopRequested after pausing.
     */
    public static void sleep(long ms)
    {
        try { Thread.sleep(ms); } catch (Exception ignored) {}
    }

	@Override
	public void run()
	{
		try
		{
			// While AutoBuyer.buying is set nothing happens, and finally still clears running.
			if (AutoBuyer.buying) return;

			if (isStopRequested()) return;

			// These four levelIds start the full route from the beginning; every other level goes
			// to the go-back checks below.
			if (TileMap.levelId == 0 || TileMap.levelId == 301 || TileMap.levelId == 70 || TileMap.levelId == 1701)
			{
				// Short-circuit chain: each stage runs only if the previous stage returned true
				// and stop is still clear. Full success ends the run with no hand-off.
				if (!stop && runPreparation() && !stop && runMapRoute() && !stop && Khuup() && !stop && handleArrival())
				{
					return;
				}
				// stopped, or replaced by a later start: it ends without handing on to the status check
				else if (isStopRequested())
				{
					return;
				}
				else if (!stop)
				{
					// A stage failed without a stop, for example a 15 s map wait timed out, so the
					// status worker takes over.
					new StatusWorker().start();
					return;
				}
				else if (stop)
				{
					return;
				}
			}

			// cur is the zone label text and target is the zone number as text, so zones match
			// only when the label is exactly that decimal string. Tile coordinates are the pixel
			// positions divided by 16.
			String cur = khu().trim();
			String target = String.valueOf(ModeHolder.khu).trim();
			int curX = GameState.sharedState.channel.idX / 16;
			int curY = GameState.sharedState.channel.idY / 16;
			// parseInt throws on non-numeric X or Y; the catch-all swallows it and the run ends
			// without doing anything.
			int tarX = Integer.parseInt(ModeHolder.X);
			int tarY = Integer.parseInt(ModeHolder.Y);

			// Already on the target tile: only the primary tasks run.
			if (ModeHolder.isCurrentMapGoBack() && curX == tarX && curY == tarY)
			{
				StartupTaskDispatcher.runPrimaryTasks();
			}
			else if (ModeHolder.isCurrentMapGoBack() && cur.equals(target) && (curX != tarX || curY != tarY))
			{
				// Right zone but wrong tile: handleArrival walks to the tile and runs the
				// follow-up tasks.
				handleArrival();
			}
			else if (ModeHolder.isCurrentMapGoBack() && !cur.equals(target))
			{
				// For the fifteen listed maps, no zone change is made and handleArrival walks
				// straight to the tile. Any other map first changes zone through Khuup.
				if (ModeHolder.map != 11
					&& ModeHolder.map != 521
					&& ModeHolder.map != 522
					&& ModeHolder.map != 523
					&& ModeHolder.map != 524
					&& ModeHolder.map != 13
					&& ModeHolder.map != 561
					&& ModeHolder.map != 562
					&& ModeHolder.map != 563
					&& ModeHolder.map != 564
					&& ModeHolder.map != 10
					&& ModeHolder.map != 501
					&& ModeHolder.map != 502
					&& ModeHolder.map != 503
					&& ModeHolder.map != 504)
				{
					// Khuup's result is not checked; handleArrival runs even if the zone change
					// failed.
					Khuup();
					handleArrival();
				}
				else
				{
					handleArrival();
				}
			}
			else if (ModeHolder.isCurrentMapGoBack() && cur.equals(target))
			{
				// không làm gì
			}
			else
			{
				// Not in go-back mode, so the status worker decides what comes next.
				new StatusWorker().start();
			}
		}
		catch (Exception ignored) {}
		finally { if (thread == Thread.currentThread()) AutoMapBot.running = false; }
	}

	/**
	 * A fixed sequence of travel requests and walks. Each waitForCell allows up to 15 s for mapId
	 * to reach one of the listed ids, and any failure returns false at once.
	 */
	private boolean runPreparation()
	{
		if (isStopRequested()) return false;

		sleep(1000L);

		PacketWriter.getInstance().sendTripleShort(78, 4, 4);

		sleep(1000L);

		if (!waitForCell(new int[] { 78 }, 15000L)) return false;

		PacketWriter.getInstance().sendTripleShort(70, 42, 39);

		sleep(1000L);

		if (!waitForCell(new int[] { 70 }, 15000L)) return false;
		if (!walkTo(60, 45)) return false;

		PacketWriter.getInstance().sendTripleShort(106, 1, 9);

		sleep(1000L);

		if (!waitForCell(new int[] { 106 }, 15000L)) return false;
		if (!walkTo(29, 25)) return false;

		// Whether keyBuffer[20] is positive chooses between sendSignal, followed by a 1 s pause,
		// and sendEmpty. Both paths then wait for one of the five map ids.
		if (GameState.sharedState.channel.keyBuffer[20] <= 0)
		{
			PacketWriter.getInstance().sendSignal();
			sleep(1000L);
		}
		else
		{
			PacketWriter.getInstance().sendEmpty();
		}

		if (!waitForCell(new int[] { 10, 501, 502, 503, 504 }, 15000L)) return false;

		sleep(2000L);

		// Preparation succeeds only if this final walk does.
		return walkTo(71, 123);
	}

	private boolean runMapRoute()
	{
		sleep(3000L);

		if (isStopRequested()) return false;

		// getMapGroupIndex picks the route for the target map; a group outside 0 to 15 returns
		// false and ends the chain in run.
		int group = ModeHolder.getMapGroupIndex(ModeHolder.map);

		switch (group)
		{
			case 0: return routeGroup0();
			case 1: return routeGroup1();
			case 2: return routeGroup2();
			case 3: return routeGroup3();
			case 4: return routeGroup4();
			case 5: return routeGroup5();
			case 6: return routeGroup6();
			case 7: return routeGroup7();
			case 8: return routeGroup8();
			case 9: return routeGroup9();
			case 10: return routeGroup10();
			case 11: return routeGroup11();
			case 12: return routeGroup12();
			case 13: return routeGroup13();
			case 14: return routeGroup14();
			case 15: return routeGroup15();
			default: return false;
		}
	}

	/**
	 * Every routeGroup method follows one pattern: press key -7, send an opening request, wait for
	 * intermediate map ids, walk to fixed tiles, send a final request, and wait up to 10 s for
	 * mapId to equal ModeHolder.map. Any failed wait or walk returns false immediately.
	 */
	private boolean routeGroup15()
	{
		GameContext.canvas.keyPressed(-7);
		PacketWriter.getInstance().writeShortByteInt(-47, (byte) 0, 1);

		if (!waitForCell(new int[] { 20 }, 15000L)) return false;

		PacketWriter.getInstance().writeShortByteInt(-44, (byte) 0, 3);

		if (!waitForCell(new int[] { 11 }, 15000L)) return false;
		if (!walkTo(78, 66)) return false;

		// The final request names ModeHolder.map itself together with a pair of values fixed for
		// this group.
		PacketWriter.getInstance().sendTripleShort(ModeHolder.map, 97, 2);

		sleep(1500L);

		return waitForMapMatch(10000L);
	}

	private boolean routeGroup14()
	{
		GameContext.canvas.keyPressed(-7);
		PacketWriter.getInstance().writeShortByteInt(-47, (byte) 0, 0);

		if (!waitForCell(new int[] { 15 }, 15000L)) return false;
		if (!walkTo(18, 45)) return false;
		if (!walkTo(50, 66)) return false;
		if (!walkTo(47, 96)) return false;

		PacketWriter.getInstance().sendTripleShort(ModeHolder.map, 28, 3);

		sleep(1500L);

		return waitForMapMatch(10000L);
	}

	private boolean routeGroup13()
	{
		GameContext.canvas.keyPressed(-7);
		PacketWriter.getInstance().writeShortByteInt(-47, (byte) 0, 3);

		if (!waitForCell(new int[] { 18 }, 15000L)) return false;
		if (!walkTo(19, 4)) return false;

		PacketWriter.getInstance().sendTripleShort(ModeHolder.map, 43, 55);

		sleep(1500L);

		return waitForMapMatch(10000L);
	}

	private boolean routeGroup12()
	{
		GameContext.canvas.keyPressed(-7);
		PacketWriter.getInstance().writeShortByteInt(-47, (byte) 0, 0);

		if (!waitForCell(new int[] { 15 }, 15000L)) return false;
		if (!walkTo(67, 4)) return false;

		PacketWriter.getInstance().sendTripleShort(ModeHolder.map, 22, 55);

		sleep(1500L);

		return waitForMapMatch(10000L);
	}

	private boolean routeGroup11()
	{
		GameContext.canvas.keyPressed(-7);
		PacketWriter.getInstance().writeShortByteInt(-47, (byte) 0, 1);

		if (!waitForCell(new int[] { 20 }, 15000L)) return false;

		PacketWriter.getInstance().writeShortByteInt(-44, (byte) 0, 3);

		if (!waitForCell(new int[] { 11 }, 15000L)) return false;
		if (!walkTo(80, 40)) return false;
		if (!walkTo(80, 4)) return false;

		PacketWriter.getInstance().sendTripleShort(ModeHolder.map, 97, 4);

		sleep(1500L);

		return waitForMapMatch(10000L);
	}

	private boolean routeGroup10()
	{
		GameContext.canvas.keyPressed(-7);
		PacketWriter.getInstance().writeShortByteInt(-47, (byte) 0, 3);

		if (!waitForCell(new int[] { 18 }, 15000L)) return false;
		if (!walkTo(34, 55)) return false;

		PacketWriter.getInstance().sendTripleShort(ModeHolder.map, 36, 1);

		sleep(1500L);

		return waitForMapMatch(10000L);
	}

	private boolean routeGroup0()
	{
		GameContext.canvas.keyPressed(-7);
		PacketWriter.getInstance().writeShortByteInt(-47, (byte) 0, 3);

		if (!waitForCell(new int[] { 18 }, 15000L)) return false;
		if (!walkTo(33, 55)) return false;

		PacketWriter.getInstance().sendTripleShort(14, 36, 1);

		if (!waitForCell(new int[] { 14 }, 15000L)) return false;

		PacketWriter.getInstance().sendTripleShort(ModeHolder.map, 34, 58);

		sleep(1500L);

		return waitForMapMatch(10000L);
	}

	private boolean routeGroup1()
	{
		GameContext.canvas.keyPressed(-7);
		PacketWriter.getInstance().writeShortByteInt(-47, (byte) 0, 4);

		if (!waitForCell(new int[] { 114 }, 15000L)) return false;

		PacketWriter.getInstance().writeShortByteInt(-48, (byte) 0, 3);

		if (!waitForCell(new int[] { 19 }, 15000L)) return false;
		if (!walkTo(43, 55)) return false;

		PacketWriter.getInstance().sendTripleShort(18, 1, 33);

		// This wait's result is not checked, so after up to 15 s the final request is sent
		// whatever map the character is on.
		waitForCell(new int[] { 18 }, 15000L);

		PacketWriter.getInstance().sendTripleShort(ModeHolder.map, 43, 58);

		sleep(1500L);

		return waitForMapMatch(10000L);
	}

	private boolean routeGroup2()
	{
		GameContext.canvas.keyPressed(-7);
		PacketWriter.getInstance().writeShortByteInt(-47, (byte) 0, 1);

		if (!waitForCell(new int[] { 20 }, 15000L)) return false;
		if (!walkTo(4, 47)) return false;

		PacketWriter.getInstance().sendTripleShort(19, 75, 27);

		if (!waitForCell(new int[] { 19 }, 15000L)) return false;

		PacketWriter.getInstance().sendTripleShort(ModeHolder.map, 1, 47);

		sleep(1500L);

		return waitForMapMatch(10000L);
	}

	private boolean routeGroup3()
	{
		GameContext.canvas.keyPressed(-7);
		PacketWriter.getInstance().writeShortByteInt(-47, (byte) 0, 1);

		if (!waitForCell(new int[] { 20 }, 15000L)) return false;

		PacketWriter.getInstance().writeShortByteInt(-44, (byte) 0, 3);

		if (!waitForCell(new int[] { 11 }, 15000L)) return false;
		if (!walkTo(78, 66)) return false;

		PacketWriter.getInstance().sendTripleShort(10, 97, 2);

		if (!waitForCell(new int[] { 10 }, 15000L)) return false;

		PacketWriter.getInstance().sendTripleShort(ModeHolder.map, 76, 66);

		sleep(1500L);

		return waitForMapMatch(10000L);
	}

	private boolean routeGroup4()
	{
		GameState.canvas.keyPressed(-7);
		PacketWriter.getInstance().writeShortByteInt(-47, (byte) 0, 4);

		if (!waitForCell(new int[] { 114 }, 15000L)) return false;
		if (!walkTo(67, 30)) return false;
		if (!walkTo(67, 60)) return false;
		if (!walkTo(67, 90)) return false;
		if (!walkTo(80, 118)) return false;
		if (!walkTo(118, 118)) return false;

		// Groups 4 and 5 finish with a -19 request carrying the huong index instead of a map id;
		// byte 1 is used here and byte 2 in group 5.
		int huong = ModeHolder.mapHuongToGoIndex(ModeHolder.huong);

		PacketWriter.getInstance().writeShortByteInt(-19, (byte) 1, huong);

		sleep(1500L);

		ModeHolder.mapIndexToName(ModeHolder.map);

		return waitForMapMatch(10000L);
	}

	private boolean routeGroup5()
	{
		GameState.canvas.keyPressed(-7);
		PacketWriter.getInstance().writeShortByteInt(-47, (byte) 0, 4);

		if (!waitForCell(new int[] { 114 }, 15000L)) return false;
		if (!walkTo(67, 30)) return false;
		if (!walkTo(67, 60)) return false;
		if (!walkTo(67, 90)) return false;
		if (!walkTo(80, 118)) return false;
		if (!walkTo(118, 118)) return false;

		int huong = ModeHolder.mapHuongToGoIndex(ModeHolder.huong);

		PacketWriter.getInstance().writeShortByteInt(-19, (byte) 2, huong);

		sleep(1500L);

		ModeHolder.mapIndexToName(ModeHolder.map);

		return waitForMapMatch(10000L);
	}

	private boolean routeGroup6()
	{
		GameState.canvas.keyPressed(-7);
		PacketWriter.getInstance().writeShortByteInt(-47, (byte) 0, 4);

		if (!waitForCell(new int[] { 114 }, 15000L)) return false;
		if (!walkTo(74, 3)) return false;

		PacketWriter.getInstance().sendTripleShort(11, 148, 9);

		if (!waitForCell(new int[] { 11 }, 15000L)) return false;

		PacketWriter.getInstance().sendTripleShort(ModeHolder.map, 74, 1);

		sleep(1500L);

		return waitForMapMatch(10000L);
	}

	private boolean routeGroup7()
	{
		GameState.canvas.keyPressed(-7);
		PacketWriter.getInstance().writeShortByteInt(-47, (byte) 0, 2);

		if (!waitForCell(new int[] { 23 }, 15000L)) return false;
		if (!walkTo(54, 2)) return false;

		PacketWriter.getInstance().sendTripleShort(14, 71, 77);

		if (!waitForCell(new int[] { 14 }, 15000L)) return false;

		PacketWriter.getInstance().sendTripleShort(ModeHolder.map, 54, 2);

		sleep(1500L);

		return waitForMapMatch(10000L);
	}

	private boolean routeGroup8()
	{
		GameState.canvas.keyPressed(-7);
		PacketWriter.getInstance().writeShortByteInt(-47, (byte) 0, 0);

		if (!waitForCell(new int[] { 15 }, 15000L)) return false;
		if (!walkTo(4, 22)) return false;

		PacketWriter.getInstance().sendTripleShort(11, 31, 4);

		if (!waitForCell(new int[] { 11 }, 15000L)) return false;

		PacketWriter.getInstance().sendTripleShort(ModeHolder.map, 4, 22);

		sleep(1500L);

		return waitForMapMatch(10000L);
	}

	private boolean routeGroup9()
	{
		GameState.canvas.keyPressed(-7);
		PacketWriter.getInstance().writeShortByteInt(-47, (byte) 0, 4);

		if (!waitForCell(new int[] { 114 }, 15000L)) return false;

		PacketWriter.getInstance().writeShortByteInt(-48, (byte) 0, 2);

		if (!waitForCell(new int[] { 13 }, 15000L)) return false;
		if (!walkTo(4, 48)) return false;

		PacketWriter.getInstance().sendTripleShort(10, 127, 43);

		// As in group 1, this wait's result is not checked before the final request.
		waitForCell(new int[] { 10 }, 15000L);

		PacketWriter.getInstance().sendTripleShort(ModeHolder.map, 5, 51);

		sleep(1500L);

		return waitForMapMatch(10000L);
	}

	/**
	 * The target first goes through findFreeCell. DelayConfig.giay is set to 45 and applied with
	 * capnhat, and the finally block restores and reapplies the old value on every exit path,
	 * including exceptions. Progress is polled every 150 ms.
	 */
	private boolean walkTo(int x, int y)
	{
		int[] target = findFreeCell(x, y);

		if (target == null) return false;

		x = target[0];
		y = target[1];

		long oldDelay = DelayConfig.giay;
		DelayConfig.giay = 45L;
		DelayConfig.capnhat();

		try
		{
			long startTime = System.currentTimeMillis();
			long timeout = 20000L;
			int bestDist = Integer.MAX_VALUE;
			long lastImprovement = System.currentTimeMillis();

			// moveTo takes pixel coordinates: tile 71 becomes pixel 1136.
			GameState.sharedState.moveTo(x << 4, y << 4);

			while (!isStopRequested() && !isDead())
			{
				int dist = distanceTo(x, y);

				// A Manhattan distance of 1 or less counts as arrival; for example, tile (70,123)
				// is accepted for target (71,123).
				if (dist <= 1)
				{
					resetTarget();
					return true;
				}

				if (dist < bestDist)
				{
					bestDist = dist;
					lastImprovement = System.currentTimeMillis();
				}

				// If the distance has not improved for over a second, the move order is sent again
				// to restart a stalled walk.
				if (System.currentTimeMillis() - lastImprovement > 1000L)
				{
					GameState.sharedState.moveTo(x << 4, y << 4);
					lastImprovement = System.currentTimeMillis();
				}

				// 20 s after the walk starts it gives up with false, even if the character is
				// still getting closer.
				if (System.currentTimeMillis() - startTime > timeout)
				{
					startTime = System.currentTimeMillis();
					bestDist = Integer.MAX_VALUE;
					lastImprovement = System.currentTimeMillis();
					return false;
				}

				sleep(150L);
			}

			// The loop only exits here on a stop request or death.
			return false;
		}
		finally
		{
			DelayConfig.giay = oldDelay;
			DelayConfig.capnhat();
		}
	}

	private boolean isBlocked(int x, int y)
	{
		// Converts the tile to its corner pixel before asking TileMap.
		return TileMap.isBlocked(x << 4, y << 4, 0);
	}

	/**
	 * Returns the target tile itself if it is free. Otherwise it scans squares of radius 1 to 3,
	 * dx then dy from -r, and returns the first free in-bounds cell. For example, with (10,10)
	 * blocked, (9,9) is tried first. It returns null when everything within radius 3 is blocked,
	 * which makes walkTo fail.
	 */
	private int[] findFreeCell(int x, int y)
	{
		if (!isBlocked(x, y))
		{
			return new int[] { x, y };
		}

		for (int r = 1; r <= 3; r++)
		{
			for (int dx = -r; dx <= r; dx++)
			{
				for (int dy = -r; dy <= r; dy++)
				{
					int nx = x + dx;
					int ny = y + dy;

					if (nx < 0 || ny < 0 || nx >= TileMap.width || ny >= TileMap.height) continue;

					if (!isBlocked(nx, ny)) return new int[] { nx, ny };
				}
			}
		}

		return null;
	}

	private void resetTarget()
	{
		// Sending a move to the character's own snapped tile and clearing target and stepCounter
		// stops any leftover path after arrival.
		int ix = GameState.sharedState.channel.idX / 16;
		int iy = GameState.sharedState.channel.idY / 16;

		GameState.sharedState.moveTo(ix << 4, iy << 4);

		PlayerSprite player = GameState.sharedState.channel;

		if (player != null)
		{
			player.target = null;
			player.stepCounter = 0;
		}
	}

	public static int distanceTo(int x, int y)
	{
		PlayerSprite player = GameState.sharedState.channel;

		if (player == null) return Integer.MAX_VALUE;

		// Manhattan distance in tiles; >> 4 equals / 16 for non-negative pixels. A missing player
		// yields MAX_VALUE, so walkTo never treats that case as arrival.
		return Math.abs((player.idX >> 4) - x) + Math.abs((player.idY >> 4) - y);
	}

	public static boolean isDead()
	{
		// Status 3 counts as dead; a missing state or player counts as alive.
		return GameState.sharedState != null
				&& GameState.sharedState.channel != null
				&& GameState.sharedState.channel.status == 3;
	}

	/**
	 * Checks the current mapId against cells once a second. The stop and death check comes first,
	 * snaps movement to the current tile, and wins over a map match in the same pass. Reaching the
	 * timeout returns false.
	 */
	private boolean waitForCell(int[] cells, long timeout)
	{
		long startTime = System.currentTimeMillis();

		while (System.currentTimeMillis() - startTime < timeout)
		{
			if (isStopRequested() || isDead())
			{
				int clear_ix = GameState.sharedState.channel.idX / 16;
				int clear_iy = GameState.sharedState.channel.idY / 16;

				GameState.sharedState.moveTo(clear_ix << 4, clear_iy << 4);

				return false;
			}

			int currentMap = GameState.sharedState.mapId;

			for (int m : cells)
			{
				if (currentMap == m) return true;
			}

			sleep(1000L);
		}

		return false;
	}

	public static String getCleanMapName()
	{
		// A null label yields a decoded default. Otherwise the trimmed label is cut at the first
		// occurrence of a lowercase marker, then passed through two regex replacements, the second
		// on lowercased text.
		if (GameScreen3.label == null) return StringDecoder.decryptString("");

		String name = GameScreen3.label.trim();
		int idx = name.toLowerCase().indexOf(StringDecoder.decryptString(""));

		if (idx != -1) name = name.substring(0, idx).trim();

		name = name.replaceAll(StringDecoder.decryptString(""), StringDecoder.decryptString(""));
		name = name.toLowerCase().replaceAll(StringDecoder.decryptString(""), StringDecoder.decryptString(""));

		return name.trim();
	}

	private boolean waitForMapMatch(long timeout)
	{
		long start = System.currentTimeMillis();
		// The target is read once when the wait starts, so later changes to ModeHolder.map are
		// ignored during this wait.
		int targetIndex = ModeHolder.map;

		while (System.currentTimeMillis() - start < timeout)
		{
			if (isStopRequested() || isDead()) return false;

			// A null GameState keeps the loop waiting instead of failing.
			if (GameState.sharedState != null && GameState.sharedState.mapId == targetIndex)
			{
				return true;
			}

			sleep(1000L);
		}

		return false;
	}

	private String stripPrefix(String name)
	{
		name = name.toLowerCase().trim();

		// The first prefix that matches wins, so their order matters, and only one prefix is
		// removed.
		String[] prefixes = {
				StringDecoder.decryptString(""),
				StringDecoder.decryptString(""),
				StringDecoder.decryptString(""),
				StringDecoder.decryptString("")
		};

		for (String p : prefixes)
		{
			if (name.startsWith(p)) return name.substring(p.length()).trim();
		}

		return name;
	}

	private String normalizeText(String s)
	{
		// Lowercases, applies two regex replacements in turn, then trims.
		s = s.toLowerCase()
				.replaceAll(StringDecoder.decryptString(""), StringDecoder.decryptString(""));

		return s.replaceAll(StringDecoder.decryptString(""), StringDecoder.decryptString("")).trim();
	}

	public static String cleanName(String name)
	{
		// A null name throws.
		return name.toLowerCase().replaceAll(StringDecoder.decryptString(""), StringDecoder.decryptString(""));
	}

	public static String khu()
	{
		// run compares this with String.valueOf of a zone number, so a zone matches only when the
		// trimmed, replaced label is exactly that number's text.
		if (GameScreen3.label == null) return StringDecoder.decryptString("");

		String label = GameScreen3.label.trim();

		label = label.replaceAll(StringDecoder.decryptString(""), StringDecoder.decryptString(""));

		return label;
	}

	private boolean handleArrival()
	{
		// X and Y hold the destination tile; non-numeric text throws NumberFormatException.
		int tx = Integer.parseInt(ModeHolder.X);
		int ty = Integer.parseInt(ModeHolder.Y);

		if (!walkTo(tx, ty)) return false;

		sleep(1000L);

		// The two BackState checks are independent; whichever matches index runs on this thread.
		// The method returns true once the walk succeeds, even if neither task runs.
		if (BackState.index == BackState.MENU_GOBACK) StartupTaskDispatcher.runPrimaryTasks();
		if (BackState.index == BackState.MENU_TOOL4X) new BackgroundWorker4().perform();

		return true;
	}

	public boolean Khuup()
	{
		// The variables named currentX and currentY are parsed from ModeHolder.X and Y, the
		// destination tile. Their region chooses where to stand after the zone change. Most groups
		// walk to a first tile, request the zone, then walk to a second tile, but groups 3, 9 and
		// 15 only walk.
		int group = ModeHolder.getMapGroupIndex(ModeHolder.map);

		int currentX = Integer.parseInt(ModeHolder.X);
		int currentY = Integer.parseInt(ModeHolder.Y);

		boolean result = false;

		switch (group)
		{
			case 0:
				// For example, X=20 and Y=10 match this branch, giving final tile (35,30). X=35
				// falls through to the last branch because both bounds are strict.
				if (currentX > 0 && currentX < 35 && currentY > 3 && currentY < 33)
				{
					result = walkAndWaitLabel(
							34,
							54,
							ModeHolder.khu,
							35,
							30);
				}
				else if (currentX > 35 && currentX < 59 && currentY > 3 && currentY < 33)
				{
					result = walkAndWaitLabel(
							34,
							54,
							ModeHolder.khu,
							40,
							30);
				}
				else
				{
					result = walkAndWaitLabel(
							34,
							54,
							ModeHolder.khu,
							34,
							54);
				}

				break;

			case 1:
				if (currentX > 30 && currentX < 55 && currentY > 5 && currentY < 28)
				{
					result = walkAndWaitLabel(
							43,
							53,
							ModeHolder.khu,
							61,
							41);
				}
				else if (currentX > 57 && currentX < 74 && currentY > 4 && currentY < 50)
				{
					result = walkAndWaitLabel(
							43,
							53,
							ModeHolder.khu,
							66,
							46);
				}
				else if (currentX > 5 && currentX < 28 && currentY > 5 && currentY < 56)
				{
					// This branch and the else branch use the same tiles.
					result = walkAndWaitLabel(
							43,
							53,
							ModeHolder.khu,
							43,
							53);
				}
				else
				{
					result = walkAndWaitLabel(
							43,
							53,
							ModeHolder.khu,
							43,
							53);
				}

				break;

			case 2:
				if (currentX > 5 && currentX < 39 && currentY > 1 && currentY < 56)
				{
					result = walkAndWaitLabel(
							5,
							50,
							ModeHolder.khu,
							13,
							47);
				}
				else
				{
					result = walkAndWaitLabel(
							5,
							50,
							ModeHolder.khu,
							40,
							41);
				}

				break;

			case 3:
				result = walkTo(79, 56);
				break;

			case 4:
				if (currentX > 0 && currentX < 21 && currentY > 6 && currentY < 36)
				{
					result = walkAndWaitLabel(
							30,
							5,
							ModeHolder.khu,
							20,
							30);
				}
				else if (currentX > 1 && currentX < 33 && currentY > 43 && currentY < 68)
				{
					result = walkAndWaitLabel(
							30,
							5,
							ModeHolder.khu,
							20,
							30);
				}
				else if (currentX > 47 && currentX < 69 && currentY > 13 && currentY < 43)
				{
					result = walkAndWaitLabel(
							30,
							5,
							ModeHolder.khu,
							47,
							34);
				}
				else if (currentX > 37 && currentX < 67 && currentY > 47 && currentY < 67)
				{
					result = walkAndWaitLabel(
							30,
							5,
							ModeHolder.khu,
							47,
							34);
				}
				else if (currentX > 24 && currentX < 45 && currentY > 24 && currentY < 45)
				{
					result = walkAndWaitLabel(
							30,
							5,
							ModeHolder.khu,
							34,
							20);
				}
				else
				{
					result = walkAndWaitLabel(
							30,
							5,
							ModeHolder.khu,
							35,
							5);
				}

				break;

			case 5:
				// Only a lower bound is tested on X here; the bands are chosen by Y.
				if (currentX > 30 && currentY > 36 && currentY < 45)
				{
					result = walkAndWaitLabel(
							5,
							50,
							ModeHolder.khu,
							25,
							50);
				}
				else if (currentX > 30 && currentY > 21 && currentY < 36)
				{
					result = walkAndWaitLabel(
							5,
							50,
							ModeHolder.khu,
							25,
							28);
				}
				else if (currentX > 30 && currentY > 1 && currentY < 14)
				{
					result = walkAndWaitLabel(
							5,
							50,
							ModeHolder.khu,
							25,
							8);
				}
				else
				{
					result = walkAndWaitLabel(
							5,
							50,
							ModeHolder.khu,
							10,
							50);
				}

				break;

			case 6:
				result = walkAndWaitLabel(
						69,
						4,
						ModeHolder.khu,
						75,
						10);
				break;

			case 7:
				// Only Y is tested: 13 to 29 is a single step, 30 to 54 is three steps, and any
				// other Y leaves result false.
				if (currentY > 12 && currentY < 30)
				{
					result = walkAndWaitLabel(
							39,
							9,
							ModeHolder.khu,
							35,
							10);
				}
				else if (currentY >= 30 && currentY < 55)
				{
					boolean firstStepOk = walkAndWaitLabel(
							39,
							9,
							ModeHolder.khu,
							27,
							27);
					// Each step must succeed before the next walk, and the first failure returns
					// false.
					if (!firstStepOk) return false;

					boolean tileOk1 = walkTo(55, 44);
					if (!tileOk1) return false;

					boolean tileOk2 = walkTo(35, 47);
					if (!tileOk2) return false;

					result = true;
				}

				break;

			case 8:
				result = walkAndWaitLabel(
						4,
						18,
						ModeHolder.khu,
						9,
						26);
				break;

			case 9:
				result = walkTo(5, 51);
				break;

			case 10:
				result = walkAndWaitLabel(
						41,
						6,
						ModeHolder.khu,
						41,
						6);
				break;

			case 11:
				result = walkAndWaitLabel(
						97,
						4,
						ModeHolder.khu,
						97,
						4);
				break;

			case 12:
				result = walkAndWaitLabel(
						29,
						55,
						ModeHolder.khu,
						18,
						46);
				break;

			case 13:
				result = walkAndWaitLabel(
						43,
						55,
						ModeHolder.khu,
						43,
						55);
				break;

			case 14:
				result = walkAndWaitLabel(
						28,
						3,
						ModeHolder.khu,
						28,
						3);
				break;

			case 15:
				result = walkTo(97, 10);
				break;

			default:
				return false;
		}

		return result;
	}

	/**
	 * Đi tới (tileX, tileY), chờ rồi gửi yêu cầu đổi khu và kiểm tra khu hiện tại có khớp mapLabelID không.
	 */
	private boolean moveAndCheck(int tileX, int tileY, int mapLabelID)
	{
		boolean reached = walkTo(tileX, tileY);
		if (!reached) return false;

		sleep(4000L);

		// The request carries the zone number minus one: zone 3 is sent as 2.
		PacketWriter.getInstance().writeShortByteInt(-34, (byte) 0, mapLabelID - 1);
		sleep(1500L);

		return khu().equals(String.valueOf(mapLabelID));
	}

	private boolean walkAndWaitLabel(int firstTileX, int firstTileY, int mapLabelID, int finalTileX, int finalTileY)
	{
		// A failed first walk skips the zone requests entirely.
		boolean reached = walkTo(firstTileX, firstTileY);

		if (!reached) return false;

		long startTime = System.currentTimeMillis();
		long timeout = 15000L;
		// gửi yêu cầu đổi khu cho tới khi khu hiện tại khớp hoặc hết thời gian
		while (!khu().equals(String.valueOf(mapLabelID)))
		{
			// If the label already matches, the loop body never runs and no request is sent.
			if (isStopRequested()) return false;

			// With a 1.5 s pause before and after each request, the 15 s limit allows roughly five
			// requests.
			if (System.currentTimeMillis() - startTime > timeout) return false;

			sleep(1500L);

			// The zone is sent zero-based, as the label number minus one.
			PacketWriter.getInstance().writeShortByteInt(-34, (byte) 0, mapLabelID - 1);
			sleep(1500L);
		}

		// The final walk decides the overall result.
		return walkTo(finalTileX, finalTileY);
	}
}
