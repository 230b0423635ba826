/*
 * Lets the user edit seven stored text settings on a MIDP form and save them. Each value is read
 * from RecordStoreHelper into a static field when the class is initialised, and a decrypted
 * default is used when the store returns null. The constructor builds the form with one text field
 * per value, prefilled from those statics, and registers the instance as its command listener. OK
 * copies each field into its static and writes it back under its key. OK and Cancel both return
 * the display to GameState.canvas.
 */
package unnamed;

import game.GameMidlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

/**
 * Acts as its own listener, so commandAction receives only commands from the form built in the
 * constructor.
 */
public final class InputForm implements CommandListener {

    /**
     * Created per instance, so each InputForm owns a separate form. Its title is a decrypted
     * string.
     */
    public Form form = new Form(
      StringDecoder.decryptString( "" ) );

    public Command okCommand;
    public Command cancelCommand;

    public TextField firstField;
    public TextField secondField;
    public TextField thirdField;
    public TextField fourthField;
    public TextField fifthField;
    public TextField sixthField;
    public TextField seventhField;

    /**
     * Shared by all instances. The ternary calls readString twice, once to test for null and once
     * to take the value, so a stored value always wins over the default.
     */
    public static String firstValue =
      RecordStoreHelper.getInstance().readString( StringDecoder.decryptString(
        "" ) )
        != null
        ? RecordStoreHelper.getInstance().readString(
          StringDecoder.decryptString( "" ) )
        : StringDecoder.decryptString( "" );

    public static String secondValue =
      RecordStoreHelper.getInstance().readString( StringDecoder.decryptString(
        "" ) )
        != null
        ? RecordStoreHelper.getInstance().readString(
          StringDecoder.decryptString( "" ) )
        : StringDecoder.decryptString( "" );
    public static String thirdValue =
      RecordStoreHelper.getInstance().readString( StringDecoder
        .decryptString( "" ) ) != null
        ? RecordStoreHelper.getInstance().readString(
          StringDecoder.decryptString( "" ) )
        : StringDecoder.decryptString( "" );

    public static String fourthValue =
      RecordStoreHelper.getInstance().readString( StringDecoder
        .decryptString( "" ) ) != null
        ? RecordStoreHelper.getInstance().readString(
          StringDecoder.decryptString( "" ) )
        : StringDecoder.decryptString( "" );

    public static String fifthValue =
      RecordStoreHelper.getInstance().readString( StringDecoder
        .decryptString( "" ) ) != null
        ? RecordStoreHelper.getInstance().readString(
          StringDecoder.decryptString( "" ) )
        : StringDecoder.decryptString( "" );

    public static String sixthValue =
      RecordStoreHelper.getInstance().readString( StringDecoder
        .decryptString( "" ) ) != null
        ? RecordStoreHelper.getInstance().readString(
          StringDecoder.decryptString( "" ) )
        : StringDecoder.decryptString( "" );

    public static String seventhValue =
      RecordStoreHelper.getInstance().readString( StringDecoder
        .decryptString( "" ) ) != null
        ? RecordStoreHelper.getInstance().readString(
          StringDecoder.decryptString( "" ) )
        : StringDecoder.decryptString( "" );

    /**
     * Fields appear on the form in the order they are appended here. Each field starts with the
     * current static value, so a form built after an OK save shows the saved text.
     */
    public InputForm() {
        form.append( StringDecoder.decryptString( "" ) );

        // In MIDP the last two arguments are the field's maximum size and its input constraints.
        // If a stored value is longer than the maximum size, the TextField constructor throws
        // IllegalArgumentException.
        firstField = new TextField(
          StringDecoder.decryptString( "" ),
          firstValue, ( 32768 ^ 0x1312 ) ^ 0x809a, ( 132 ^ 0x30 ) ^ 0xb4 );
        form.append( firstField );

        secondField = new TextField(
          StringDecoder.decryptString( "" ),
          secondValue, ( 16384 ^ 0x10 ) ^ 0x5398, ( 160 ^ 0x420 ) ^ 0x480 );
        form.append( secondField );

        thirdField = new TextField(
          StringDecoder.decryptString( "" ),
          thirdValue, ( 16384 ^ 0x34 ) ^ 0x53bc, ( 1136 ^ 0x3dc ) ^ 0x7ac );
        form.append( thirdField );

        fourthField = new TextField(
          StringDecoder.decryptString( "" ),
          fourthValue, ( 1024 ^ 0x10 ) ^ 0x1798, 1804 ^ 0x70c );
        form.append( fourthField );

        fifthField = new TextField(
          StringDecoder.decryptString( "" ),
          fifthValue, ( 16384 ^ 0x10 ) ^ 0x5398, 14 ^ 0xe );
        form.append( fifthField );

        sixthField = new TextField(
          StringDecoder.decryptString( "" ),
          sixthValue, ( 128 ^ 0x10 ) ^ 0x1318, 177 ^ 0xb1 );
        form.append( sixthField );

        seventhField = new TextField(
          StringDecoder.decryptString( "" ),
          seventhValue, ( 2048 ^ 0x10 ) ^ 0x1b98, 2100 ^ 0x834 );
        form.append( seventhField );

        // Each command is built from a label, a command type and a priority. commandAction tells
        // the two apart by reference, not by type.
        okCommand = new Command(
          StringDecoder.decryptString( "" ), 146 ^ 0x96,
          255 ^ 0xfe );
        cancelCommand = new Command(
          StringDecoder.decryptString( "" ), 0x8000 ^ 0x8007, 60 ^ 0x3d );
        form.addCommand( okCommand );
        form.addCommand( cancelCommand );
        form.setCommandListener( this );
    }

    /**
     * Uses the midlet's display, so GameMidlet.instance must already be set. The form is not
     * rebuilt, so text edited before a Cancel is still shown the next time.
     */
    public final void show() {
        Display.getDisplay( GameMidlet.instance ).setCurrent( form );
    }

    /**
     * Compares the incoming command by identity against the two stored commands. Any other command
     * does nothing.
     */
    public void commandAction( Command command, Displayable d ) {
        if ( command == okCommand ) { // OK was
            // pressed --> read and store the new values.
            firstValue = firstField.getString();
            // Each static is set before its write. If a write throws, the later values stay
            // unchanged and the display is not switched back.
            RecordStoreHelper.getInstance().writeString( StringDecoder
              .decryptString( "" ), firstValue );

            secondValue = secondField.getString();
            RecordStoreHelper.getInstance().writeString( StringDecoder
              .decryptString( "" ), secondValue );

            thirdValue = thirdField.getString();
            RecordStoreHelper.getInstance().writeString( StringDecoder
              .decryptString( "" ), thirdValue );

            fourthValue = fourthField.getString();
            RecordStoreHelper.getInstance().writeString( StringDecoder
              .decryptString( "" ), fourthValue );

            fifthValue = fifthField.getString();
            RecordStoreHelper.getInstance().writeString( StringDecoder
              .decryptString( "" ), fifthValue );

            sixthValue = sixthField.getString();
            RecordStoreHelper.getInstance().writeString( StringDecoder
              .decryptString( "" ), sixthValue );

            seventhValue = seventhField.getString();
            RecordStoreHelper.getInstance().writeString( StringDecoder
              .decryptString( "" ), seventhValue );

            // Go on.
            Display.getDisplay( GameMidlet.instance )
              .setCurrent( GameState.canvas );
        }

        // Leaves the statics and the record store untouched and only brings the game canvas back.
        if ( command == cancelCommand ) {
            // Cancel was pressed just do
            // nothing (go back to the game screen).
            Display.getDisplay( GameMidlet.instance )
              .setCurrent( GameState.canvas );
        }
    }
}
