package unnamed;

public final class SaveRecord {
	public int score;
	public int level;
	public int lives;
	public byte flag = 0;
	public String playerName = StringDecoder.decryptString("");
	public String title = StringDecoder.decryptString("");

	public SaveRecord(ItemListPanel panel) {
	}
}
