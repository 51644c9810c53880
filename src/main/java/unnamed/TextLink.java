package unnamed;

/**
 * Text link widget, as its callers build and set it up.
 */
public class TextLink extends Component {
    private String text;
    private String url;
    private Style background;
    private String tooltip;


    public void setTooltip(String text) {
        this.tooltip = text;
    }

    public void setBackground(Style background) {
        this.background = background;
        repaint();
    }

    /** A text that links to the page at url. */
    public static TextLink create(String text, String url) {
        final TextLink link = new TextLink();
        link.text = text;
        link.url = url;
        return link;
    }

    /** Opens the linked page. */
    public void open() {
        AppContext.getServices().openUrl(this, url);
    }
}
