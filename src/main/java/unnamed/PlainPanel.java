package unnamed;

/**
 * Plain panel widget, as its callers build and set it up.
 */
public class PlainPanel extends Component {
    private ColorSource background;

    public PlainPanel() {
    }

    public void setBackground(ColorSource colorSource) {
        this.background = colorSource;
    }

    public static PlainPanel create() {
        return new PlainPanel();
    }
}
