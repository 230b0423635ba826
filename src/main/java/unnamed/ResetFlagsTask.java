package unnamed;

// Action that sends a packet, restarts the orbit effect and clears the screen flags
final class ResetFlagsTask implements Action{
    private GameScreen2 settings;


    ResetFlagsTask(
    		GameScreen2 request)
    {
        this.settings = request;
    }


    public final void execute()
    {
        PacketWriter.getInstance().sendPacket();

        OrbitEffect.getInstance().start2();

        OrbitEffect.getInstance().setOrigin(settings.state, 0x71 ^ 0x71, 0x27 ^ 0x27);

        int i = 3 ^ 3;
        GameScreen3.muted = i != 0;
        GameScreen3.active2 = i != 0;
    }
}
