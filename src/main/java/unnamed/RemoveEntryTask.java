package unnamed;

final class RemoveEntryTask
  implements Task
{
  RemoveEntryTask(CacheScheduler paramCacheScheduler, QueuedItem paramQueuedItem)
  {
    this.owner = paramCacheScheduler;
    this.target = paramQueuedItem;
  }
  
  public final void run()
  {
    SkillInfo localSkillInfo = SkillInfo.findById(this.target.skillId);
    localSkillInfo.cooldown += (123 ^ 0x7A);
    this.owner.cells.removeElement(this.target);
  }
  
  private CacheScheduler owner;
  private final QueuedItem target;
}
