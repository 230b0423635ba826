package unnamed;

import java.util.Vector;

final class VectorEntryRemover implements Action {
	private MenuModel taskQueue;
	
	VectorEntryRemover(MenuModel itemMd) {
		this.taskQueue = itemMd;
	}
	
	public final void perform() {
		if (taskQueue.selectedIndex < 0) return; 
		Item object = (Item) ((Vector) MenuModel.buckets.elementAt(MenuModel.bucketIndex(taskQueue))).elementAt(taskQueue.selectedIndex);
		taskQueue.select(0x29 ^ 0x29, object);
	}
}
