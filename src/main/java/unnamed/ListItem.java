package unnamed;

public final class ListItem {
    public int index = -1;
    public String label = StringDecoder.text("");
    public int count;

    // The fourth argument is not used
	public ListItem(int index, String label, int count, int countTyped) {
		this.index = index;
		this.label = label;
		this.count = count;
	}
}
