package unnamed;

/**
 * Lets a clean-up of an envelope's events read the envelope they belong to.
 */
public class CleanUpCallback {

    final AutomationEnvelope envelope;

    public CleanUpCallback(final AutomationEnvelope envelope) {
        this.envelope = envelope;
    }
}
