package unnamed;

/** The lane element level: a channel widget that lies in a lane (the instances LaneElementType describes). */
public class LaneElement extends ChannelWidget
{
  protected LaneElement()
  {
  }
}
