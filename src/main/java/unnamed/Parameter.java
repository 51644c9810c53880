package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * A parameter of the model: AbstractParameter, and a device's DecimalParameter.
 */
public interface Parameter
{
  void dispose();

  Group asGroup();

  Context2 asContext();

  Clip2 getClipType();

  /** True while the parameter is attached to the model. */
  boolean isAttached();

  /** The track the parameter lies on, or null when it lies on none. */
  default Track2 getOwnerTrack()
  {
    return asGroup().findAncestor(Track2.class);
  }

  /** Works out again whether a lane of the parameter's track automates it. */
  void refreshAutomationState();

  /** A lane of the parameter is about to be removed; the state is worked out when that ends. */
  void beginLaneRemoval();

  void endLaneRemoval();

  /** The name the parameter is shown under. */
  String getName();

  /** The parameter's value as it is shown to the user. */
  String getDisplayedValue();

  /**
   * Whether a lane of a parameter's track automates it, as last worked out, and the lane removals
   * under way; each implementer keeps one and hands its calls on to it.
   */
  final class AutomationState
  {
    private boolean automated;
    private int laneRemovals;

    public boolean isAutomated()
    {
      return automated;
    }

    /** Works out again whether a lane of the parameter's track automates it; not while a lane is being removed. */
    public void refresh(final Parameter parameter)
    {
      if (laneRemovals == 0) {
        final Track2 track = parameter.getOwnerTrack();
        automated = track != null && track.getAutomationLaneFor(AutomationTarget.forParameter(parameter)) != null;
      }
    }

    public void beginLaneRemoval()
    {
      laneRemovals++;
    }

    public void endLaneRemoval(final Parameter parameter)
    {
      assert laneRemovals > 0;
      laneRemovals--;
      refresh(parameter);
    }
  }
}
