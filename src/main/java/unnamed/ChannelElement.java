package unnamed;

/**
 * The level of the generated model between automation envelopes and modulated values: a channel
 * element answers its type and a copy as a channel element.
 */
public abstract class ChannelElement extends AutomationEnvelope implements EnvelopeItem, TimedItem {

    protected ChannelElement() {
    }

    public abstract ChannelElementType getTypeAsChannelElement();

    public abstract ChannelElement copyAsChannelElement();
}
