package unnamed;

// A hidden-string helper: the literals stay hidden, so it hands its argument on unchanged.
public class StringDecryptor {
    public static String decryptString(String s) {
        return s;
    }
}
