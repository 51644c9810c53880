package unnamed;

/**
 * The mixer of a whole device chain, one strip per nested chain: the instances that
 * FullDeviceChainMixerWidget describes.
 */
public class FullDeviceChainMixer extends AbstractTimelineBase
{
  NestedDeviceChain nestedDeviceChain;

  public FullDeviceChainMixer()
  {
  }

  public NestedDeviceChain getNestedDeviceChain()
  {
    return nestedDeviceChain;
  }
}
