package unnamed;

final class StopWorkTask implements Action {

	private Session session;

	StopWorkTask(Session session) {
		this.session = session;
	}

	public final void perform() {
		session.stopWork();
	}
}
