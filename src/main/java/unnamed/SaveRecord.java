package unnamed;

public final class SaveRecord {
	public int score;
	public int level;
	public int lives;
	public byte flag = 0;
	public String playerName = StringDecoder.decryptString("");
	public String title = StringDecoder.decryptString("");
	// The slot as the panel draws it: name, state, icon, position.
	public String label;
	public int status;
	public int iconId;
	public int x;
	public int y;

	public SaveRecord(ItemListPanel panel) {
	}
}
