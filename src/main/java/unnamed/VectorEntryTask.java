package unnamed;

import java.util.Vector;

final class VectorEntryTask implements Action {

	final Session owner;
	private final Vector entries;

	VectorEntryTask(Session session, Vector pendingRequests) {
		owner = session;
		entries = pendingRequests;
	}

	@Override
	public final void run() {
		ParseState entry = (ParseState) this.entries.elementAt(owner.cursor);
		GameState.notify(StringDecoder.decryptString("") + entry.text + StringDecoder.decryptString("") + entry.cursor + StringDecoder.decryptString(""), new StatusUpdater(this));
	}
}
