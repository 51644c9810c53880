package unnamed;

import com.drarovan.flt.document.core.master.device.DeviceNode;

/**
 * What a panel's background is painted with: a colour source (the preference pages hand out
 * Themes.INSTANCE, and rows and buttons take it as their background and palette). The singleton
 * also answers an object seen as a DeviceNode, and fails when the object is not one.
 */
public class Brush extends ColorSource implements Paintable
{
  public static final Brush INSTANCE = new Brush();

  private Brush()
  {
  }

  /** A brush of one fixed colour, or of the palette when the colour is null. */
  protected Brush(final Object color)
  {
    super(color);
  }

  public Class getInstanceClass()
  {
    return DeviceNode.class;
  }

  public Object lookup(Object object)
  {
    return DeviceNode.class.cast(object);
  }
}
