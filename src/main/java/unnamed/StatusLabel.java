package unnamed;

/**
 * A label that shows the status of a test, such as its error.
 */
public class StatusLabel extends TextLabel {

    public StatusLabel(String text) {
        super(text);
    }

    public static StatusLabel create(String text) {
        return new StatusLabel(text);
    }
}
