package unnamed;

/**
 * Points the transport at a selection target: applying it makes the target what the transport
 * setting follows.
 */
public final class TransportControl {

    private final SelectionTarget target;

    private TransportControl(final SelectionTarget target) {
        this.target = target;
    }

    public static TransportControl forTarget(final SelectionTarget target) {
        return new TransportControl(target);
    }

    /** Stores the target in the setting; a setting that cannot be set is left alone. */
    public void apply(final Object setting) {
        if (setting instanceof Listenable && ((Listenable) setting).isSettable()) {
            ((Listenable) setting).setValue(target);
        }
    }
}
