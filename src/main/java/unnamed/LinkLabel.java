package unnamed;

/**
 * Link label widget, as its callers build and set it up: a label that shows its text, as every
 * label does, for the address it links to.
 */
public class LinkLabel extends TextLabel {
    private String text1;

    public LinkLabel(String text, String text1) {
        super(text);
        this.text1 = text1;
    }

    public static LinkLabel create(String text, String text1) {
        return new LinkLabel(text, text1);
    }

    public static LinkLabel of(String text, String text1) {
        return new LinkLabel(text, text1);
    }
}
