package unnamed;

// A hidden-string helper: the literals stay hidden, so it hands its argument on unchanged.
public class StringCipher {
    public static String decryptString(String s) {
        return s;
    }
    public static String decode(String s) {
        return s;
    }
}
