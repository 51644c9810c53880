package unnamed;

/**
 * The fallback form of a device's handles: a descriptor that stands for the device's mixer, clip
 * launcher and chain when the device has no session of its own.
 */
public abstract class FallbackHandle extends Device2<Object>
      implements MixerHandle, ClipLauncherHandle, DeviceChainHandle, FallbackView, FallbackValue
{
   protected FallbackHandle(String name, int id)
   {
      super(name, id);
   }
}
