/*
 * Deferred action that raises a skill's cooldown and removes a queued position from the owner's
 * cells.
 */
package unnamed;

final class RemoveEntryTask
  implements Task
{
  RemoveEntryTask(Constants paramCacheScheduler, PositionData paramQueuedItem)
  {
    this.owner = paramCacheScheduler;
    this.target = paramQueuedItem;
  }
  
  public final void perform() 
  {
    SkillInfo localSkillInfo = SkillInfo.findById(this.target.y);
    // Adds exactly 1 to the cooldown of the skill found through the target's y.
    localSkillInfo.cooldown += (123 ^ 0x7A);
    this.owner.cells.removeElement(this.target);
  }
  
  private Constants owner;
  private final PositionData target;
}
