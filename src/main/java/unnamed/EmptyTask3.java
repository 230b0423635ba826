/*
 * Does nothing when performed, and its constructor keeps nothing of the canvas it receives.
 */
package unnamed;

final class EmptyTask3 implements Task {

    EmptyTask3(LevelSelectCanvas config) {
    }

    @Override
    public final void perform() {
    }
}
