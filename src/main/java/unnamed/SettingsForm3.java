/*
 * Shows a form of seven text fields whose values are kept in RecordStoreHelper and copied into
 * static strings shared by every instance. The statics load once when the class initialises, and
 * each constructor fills its fields from them. OK writes every field back to its static and to the
 * record store, then returns to GameState.canvas. Cancel returns without saving.
 */
package unnamed;

import game.GameMidlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public final class SettingsForm3 implements CommandListener {
    public Form form = new Form(StringDecoder.decryptString(""));
    public Command okCommand;
    public Command cancelCommand;
    public TextField field1;
    public TextField field2;
    public TextField field3;
    public TextField field4;
    public TextField field5;
    public TextField field6;
    public TextField field7;
    /**
     * Each stored value reads its key twice, once for the null test and once for the value; a
     * missing entry falls back to a StringDecoder default. These reads happen once, at class
     * initialisation, not once per form.
     */
    public static String storedValue1 = RecordStoreHelper.getInstance().readString(StringDecoder.decryptString("")) != null ? RecordStoreHelper.getInstance().readString(StringDecoder.decryptString("")) : StringDecoder.decryptString("");
    public static String storedValue2 = RecordStoreHelper.getInstance().readString(StringDecoder.decryptString("")) != null ? RecordStoreHelper.getInstance().readString(StringDecoder.decryptString("")) : StringDecoder.decryptString("");
    public static String storedValue3 = RecordStoreHelper.getInstance().readString(StringDecoder.decryptString("")) != null ? RecordStoreHelper.getInstance().readString(StringDecoder.decryptString("")) : StringDecoder.decryptString("");
    public static String storedValue4 = RecordStoreHelper.getInstance().readString(StringDecoder.decryptString("")) != null ? RecordStoreHelper.getInstance().readString(StringDecoder.decryptString("")) : StringDecoder.decryptString("");
    public static String storedValue5 = RecordStoreHelper.getInstance().readString(StringDecoder.decryptString("")) != null ? RecordStoreHelper.getInstance().readString(StringDecoder.decryptString("")) : StringDecoder.decryptString("");
    public static String storedValue6 = RecordStoreHelper.getInstance().readString(StringDecoder.decryptString("")) != null ? RecordStoreHelper.getInstance().readString(StringDecoder.decryptString("")) : StringDecoder.decryptString("");
    public static String storedValue7 = RecordStoreHelper.getInstance().readString(StringDecoder.decryptString("")) != null ? RecordStoreHelper.getInstance().readString(StringDecoder.decryptString("")) : StringDecoder.decryptString("");

    public SettingsForm3() {
        this.form.append(StringDecoder.decryptString(""));
        // Each field has a maximum size of 5000 and constraints 0 (TextField.ANY), with the
        // current static value as its initial text; TextField throws IllegalArgumentException if
        // that text is longer than 5000 characters.
        this.field1 = new TextField(StringDecoder.decryptString(""), storedValue1, 48 ^ 5048, 76 ^ 76);
        this.form.append(this.field1);
        this.field2 = new TextField(StringDecoder.decryptString(""), storedValue2, 81 ^ 5081, 101 ^ 101);
        this.form.append(this.field2);
        this.field3 = new TextField(StringDecoder.decryptString(""), storedValue3, 129 ^ 4873, 4 ^ 4);
        this.form.append(this.field3);
        this.field4 = new TextField(StringDecoder.decryptString(""), storedValue4, 79 ^ 5063, 137 ^ 137);
        this.form.append(this.field4);
        this.field5 = new TextField(StringDecoder.decryptString(""), storedValue5, 119 ^ 5119, 97 ^ 97);
        this.form.append(this.field5);
        this.field6 = new TextField(StringDecoder.decryptString(""), storedValue6, 35 ^ 5035, 10 ^ 10);
        this.form.append(this.field6);
        this.field7 = new TextField(StringDecoder.decryptString(""), storedValue7, 62 ^ 5046, 149 ^ 149);
        this.form.append(this.field7);
        // The OK command is type 4 (Command.OK) and the cancel command is type 7 (Command.EXIT),
        // both with priority 1; commandAction tells them apart by identity, not by type.
        this.okCommand = new Command(StringDecoder.decryptString(""), 164 ^ 160, 73 ^ 72);
        this.cancelCommand = new Command(StringDecoder.decryptString(""), 48 ^ 55, 119 ^ 118);
        this.form.addCommand(this.okCommand);
        this.form.addCommand(this.cancelCommand);
        // Registering this object makes commandAction the handler for both commands.
        this.form.setCommandListener(this);
    }

    public final void show() {
        // The Display is looked up from GameMidlet.instance on each call, so that instance must
        // already be set.
        Display.getDisplay(GameMidlet.instance).setCurrent(this.form);
    }

    public void commandAction(Command command, Displayable displayable) {
        // Each field's text replaces its static copy and is written under its own key, so later
        // instances and later class loads both start from the saved text.
        if (command == this.okCommand) {
            storedValue1 = this.field1.getString();
            RecordStoreHelper.getInstance().writeString(StringDecoder.decryptString(""), storedValue1);
            storedValue2 = this.field2.getString();
            RecordStoreHelper.getInstance().writeString(StringDecoder.decryptString(""), storedValue2);
            storedValue3 = this.field3.getString();
            RecordStoreHelper.getInstance().writeString(StringDecoder.decryptString(""), storedValue3);
            storedValue4 = this.field4.getString();
            RecordStoreHelper.getInstance().writeString(StringDecoder.decryptString(""), storedValue4);
            storedValue5 = this.field5.getString();
            RecordStoreHelper.getInstance().writeString(StringDecoder.decryptString(""), storedValue5);
            storedValue6 = this.field6.getString();
            RecordStoreHelper.getInstance().writeString(StringDecoder.decryptString(""), storedValue6);
            storedValue7 = this.field7.getString();
            RecordStoreHelper.getInstance().writeString(StringDecoder.decryptString(""), storedValue7);
            // Control returns to the game canvas only after all seven values are saved.
            Display.getDisplay(GameMidlet.instance).setCurrent(GameState.canvas);
        }
        // Cancel leaves the statics and the record store as they were, so a new instance shows the
        // old values, though this form keeps its edited text if it is shown again.
        if (command == this.cancelCommand) {
            Display.getDisplay(GameMidlet.instance).setCurrent(GameState.canvas);
        }
    }
}
