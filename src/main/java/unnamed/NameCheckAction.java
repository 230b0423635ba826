package unnamed;

final class NameCheckAction implements Action {

    private Context context;

    NameCheckAction(Context context) {
        this.context = context;
    }

    public final void a() {
        if (context.e.e().length() < 4 || context.e.e().length() > 15) {
            GameContext.a(StringDecoder.decryptString(""));
            return;
        }
        PacketWriter.getInstance().sendNamedBytes(context.e.e(), context.g, Context.b[context.g][Context.c].e, Context.c, Context.d);
        GameState.setMessage(StringDecoder.decryptString(""), true);
    }
}
