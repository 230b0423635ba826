package unnamed;

final class EmptyTask3 implements Task {

    EmptyTask3(MessageConfig config) {
    }

    @Override
    public final void perform() {
    }
}
