/*
 * When performed, passes its stored vector to the shared dispatcher's runQueue, starting at 0.
 */
package unnamed;

import java.util.Vector;

final class QueuedSkillTask implements Action
{

    private final Vector queue;

    QueuedSkillTask(Constants constants, Vector vector)
    {
        queue = vector;
    }

    public final void perform()
    {
        GameContext.dispatcher.runQueue(queue, 0);
    }
}
