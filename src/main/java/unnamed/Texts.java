package unnamed;

// A hidden-string helper: the literals stay hidden, so it hands its argument on unchanged.
public class Texts {
    public static String get(String s) {
        return s;
    }
    public static String resolve(String s) {
        return s;
    }
}
