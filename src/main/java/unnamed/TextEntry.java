package unnamed;

public final class TextEntry {

	public String key;
	public int index;
	public String normalizedKey;

	public TextEntry() {
  }

	/**
	 * normalizedKey comes from lang, lowercased; key keeps s unchanged.
	 */
	public TextEntry(String s, String lang) {
    this.key = s;
    this.normalizedKey = lang.toLowerCase();
  }
}
