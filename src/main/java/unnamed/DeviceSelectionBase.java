/*
 * Keeps the shared selection holder in step with this editor's selected state: selecting stores
 * the context's selected item, and deselecting clears the holder only when its current target's
 * owner is this editor's OwnerDevice.
 */
package unnamed;

import com.drarovan.flt.document.core.master.device.OwnerDevice;
import com.drarovan.flt.document.core.master.device.SelectionDevice;
import com.drarovan.flt.document.core.master.device.SelectionTarget;

public abstract class DeviceSelectionBase extends DeviceEditorBase2 {

   protected DeviceSelectionBase() {
   }

   protected final void updateDevice() {
      refreshEditor();
   }

   @Override
   protected EditorType getEditorType() {
      return EditorType.defaultType();
   }

   @Override
   protected void onSelectedChanged(boolean selected) {
      SelectionHolder holder = ((SelectionDevice)this.getDeviceOfType(SelectionDevice.class)).getSelectionHolder();
      if (selected) {
         holder.setSelection((SelectionItem)this.getDeviceContext().getSelectedItem());
      } else {
         SelectionTarget target = holder.getTarget();
         OwnerDevice owner = (OwnerDevice)this.getDeviceOfType(OwnerDevice.class);
         // Only clear a selection whose target belongs to this owner
         if (target != null && target.getOwner() == owner) {
            holder.setSelection((SelectionItem)null);
         }
      }

      // The base handler runs after the holder is updated, whichever branch was taken.
      super.onSelectedChanged(selected);
   }
}
