/*
 * Base action support for toggling, enabling and disabling items that are Toggleable2. Each
 * Group-typed override casts its argument to Toggleable2 and defers to the typed overload. Bulk
 * operations hand the list to ItemActivation. Availability can also depend on the project's state
 * for the action target, and only then are the project events registered.
 */
package unnamed;

import com.drarovan.ramona.core.EventSet;
import com.drarovan.ramona.core.Group;

import java.util.Collection;
import java.util.List;

abstract public class ChannelTrackBase extends TrackBindingBase
{
	protected ChannelTrackBase()
	{
	}

	/**
	 * Returning true makes availability consult the project state and adds the two project events
	 * in registerEvents. Subclasses can override it to drop both.
	 */
	protected boolean isProjectDependent()
	{
		return true;
	}

	@Override
	public boolean isSelectable()
	{
		return true;
	}

	public boolean isAvailable(final ActionContext context, final Toggleable2 channel)
	{
		final Project project = context.getProject();
		// Refuses only when all four conditions hold. For example, an inactive channel in a
		// project whose state for the target is not enabled is unavailable. An active channel, or
		// a null project, falls through to the superclass check.
		if (isProjectDependent() && !channel.isActive() && project != null
			&& !project.getState(context.getTarget()).isEnabled())
		{
			return false;
		}
		return super.isAvailable(context, channel);
	}

	public Track2 getTrack(final Toggleable2 channel, final ActionContext context)
	{
		// Uses the channel itself when it already is a Track2; otherwise asks it for a Track2
		// adapter.
		return channel instanceof Track2 ? (Track2) channel : (Track2) channel.getAdapter(Track2.class);
	}

	@Override
	public boolean supportsToggle()
	{
		return true;
	}

	@Override
	public boolean canToggleAll(final Collection channels)
	{
		// Fails on the first item that is not toggleable; an empty collection gives true.
		for (final Toggleable2 channel : (Collection<Toggleable2>) channels)
		{
			if (!channel.isToggleable())
				return false;
		}
		return true;
	}

	@Override
	public boolean canToggle(final Collection channels)
	{
		// Toggling is allowed under the same all-items rule as canToggleAll.
		return canToggleAll(channels);
	}

	@Override
	public boolean isToggleEnabled(final Collection channels, final ActionContext context)
	{
		// Every item must allow toggling; an empty collection counts as enabled.
		for (final Toggleable2 channel : (Collection<Toggleable2>) channels)
		{
			if (!channel.allowsToggle())
				return false;
		}
		return true;
	}

	@Override
	public boolean isToggleVisible(final Collection channels)
	{
		return true;
	}

	@Override
	public void toggle(final List channels, final ActionContext context)
	{
		ItemActivation.toggleAll(this, channels);
	}

	@Override
	public boolean supportsEnable()
	{
		return true;
	}

	@Override
	public boolean canEnable(final Collection channels)
	{
		// One inactive item is enough to offer enable; an empty collection gives false.
		for (final Toggleable2 channel : (Collection<Toggleable2>) channels)
		{
			if (!channel.isActive())
				return true;
		}
		return false;
	}

	@Override
	public void enable(final List channels, final ActionContext context)
	{
		ItemActivation.enableAll(this, channels);
	}

	@Override
	public boolean supportsDisable()
	{
		return true;
	}

	@Override
	public boolean canDisable(final Collection channels)
	{
		for (final Toggleable2 channel : (Collection<Toggleable2>) channels)
		{
			// One active item is enough to offer disable; an empty collection gives false.
			if (channel.isActive())
				return true;
		}
		return false;
	}

	@Override
	public void disable(final List channels, final ActionContext context)
	{
		ItemActivation.disableAll(this, channels);
	}

	public Project getProject(final Toggleable2 channel)
	{
		return channel.getProject();
	}

	@Override
	public boolean accepts(final Group object)
	{
		return object instanceof Toggleable2;
	}

	@Override
	public String getName()
	{
		return "channel";
	}

	@Override
	protected void registerEvents(final EventSet events, final ModuleRegistry hub)
	{
		super.registerEvents(events, hub);

		// These project events are added only when availability depends on the project, matching
		// the check in isAvailable.
		if (isProjectDependent())
		{
			events.add(5106);
			events.add(4992);
		}
	}

	@Override
	protected void registerEvents(final EventSet events, final EventContext context)
	{
		super.registerEvents(events, context);

		events.add(context, 661, 347);
		events.add(context, 661, 1356);

		events.add(context, 1220, 712);
		events.add(context, 1219, 712);

		events.add(context, 1230, 210);

		events.add(context, 568, 424);
		events.add(context, 661, 4992);
	}

	@Override
	public boolean isAvailable(final ActionContext context, final Group object)
	{
		// Throws ClassCastException for a group that is not Toggleable2; accepts is the check that
		// keeps other objects out.
		return isAvailable(context, (Toggleable2) object);
	}

	@Override
	public Track2 getTrack(final Group object, final ActionContext context)
	{
		return getTrack((Toggleable2) object, context);
	}

	@Override
	public Project getProject(final Group object)
	{
		return getProject((Toggleable2) object);
	}

}
