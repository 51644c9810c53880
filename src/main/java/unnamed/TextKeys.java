package unnamed;

/**
 * Keys of texts the timeline editors show.
 */
public final class TextKeys {
    /** The label of a timeline editor's content menu. */
    public static final String LABEL = "timeline_editor.label";

    private TextKeys() {
    }
}
