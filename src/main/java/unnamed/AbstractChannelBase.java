/*
 * Gives a modulated-value element one shared type object and one way to copy itself. The copy
 * comes from ModulatedValueType.INSTANCE, and getType returns that same instance. Every
 * getTypeAs... view inherited from the supertypes returns getType. Every copyAs... view, and
 * clone, returns duplicate. So a change to either of those two methods reaches all the views at
 * once. The three slot views (getSlot, getSlotBase, getSlotNode) all go through getChannelSlot.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

abstract public class AbstractChannelBase extends ChannelElement implements ModulatedValueSpec
{
	protected AbstractChannelBase()
	{
	}

	protected final void initModulatedValue()
	{
	}

	public ModulatedValue duplicate()
	{
		// The cast of this to ModulatedValue throws ClassCastException if a subclass does not
		// implement it. The type object builds the result, and it is cast back to ModulatedValue.
		return (ModulatedValue)ModulatedValueType.INSTANCE.duplicate((Context2)(ModulatedValue)this);
	}

	public ModulatedValueType getType()
	{
		return ModulatedValueType.INSTANCE;
	}

	public ChannelSlot getChannelSlot()
	{
		// This must call super: the getSlot override below calls this method, so calling getSlot
		// here would recurse without end. The cast fails if the inherited slot is not a
		// ChannelSlot.
		return (ChannelSlot)super.getSlot();
	}

	@Override
	public ChannelElementType getTypeAsChannelElement()
	{
		return getType();
	}

	@Override
	public ChannelElement copyAsChannelElement()
	{
		return duplicate();
	}

	@Override
	public Device2 getTypeAsDevice()
	{
		return getType();
	}

	@Override
	public SlotBase getSlotBase()
	{
		return getChannelSlot();
	}

	@Override
	public Context2 copyAsContext()
	{
		return duplicate();
	}

	@Override
	public PresetSlot getSlot()
	{
		return getChannelSlot();
	}

	@Override
	public AutomationEnvelopeType getTypeAsAutomationEnvelope()
	{
		return getType();
	}

	@Override
	public AutomationEnvelope copyAsAutomationEnvelope()
	{
		return duplicate();
	}

	@Override
	public EnvelopeItemType getTypeAsEnvelopeItem()
	{
		return getType();
	}

	@Override
	public EnvelopeItem copyAsEnvelopeItem()
	{
		return duplicate();
	}

	@Override
	public TimedItemType getTypeAsTimedItem()
	{
		return getType();
	}

	@Override
	public TimedItem copyAsHandle()
	{
		return duplicate();
	}

	@Override
	public Track4 getTypeAsTrack()
	{
		return getType();
	}

	@Override
	public BaseObject copyAsBaseObject()
	{
		return duplicate();
	}

	@Override
	public Group copyAsGroup()
	{
		return duplicate();
	}

	@Override
	public Clip2 getTypeAsClip()
	{
		return getType();
	}

	@Override
	public Object clone()
	{
		return duplicate();
	}

	@Override
	public SlotNode getSlotNode()
	{
		return getChannelSlot();
	}

}
