package unnamed;

/**
 * The label that heads a panel: its title text.
 */
public class HeaderLabel extends TextLabel {
    protected HeaderLabel(final String text) {
        super(text);
    }

    public static HeaderLabel create(final String text) {
        return new HeaderLabel(text);
    }
}
