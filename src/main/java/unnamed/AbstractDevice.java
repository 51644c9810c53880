package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * Every accessor is answered by one of two factories, createSession or createFallbackHandle, so
 * each returned object must implement all of the interfaces it is returned as.
 */
public abstract class AbstractDevice extends DeviceNode implements DeviceNodeInfo
{
   protected AbstractDevice()
   {
   }


   protected final void onInit()
   {
   }


   public abstract SerialNodeBase createSession();


   /**
    * Throws IllegalStateException unless a subclass overrides it, so every accessor that delegates
    * here also throws.
    */
   public FallbackHandle createFallbackHandle()
   {
      throw new IllegalStateException();
   }


   @Override
   public MixerHandle getMixer()
   {
      return createFallbackHandle();
   }


   @Override
   public DeviceNode getParent()
   {
      return createSession();
   }


   @Override
   public Device2 getTransport()
   {
      return createFallbackHandle();
   }


   @Override
   public Context2 getBrowser()
   {
      return createSession();
   }


   @Override
   public ClipLauncherHandle getClipLauncher()
   {
      return createFallbackHandle();
   }


   @Override
   public SlotNode getSlot()
   {
      return createSession();
   }


   @Override
   public DeviceChainHandle getDeviceChain()
   {
      return createFallbackHandle();
   }


   @Override
   public DeviceHostNode getDeviceHost()
   {
      return createSession();
   }


   @Override
   public Group getPresetBank()
   {
      return createSession();
   }


   @Override
   public Clip2 getDeviceInfo()
   {
      return createFallbackHandle();
   }


   /**
    * Returns a fresh session rather than a field-by-field copy of this device.
    */
   @Override
   public Object clone()
   {
      return createSession();
   }


}
