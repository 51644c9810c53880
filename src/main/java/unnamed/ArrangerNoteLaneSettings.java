package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The settings of an arranger note lane.
 */
public class ArrangerNoteLaneSettings extends Group
{
  public ArrangerNoteLaneSettings()
  {
  }
}
