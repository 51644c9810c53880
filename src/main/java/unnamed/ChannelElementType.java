package unnamed;

/**
 * The type of a channel element.
 */
public interface ChannelElementType extends AutomationEnvelopeType {
}
