/*
 * Base for items tied to a MidiNoteTarget. The track is stored through setTrack, passed to the
 * onAttach hook when the item activates, then passed to onDetach and cleared when it deactivates.
 * Each type-like accessor answers with the shared TrackType.INSTANCE, and each view-like accessor
 * answers with this item seen as TrackRouting. An expression scope is built lazily, cached until
 * clearState, and gets a "track" binding on top of whatever the superclass puts in.
 */
package unnamed;

import com.drarovan.ramona.core.Binding;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.Reference;
import com.drarovan.ramona.expression.eval.ExpressionScope;

public abstract class AbstractTrackItem extends AbstractItem implements Trackable
{
	protected AbstractTrackItem()
	{
	}

	/**
	 * Accepts only non-null tracks; subclasses set the track before activate so that the attach
	 * hook runs.
	 */
	protected final void setTrack(MidiNoteTarget track)
	{
		assert Assertions2.check(track != null);
		this.track = track;
	}

	@Override
	public void activate()
	{
		super.activate();
		if (track != null)
		{
			onAttach(track);
		}
	}

	@Override
	public void deactivate()
	{
		assert Assertions2.check(!(isActive()));
		// The hook runs before track is nulled, so overrides still receive the track being
		// released.
		if (track != null)
		{
			onDetach(track);
			track = null;
		}
		super.deactivate();
	}

	/**
	 * Views this item as TrackRouting and passes it through TrackType.INSTANCE.cast; the as* view
	 * methods below all reuse this result.
	 */
	public TrackRouting asTrackItem()
	{
		return (TrackRouting) TrackType.INSTANCE.cast((Context2) (TrackRouting) this);
	}

	public TrackType getTrackType()
	{
		return TrackType.INSTANCE;
	}

	@Override
	public Binding getReference()
	{
		return createTrackBinding();
	}

	protected void onAttach(MidiNoteTarget track)
	{
		assert track != null;
	}

	protected void onDetach(MidiNoteTarget track)
	{
		assert track != null;
	}

	public MidiNoteTarget getTrack()
	{
		return track;
	}

	/**
	 * Requires isBound(); the binding pairs this item with the id of its track type.
	 */
	public Binding createTrackBinding()
	{
		assert Assertions2.check(isBound());
		return new Binding(this, getTrackType().getId());
	}

	@Override
	public boolean isTrack()
	{
		return true;
	}

	@Override
	public ExpressionScope getExpressionContext()
	{
		assert isAttached();
		assert isTrack();
		// Built on first use and reused until clearState drops it.
		if (expressionContext == null)
		{
			expressionContext = createExpressionContext();
		}
		return expressionContext;
	}

	@Override
	protected void clearState()
	{
		assert isTrack();
		super.clearState();
		expressionContext = null;
	}

	@Override
	protected void populateContext(ExpressionScope context)
	{
		super.populateContext(context);
		// Exposes this item under the name "track" to expressions evaluated in the scope.
		context.put("track", createTrackBinding());
	}

	@Override
	public void validate() throws InvariantFailedException
	{
		super.validate();
		assert Assertions2.check(hasTrack() ? getTrack() != null : true);
	}

	@Override
	public ItemType getItemType()
	{
		return getTrackType();
	}

	@Override
	public AbstractItem asAbstractItem()
	{
		return asTrackItem();
	}

	@Override
	public Device2 asDevice()
	{
		return getTrackType();
	}

	@Override
	public Context2 asContext()
	{
		return asTrackItem();
	}

	@Override
	public Peer getPeer()
	{
		return getTrackType();
	}

	@Override
	public Editor asEditor()
	{
		return asTrackItem();
	}

	@Override
	public PeerInput getPeerInput()
	{
		return getTrackType();
	}

	@Override
	public Component asComponent()
	{
		return asTrackItem();
	}

	@Override
	public PeerTiming getPeerTiming()
	{
		return getTrackType();
	}

	@Override
	public EditorDelegate getEditorDelegate()
	{
		return asTrackItem();
	}

	@Override
	public Group asGroup()
	{
		return asTrackItem();
	}

	@Override
	public Clip2 getClip()
	{
		return getTrackType();
	}

	@Override
	public Object clone()
	{
		return asTrackItem();
	}
	protected MidiNoteTarget track;
	private ExpressionScope expressionContext;
}
