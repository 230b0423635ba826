package unnamed;

final class EffectTimeNotifier implements Action
{
    private Session session;
    
    EffectTimeNotifier(final Session session) {
        this.session = session;
    }
    
    @Override
    public final void perform() {
        if (Session.current.activeEffect != null) {
            // remaining minutes = duration - elapsed minutes since start
            Session.showMessage(this.session, String.valueOf(Item2.joinWith(Session.current.activeEffect.name, StringDecoder.decryptString(""))) + Item2.joinWith(StringDecoder.decryptString("") + (Session.current.activeEffect.durationMinutes - (System.currentTimeMillis() - Session.current.activeEffect.startTime) / 60000L) + StringDecoder.decryptString(""), StringDecoder.decryptString("")), 0x9D ^ 0xCD, 0xBA ^ 0xC2);
        }
    }
}
