package unnamed;

/**
 * A child of a track that spans a time range.
 */
public interface SpanEntry {
    TimeSpanElement getSpan();
}
