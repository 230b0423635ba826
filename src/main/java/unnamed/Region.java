package unnamed;

/**
 * Mutable rectangle stored as four edges; nothing keeps left ≤ right or top ≤ bottom.
 */
public class Region {
    public int left;
    public int top;
    public int right;
    public int bottom;
}
