package unnamed;

// A chat or log line (GameScreen3.log) and its text wrapped to the log viewer's width.
public final class WrappedLine {
    public String text;
    public String[] lines;
}
