/*
 * Builds a device by storing an id through setId and a second string through setName, then
 * finishing init and asserting validity, in that order. createRef returns a new DeviceSerializer
 * over the inherited definition field on each call.
 */
package unnamed;

import com.drarovan.flt.device.DeviceRef;
import com.drarovan.flt.device.DeviceSerializer;

public class PersistentDevice extends DeviceBase {

   public static PersistentDevice create(String id, String res) {
      PersistentDevice device = new PersistentDevice();
      device.initialize(id, res);
      device.finishInit();

      assert Assertions3.check(device.isValid());

      return device;
   }

   protected PersistentDevice() {}

   protected final void initialize(String id, String version) {
      super.setId(id);
      this.setName(version);
   }

   public DeviceSerializer newDeviceSerializer() {
      return new DeviceSerializer(this.definition);
   }

   @Override
   public DeviceRef createRef() {
      return this.newDeviceSerializer();
   }
}
