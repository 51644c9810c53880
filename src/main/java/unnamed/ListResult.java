package unnamed;

/**
 * A test result that is a list, as text with one entry per line; the check widget shows it in one
 * list panel.
 */
public class ListResult extends TestMessage {

    private final String text;

    public ListResult(String text) {
        super(Thread.currentThread().getStackTrace());
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public String describe() {
        return text;
    }
}
