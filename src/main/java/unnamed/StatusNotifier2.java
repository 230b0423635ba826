package unnamed;

final class StatusNotifier2 implements Action {
    final Constants owner;

    StatusNotifier2(Constants owner) {
        this.owner = owner;
    }

    public final void perform() {
        if (GameState.sharedState.channel.lookupFlagA == null)
            return;

        if (CharacterSprite.isReady()) {
            GameContext.showMessage(
                    new StringBuffer().append(StringDecoder.decryptString("")).append(owner.anchorY).append(StringDecoder.decryptString("")).append(StringDecoder.decryptString("")).append(StringDecoder.decryptString("")).toString(),
                    new TickUpdater(this), new ScreenReset(this));
        } else {
            GameState.showMessage(Constants.flags[Constants.flagIndex] != 21
                            ? StringDecoder.decryptString("")
                            : StringDecoder.decryptString(""));
        }
    }
}
