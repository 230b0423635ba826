/*
 * Replaces the MenuBuilder8 title with decoded text, then has the target StageScreen2 reload its
 * pages.
 */
package unnamed;

final class ResetAction
	implements Action {

	private StageScreen2 target;
	
	ResetAction(final StageScreen2 target) {
		this.target = target;
	}
	
	@Override
	public final void execute() {
		MenuBuilder8.title = StringDecoder.text("");
		this.target.loadPages();
	}
}
