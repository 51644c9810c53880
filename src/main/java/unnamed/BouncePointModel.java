package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The model of a bounce point chooser: the source, target, mode and options of a bounce.
 */
public class BouncePointModel extends AbstractTimelineBase
{
  private Object bounceSource;
  private Object bounceTarget;
  private Object bounceMode;
  Object bounceOptions;

  public BouncePointModel()
  {
  }

  public Group getBounceSource()
  {
    return (Group) bounceSource;
  }

  public Group getBounceTarget()
  {
    return (Group) bounceTarget;
  }

  public Group getBounceMode()
  {
    return (Group) bounceMode;
  }

  public Object getBounceOptions()
  {
    return bounceOptions;
  }
}
