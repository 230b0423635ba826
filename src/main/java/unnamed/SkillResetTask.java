/*
 * Calls buildCells on the Constants object passed at construction each time it is performed.
 */
package unnamed;

final class SkillResetTask implements Action
{

    private Constants skill;

    SkillResetTask(Constants cacheScheduler)
    {
        skill = cacheScheduler;
    }

    public final void perform()
    {
        skill.buildCells();
    }
}
