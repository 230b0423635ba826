/*
 * Each execute either clears the canvas's active flag and dismisses it, or updates its effects and
 * refreshes it.
 */
package unnamed;

final class UpdateTask implements Action {

	private MenuCanvas canvas;

	UpdateTask(MenuCanvas canvas) {
    this.canvas = canvas;
  }

	public final void execute() {
		if (canvas.active) {
    	canvas.active = false;
      canvas.dismiss();
    }
		else {
    	canvas.effects.update();
      canvas.refresh();
		}
  }
}
