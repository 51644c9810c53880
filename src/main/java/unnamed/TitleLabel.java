package unnamed;

/**
 * The title of a side panel, with a margin around its text.
 */
public class TitleLabel extends TextLabel {
    private final long margin;

    protected TitleLabel(final long margin, final String text) {
        super(text);
        this.margin = margin;
    }

    public static TitleLabel create(final long margin, final String text) {
        return new TitleLabel(margin, text);
    }

    public long getMargin() {
        return margin;
    }
}
