/*
 * A singleton grid screen with 8 columns that lists Prize bubbles, moves a highlighted cursor in
 * response to key flags and shows the text of the bubble under the cursor. a() keeps the scene
 * shown now as an overlay, which is painted beneath the grid and destroyed first in onDestroy.
 * onDestroy also takes a cursor from the KineticScroller and sets the row count that paint uses
 * for grid lines. The layout fields are static and are set in the constructor.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class PuzzleScreen extends GameScreen4
{
	private static PuzzleScreen instance;

	public GameScreen4 overlay;

	private KineticScroller scroller;

	public static Vector bubbles = new Vector();

	private static int boardX;
	private static int boardY;

	private static int boardWidth;
	private static int boardHeight;

	public static int cursor;

	/**
	 * With 8 columns and 32 cells, rows becomes 4.
	 */
	private static int cols = 8;
	private static int rows;

	public static short totalCells = 32;

	private int cellSize = 20;


	public static PuzzleScreen getInstance()
	{
		if (instance == null)
		{
			instance = new PuzzleScreen();
			return instance;
		}
		else
		{
			return instance;
		}
	}

	// Opens the grid over the scene shown now (ListenerE).
	public final void a()
	{
		if (GameState.current != this)
		{
			overlay = GameState.current;
		}
		start2();
	}

	public final void resetBoard()
	{
		scroller.reset();
		bubbles = new Vector();
		totalCells = 32;
		cursor = 0;
	}

	public PuzzleScreen()
	{
		scroller = new KineticScroller();
		// The 170-pixel frame spans from width/2 - 90 to width/2 + 80, and cells start 5 pixels
		// inside it.
		boardX = GameContext.width / 2 - 80 - 10;
		boardY = GameContext.offsetY - 40 - 10;

		boardWidth = 170;

		boardHeight = 90;
	}

	@Override
	public final void onDestroy()
	{
		if (overlay != null)
		{
			overlay.onDestroy();
		}

		if (GameContext.activeTask == null)
		{
			LoadState result = scroller.getState();

			// A scroller selection replaces the cursor only while its state is enabled or visible.
			if (result.enabled || result.visible)
			{
				cursor = result.level;
			}

			rows = totalCells / cols;

			scroller.step();
		}

		super.onDestroy();
	}

	@Override
	public final void paint(Graphics g)
	{
		if (overlay != null)
		{
			overlay.paint(g);
		}

		GameContext.paint(g);
		ImageBank.drawFrame(g, boardX, boardY, boardWidth, boardHeight);

		int total = totalCells;

		scroller.configure(total / cols, cellSize,
			boardX + 5, boardY + 5, boardWidth, boardHeight - 5, true, 8);

		scroller.applyClip(g, boardX + 5, boardY + 5, boardWidth, boardHeight
			- 3);

		// Cells are indexed row by row: cursor 11 gives row 1, column 3, highlighted at boardX +
		// 65, boardY + 25.
		int row = cursor / cols;
		int col = cursor - row * cols;

		g.setColor(10595790);
		g.fillRect(boardX + col * cellSize + 5, boardY + row * cellSize + 5, cellSize, cellSize);


		int x = 0;
		int y = 0;

		int idx;
		for (idx = 0; idx < bubbles.size(); idx++)
		{
			Prize bubble = (Prize) bubbles.elementAt(idx);
			// Bubbles are drawn in order, and drawing stops at the first bubble whose layer is not
			// 1, so no bubble after it is shown.
			if (bubble.layer != (2 - 2 + 1))
			{
				break;
			}

			// Each bubble is centred in its cell, cellSize / 2 + 5 = 15 pixels from the cell's
			// corner.
			bubble.paint(g, boardX + x * cellSize
				+ cellSize / 2 + 5, boardY
				+ y * cellSize + cellSize / 2 + 5);

			x = (byte) (x + 1);
			if (x >= cols)
			{
				x = 0;
				y = (byte) (y + 1);
			}
		}

		// Grid lines use rows as set in onDestroy, so no lines are drawn before it first runs.
		for (idx = 0; idx < rows; idx++)
		{
			for (int cellX = 0; cellX < cols; cellX++)
			{
				g.setColor(8684162);
				g.drawRect(boardX + cellX * cellSize + 5, boardY
					+ idx * cellSize + 5, cellSize, cellSize);

			}
		}

		super.paint(g);
	}

	@Override
	public final void start2()
	{
		super.start2();

		bottomLayer = new MenuItem(StringDecoder.decryptString(""), new PageFlushTask(this));

		midLayer = new MenuItem(StringDecoder.decryptString(""), new QueuePoller(this));

		topLayer = new MenuItem(StringDecoder.decryptString(""), new ActionHandler2(this));

		scroller.reset();
	}

	@Override
	public final void update()
	{
		// Only one flag is handled per update, and each flag is cleared so that one press moves
		// the cursor once.
		if (GameContext.flagArray[2])
		{
			GameContext.flagArray[2] = false;
			// Moving up from the first row jumps to cell 0.
			if (cursor >= 0 && cursor < cols)
			{
				cursor = 0;
			}
			else
			{
				if (cursor - cols >= 0)
				{
					cursor -= cols;
				}
			}

			// This scrolls to the cursor's row: cursor 17 gives row 2, position 40.
			scroller.setPosition(cursor / cols * cellSize);
		}
		else if (GameContext.flagArray[8])
		{
			GameContext.flagArray[8] = false;

			// Moving down needs a valid target: cursor 25 + 8 = 33 exceeds 31, so the cursor
			// stays.
			if (cursor + cols <= totalCells - (73 - 72))
			{
				cursor += cols;
			}

			scroller.setPosition(cursor / cols * cellSize);
		}
		else if (GameContext.flagArray[4])
		{
			GameContext.flagArray[4] = false;

			// wrap to the last cell
			if ((cursor -= 1) < 0)
			{
				cursor = totalCells - 1;
			}

			scroller.setPosition(cursor / cols * cellSize);
		}
		else if (GameContext.flagArray[6])
		{
			GameContext.flagArray[6] = false;

			// wrap to the first cell
			if ((cursor += 1) >= totalCells)
			{
				cursor = 0;
			}

			scroller.setPosition(cursor / cols * cellSize);
		}

		super.update();
	}

	protected static void showCurrentBubble()
	{
		// The lower bound works out to 0, so any index inside bubbles passes.
		if (cursor < bubbles.size() && cursor >= 601 - 433 - 168)
		{
			Prize bubble = (Prize) bubbles.elementAt(cursor);

			if (bubble.layer == 1)
			{
				String[] lines;
				// A bubble without frames shows only its name, as a one-line message.
				if (bubble.frames == null)
				{
					lines = new String[138 - 137];
					lines[0] = bubble.name;
				}
				else
				{
					lines = bubble.frames;
				}

				GameState.showMessage(lines);
			}
		}
	}

	// The screen that QueuePoller puts under the wheel once a prize is chosen as the search target; nothing
	// in the code sets it.
	public GameScreen4 target;

	// The grid's close key (ActionHandler2) first closes the dialog and the popup menu.
	public final void refresh()
	{
		GameState.refresh();
	}
}
