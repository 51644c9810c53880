package unnamed;

/**
 * Shows the default source of a clip that has no warp source: its name.
 */
public class DefaultSourceView extends TextLabel {
    private final Source source;

    public DefaultSourceView(final Source source) {
        super(source != null ? source.getName() : "");
        this.source = source;
    }

    public Source getSource() {
        return source;
    }
}
