package unnamed;

final class MessageTask implements Action {

    final MenuScreen4 owner;

    MessageTask(MenuScreen4 owner)
    {
        this.owner = owner;
    }

    /**
     * Shows a message built around the selected item's text, with a follow-up command.
     */
    @Override
    public final void perform()
    {
        GameState.notify((new StringBuffer(
                StringDecoder.decryptString(""))).append(
                ((CharacterSprite) owner.items.elementAt(MenuScreen4.selectedIndex)).text).append(StringDecoder.decryptString("")).toString(), new ItemRemoveCommand(this));
    }
}
