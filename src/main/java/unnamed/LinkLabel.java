package unnamed;

/**
 * Link label widget, as its callers build and set it up.
 */
public class LinkLabel extends Component {
    private String text;
    private String text1;

    public LinkLabel(String text, String text1) {
        this.text = text;
        this.text1 = text1;
    }

    public static LinkLabel create(String text, String text1) {
        return new LinkLabel(text, text1);
    }

    public static LinkLabel of(String text, String text1) {
        return new LinkLabel(text, text1);
    }

    /** As large as its text. */
    @Override
    protected com.drarovan.base.geom.LongSize measure() {
        return measureText(text);
    }
}
