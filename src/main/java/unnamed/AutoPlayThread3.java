/*
 * Runs a background loop that keeps sending one of two three-short packets built from the player's
 * position, then waits for the map id to match. perform advances the shared static index through
 * texts and wraps it to 0. It starts the thread when index becomes 1. run loops only while index
 * stays 1, so a later perform that moves index on ends it. Map id 118 picks opcode 260 instead of
 * 23.
 */
package unnamed;

public final class AutoPlayThread3 extends Thread implements Action {

	public static int index = 0;

	public static String[] texts = {
		StringDecoder.text(""),
		StringDecoder.text(""),
	};

	public static String currentText()
	{
				return StringDecoder.text("") + texts[index];
			}

	@Override
	public final void perform()
	{
				// Increment first, then wrap: with two texts, index goes 0, 1, 0.
				if ((index += 1) >= texts.length)
				{
					index = 0;
				}
				GameState.menu.selectedIndex = 3;
				if (index == 1)
				{
					this.start();
				}
			}

	public static void tapCenter(){
		// Channel coordinates are divided by 16 before sending, so idX 320 is sent as 20.
		PacketWriter.getInstance().sendTripleShort(23, GameState.sharedState.channel.idX / 16, GameState.sharedState.channel.idY / 16);
		ImageBank.flush();
	}

	public static void tapCenterAlt() {
		PacketWriter.getInstance().sendTripleShort(260, GameState.sharedState.channel.idX / 16, GameState.sharedState.channel.idY / 16);
		ImageBank.flush();
	}

	public static void sleep(long ms)
	{
		try {
			Thread.sleep(ms);
		}
		catch (Exception ex) {
		}
	}

	public boolean waitMap(int mapId)
	{
		long since = System.currentTimeMillis();

		// Polls every 300 ms for up to 8 seconds and returns true as soon as mapId matches.
		while (System.currentTimeMillis() - since < 8000L)
		{
			if (GameState.sharedState.mapId == mapId)
			{
				return true;
			}
			sleep(300L);
		}
		return false;
	}

	@Override
	public final void run()
	{
				GameState.menu.active = false;
				while (index == 1)
				{
					PlayerSprite player = GameState.sharedState.channel;
					// When buying or waiting after re-login, the loop stops and resets index, so
					// the toggle reads as off.
					if (AutoBuyer.buying || AutoRunner.pauseAfterReLogin)
					{
						index = 0;
						return;
					}

					if ((GameState.sharedState.mapId != 118) && (GameState.sharedState.channel.channelType != 1) &&
						(GameState.current == GameState.sharedState))
					{
						tapCenter();
						if (!waitMap(GameState.sharedState.mapId))
						{
							// A timeout ends the thread but leaves index at 1.
							return;
						}
					}
					if ((GameState.sharedState.mapId == 118) && (GameState.sharedState.channel.channelType != 1) &&
						(GameState.current == GameState.sharedState))
					{
						tapCenterAlt();
						if (!waitMap(GameState.sharedState.mapId))
						{
							return;
						}
					}

					try {
						Thread.sleep(1000L);
					} catch (Exception ex) {
					}
				}
			}
}
