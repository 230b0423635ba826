/*
 * Action that posts one element's value through PacketWriter. It sends an Item2's bonus with code
 * 0, and otherwise a TableEntry's width with code 2.
 */
package unnamed;

import java.util.Vector;

final class ElementTask implements Action {

	private final Vector elements;
	private final int index;
	private final Object element;

	/**
	 * The Constants argument is not kept.
	 */
	ElementTask(Constants e, Vector vector, int index, Object i) {
	        this.elements = vector;
	        this.index = index;
	        this.element = i;
	}

	public final void perform() {
		if (this.elements.elementAt(this.index) instanceof Item2) {
			int i = ((Item2) this.element).bonus;
			PacketWriter.getInstance().post(i, 0, 0);
		} else {
			int i = ((TableEntry) this.element).width;
			PacketWriter.getInstance().post(i, 2, 0);
		}
	}
}
