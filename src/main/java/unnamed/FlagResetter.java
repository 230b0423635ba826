/*
 * Action that clears the active field of the ScrollList given at construction.
 */
package unnamed;

final class FlagResetter implements Action
{
    private ScrollList flag;

    FlagResetter(ScrollList list) {
        this.flag = list;
    }
    
    @Override
    public final void execute() {
        // (0xb5 ^ 0xb5) is 0, so this always assigns false.
        this.flag.active = (0xb5 ^ 0xb5) != 0;
    }
}
