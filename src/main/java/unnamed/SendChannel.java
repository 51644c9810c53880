package unnamed;

/** A send of a track to an effect channel: the instances that EffectChannelSendsType describes. */
public class SendChannel extends AbstractSendDevice
{
  public SendChannel()
  {
  }
}
