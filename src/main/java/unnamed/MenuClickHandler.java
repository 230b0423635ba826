package unnamed;

final class MenuClickHandler implements Action {
   MenuClickHandler(MenuClickAction source) {
   }

   public final void execute() {
      PacketWriter.getInstance().sendByte((byte)(131 ^ 130));
      GameContext.refresh();
      GameContext.state.show();
   }
}
