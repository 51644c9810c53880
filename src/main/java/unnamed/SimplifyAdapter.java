package unnamed;

/**
 * Lets a simplification of an envelope's events read the envelope they belong to.
 */
public class SimplifyAdapter {

    final AutomationEnvelope envelope;

    public SimplifyAdapter(final AutomationEnvelope envelope) {
        this.envelope = envelope;
    }
}
