/*
 * currentText joins a fixed prefix with CharacterConfig's gender text; perform flips GENDER_INDEX
 * between 0 and 1 and shows menu 7 again.
 */
package unnamed;

// Menu 7's gender toggle: its label shows the gender the material bot buys for (CharacterConfig.GENDER_INDEX);
// choosing it moves to the other one and shows the menu again on this row.
public final class PhraseTable implements Action {
    public static String currentText() {
        return StringDecoder.decryptString("") + CharacterConfig.getGenderText();
    }

    @Override
    public final void perform() {
        // 0 → 1, then 1 → 2, which wraps to 0; any value at or above 1 before the increment also
        // lands in the reset.
        if (++CharacterConfig.GENDER_INDEX >= 2) {
            CharacterConfig.GENDER_INDEX = 0;
        }
        new MenuScreen2(7).perform();
        // Set after perform of MenuScreen2, so the menu just shown has its cursor on row 1.
        GameState.menu.selectedIndex = 1;
    }
}
