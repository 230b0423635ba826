/*
 * Executing it sends the stored entry index, removes the object at the screen's cursor from the
 * global list, zeroes that index's key-buffer slot and clears the active task.
 */
package unnamed;

final class PauseRemoveJob implements Task {
    private PromptTask session;
    private final int entryIndex;

    PauseRemoveJob(PromptTask screen, int entryIndex) {
        this.session = screen;
        this.entryIndex = entryIndex;
    }

    @Override
    public final void execute() {
        GameState.refresh();
        PacketWriter.getInstance().writeShortValue(entryIndex);

        PromptTask inner = session;
        PromptTask s;
        s = session;
        // The removed element is picked by cursor2, not by entryIndex.
        inner.screen.globalObjects.removeElementAt(s.screen.cursor2);

        GameState.sharedState.channel.keyBuffer[entryIndex] = 0;
        GameState.activeTask = null;
    }
}
