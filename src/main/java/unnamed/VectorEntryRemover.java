/*
 * Selects, through the menu model, the entry at its selected index within the model's bucket, and
 * does nothing when no index is selected.
 */
package unnamed;

import java.util.Vector;

final class VectorEntryRemover implements Action {
	private MenuModel taskQueue;
	
	VectorEntryRemover(MenuModel itemMd) {
		this.taskQueue = itemMd;
	}
	
	public final void perform() {
		if (taskQueue.selectedIndex < 0) return; 
		Item2 object = (Item2) ((Vector) MenuModel.buckets.elementAt(MenuModel.bucketIndex(taskQueue))).elementAt(taskQueue.selectedIndex);
		taskQueue.select(0x29 ^ 0x29, object);
	}
}
