package unnamed;

import java.util.Vector;

final class NotifyTask implements Task {
    private final Button owner;

    NotifyTask(GameScreen2 screen, Button owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        Vector vector = new Vector();
        vector.addElement(owner);
        vector.addElement(new Button(
                StringDecoder.decryptString(""),
                new ScreenSwitchTask(this)));
        GameContext.scheduler.schedule(vector, 30 ^ 30);
    }
}
