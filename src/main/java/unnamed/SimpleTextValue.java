package unnamed;

/**
 * A text that is kept as it is set.
 */
public class SimpleTextValue implements TextValue {

    private String text;

    public SimpleTextValue(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
