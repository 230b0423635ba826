package unnamed;

final class ContextReleaser implements Action {

    ContextReleaser(Context inner) {
    }

    public final void perform() {
        Menu.current().dismiss();
        Context.scene = null;
    }
}
