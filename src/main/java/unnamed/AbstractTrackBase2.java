/*
 * Makes a track item report TrackItemType.INSTANCE as its type and copy itself through that
 * instance. Every getTypeAs... view returns getType, and every copyAs... view, and clone, returns
 * duplicate. So all typed views agree with those two methods.
 */
package unnamed;

import unnamed.facet.AutomationEnvelope;

import unnamed.facet.ValueCurve;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

abstract public class AbstractTrackBase2 extends TrackBase implements ConfigurableMarker
{
	protected AbstractTrackBase2()
	{
	}

	protected final void initTrackItem()
	{
	}

	public TrackItem duplicate()
	{
		// The this-to-TrackItem cast throws ClassCastException for a subclass that is not a
		// TrackItem. The type singleton makes the copy.
		return (TrackItem)TrackItemType.INSTANCE.duplicate((Context2)(TrackItem)this);
	}

	public TrackItemType getType()
	{
		return TrackItemType.INSTANCE;
	}

	@Override
	public TrackBaseType getTypeAsTrackBase()
	{
		return getType();
	}

	@Override
	public TrackItem copyAsTrackBase()
	{
		return duplicate();
	}

	@Override
	public Device2 getTypeAsDevice()
	{
		return getType();
	}

	@Override
	public Context2 copyAsContext()
	{
		return duplicate();
	}

	@Override
	public ValueCurveType getTypeAsValueCurve()
	{
		return getType();
	}

	@Override
	public ValueCurve copyAsValueCurve()
	{
		return duplicate();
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
	public TrackItem copyAsBaseObject()
	{
		return duplicate();
	}

	@Override
	public Group copyAsGroup()
	{
		// Here, unlike the other copy views, the result is cast to Group explicitly. This throws
		// ClassCastException if the duplicated TrackItem is not a Group.
		return (Group) duplicate();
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

}
