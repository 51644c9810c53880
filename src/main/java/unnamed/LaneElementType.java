package unnamed;

/** The lane element type level: the channel widget types of the elements that lie in a lane. */
public class LaneElementType extends ChannelWidgetType
{
  protected LaneElementType(String name, int id)
  {
    super(name, id);
  }
}
