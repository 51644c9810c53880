package unnamed;

/**
 * A widget that shows a fixed text.
 */
public class PlainLabel extends Component implements LabelValue {

    private final String text;

    public PlainLabel(final String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
