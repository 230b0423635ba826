package unnamed;

final class BatchSaver
        implements Action {

    private Session context;
    private final byte[][] data;

    BatchSaver(Session context, byte[][] data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public final void execute() {
        for (int i = context.image.size() - (0x31 ^ 0x30); i >= 0; i--) {
            SkillInfo skill = (SkillInfo) context.image.elementAt(i);

            Session.saveSkill(context, skill);
        }

        PacketWriter.getInstance().sendSnapshot(
                (short) context.pinned.size(), Session.SCREEN_REGION, data);

        context.bottomLayer.renderer.flush();

        GameState.refresh();
    }

}
