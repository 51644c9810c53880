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

  /**
   * Tells the parameter that a lane of its track now automates it, or no longer does. No part of the
   * program reads whether a parameter is automated, so a parameter keeps nothing of it.
   */
  default void refreshAutomationState()
  {
  }

  /** A lane of the parameter is about to be removed (the track tells it as it removes the lane). */
  default void beginLaneRemoval()
  {
  }

  /** The lane's removal has ended. */
  default void endLaneRemoval()
  {
  }

  /** The name the parameter is shown under. */
  String getName();

  /** The parameter's value as it is shown to the user. */
  String getDisplayedValue();
}
