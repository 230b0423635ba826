/*
 * Static skill choice: index selects one of two decoded skill names, getLabel prefixes the current
 * one, and perform advances with wrap-around before reopening menu 11.
 */
package unnamed;

// Menu 11's skill choice: cycles the skill the skill bots are set to; SkillBotThread shows it in its label.
public final class SkillManager implements Action {
    public static int index;
    public static final String[] skills = new String[]{StringDecoder.decryptString(""), StringDecoder.decryptString("")};

    public static String getSkill() {
        return skills[index];
    }

    public static String getLabel() {
        return StringDecoder.decryptString("") + getSkill();
    }

    // Moves to the next skill and shows menu 11 again on this entry.
    @Override
    public final void perform() {
        if (++index >= skills.length) {
            index = 0;
        }
        new MenuScreen2(11).perform();
        // Assigned after MenuScreen2 runs, so this value is the last one set and the cursor ends
        // on row 2.
        GameState.menu.selectedIndex = 2;
    }
}
