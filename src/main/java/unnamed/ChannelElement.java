package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The level of the generated model between automation envelopes and modulated values: a channel
 * element answers its type and a copy as a channel element.
 */
public abstract class ChannelElement extends TimeSpanElement implements EnvelopeItem, TimedItem {

    /** The time unit format the element's values are given in (a copy is made in the same one). */
    protected TimeUnitFormat timeFormat;

    protected ChannelElement() {
    }

    protected void setFormat(final TimeUnitFormat format) {
        this.timeFormat = format;
    }

    public abstract ChannelElementType getTypeAsChannelElement();

    public abstract ChannelElement copyAsChannelElement();

    // Hooks of the subclass AbstractChannelBase (its @Override members).
    public abstract Device2 getTypeAsDevice();

    public abstract SlotBase getSlotBase();

    public abstract Context2 copyAsContext();

    /** The slot the element's values are kept in: the envelope's value settings. */
    public PresetSlot getSlot() {
        return getValueSettings();
    }

    public abstract AutomationEnvelopeType getTypeAsAutomationEnvelope();

    public abstract AutomationEnvelope copyAsAutomationEnvelope();

    public abstract EnvelopeItemType getTypeAsEnvelopeItem();

    public abstract EnvelopeItem copyAsEnvelopeItem();

    public abstract TimedItemType getTypeAsTimedItem();

    public abstract TimedItem copyAsHandle();

    public abstract Track4 getTypeAsTrack();

    public abstract BaseObject copyAsBaseObject();

    public abstract Group copyAsGroup();

    public abstract Clip2 getTypeAsClip();

    public abstract SlotNode getSlotNode();

    // Hooks of the modulated value (ModulatedValue's @Override members).

    /** The curve node the element gives at the position for the input value. */
    public abstract CurveNode evaluate(double position, double input, double step, PresetCollection presets);

    /** Whether the element's value stays the same whatever its input. */
    public abstract boolean isStatic();

    /** The curve node the element gives at the position when it overrides its input. */
    public abstract CurveNode evaluateOverride(double position, double input, double step, PresetCollection presets);
}
