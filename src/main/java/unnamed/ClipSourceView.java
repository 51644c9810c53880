package unnamed;

/**
 * Shows the source a clip's warp mode plays: its name.
 */
public class ClipSourceView extends TextLabel {
    private final ClipSource source;

    public ClipSourceView(final ClipSource source) {
        super(source != null ? source.getName() : "");
        this.source = source;
    }

    public ClipSource getSource() {
        return source;
    }
}
