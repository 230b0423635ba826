package unnamed;

public final class TextEntry {

	public String key;
	public int index;
	public String normalizedKey;
	// The entry's text as StageUpdater sends it: the key as given.
	public String text;

	public TextEntry() {
  }

	/**
	 * normalizedKey comes from lang, lowercased; key keeps s unchanged.
	 */
	public TextEntry(String s, String lang) {
    this.key = s;
    this.text = s;
    this.normalizedKey = lang.toLowerCase();
  }
}
