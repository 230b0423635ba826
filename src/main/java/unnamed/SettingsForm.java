/*
 * Keeps 13 static on/off flags that a static block loads from RecordStoreHelper, one stored string
 * per key made of a fixed prefix plus the option number. The constructor builds a form with a
 * 13-option multiple-choice group and Save/Cancel commands, copies the flags into it and snapshots
 * the selection in lastFlags. show re-applies the stored flags before displaying the form, so
 * unsaved ticks from an earlier visit are dropped. Save writes the selection back, the other
 * command leaves the flags alone, and both return to the game canvas. itemStateChanged keeps
 * options 4 and 5 from being set together.
 */
package unnamed;

import game.GameMidlet;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.lcdui.StringItem;

/**
 * Settings form with a multiple-choice group of auto options,
 * saved through RecordStoreHelper.
 */
public class SettingsForm implements CommandListener, ItemStateListener {

    private Form form = new Form(GoodLuckForm.DECRYPT(""));

    private Command cmdSave;
    private Command cmdCancel;

    public static ChoiceGroup autoGroup;
    /**
     * Indexed by choice position; syncSelection and saveSelection walk this array's length against
     * the group, so it must match the 13 entries in autoGroup.
     */
    public static boolean[] autoFlags = new boolean[13];
    /**
     * Selection as of the last change or save; itemStateChanged compares against it to tell which
     * of options 4 and 5 was just checked.
     */
    private boolean[] lastFlags;

    static {
        // A flag is set only when the stored value equals one fixed string; a missing or different
        // value leaves it false.
        for (int i = 0; i < autoFlags.length; ++i)
            autoFlags[i] = GoodLuckForm.DECRYPT("")
                .equals(RecordStoreHelper.getInstance().readString(
                    (new StringBuffer(GoodLuckForm.DECRYPT(""))).append(i).toString()));
    }

    public SettingsForm() {
        form.append(new StringItem(null, GoodLuckForm.DECRYPT("")));
        autoGroup = new ChoiceGroup(GoodLuckForm.DECRYPT(""), Choice.MULTIPLE, new String[]{
            GoodLuckForm.DECRYPT(""),
            GoodLuckForm.DECRYPT(""),
            GoodLuckForm.DECRYPT(""),
            GoodLuckForm.DECRYPT(""),
            GoodLuckForm.DECRYPT(""),
            GoodLuckForm.DECRYPT(""),
            GoodLuckForm.DECRYPT(""),
            GoodLuckForm.DECRYPT(""),
            GoodLuckForm.DECRYPT(""),
            GoodLuckForm.DECRYPT(""),
            GoodLuckForm.DECRYPT(""),
            GoodLuckForm.DECRYPT(""),
            GoodLuckForm.DECRYPT("")
        }, null);
        form.append(autoGroup);

        cmdSave   = new Command(GoodLuckForm.DECRYPT(""), Command.OK, 1);
        cmdCancel = new Command(GoodLuckForm.DECRYPT(""), Command.CANCEL, 1);
        form.addCommand(cmdSave);
        form.addCommand(cmdCancel);
        form.setCommandListener(this);
        form.setItemStateListener(this);

        // Runs after autoGroup is built and before the snapshot, so lastFlags starts equal to the
        // stored flags.
        syncSelection();
        lastFlags = new boolean[autoGroup.size()];
        autoGroup.getSelectedFlags(lastFlags);
    }

    public void show() {
        syncSelection();
        Display.getDisplay(GameMidlet.instance).setCurrent(form);
    }

    private void syncSelection() {
        for (int i = 0; i < autoFlags.length; ++i)
            autoGroup.setSelectedIndex(i, autoFlags[i]);
    }

    private void saveSelection() {
        // Overwrites autoFlags in place with the group's current selection.
        autoGroup.getSelectedFlags(autoFlags);
        for (int i = 0; i < autoFlags.length; ++i) {
            // Each flag is stored as one of two fixed strings, under the same key scheme the
            // static block reads.
            RecordStoreHelper.getInstance().writeString(
                (new StringBuffer(GoodLuckForm.DECRYPT(""))).append(i).toString(),
                autoFlags[i] ? GoodLuckForm.DECRYPT("") : GoodLuckForm.DECRYPT(""));
            // Keeps the snapshot in step so the next change is compared against the saved state.
            lastFlags[i] = autoFlags[i];
        }
    }

    public void commandAction(Command command, Displayable displayable) {
        // Any command other than Save returns to the canvas with autoFlags unchanged.
        if (command == cmdSave) saveSelection();
        Display.getDisplay(GameMidlet.instance).setCurrent(GameState.canvas);
    }

    public void itemStateChanged(Item item) {
        if (item != autoGroup) return;
        boolean[] current = new boolean[autoGroup.size()];
        autoGroup.getSelectedFlags(current);
        // options 4 and 5 exclude each other: a newly checked one clears the other
        if (!lastFlags[5] && current[5]) {
            autoGroup.setSelectedIndex(4, false);
            current[4] = false;
        } else if (!lastFlags[4] && current[4]) {
            autoGroup.setSelectedIndex(5, false);
            current[5] = false;
        }
        // Copies current, including any cleared flag, as the baseline for the next event.
        for (int i = 0; i < current.length; ++i) lastFlags[i] = current[i];
    }
}
