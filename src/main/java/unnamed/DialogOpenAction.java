package unnamed;

// ========================================================
//  Shows the text popup with a SubmitTask and makes it
//  the active task
// ========================================================
final class DialogOpenAction implements Action {

    DialogOpenAction(MenuScreen4 menuscreen4) {
    }

    public final void perform() {
        GameState.accel.show(
            StringDecoder.decryptString(""),
            new SubmitTask(this),
            155 ^ 155,
            73 ^ 45,
            (112 ^ 112) != 0
        );
        TextPopup popup;
        GameState.activeTask = popup = GameState.accel;
    }
}
