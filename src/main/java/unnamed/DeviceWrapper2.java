/*
 * Passes a DeviceSource unchanged to the core DeviceWrapper constructor.
 */
package unnamed;

public class DeviceWrapper2 extends com.drarovan.ramona.core.DeviceWrapper
{
   public DeviceWrapper2( final DeviceSource source )
   {
      super( source );
   }
}
