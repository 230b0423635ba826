package unnamed;

/**
 * Opens the item list on an entry titled by a decoded string and the screen target's text, selects
 * that text and starts the list. The target must be a CharacterSprite.
 */
final class StatusNotifier5 implements Action {
   private GameScreen3 screen;

   StatusNotifier5(GameScreen3 screen) {
      this.screen = screen;
   }

   public final void execute() {
      ItemListScreen.getInstance().openItem(StringDecoder.decryptString(""), ((CharacterSprite)this.screen.target).text);
      ItemListScreen.getInstance().selectItem(((CharacterSprite)this.screen.target).text);
      ItemListScreen.getInstance().start2();
   }
}
