/*
 * Plain mutable holder: two public int fields, with no constructor logic or checks.
 */
package unnamed;

// A row of the board-fill puzzle (Constants.requirements): it needs `code` units, taken from the offered stacks
// (SkillInfo, skillId = column) whose column lies within 0..5 of the row's base column `level`.
final class RowSpec {
    public int code;
    public int level;
}
