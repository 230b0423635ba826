/*
 * When performed, this applies the owning controller's menu selection to shared MenuCanvas2 state.
 * With accel 1, the selected item becomes the frame and the config item. With accel 0, the skill
 * on the selected page goes to the board, info or counter label, chosen by the menu mode and the
 * skill's key type.
 */
package unnamed;

final class QueueStepper implements Action {
    final Controller owner;

    QueueStepper(Controller owner) {
        this.owner = owner;
    }

    public final void perform() {
        if (GameState.dirty) {
            this.owner.menu.offsetX = 5;
        }

        if (this.owner.menu.accel == 1) {
            // Returns with no change when the selection is -1 or lies past the end of items.
            if (this.owner.menu.selectedItem == -1 || this.owner.menu.selectedItem > MenuCanvas2.items.size() - 1) {
                return;
            }

            // Mode 1 needs spareE; without it, a notice with a reset action is shown and nothing
            // is selected.
            if (this.owner.menu.mode == 1 && !MenuCanvas2.spareE) {
                GameState.notify(StringDecoder.decryptString(""), new MenuResetAction(this));
                return;
            }

            MenuCanvas2.frame = (Item2)MenuCanvas2.items.elementAt(this.owner.menu.selectedItem);
            GameConfig2.item = MenuCanvas2.frame;
            return;
        }

        // Only accel 0 with at least one skill in offsetY goes on, and any other accel value does
        // nothing.
        if (this.owner.menu.accel != 0 || MenuCanvas2.offsetY.size() <= 0) {
            return;
        }

        if (this.owner.menu.mode == 0 || this.owner.menu.mode == 2 || this.owner.menu.mode == 3) {
            MenuCanvas2.boardLabel = (SkillInfo)MenuCanvas2.offsetY.elementAt(this.owner.menu.selectedPage);
            return;
        }

        // Mode 4 chooses board or info from the config phase, and if neither key test matches, no
        // label is set.
        if (this.owner.menu.mode == 4) {
            SkillInfo skill = (SkillInfo)MenuCanvas2.offsetY.elementAt(this.owner.menu.selectedPage);
            GameConfig config = Lookup.getConfig(skill.skillId);
            if (MenuCanvas2.isLeftKey(config.phase)) {
                MenuCanvas2.boardLabel = skill;
                return;
            }

            if (MenuCanvas2.isRightKey(config.phase)) {
                MenuCanvas2.infoLabel = skill;
                return;
            }
        } else {
            // Modes outside 0 to 4 need spareE, or they show a relogin notice instead.
            if (!MenuCanvas2.spareE) {
                GameState.notify(StringDecoder.decryptString(""), new ReloginTask(this));
                return;
            }

            SkillInfo skill = (SkillInfo)MenuCanvas2.offsetY.elementAt(this.owner.menu.selectedPage);
            if (MenuCanvas2.isActionKey(skill.skillId)) {
                MenuCanvas2.counterLabel = skill;
            } else if (MenuCanvas2.isDigitKey(skill.skillId)) {
                MenuCanvas2.infoLabel = skill;
            } else if (MenuCanvas2.isFunctionKey(skill.skillId)) {
                MenuCanvas2.boardLabel = skill;
            }

        }
    }
}
