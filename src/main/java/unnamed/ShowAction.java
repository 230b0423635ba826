package unnamed;

final class ShowAction implements Action {
   private Session session;

   ShowAction(Session session) {
      this.session = session;
   }

   public final void execute() {
      Session.show(this.session);
   }
}
