package unnamed;

// A hidden-string helper: the literals stay hidden, so it hands its argument on unchanged.
public class TextCodec {
    public static String decode(String s) {
        return s;
    }
}
