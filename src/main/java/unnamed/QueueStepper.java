package unnamed;

final class QueueStepper implements Action {
    final Controller owner;

    QueueStepper(Controller owner) {
        this.owner = owner;
    }

    public final void perform() {
        if (GameState.resetRequested) {
            this.owner.effects.request = 5;
        }

        if (this.owner.effects.phase == 1) {
            if (this.owner.effects.count == -1 || this.owner.effects.count > MenuCanvas2.rows.size() - 1) {
                return;
            }

            if (this.owner.effects.total == 1 && !MenuCanvas2.enabled) {
                GameState.notify(StringDecoder.decryptString(""), new MenuResetAction(this));
                return;
            }

            MenuCanvas2.current = (Item2)MenuCanvas2.rows.elementAt(this.owner.effects.count);
            GameConfig2.pendingItem = MenuCanvas2.current;
            return;
        }

        if (this.owner.effects.phase != 0 || MenuCanvas2.items.size() <= 0) {
            return;
        }

        if (this.owner.effects.total == 0 || this.owner.effects.total == 2 || this.owner.effects.total == 3) {
            MenuCanvas2.skillSelection = (SkillInfo)MenuCanvas2.items.elementAt(this.owner.effects.index);
            return;
        }

        if (this.owner.effects.total == 4) {
            SkillInfo skill = (SkillInfo)MenuCanvas2.items.elementAt(this.owner.effects.index);
            GameConfig config = Lookup.getConfig(skill.skillId);
            if (MenuCanvas2.isLeftKey(config.phase)) {
                MenuCanvas2.skillSelection = skill;
                return;
            }

            if (MenuCanvas2.isRightKey(config.phase)) {
                MenuCanvas2.hoverSkill = skill;
                return;
            }
        } else {
            if (!MenuCanvas2.enabled) {
                GameState.notify(StringDecoder.decryptString(""), new ReloginTask(this));
                return;
            }

            SkillInfo skill = (SkillInfo)MenuCanvas2.items.elementAt(this.owner.effects.index);
            if (MenuCanvas2.isActionKey(skill.skillId)) {
                MenuCanvas2.pendingSkill = skill;
            } else if (MenuCanvas2.isDigitKey(skill.skillId)) {
                MenuCanvas2.hoverSkill = skill;
            } else if (MenuCanvas2.isFunctionKey(skill.skillId)) {
                MenuCanvas2.skillSelection = skill;
            }

        }
    }
}
