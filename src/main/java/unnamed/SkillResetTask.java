package unnamed;

final class SkillResetTask implements Action
{

    private CacheScheduler skill;

    SkillResetTask(CacheScheduler cacheScheduler)
    {
        skill = cacheScheduler;
    }

    public final void perform()
    {
        skill.buildCells();
    }
}
