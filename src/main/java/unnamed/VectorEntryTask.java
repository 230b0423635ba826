/*
 * Reads the entry at owner.cursor2 and posts a notification of its text and cursor, with a
 * StatusUpdater as follow-up.
 */
package unnamed;

import java.util.Vector;

final class VectorEntryTask implements Action {

	final Constants owner;
	private final Vector entries;

	VectorEntryTask(Constants session, Vector pendingRequests) {
		owner = session;
		entries = pendingRequests;
	}

	@Override
	public final void perform() {
		// cursor2 must be a valid index into entries, or elementAt throws.
		ParseState entry = (ParseState) this.entries.elementAt(owner.cursor2);
		GameContext.notify(StringDecoder.decryptString("") + entry.text + StringDecoder.decryptString("") + entry.cursor + StringDecoder.decryptString(""), new StatusUpdater(this));
	}
}
