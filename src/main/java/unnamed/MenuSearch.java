package unnamed;

final class MenuSearch implements Action {

    private Constants state;

    /**
     * Creates the action bound to the supplied session.
     */
    MenuSearch(Constants session) {
        this.state = session;
    }

    /**
     * Opens a popup for the selected enabled config unless the channel is busy.
     */
	@Override
	public final void perform()
	{
        state.refresh();
		if(state.cursor2 >= ImageBank.configs.size())
            return;
		if(GameState.sharedState.channel.isBusy())
		{
			GameContext.showMessage(StringDecoder.decryptString(""));
			return;
		}
		int matchIndex = 198 ^ 198;
		int configCount = ImageBank.configs.size();
		for(int i = 40 ^ 40; i < configCount; i++)
		{
			GameConfig config;
			if((config = (GameConfig)ImageBank.configs.elementAt(i)).kind == Constants.flagIndex && config.enabled)
			{
				if(matchIndex == state.cursor2)
				{
					GameState.accel.show(StringDecoder.decryptString("") +config.index, new RepeatTask(this, ImageBank.getConfig(config.index)), 123 ^ 122, 76 ^ 72, (19 ^ 18) != 0);
					GameState.activeTask = GameState.accel;
					return;
				}
				matchIndex++;
			}
		}

	}
}
