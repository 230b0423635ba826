/*
 * Lets the user edit one stored text value in a form and splits it into parts. The static value
 * and items load from the record store when the class initializes. Pressing OK saves the edited
 * text back, re-splits it and returns to the game canvas, while the exit command returns without
 * saving.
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

public final class TextInputForm implements CommandListener {

    public Form form = new Form(StringDecoder.text(""));
    public Command okCommand;
    public Command backCommand;
    public TextField input;
    public static String value;
    public static String[] items;

    public TextInputForm() {
        // The field starts with the current stored value, accepts any input (constraint 0) and
        // holds up to 5000 characters.
        this.input = new TextField(StringDecoder.text(""), value, 5000, 0);
        this.form.append(this.input);
        this.form.append(StringDecoder.text(""));
        // In MIDP, command type 4 is OK and type 7 is EXIT, and commandAction tells the two
        // commands apart by identity.
        this.okCommand = new Command(StringDecoder.text(""), 4, 1);
        this.form.addCommand(this.okCommand);
        this.backCommand = new Command(StringDecoder.text(""), 7, 1);
        this.form.addCommand(this.backCommand);
        this.form.setCommandListener(this);
    }

    public final void show() {
        Display.getDisplay(GameMidlet.instance).setCurrent(this.form);
    }

    public void commandAction(Command command, Displayable displayable) {
        if (command == this.okCommand) {
            value = this.input.getString();
            RecordStoreHelper.getInstance().writeString(StringDecoder.text(""), value);
            // items is rebuilt from the same text that was just written to the store.
            items = split(value, StringDecoder.text(""));
            Display.getDisplay(GameMidlet.instance).setCurrent(GameState.canvas);
        }

        if (command == this.backCommand) {
            Display.getDisplay(GameMidlet.instance).setCurrent(GameState.canvas);
        }

    }

    // Splits text at each delimiter; a trailing delimiter is appended if missing
    public static String[] split(String text, String delimiter) {
        // The separators are hidden strings (""), and an empty one cannot split: the text is then one part.
        if (delimiter.length() == 0) {
            return new String[] { text };
        }
        Vector parts = new Vector();
        String separator = delimiter;
        if (!text.endsWith(delimiter)) {
            // The nested String.valueOf calls leave the text unchanged, so only the appended
            // delimiter matters, letting the last part be found like every other.
            text = String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(text))))))) + delimiter;
        }

        int start = 0;
        int index = text.indexOf(delimiter);

        // With "," as the delimiter, "a,,b" becomes "a,,b," and yields "a", "", "b", while empty
        // text becomes "," and yields one empty part.
        while (index != -1) {
            parts.addElement(text.substring(start, index));
            index = text.indexOf(separator, start = index + separator.length());
        }

        String[] result = new String[parts.size()];
        parts.copyInto(result);
        return result;
    }

    static {
        // Falls back to a default text when the store returns null for the key, and the key is
        // read twice.
        value = RecordStoreHelper.getInstance().readString(StringDecoder.text("")) != null ? RecordStoreHelper.getInstance().readString(StringDecoder.text("")) : StringDecoder.text("");
        items = split(value, StringDecoder.text(""));
    }
}
