package unnamed;

// A hidden-string helper under another name (StringDecoder's decode is its decode): the literals stay hidden, so it
// hands its argument on unchanged.
public class TextUtil extends StringDecoder {
    public static String parse(String s) {
        return s;
    }

    public static String resolve(String s) {
        return s;
    }

    // True when the first character of a wrapped line is a font marker: a digit that picks the font
    // the line is drawn with (MenuCanvas2 takes the font index as the character minus '0').
    public static boolean isFontMarker(char c) {
        return c >= '0' && c <= '9';
    }

    public static String format(String s) {
        return s;
    }
}
