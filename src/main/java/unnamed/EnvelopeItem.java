package unnamed;

/**
 * A model item seen as an envelope of automation.
 */
public interface EnvelopeItem {
}
