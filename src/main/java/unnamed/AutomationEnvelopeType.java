package unnamed;

/**
 * The type of an automation envelope.
 */
public interface AutomationEnvelopeType extends EnvelopeItemType {
}
