/*
 * Runs a prize wheel screen: holding fire, or the pointer on tab 1, swings a pointer from 90
 * toward 270 degrees, and letting go records that angle and sends the cursor. restart then turns
 * the recorded angle into a spin speed. Each onDestroy call turns the wheel and slows it until it
 * settles on a 30-degree slot, then places one bubble per entry of labels2 and reveals them half a
 * second apart with particle bursts, finally showing a message that names them. paint draws the
 * ring, the revealed prizes, the pointer and the particles, using the same timer in level. The
 * menu layers change as the round moves from charging to spinning to reveal.
 */
package unnamed;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BubbleWheel extends GameScreen4 {
	/**
	 * Created by the first getInstance call and returned by every later call.
	 */
	private static BubbleWheel instance;
	
	// screen positions of the revealed bubbles, one per entry of labels2
	private static int[] cellX = new int[3];
	/**
	 * Screen y positions matching cellX.
	 */
	private static int[] cellCount = new int[3];
	
	private Image bubbleImage;
	private Image active;
	private Image drawn;
	private ImageStrip paused;
	private int radius;
	/**
	 * Wheel angle in twentieths of a degree, kept in 0..7199 by the wrap in onDestroy.
	 */
	private int pendingList;
	private int queue2;
	/**
	 * Spin speed in twentieths of a degree per call; 0 means the wheel is still.
	 */
	private int frame; 
	private int boardLabel;
	/**
	 * Pointer angle in degrees, moved in steps of 3 between 90 (straight up) and 270 (straight
	 * down).
	 */
	public int effects;
	private int infoLabel;
	private AnimationFrame counterLabel;
	/**
	 * Set by restart and cleared once the spin stops and the reveal starts.
	 */
	private boolean life;
	/**
	 * True during the reveal phase; it blocks input in update.
	 */
	private boolean counter;
	private boolean speedX;
	public GameScreen4 labels; 
	/**
	 * Message state: -1 after a reset, raised by paint while particles are drawn and capped at 2,
	 * then set to 3 once the message is shown.
	 */
	private byte cellWidth;
	
	private MenuItem accel;
	private MenuItem offsetX;
	private MenuItem offsetY;
	private MenuItem posX;
	private MenuItem posY;
	private MenuItem frameWidth;
	private Vector spareE;
	
	/**
	 * Start of the reveal in tenths of a second; bubble i appears once more than (i+1)*5 tenths
	 * have passed.
	 */
	private long level;
	
	private boolean[] spareG;
	private Vector spareH;
	public boolean originY;

	private Random random;
	
	
	public static BubbleWheel getInstance() {
		if (instance == null) {
			instance = new BubbleWheel();
			return instance;
		} else {
			return instance;
		}
	}
	
	public BubbleWheel() {
		speedX = false;
		spareE = new Vector();
		level = 0;
		random = new Random(System.currentTimeMillis());
		cellWidth = -1;
		ResourcePack.openFromResource(StringDecoder.decryptString(""));
		active = packImage(StringDecoder.decryptString(""));
		drawn = packImage(StringDecoder.decryptString(""));
		paused = ImageStrip.load(StringDecoder.decryptString(""), 11, 11);
		bubbleImage = packImage(StringDecoder.decryptString(""));
		ResourcePack.release();
		// Smaller screens get a tighter ring.
		radius = (GameContext.width < 200) ? 80 : 90;
		counterLabel = new AnimationFrame(GameContext.offsetX, GameContext.offsetY + 1);
		queue2 = 30;
		// 360 / 30 gives 12 slots around the ring.
		boardLabel = 360 / queue2;
		accel = new MenuItem(StringDecoder.decryptString(""), new AccelListener(this));
		offsetX = new MenuItem(StringDecoder.decryptString(""), new OffsetXListener(this));
		offsetY = new MenuItem(StringDecoder.decryptString(""), new TaskRunner(this));
		posX = new MenuItem(StringDecoder.decryptString(""), new PosXListener(this));
		frameWidth = new MenuItem(StringDecoder.decryptString(""), new FrameWidthListener(this));
		posY = new MenuItem(StringDecoder.decryptString(""), new PosYListener(this));
		midLayer = accel;
		bottomLayer = offsetY;
		effects = 90;
		spareG = new boolean[3];
		spareH = new Vector();
	}
	
	public void closeAndReset() {
		new TaskRunner(this).perform();
	}
	
	@Override
	public final void start2() {
		GameState.flagArray[5] = false;
		super.start2();
		resetState();
		topLayer = posX;
	}
	
	protected final void resetState() {
		counter = false;
		life = false;
		midLayer = accel;
		bottomLayer = offsetY;
		level = 0L;
		for (int j = 0; j < 3; j++) {
			spareG[j] = false;
		}
		spareH.removeAllElements();
		spareE.removeAllElements();
		cellWidth = -1;
	}
	
	@Override
	public final void onDestroy() {
		if (labels != null) {
			labels.onDestroy();
		}
		// A spin of speed 9 or less no longer slows; it keeps stepping by 9, which is below the
		// 20-unit width of a slot window, so it cannot skip past a window and it stops once the
		// angle is a multiple of 30 degrees.
		if (frame > 0) {
			// wheel is still spinning down
			pendingList -= frame;
			// The angle only falls by at most 280 per call, so adding 7200 once brings it back
			// into range.
			if (pendingList < 0) {
				pendingList += 7200;
			}
			if (frame < 10) {
				if (pendingList / 20 % 30 == 0) {
					frame = 0;
				}
			} else {
				frame -= 1;
			}
		} else if (life) {
			// The reveal begins on the first call after the spin stops, with its positions fixed
			// at 150, 180 and 210 degrees; any entry past the second takes 210.
			cellX = new int[labels2.length];
			cellCount = new int[labels2.length];
			life = false;
			counter = true;
			speedX = false;
			level = System.currentTimeMillis() / 100L;
			for (int i = 0; i < labels2.length; i++) {
				int degree = 0;
				if (i == 0) {
					degree = 150;
				} else if (i == 1) {
					degree = 180;
				} else {
					degree = 210;
				}
				int realDegree = GeometryUtil.angleIndex(degree);
				// fixed-point polar offset from the wheel centre
				int offsetX = radius * GeometryUtil.cos(realDegree) >> 10;
				int offsetY = -(radius * GeometryUtil.sin(realDegree)) >> 10;
				cellX[i] = counterLabel.x + offsetX;
				cellCount[i] = counterLabel.y + offsetY;
			}
		}
		// The message waits until the particle list is empty and paint has raised cellWidth to 2,
		// and setting 3 keeps it from showing again before resetState.
		if (cellWidth == 2 && spareH.size() == 0) {
			String messageString = StringDecoder.decryptString("");
			if (labels2 != null) {
				for (int i = 0; i < labels2.length; i++) {
					if (System.currentTimeMillis() / 100L - level > (i + 1) * 5) {
						Prize bubble = (Prize) PuzzleScreen.bubbles.elementAt(labels2[i]);
						messageString = String.valueOf(messageString) + StringDecoder.decryptString("") + bubble.name;
					}
				}
			}
			GameContext.showMessage(messageString);
			cellWidth = 3;
		}
		if (counter) {
			// The menu switches only after all three reveal flags are set.
			if (midLayer == offsetX) {
				int number = 0;
				for (int i = 0; i < spareG.length; i++) {
					if (spareG[i]) {
						number++;
					}
				}
				if (number == 3) {
					midLayer = offsetY;
					topLayer = posY;
					bottomLayer = frameWidth;
				}
			}
			for (int j = 0; j < spareH.size(); j++) {
				Particle object = (Particle) spareH.elementAt(j);
				object.px += object.vx;
				// Horizontal speed loses 1 per call until its size reaches 1, e.g. 7 becomes 6, 5,
				// ..., 1.
				if (object.vx > 1 || object.vx < -1) {
					int abs = object.vx;
					object.vx -= abs / ((abs < 0) ? -abs : abs);
				}
				object.py += object.vy;
				// Gravity: vertical speed grows by 1 each call, so particles arc downward.
				object.vy += 1;
				object.age += 1;
				if (object.age > 20) {
					spareH.removeElement(object);
				}
			}
			if (labels2 != null) {
				for (int l = 0; l < labels2.length; l++) {
					// Each bubble bursts once, at the same moment paint starts drawing it.
					if (!spareG[l] && System.currentTimeMillis() / 100L - level > (l + 1) * 5) {
						spareG[l] = true;
						spawnParticles(cellX[l], cellCount[l]);
					}
				}
			}
		}
	}
	
	@Override
	public final void update() {
		if (!counter) {
			// The pointer on the centre soft key holds and lets go as fire does.
			if (GameState.currentTab() == 1) {
				if (GameState.pointerPressed) {
					speedX = true;
					GameState.keyHeld[5] = true;
				}
				if (GameState.pointerReleased) {
					GameState.keyHeld[5] = false;
				}
			}
			// Fire held charges the pointer; letting it go spins.
			boolean released = fireHeld && !GameState.keyHeld[5];
			fireHeld = GameState.keyHeld[5];
			if (GameState.keyHeld[5] && !life && speedX) {
				if (effects < 270) {
					effects += 3;
				}
			} else if (effects > 90 && originY) {
				effects -= 3;
			}
			if (released) {
				// Releasing at 90 sends nothing, so a tap without charging does not spin.
				if (effects > 90 && !life && speedX) {
					infoLabel = effects;
					PacketWriter.getInstance().sendCursor(PuzzleScreen.cursor);
					midLayer = offsetX;
				}
				GameState.flagArray[5] = false;
			}
		}
		super.update();
	}
	
	public final void restart() {
		midLayer = offsetX;
		// A charge of 270 gives speed 280, and a charge of 93 gives 103.
		frame = 100 + (infoLabel - 90);
		life = true;
		bottomLayer = posX;
		originY = true;
		GameState.refresh();
	}

	@Override
	public final void paint(Graphics g) {
		if (labels != null) {
			labels.paint(g);
		}
		GameContext.paint(g);
		// The angle in whole degrees, 0..359, so slot i sits at value + 30i, wrapped once.
		int value = pendingList / 20;
		for (int i = 0; i < boardLabel; i++) {
			int degree = value + i * queue2;
			if (degree > 360) {
				degree -= 360;
			}
			// Only slots between 82 and 278 degrees, the left half of the ring, are drawn.
			if (degree >= 82 && degree <= 278) {
				int realDegree = GeometryUtil.angleIndex(degree);
				int offsetX = radius * GeometryUtil.cos(realDegree) >> 10;
				int offsetY = -(radius * GeometryUtil.sin(realDegree)) >> 10;
				g.drawImage(bubbleImage, counterLabel.x + offsetX, counterLabel.y + offsetY, 3);
			}
		}
		
		if (counter) {
			if (labels2 != null) {
				for (int l = 0; l < labels2.length; l++) {
					if (System.currentTimeMillis() / 100L - level > (l + 1) * 5) {
						Prize bubble = (Prize) PuzzleScreen.bubbles.elementAt(labels2[l]);
						bubble.paint(g, cellX[l], cellCount[l]);
					}
				}
			}
		}
		int number = 0;
		for (int i = 0; i < boardLabel; i++) {
			int degree = value + i * queue2;
			if (degree > 360) {
				degree -= 360;
			}
			if (degree >= 82 && degree <= 278) {
				int realDegree = GeometryUtil.angleIndex(degree);
 				int offsetX = radius * GeometryUtil.cos(realDegree) >> 10;
 				int offsetY = -(radius * GeometryUtil.sin(realDegree)) >> 10;
				long value2 = System.currentTimeMillis() / 100L - level;
				
				// slots in the pick zone are left empty while their bubble is shown
				if (counter && degree >= 150 && degree <= 210 && (value2 > (number + 1) * 5 || value2 <= (number + 1) * 5 - 5)) {
					number++;
					continue;
				}
				g.drawImage(drawn, counterLabel.x + offsetX, counterLabel.y + offsetY, 3);
			}
		}
		g.setColor(9013127);
		g.fillRect(counterLabel.x - 18, counterLabel.y - 18, 18, 36);
		// The image is drawn above the centre, then flipped vertically below it, both
		// right-aligned to the centre.
		g.drawRegion(active, 0, 0, active.getWidth(), active.getHeight(), 0, counterLabel.x, counterLabel.y, 40);
		g.drawRegion(active, 0, 0, active.getWidth(), active.getHeight(), 1, counterLabel.x, counterLabel.y, 24);

		if (PuzzleScreen.cursor >= 0 && PuzzleScreen.cursor < PuzzleScreen.bubbles.size()) {
			Prize bubble = (Prize) PuzzleScreen.bubbles.elementAt(PuzzleScreen.cursor);
			if (bubble != null) {
				bubble.paint(g, counterLabel.x - active.getWidth() + 28, counterLabel.y);
			}
		}
		
		// pointer triangle: tip at the current angle, base corners at +/- 90 degrees
		int startDegree = GeometryUtil.angleIndex(effects);
		// Tip length is radius / 3 + 2, which is 28 pixels for radius 80; at 180 degrees it points
		// straight left.
		int startX = counterLabel.x + ((radius / 3 + 2) * GeometryUtil.cos(startDegree) >> 10);
		int startY = counterLabel.y + (-((radius / 3 + 2) * GeometryUtil.sin(startDegree)) >> 10);
		int leftDegree = effects + 90;
		if (leftDegree > 360) {
			leftDegree -= 360;
		}
		leftDegree = GeometryUtil.angleIndex(leftDegree);
		int leftX = counterLabel.x + (6 * GeometryUtil.cos(leftDegree) >> 10);
		int leftY = counterLabel.y + (-(6 * GeometryUtil.sin(leftDegree)) >> 10);
		int rightDegree = effects - 90;
		if (rightDegree < 0) {
			rightDegree += 360;
		}
		rightDegree = GeometryUtil.angleIndex(rightDegree);
		int rightX = counterLabel.x + (6 * GeometryUtil.cos(rightDegree) >> 10);
		int rightY = counterLabel.y + (-(6 * GeometryUtil.sin(rightDegree)) >> 10);
		g.setColor(13935404);
		g.fillTriangle(startX, startY, leftX, leftY, rightX, rightY);
		g.fillRoundRect(counterLabel.x - 6, counterLabel.y - 6, 12, 12, 12, 12);
		
		if (counter || frame > 0) {
			for (int i = 0; i < spareH.size(); i++) {
				Particle object = (Particle) spareH.elementAt(i);
				// Each image frame lasts 5 ticks of age, so frames 0..3 cover ages 0..19.
				int number2 = object.age / 5;
				if (number2 < 4) {
					paused.drawFrame(number2, object.px, object.py, 0, 3, g);
				}
				
				cellWidth += 1;
				if (cellWidth >= 2) {
					cellWidth = 2;
				}
			}
		}
		super.paint(g);
	}
	
	/**
	 * Ten particles start at (n, n2), alternating left and right, with horizontal speed 0..7 and
	 * upward speed 0..6.
	 */
	private void spawnParticles(final int n, final int n2) {
		for (int i = 0; i < 10; i++) {
			int dx = 1;
			if (i % 2 == 0) {
				dx = -1;
			}
			final Particle particle = new Particle(n, n2);
			final Particle particle2 = new Particle(n, n2);
			particle2.age = 0;
			particle.vx = dx * (random.nextInt(80) / 10);
			particle.vy = -random.nextInt(70) / 10;
			spareH.addElement(particle);
		}
	}
	
	static void enableSpeedX(final BubbleWheel bubbleWheel, final boolean b) {
		bubbleWheel.speedX = true;
	}
	
	static MenuItem getAccel(final BubbleWheel bubbleWheel) {
		return bubbleWheel.accel;
	}
	
	static MenuItem getPosX(final BubbleWheel bubbleWheel) {
		return bubbleWheel.posX;
	}
	
	static MenuItem getOffsetY(final BubbleWheel bubbleWheel) {
		return bubbleWheel.offsetY;
	}

	// resetState under the name QueuePoller uses.
	public final void reset() {
		resetState();
	}
	
	/**
	 * Indices into PuzzleScreen.bubbles of the prizes to reveal; onDestroy and paint skip the
	 * reveal loops while it is null.
	 */
	public static byte[] labels2 = null;

	// Whether fire was held at the last update.
	private boolean fireHeld;

	// An image of the wheel's pack, or a blank placeholder where the pack has none.
	private static Image packImage(String name) {
		Image image = ResourcePack.instance == null ? null : ResourcePack.instance.getImage(name);
		// A 16×16 image made from zeroed ARGB pixels with alpha on, so it is fully transparent.
		return image != null ? image : Image.createRGBImage(new int[16 * 16], 16, 16, true);
	}
}
