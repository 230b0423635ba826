package unnamed;

// The yes of BagSlotTask's question: pays the template's price, queues the item on the grid's page and says so
// (as QueueAction does for PageJumpTask, its twin).
final class AddItemAction implements Action {
    private BagSlotTask task;
    private final MonsterData template;
    private final Item2 entry;

    AddItemAction(BagSlotTask task, MonsterData template, Item2 entry) {
        this.task = task;
        this.template = template;
        this.entry = entry;
    }

    public final void perform() {
        GameState.sharedState.channel.money -= this.template.frameCount;
        this.task.grid.queue.addElement(this.entry);
        GameState.showMessage(StringDecoder.decryptString(""), false);
    }
}
