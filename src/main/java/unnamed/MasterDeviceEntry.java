/*
 * Holds, in final fields, a device container, its device target, a collection of children and the
 * module resolver that owns them, for callers that read them back through getters.
 */
package unnamed;

import com.drarovan.flt.document.core.master.device.DeviceContainer;
import com.drarovan.flt.document.core.master.device.DeviceTarget;
import java.util.Collection;

public class MasterDeviceEntry {
   private final DeviceContainer device;
   private final DeviceTarget target;
   private final Collection children;
   private final ModuleResolver owner;

   public MasterDeviceEntry(final DeviceContainer device, final DeviceTarget target,
         final Collection children, final ModuleResolver owner) {
      this.device = device;
      this.target = target;
      // The collection reference is stored as given, not copied, so later changes the caller makes
      // show through getChildren.
      this.children = children;
      this.owner = owner;
   }

   public DeviceTarget getTarget() {
      return target;
   }

   public Collection getChildren() {
      return children;
   }

   public ModuleResolver getOwner() {
      return owner;
   }
}
