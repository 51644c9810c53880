package unnamed;

/**
 * Tells a renderer that what it shows was updated and has to be painted again.
 */
public class UpdateEvent {

    private final Object source;

    public UpdateEvent(final Object source) {
        this.source = source;
    }
}
