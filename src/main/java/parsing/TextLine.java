package parsing;

/** A line of a text, as the span [start, end) of it. */
public final class TextLine {
    public final int start;
    public final int end;

    public TextLine(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
