/*
 * Parses the shared text field into a limit for the menu model, and rejects it with a message when
 * findLimit then turns negative.
 */
package unnamed;

final class ParseAction implements Action
{
   ParseAction(MenuModel screen)
   {
      this.screen = screen;
   }

   public final void execute()
   {
      try
      {
         String text = GameState.accel.textField.getText();
         MenuModel.setLimit(this.screen, Integer.parseInt(text));
         GameState.refresh();
         if (MenuModel.findLimit(this.screen) >= 0)
         {
            return;
         }

         GameState.showMessage(StringDecoder.decryptString(""));
         MenuModel.setLimit(this.screen, 0x56 ^ 0x56);
      }
      catch (Exception e)
      {
         // Non-numeric text such as "12a" makes parseInt throw before setLimit, so the limit keeps
         // its old value.
         GameState.refresh();
         GameState.showMessage(StringDecoder.decryptString(""));
      }

   }

   private MenuModel screen;
}
