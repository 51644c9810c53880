/*
 * A stateless singleton target filter that works project-wide. It admits a track target when the
 * delegator has no project or the target belongs to that project. It rejects a whole collection as
 * soon as one item is a modulation-amount parameter or an automation target. Slot models and slot
 * views are both built through the same slot factory call.
 */
package unnamed;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.Registry;
import java.util.Collection;

public class ProjectFilter extends TargetFilter
{
	public static ProjectFilter getInstance()
	{
		return INSTANCE;
	}

	private static final ProjectFilter INSTANCE = new ProjectFilter();

	private ProjectFilter()
	{ }

	@Override
	public FilterModel createFilter(final Collection items, Project context, final String filterId)
	{
		return context.findFilter(filterId).getModel();
	}

	public Slot buildSlot(final Delegator delegator, final Project target)
	{
		return SlotFactory.create(delegator, target);
	}

	public boolean acceptsTarget(final Delegator delegator, final TrackTarget target)
	{
		final Project project = delegator.getProject();
		// With no project on the delegator, every target passes.
		if(project == null) {
			return true;
		}
		return target.belongsTo(project);
	}

	@Override
	public boolean isProjectWide()
	{
		return true;
	}

	@Override
	public boolean acceptsAll(final Collection items)
	{
		// Each item is cast to a track target, so any other item type throws; an empty collection
		// is accepted.
		for(final Object obj : items) {
			final TrackTarget track = (TrackTarget)obj;
			if(track instanceof ModulationAmountParameter) {
				return false;
			}
			if(track instanceof AutomationTarget) {
				return false;
			}

		}
		return true;
	}

	@Override
	protected void register(final Registry builder, final ActionOwner user)
	{
		super.register(builder, user);
		builder.add(user, 614, 2443);
		builder.add(user, 614, 3666);
	}

	@Override
	public double getWeight()
	{
		return 0d;
	}

	@Override
	public boolean acceptsGroup(final Delegator delegator, final Group group)
	{
		return acceptsTarget(delegator, (TrackTarget)group);
	}

	@Override
	public SlotModel buildSlotModel(final Delegator delegator, final Project host)
	{
		return buildSlot(delegator, host);
	}

	@Override
	public SlotView buildSlotView(final Delegator delegator, final Project host)
	{
		return buildSlot(delegator, host);
	}

}
