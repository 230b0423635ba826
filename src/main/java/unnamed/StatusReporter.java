package unnamed;

import java.util.Vector;

final class StatusReporter implements Action {
	final Constants context;

	private final Vector entries;

	StatusReporter(Constants scheduler, Vector e) {
		context = scheduler;
		entries = e;
	}

	public final void execute() {
		ParseState parse = (ParseState) entries.elementAt(context.cursor2);
		GameState.notify(new StringBuffer(StringDecoder.decryptString("")).append(parse.text)
				.append(StringDecoder.decryptString("")).append(parse.cursor)
				.append(StringDecoder.decryptString("")).toString(), new SettingsCommand(this));
	}
}
