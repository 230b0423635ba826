/*
 * Marks Action implementations used as tasks; it adds no members, so execute() comes from Action.
 */
package unnamed;

public interface Task extends Action {
}
