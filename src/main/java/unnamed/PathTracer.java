/*
 * Draws animated, jittered line paths from a start frame to a set of target frames, rebuilding
 * them over and over. buildPaths fills one bucket per node with stepped points toward that node,
 * plus short side branches. Each point stores in index the bucket position it links back to, and
 * draw connects each point to that linked point. On odd game ticks, update clears the claim and
 * index marks, may advance the start in reverse mode, rebuilds every path and removes the tracer
 * from SpriteList.events once its time runs out.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class PathTracer extends SpriteBase2 {
	private static int[] colors = new int[] {
			0xFCFCFD, // near white
			0xAAB7FC, // light blue
	};
	
	public Vector nodes = new Vector();
	/**
	 * One Vector per node, where buckets[i] holds the path ending at node i, its endpoint copy and
	 * its branches; null until buildPaths runs, which draw checks for.
	 */
	private Vector[] buckets;
	private AnimationFrame current;
	private long startTime = 0;
	private long lastTime = 0;
	// if true, paths chain from node to node in list order; if false, nodes are sorted by x and reached in random order
	private boolean reverse = false;
	// with reverse, the start point advances along the nodes and segments are revealed gradually
	private boolean dashed = true;
	
	/**
	 * Runs from 0 to 11; divided by 3 it picks sprite frames 0 to 3 for the start point.
	 */
	private int phase = 0;
	private int counter = 0;
	/**
	 * In reverse dashed mode, the number of segments draw may render; it rises by 7 each time the
	 * limit is hit.
	 */
	private int threshold = 7;
	
	public final void reset() {
		// Both timestamps are in hundredths of a second.
		this.startTime = System.currentTimeMillis()/10;
		this.lastTime = System.currentTimeMillis()/10;
		this.nodes.removeAllElements();
		this.buckets = null;
	}
	
	public final void buildPaths(Vector nodes, AnimationFrame current, boolean reverse) {
		if (nodes.size() == 0) {
			return;
		}
		
		this.reverse = reverse;
		if (!reverse) {
			// sort nodes by x for left-to-right path generation
			Vector v = nodes;
			int size = nodes.size();
			// Exchange sort, ascending by x, in place on the caller's Vector; after a swap p takes
			// the smaller frame so slot i is compared against its current minimum.
			for (int i=0; i<size-1; i++) {
				AnimationFrame p = (AnimationFrame)v.elementAt(i);
				for (int j=i+1; j<size; j++) {
					AnimationFrame q = (AnimationFrame)v.elementAt(j);
					if (p.x > q.x) {
						v.setElementAt(p, j);
						v.setElementAt(q, i);
						p = q;
					}
				}
			}
		}
		
		this.nodes = nodes;
		this.current = current;
		this.buckets = new Vector[nodes.size()];
		// build bucket array
		for (int i=0; i<buckets.length; i++) {
			buckets[i] = new Vector();
		}
		// current sits first in bucket 0 with no link of its own, so bucket 0's first point links
		// back to it.
		current.index = -1;
		buckets[0].addElement(current);
		
		// walk current points to assigned destination nodes
		int count = 0;
		int bucketId = -1;
		while (count < nodes.size()) {
			int fromX = current.x, fromY = current.y;
			
			// In reverse mode each path after the first starts at the previous node.
			if (reverse && bucketId != -1) {
				AnimationFrame node = (AnimationFrame)nodes.elementAt(bucketId);
				
				fromX = node.x;
				fromY = node.y;
			}
			
			if (!reverse) {
				// claimNext needs the -1 claim marks that update resets, so each node is reached
				// once per build.
				bucketId = claimNext(nodes);
			} else {
				bucketId++;
			}
			findClaimed(nodes);
			
			int grp = 0;
			int cur = 0;
			// Each new point links to the element before it: in bucket 0 the first point links to
			// current at 0, while other buckets start empty, so their first point gets -1 and
			// draws no line.
			int index = buckets[bucketId].size()-1;
			AnimationFrame node = (AnimationFrame)nodes.elementAt(bucketId);
			
			// step toward the target node until it is close enough
			int angle = GeometryUtil.atan2Degrees(node.x-fromX, -(node.y-fromY));
			int step = Lookup.random(15)+10;
			int i=0;
			while (true) {
				int offset = 0;
				if (i != 0)
				offset = angle-5+Lookup.random(10);
				int dir = GeometryUtil.normalizeAngle(offset);
				// Point i lies i*step out along the jittered direction, with the trig values
				// shifted right by 10 as fixed point scaled by 1024; at i=0 the distance is zero,
				// so the first point is the start.
				int dx = (i*step*GeometryUtil.cosine(dir))>>10;
				int dy = -(i*step*GeometryUtil.sine(dir))>>10;
				AnimationFrame child = new AnimationFrame(fromX+dx, fromY+dy, index++);
				buckets[bucketId].addElement(child);
				
				// With a target 100 away and a step of 20, points land at 0, 20, 40, 60 and 80,
				// and 80 reaches 100-20 so the loop ends.
				if (GeometryUtil.distance(fromX,fromY,fromX+dx,fromY+dy) >= GeometryUtil.distance(fromX,fromY,node.x,node.y)-20) {
					break;
				} else {
					i++;
				}
			}
			
			count++;
		}
		
		// add short branches off each path point
		for (int i=0; i<buckets.length; i++) {
			int size = buckets[i].size();
			// record the path's last index on the target node and append an endpoint copy
			AnimationFrame node = (AnimationFrame)nodes.elementAt(i);
			// The node and its endpoint copy both link to the last path point, so draw closes the
			// gap to the node.
			node.index = (byte)(buckets[i].size()-1);
			node.claimed = -1;
			AnimationFrame endpoint = new AnimationFrame(node.x, node.y, node.index);
			endpoint.claimed = -1;
			buckets[i].addElement(endpoint);
			
			// size was taken before the endpoint was added, so branches skip the first point and
			// the endpoint; each links to point j and is marked 0, so it gets only the first
			// color.
			for (int j=1; j<size; j++) {
				AnimationFrame target = (AnimationFrame)buckets[i].elementAt(j);
				int children = Lookup.random(2);
				for (int k=0; k<children; k++) {
					int angle = 180+Lookup.random(180);
					int distance = 5+Lookup.random(10);
					int dx = (distance*GeometryUtil.cosine(GeometryUtil.normalizeAngle(angle)))>>10;
					int dy = -(distance*GeometryUtil.sine(GeometryUtil.normalizeAngle(angle)))>>10;
					AnimationFrame child = new AnimationFrame(target.x+dx, target.y+dy, j);
					child.claimed = (short)0;
					buckets[i].addElement(child);
				}
			}
		}
	}

	private static int findClaimed(Vector v) {
		int count = 0;
		for (int i=0; i<v.size(); i++) {
			AnimationFrame node = (AnimationFrame)v.elementAt(i);
			
			if (node.claimed != -1) {
				count++;
			}
		}
		
		if (count == 0) { return -1; }
		
		int n = Lookup.random(count);
		int nth = 0;
		for (int i=0; i<v.size(); i++) {
			AnimationFrame node = (AnimationFrame)v.elementAt(i); 
			
			if (node.claimed != -1) {
				if (n == ++nth) {
					return i;
				}
			}
		}
		return -1;
	}
	
	/**
	 * Counts nodes still at -1, picks the n-th of them counting from zero, marks it 0 and returns
	 * its position, or -1 when none is left.
	 */
	private static int claimNext(Vector v) {
		int count = 0;
		for (int i=0; i<v.size(); i++) {
			AnimationFrame node = (AnimationFrame)v.elementAt(i);
			
			if (node.claimed == -1) {
				count++;
			}
		}
		
		if (count == 0) { return -1; }
		
		int n = Lookup.random(count);
		int nth = 0;
		for (int i=0; i<v.size(); i++) {
			AnimationFrame node = (AnimationFrame)v.elementAt(i); 
			
			if (node.claimed == -1) {
				if (n == nth) {
					node.claimed = (short)0;
					return i;
				}
				nth++;
			}
		}
		return -1;
	}
	
	public final void update() {
		if (GameState.tick % 2 == 1) {
			// reset crossreferences and claims
			current.index = -1;
			current.claimed = -1;
			// Clearing these lets claimNext choose every node again before the rebuild.
			for (int i=0; i<nodes.size(); i++) {
				((AnimationFrame)nodes.elementAt(i)).claimed = -1;
				((AnimationFrame)nodes.elementAt(i)).index = -1;
			}
			// continuously move reverse paths forward
			if (reverse && dashed) {
				if (nodes.size() > 1) {
					// Every 30 hundredths the first node becomes the new start and leaves the
					// list; the size check keeps at least one node.
					if (System.currentTimeMillis()/10 - lastTime > 30) {
						lastTime = System.currentTimeMillis()/10;
						this.current = (AnimationFrame)nodes.elementAt(0);
						nodes.removeElementAt(0);
					}
				}
			}
			
			// reconstruct
			buildPaths(nodes, current, reverse);
			
			// expire after a time measured in hundredths of a second
			if (System.currentTimeMillis()/10 - startTime > (reverse?20:0)+60) {
				threshold = 7;
				SpriteList.events.removeElement(this);
			}
			
			startTime += 1;
		}
	}

	public final void draw(Graphics g) {
		counter = 0;
		Lookup.sheet.drawFrame(phase/3, current.x, current.y, 0, 3, g);
		phase++;
		if (phase >= 12) {
			phase = 0;
		}

		if (buckets == null) {
			return;
		}
		
		for (int i=0; i<buckets.length; i++) {
			for (int j=0; j<buckets[i].size(); j++) {
				AnimationFrame node = (AnimationFrame)buckets[i].elementAt(j);
				
				// Skips current and any first point linked to -1.
				if (node.index >= 0 && node.index < buckets[i].size()) {
					AnimationFrame parent = (AnimationFrame)buckets[i].elementAt(node.index);
					AnimationFrame child = node;
					
					// draw the line
					g.setColor(colors[0]);
					g.drawLine(child.x, child.y, parent.x, parent.y);
					
					// unclaimed segments get extra lines in the second color
					if (child.claimed == -1) {
						g.setColor(colors[1]);
						g.drawLine(child.x-1, child.y, parent.x-1, parent.y);
						
						if (reverse && dashed) {
							g.drawLine(child.x+1, child.y, parent.x+1, parent.y);
						}
					}
					
					// Stopping at threshold and raising it by 7 shows 7 more segments each frame;
					// the return also skips the node overlays left.
					if (reverse) {
						if (dashed) {
							counter++;
							if (counter >= threshold) {
								threshold+=7;
								return;
							}
						}
					}
				}
			}
			
			// The overlay timer cycles 0 to 11, giving frames 1 to 3.
			AnimationFrame target = (AnimationFrame)nodes.elementAt(i);
			Lookup.tick(32);
			if (Lookup.overlay != null) {
				Lookup.overlay.drawFrame(1+target.timer/4, target.x, target.y, 0, 3, g);
			}
			target.timer++;
			if (target.timer >= 12) {
				target.timer = 0;
			}
		}
	}
}
