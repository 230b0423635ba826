/*
 * Performs the action of the owner's top menu layer through the stepper, then refreshes the game
 * context.
 */
package unnamed;

final class MenuResetAction
implements Task {
    private QueueStepper context;

    MenuResetAction(QueueStepper context) {
        this.context = context;
    }

    @Override
    public final void execute() {
        QueueStepper stepper = this.context;
        stepper.owner.menu.topLayer.action.perform();
        GameContext.refresh();
    }
}
