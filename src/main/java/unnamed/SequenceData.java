/*
 * Mutable holder pairing an actor with item, frame and event vectors plus an index and count.
 */
package unnamed;

import java.util.Vector;

public final class SequenceData {
	public ActorSprite actor = null;
	
	public Vector items = new Vector();
	
	public Vector frames = new Vector();
	
	public Vector events = new Vector();
	
	public int index = 0;

	public int count = 0;
	
	public SequenceData () {}
}
