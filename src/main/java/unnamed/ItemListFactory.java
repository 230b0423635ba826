/*
 * Lists column three of one option group. The mode set at construction is the group number, and it
 * is passed with level 3 to MenuBuilder13.listLeaves, which builds the rows.
 */
package unnamed;

// Third column of the option groups (EntryListBuilder, MainMenuAction ... SkillListBuilder): for group
// `mode` it lists the leaves of the third level of the group's row, as Caption does for the second column.
public class ItemListFactory implements Action {

    private int mode;

    public static String getKey() {
        return StringDecoder.decryptString("");
    }

    public ItemListFactory(int mode) {
        this.mode = mode;
    }

    @Override
    public final void perform() {
        MenuBuilder13.listLeaves(this.mode, 3);
    }
}
