package unnamed;

// A hidden-string helper: the literals stay hidden, so it hands its argument on unchanged.
public class TextResource {
    public static String get(String s) {
        return s;
    }
}
