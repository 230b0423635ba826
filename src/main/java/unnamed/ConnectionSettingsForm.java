/*
 * Shows a form whose host, port, user and password fields are prefilled from static values that
 * the static initializer loads from RecordStoreHelper, falling back to defaults when a read
 * returns null. On OK, each entry is lowercased, kept in its static field and written back to the
 * record store, and then the display returns to GameState.canvas. Cancel returns to the canvas
 * without saving. The statics are shared by every instance, so a form built after a save shows the
 * saved entries.
 */
package unnamed;

import game.GameMidlet;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public final class ConnectionSettingsForm implements CommandListener
{
	public Form form;
	public Command okCommand;
	public Command cancelCommand;
	public TextField hostField;
	public static String savedHost;
	/**
	 * Holds the pieces of the host value as first read at class load; saving the form does not
	 * recompute it.
	 */
	public static String[] hostParts;
	public TextField portField;
	public TextField userField;
	public TextField passField;
	public TextField extraField;
	public static String savedPort;
	public static String savedUser;
	public static String savedPass;
	
	/**
	 * The fields take the current static values, so the form always opens with the last loaded or
	 * saved entries.
	 */
	public ConnectionSettingsForm()
	{
		this.form = new Form(StringDecoder.decryptString(""));
		form.append(StringDecoder.decryptString(""));
		hostField = new TextField(StringDecoder.decryptString(""), savedHost, 0xa0 ^ 0x1328, 0x86 ^ 0x86);
		form.append(hostField);
		portField = new TextField(StringDecoder.decryptString(""), savedPort, 0x6c ^ 0x13e4, 0x48 ^ 0x48);
		form.append(portField);
		userField = new TextField(StringDecoder.decryptString(""), savedUser, 0x26 ^ 0x13ae, 0x5d ^ 0x5d);
		form.append(userField);
		passField = new TextField(StringDecoder.decryptString(""), savedPass, 0x87 ^ 0x130f, 0x6c ^ 0x6c);
		form.append(passField);
		okCommand = new Command(StringDecoder.decryptString(""), 0x77 ^ 0x73, 0x79 ^ 0x78);
		form.addCommand(okCommand);
		cancelCommand = new Command(StringDecoder.decryptString(""), 0x99 ^ 0x9e, 0x55 ^ 0x54);
		form.addCommand(cancelCommand);
		// Both commands reach commandAction, which tells them apart by reference comparison.
		form.setCommandListener(this);
	}
	
	/**
	 * Requires GameMidlet.instance to be set, since the Display is looked up from it.
	 */
	public final void show()
	{
		Display.getDisplay(GameMidlet.instance).setCurrent(this.form);
	}
	
	public void commandAction(Command command, Displayable displayable)
	{
		if (command == okCommand)
		{
			// All four values are lowercased, including the password, so stored and in-memory
			// values never keep upper case.
			savedHost = hostField.getString().toLowerCase();
			savedPort = portField.getString().toLowerCase();
			savedUser = userField.getString().toLowerCase();
			savedPass = passField.getString().toLowerCase();
			// The statics are updated before the writes, so they hold the new values even if a
			// write fails inside the helper.
			RecordStoreHelper.getInstance().writeString(StringDecoder.decryptString(""), savedHost);
			RecordStoreHelper.getInstance().writeString(StringDecoder.decryptString(""), savedPort);
			RecordStoreHelper.getInstance().writeString(StringDecoder.decryptString(""), savedUser);
			RecordStoreHelper.getInstance().writeString(StringDecoder.decryptString(""), savedPass);
			Display.getDisplay(GameMidlet.instance).setCurrent(GameState.canvas);
		}
		else if (command == cancelCommand)
		{
			Display.getDisplay(GameMidlet.instance).setCurrent(GameState.canvas);
		}
	}
	
	// Load the stored settings, falling back to defaults when none are stored
	static
	{
		// Each value is read twice, once for the null test and once for the result.
		savedHost = RecordStoreHelper.getInstance().readString(StringDecoder.decryptString("")) != null ?
			RecordStoreHelper.getInstance().readString(StringDecoder.decryptString(""))
			: StringDecoder.decryptString("");
		// The split uses the host as read just above; savedHost and savedPort are assigned again
		// below, and those later reads give their final values.
		hostParts = split(savedHost, StringDecoder.decryptString(""));
		savedPort = RecordStoreHelper.getInstance().readString(StringDecoder.decryptString("")) != null ?
			RecordStoreHelper.getInstance().readString(StringDecoder.decryptString(""))
			: StringDecoder.decryptString("");
		savedHost = RecordStoreHelper.getInstance().readString(StringDecoder.decryptString("")) != null ?
			RecordStoreHelper.getInstance().readString(StringDecoder.decryptString("")) : StringDecoder.decryptString("");
		savedPort = RecordStoreHelper.getInstance().readString(StringDecoder.decryptString("")) != null ?
			RecordStoreHelper.getInstance().readString(StringDecoder.decryptString("")) : StringDecoder.decryptString("");
		savedUser = RecordStoreHelper.getInstance().readString(StringDecoder.decryptString("")) != null ?
			RecordStoreHelper.getInstance().readString(StringDecoder.decryptString("")) : StringDecoder.decryptString("");
		savedPass = RecordStoreHelper.getInstance().readString(StringDecoder.decryptString("")) != null ?
			RecordStoreHelper.getInstance().readString(StringDecoder.decryptString("")) : StringDecoder.decryptString("");
	}
	
	// Splits str at each delimiter; a trailing delimiter is appended first if missing
	public static String[] split(String str, String delimiter)
	{
		// The separators are hidden strings (""), and an empty one cannot split: the text is then one part.
		if (delimiter.length() == 0) {
			return new String[] { str };
		}
		Vector v = new Vector();
		String suffix = delimiter;
		// The loop only collects text that comes before a delimiter, so the appended delimiter
		// makes the last piece count; for example "a.b" with "." becomes "a.b." and yields "a" and
		// "b".
		if (!str.endsWith(delimiter))
		{
			// The nested String.valueOf calls return the same text, so this is just str plus the
			// delimiter.
			str = String.valueOf(String.valueOf(
				String.valueOf(String.valueOf(String.valueOf(String.valueOf(str)))))) + delimiter;
		}
		// Scanning starts at index 0; an empty str becomes just the delimiter and yields one empty
		// part.
		int pos = 0x65 ^ 0x65;
		int idx = str.indexOf(delimiter);
		while (idx != -1)
		{
			v.addElement(str.substring(pos, idx));
			// Moves past the delimiter, so adjacent delimiters give empty parts: "a..b" yields
			// "a", "" and "b".
			pos = idx + suffix.length();
			idx = str.indexOf(suffix, pos);
		}
		String[] parts = new String[v.size()];
		v.copyInto(parts);
		return parts;
	}
}
