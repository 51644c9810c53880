package unnamed;

/**
 * Descriptor of the containers: the sinks that are told when children are inserted, removed or
 * cleared, and when a container becomes active or inactive.
 */
public class ContainerContext extends TextContext implements Host {

    private AtomObserver eventSink;
    private AtomObserver activationSink;

    protected ContainerContext(final String name, final int id) {
        super(name, id);
    }

    /** The relationship the children are announced under, created on first use. */
    public AtomObserver getEventSink() {
        if (eventSink == null)
            eventSink = new AtomObserver("children", 1, this, null, new Object[0], true);
        return eventSink;
    }

    public AtomObserver getActivationSink() {
        if (activationSink == null)
            activationSink = new AtomObserver("active", 2, this, null, new Object[0], false);
        return activationSink;
    }
}
