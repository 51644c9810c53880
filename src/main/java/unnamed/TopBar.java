package unnamed;

/**
 * Top bar widget, as its callers build and set it up.
 */
public class TopBar extends Component {
    private DefaultBorder border;
    private String title;

    public TopBar() {
    }

    public void setTitle(String text) {
        this.title = text;
    }

    public static TopBar create() {
        return new TopBar();
    }

    public void setBorder(DefaultBorder border) {
        this.border = border;
        repaint();
    }
}
