/*
 * Checks the length of the context's text field before sending it through PacketWriter with the
 * context's values, then shows a message.
 */
package unnamed;

final class NameCheckAction implements Action {

    private Context context;

    NameCheckAction(Context context) {
        this.context = context;
    }

    public final void perform() {
        // The text must be 4 to 15 characters long, inclusive; otherwise a message is shown and
        // nothing is sent.
        if (context.e.getText().length() < 4 || context.e.getText().length() > 15) {
            GameState.showMessage(StringDecoder.decryptString(""));
            return;
        }
        PacketWriter.getInstance().sendNamedBytes(context.e.getText(), context.g, Context.b[context.g][Context.c].e, Context.c, Context.d);
        GameState.setMessage(StringDecoder.decryptString(""), true);
    }
}
