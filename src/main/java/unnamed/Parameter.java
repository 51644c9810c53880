package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The accessors that AbstractParameter answers; it is its only implementer.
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
}
