package unnamed;

/**
 * What owns the sends of a channel: once initialized, it shows the send that was selected by name.
 */
public class SendsOwner {
    public boolean initialized;
    private String selection;

    public void applySelection(final String name) {
        selection = name;
    }

    public String getSelection() {
        return selection;
    }
}
