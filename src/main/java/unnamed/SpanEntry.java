package unnamed;

/**
 * A child of a track that spans a time range: the child's clip, which a slip of the parent's clip
 * moves with it.
 */
public interface SpanEntry {
    ClipEditorBase getSpan();
}
