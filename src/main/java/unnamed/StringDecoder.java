package unnamed;

// A hidden-string helper: the literals stay hidden, so it hands its argument on unchanged.
public class StringDecoder {
    public static String decryptString(String s) {
        return s;
    }
    public static String text(String s) {
        return s;
    }
    public static String decode(String s) {
        return s;
    }
}
