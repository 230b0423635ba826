package unnamed;

// A row of the panel's Listener menu under the name Listener gives it: StartupAction (sets the poller's texts and
// offers to start it).
public class StateSetterA extends StartupAction {
    StateSetterA(MenuCanvas2 menu) {
        super(menu);
    }
}
