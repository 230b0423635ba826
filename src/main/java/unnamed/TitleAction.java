/*
 * Asks for confirmation with a message built around the current state's title. The outcomes go to
 * TransferTask or ReferenceClearer, both tied back to this action.
 */
package unnamed;

final class TitleAction implements Action {

	final Constants owner;

	TitleAction(Constants itemList) {
		owner = itemList;
	}

	public final void perform() {
		GameState.showConfirm(new StringBuffer(StringDecoder.decryptString("")).append(Constants.fetchState().title).append(StringDecoder.decryptString("")).toString(),
				new TransferTask(this), new ReferenceClearer(this));
	}
}
