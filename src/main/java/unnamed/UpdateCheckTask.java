package unnamed;

final class UpdateCheckTask implements Action {

    private MenuModel model;

    UpdateCheckTask(MenuModel menuModel) {
        this.model = menuModel;
    }

    public final void execute() {
        try {
            this.model.flags = GameContext.hub.session.loadFlags();
            GameContext.reload();
            if (this.model.flags.equals(StringDecoder.decryptString(""))) {
                GameContext.navigate(StringDecoder.decryptString(""));
                return;
            }
        } catch (Exception e) {
        }
    }
}
