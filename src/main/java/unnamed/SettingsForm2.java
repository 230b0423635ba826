/*
 * Builds a settings screen of ten text fields, each tied to one string kept in the record store,
 * and keeps the loaded strings in static fields so other code can read them without opening the
 * form. The static values load once, when the class is initialized, each from the store or a fixed
 * default, and each is also run through split into the shared parts array. The constructor fills
 * each field from those values and registers this object as listener for its two commands, and
 * show puts the form on screen. On save, commandAction copies every field back into its static
 * value, writes it to the store, splits it again and returns to the game canvas; on back it
 * returns without writing anything.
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

public final class SettingsForm2 implements CommandListener {
    public Form form = new Form(StringDecoder.decryptString(""));
    /**
     * Fields are numbered one ahead of the values they edit: firstField edits primaryValue,
     * secondField edits firstValue, and so on up to tenthField, which edits ninthValue.
     */
    public TextField firstField;
    public TextField secondField;
    public TextField thirdField;
    public TextField fourthField;
    public TextField fifthField;
    public TextField sixthField;
    public TextField seventhField;
    public TextField eighthField;
    public TextField ninthField;
    public TextField tenthField;

    public Command saveCommand;
    public Command backCommand;
    /**
     * This initializer must stay above the static block, because Java runs static initializers in
     * text order and that block splits this value first. The store is read twice, once for the
     * null test and once for the result, and a missing entry gives the default.
     */
    public static String primaryValue = (RecordStoreHelper.getInstance().readString(StringDecoder.decryptString("")) != null ? RecordStoreHelper.getInstance().readString(StringDecoder.decryptString("")) : StringDecoder.decryptString(""));
    /**
     * Every split call in this class writes to this one array, so it holds only the pieces of the
     * value split last, which is ninthValue both after class loading and after a save.
     */
    public static String[] parts;
    public static String firstValue;
    public static String secondValue;
    public static String thirdValue;
    public static String fourthValue;
    public static String fifthValue;
    public static String sixthValue;
    public static String seventhValue;
    public static String eighthValue;
    public static String ninthValue;

    // Each value is read from the record store, falling back to its default when nothing is stored
    static {
        // The null check in each initializer puts the default in place of a missing entry before
        // split sees it, since split calls endsWith on its text.
        parts = split(primaryValue, StringDecoder.decryptString(""));
        firstValue = (RecordStoreHelper.getInstance().readString(StringDecoder.decryptString("")) != null ? RecordStoreHelper.getInstance().readString(StringDecoder.decryptString("")) : StringDecoder.decryptString(""));
        parts = split(firstValue, StringDecoder.decryptString(""));
        secondValue = (RecordStoreHelper.getInstance().readString(StringDecoder.decryptString("")) != null ? RecordStoreHelper.getInstance().readString(StringDecoder.decryptString("")) : StringDecoder.decryptString(""));
        parts = split(secondValue, StringDecoder.decryptString(""));
        thirdValue = (RecordStoreHelper.getInstance().readString(StringDecoder.decryptString("")) != null ? RecordStoreHelper.getInstance().readString(StringDecoder.decryptString("")) : StringDecoder.decryptString(""));
        parts = split(thirdValue, StringDecoder.decryptString(""));
        fourthValue = (RecordStoreHelper.getInstance().readString(StringDecoder.decryptString("")) != null ? RecordStoreHelper.getInstance().readString(StringDecoder.decryptString("")) : StringDecoder.decryptString(""));
        parts = split(fourthValue, StringDecoder.decryptString(""));
        fifthValue = (RecordStoreHelper.getInstance().readString(StringDecoder.decryptString("")) != null ? RecordStoreHelper.getInstance().readString(StringDecoder.decryptString("")) : StringDecoder.decryptString(""));
        parts = split(fifthValue, StringDecoder.decryptString(""));
        sixthValue = (RecordStoreHelper.getInstance().readString(StringDecoder.decryptString("")) != null ? RecordStoreHelper.getInstance().readString(StringDecoder.decryptString("")) : StringDecoder.decryptString(""));
        parts = split(sixthValue, StringDecoder.decryptString(""));
        seventhValue = (RecordStoreHelper.getInstance().readString(StringDecoder.decryptString("")) != null ? RecordStoreHelper.getInstance().readString(StringDecoder.decryptString("")) : StringDecoder.decryptString(""));
        parts = split(seventhValue, StringDecoder.decryptString(""));
        eighthValue = (RecordStoreHelper.getInstance().readString(StringDecoder.decryptString("")) != null ? RecordStoreHelper.getInstance().readString(StringDecoder.decryptString("")) : StringDecoder.decryptString(""));
        parts = split(eighthValue, StringDecoder.decryptString(""));
        ninthValue = (RecordStoreHelper.getInstance().readString(StringDecoder.decryptString("")) != null ? RecordStoreHelper.getInstance().readString(StringDecoder.decryptString("")) : StringDecoder.decryptString(""));
        parts = split(ninthValue, StringDecoder.decryptString(""));
    }

    /**
     * Each field starts with the current static value, so a form built after a save shows the
     * saved text rather than the stored defaults.
     */
    public SettingsForm2() {
        form.append(StringDecoder.decryptString(""));
        // TextField throws IllegalArgumentException when the initial text is longer than the
        // maximum size, so a stored value longer than a field's limit would stop this constructor.
        firstField = new TextField(StringDecoder.decryptString(""), primaryValue, 110 ^ 0x13E6, 81 ^ 0x51);
        form.append(firstField);

        secondField = new TextField(StringDecoder.decryptString(""), firstValue, 103 ^ 0x13EF, 134 ^ 0x86);
        form.append(secondField);

        thirdField = new TextField(StringDecoder.decryptString(""), secondValue, 122 ^ 0x13F2, 65 ^ 0x41);
        form.append(thirdField);

        fourthField = new TextField(StringDecoder.decryptString(""), thirdValue, 156 ^ 0x1314, 40 ^ 0x28);
        form.append(fourthField);

        fifthField = new TextField(StringDecoder.decryptString(""), fourthValue, 80 ^ 0x13D8, 6 ^ 0x6);
        form.append(fifthField);

        sixthField = new TextField(StringDecoder.decryptString(""), fifthValue, 137 ^ 0x1301, 14 ^ 0xE);
        form.append(sixthField);

        seventhField = new TextField(StringDecoder.decryptString(""), sixthValue, 83 ^ 0x13DB, 106 ^ 0x6A);
        form.append(seventhField);

        eighthField = new TextField(StringDecoder.decryptString(""), seventhValue, 49 ^ 0x13B9, 160 ^ 0xA0);
        form.append(eighthField);

        ninthField = new TextField(StringDecoder.decryptString(""), eighthValue, 138 ^ 0x1302, 104 ^ 0x68);
        form.append(ninthField);

        tenthField = new TextField(StringDecoder.decryptString(""), ninthValue, 101 ^ 0x13ED, 93 ^ 0x5D);
        form.append(tenthField);

        // Both commands report to the same listener, and commandAction tells them apart by object
        // reference, not by label or type.
        saveCommand = new Command(StringDecoder.decryptString(""), 74 ^ 0x4E, 122 ^ 0x7B);
        form.addCommand(saveCommand);
        backCommand = new Command(StringDecoder.decryptString(""), 100 ^ 0x63, 148 ^ 0x95);
        form.addCommand(backCommand);

        // Without this registration, pressing either command would call no code here.
        form.setCommandListener(this);

    }

    /**
     * Only switches the screen: the fields keep whatever text they held, so showing the same
     * instance again after back shows the unsaved edits.
     */
    public final void show() {
        Display.getDisplay(GameMidlet.instance).setCurrent(form);
    }

    /**
     * Every save block tests the same command, so one press runs all ten in order: read a field,
     * store its text under that value's own key, then split it into parts. Only the last block
     * changes the screen, so the canvas appears after all ten writes have been made.
     */
    public void commandAction(Command c, Displayable d) {
        if (c == saveCommand) {

            // A TextField returns an empty string, not null, when nothing is typed, so split
            // always gets a string it can test with endsWith.
            primaryValue = firstField.getString();
            RecordStoreHelper.getInstance().writeString(StringDecoder.decryptString(""), primaryValue);
            parts = split(primaryValue, StringDecoder.decryptString(""));

        }
        if (c == saveCommand) {
            firstValue = secondField.getString();
            RecordStoreHelper.getInstance().writeString(StringDecoder.decryptString(""), firstValue);
            parts = split(firstValue, StringDecoder.decryptString(""));

        }

        if (c == saveCommand) {
            secondValue = thirdField.getString();
            RecordStoreHelper.getInstance().writeString(StringDecoder.decryptString(""), secondValue);
            parts = split(secondValue, StringDecoder.decryptString(""));

        }

        if (c == saveCommand) {
            thirdValue = fourthField.getString();
            RecordStoreHelper.getInstance().writeString(StringDecoder.decryptString(""), thirdValue);
            parts = split(thirdValue, StringDecoder.decryptString(""));

        }

        if (c == saveCommand) {
            fourthValue = fifthField.getString();
            RecordStoreHelper.getInstance().writeString(StringDecoder.decryptString(""), fourthValue);
            parts = split(fourthValue, StringDecoder.decryptString(""));

        }

        if (c == saveCommand) {
            fifthValue = sixthField.getString();
            RecordStoreHelper.getInstance().writeString(StringDecoder.decryptString(""), fifthValue);
            parts = split(fifthValue, StringDecoder.decryptString(""));

        }

        if (c == saveCommand) {
            sixthValue = seventhField.getString();
            RecordStoreHelper.getInstance().writeString(StringDecoder.decryptString(""), sixthValue);
            parts = split(sixthValue, StringDecoder.decryptString(""));

        }

        if (c == saveCommand) {
            seventhValue = eighthField.getString();
            RecordStoreHelper.getInstance().writeString(StringDecoder.decryptString(""), seventhValue);
            parts = split(seventhValue, StringDecoder.decryptString(""));

        }

        if (c == saveCommand) {
            eighthValue = ninthField.getString();
            RecordStoreHelper.getInstance().writeString(StringDecoder.decryptString(""), eighthValue);
            parts = split(eighthValue, StringDecoder.decryptString(""));

        }

        if (c == saveCommand) {
            ninthValue = tenthField.getString();
            RecordStoreHelper.getInstance().writeString(StringDecoder.decryptString(""), ninthValue);
            parts = split(ninthValue, StringDecoder.decryptString(""));

            // Placed after the final write so the screen changes only once every value has been
            // stored.
            Display.getDisplay(GameMidlet.instance).setCurrent(GameState.canvas);
        }

        // Back leaves the static values and the record store as they were.
        if (c == backCommand) {
            Display.getDisplay(GameMidlet.instance).setCurrent(GameState.canvas);
        }

    }

    // Splits str at every delim; a trailing delimiter is appended first if missing
    public static String[] split(String str, String delim) {
        // The separators are hidden strings (""), and an empty one cannot split: the text is then one part.
        if (delim.length() == 0) {
            return new String[] { str };
        }
        // Pieces collect in a Vector because their count is known only after the scan ends, and
        // the result array is then sized to it.
        Vector v = new Vector();
        String delim2 = delim;
        // Adding the missing delimiter makes the last piece end at a delimiter too, so the loop
        // needs no separate tail step: with "," as delimiter, "a,b" becomes "a,b,", while "a,b,"
        // is left as it is and gains no empty last piece.
        if (!str.endsWith(delim)) {
            // The nested String.valueOf calls give back the same text, so this line only adds
            // delim to the end, and the caller's string is unchanged because Strings are
            // immutable.
            str = String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(str)))))) + delim;
        }
        int offset = 192 ^ 0xC0;
        // The first search starts at the beginning of the text, and each later one starts just
        // past the previous match, so matches never overlap and the loop ends once no delimiter
        // remains after offset.
        for (int delimPosition = str.indexOf(delim); delimPosition != -1; delimPosition = str.indexOf(delim2, offset)) {
            // Two delimiters side by side produce an empty string here, so "a,,b" keeps an empty
            // piece between "a" and "b".
            v.addElement(str.substring(offset, delimPosition));
            // Skipping the whole delimiter length, not a single character, lets delimiters longer
            // than one character work.
            offset = delimPosition + delim2.length();
        }
        // copyInto fills the array in insertion order, so the pieces keep their order from the
        // text.
        String[] result = new String[v.size()];
        v.copyInto(result);
        return result;
    }

}
