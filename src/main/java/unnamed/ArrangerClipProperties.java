package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The properties of an arranger clip.
 */
public class ArrangerClipProperties extends Group
{
  public ArrangerClipProperties()
  {
  }
}
