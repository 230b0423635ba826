package unnamed;

/**
 * Action that marks the controller's view for redraw when the game state
 * is dirty and then refreshes the view.
 */
final class ResumeAction2 implements Action {
  /** The controller whose view this action refreshes. */
  private Controller controller;

  /**
   * Constructs a ResumeAction2 with the specified Controller.
   *
   * @param controller the Controller instance to reference
   */
  ResumeAction2(Controller controller) {
    this.controller = controller;
  }

  /**
   * Performs the action of setting the redraw state when needed and
   * triggering a refresh.
   */
  public final void perform() {
    if (GameState.dirty) {
      this.controller.menu.offsetX = (byte) 5;
    }
    this.controller.menu.updateSelection();
  }
}
