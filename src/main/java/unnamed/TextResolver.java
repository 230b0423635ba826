package unnamed;

// A hidden-string helper: the literals stay hidden, so it hands its argument on unchanged.
public class TextResolver {
    public static String resolve(String s) {
        return s;
    }
}
