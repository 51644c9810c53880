package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.Collection;

/**
 * Where the automation of a lane reaches: the place in the model of the parameter the lane
 * automates, read afresh each time, so that it follows the parameter when its device moves.
 */
public class AutomationScope
{
    private final AutomationLane lane;

    public AutomationScope(final AutomationLane lane)
    {
        this.lane = lane;
    }

    private Parameter getParameter()
    {
        final AutomationTarget target = this.lane.getTrackTarget();
        return target != null ? target.getParameter() : null;
    }

    /** Whether the parameter lies in one of the objects (devices of a chain) or below one of them. */
    public boolean covers(final Collection objects)
    {
        final Parameter parameter = this.getParameter();
        if (parameter == null)
        {
            return false;
        }
        for (Group g = parameter.asGroup(); g != null; g = g.getParent())
        {
            if (objects.contains(g))
            {
                return true;
            }
        }
        return false;
    }

    /** The track the parameter lies on; the lane's own track for a lane without a parameter. */
    public Track2 getOwnerTrack()
    {
        final Parameter parameter = this.getParameter();
        return parameter != null ? parameter.getOwnerTrack() : this.lane.getTrack();
    }
}
