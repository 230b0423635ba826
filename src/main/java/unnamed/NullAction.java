/*
 * Action whose execute does nothing; its constructor ignores the block it is given.
 */
package unnamed;

final class NullAction implements Action {


  NullAction(BinaryBlock _block) {
  }


  @Override
  public final void execute() {
  }
}
