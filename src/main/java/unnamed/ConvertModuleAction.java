/*
 * Converts one modular device into another in place. Parameters are mapped by component name. The
 * source's preset becomes a converted module preset aimed at the target's id and slot. The target
 * then takes over the source's name, slot index, grid place, connections and modulation mappings.
 * The base converter drives these hooks, and prepareConversion captures an undo transaction on the
 * source's grid before anything changes. Every cast assumes that both source and target are
 * ModularDevice.
 */
package unnamed;

import com.drarovan.base.serial.SerializationException;
import com.drarovan.flt.document.core.master.device.GridModule;
import com.drarovan.flt.document.core.master.device.ModularDevice;
import com.drarovan.flt.document.core.master.device.ModulatableDevice;
import com.drarovan.flt.document.core.master.device.ModulationMapping;
import com.drarovan.flt.document.core.master.device.ModuleGrid;
import com.drarovan.flt.packaging.core.CoreDeviceRegistry;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.DeviceFinder;

import java.io.IOException;
import java.util.ArrayList;

public class ConvertModuleAction extends DeviceConverter {
   public ConvertModuleAction() {
      super("Convert Module");
   }

   protected void mapParameters() {
      this.mapComponentsByName();
   }

   protected ConvertedModulePreset createConvertedModule(PresetRef ref) {
      // The source builds the preset from ref, and it is then re-addressed to the target's device
      // id and slot.
      ConvertedModulePreset preset = ((ModularDevice)this.getSourceDevice()).createPreset(ref);
      preset.setDeviceId(((ModularDevice)this.getTargetDevice()).getInfo().getId());
      preset.setSlot(((ModularDevice)this.getTargetDevice()).getSlot());
      return preset;
   }

   protected void assignConvertedPreset(ConvertedModulePreset preset) {
      // A failed assignment is only logged. The settings copy after this block runs either way, so
      // the target still receives the source's setting values.
      try {
         ((ModularDevice)this.getTargetDevice()).assignPreset((DevicePreset)preset, new PresetLoadOptions(((ModularDevice)this.getSourceDevice()).getSourceId(), "", false));
      } catch (SerializationException | IOException e) {
         Asserts.LOG.error("Error assigning converted module preset", e);
      }

      ((ModularDevice)this.getTargetDevice()).getSettings().copyFrom(((ModularDevice)this.getSourceDevice()).getSettings().getValues());
   }

   protected void mapTargetState() {
      ModularDevice source = (ModularDevice)this.getSourceDevice();
      ModuleGrid grid = source.getGrid();
      ModularDevice target = (ModularDevice)this.getTargetDevice();
      target.setName(source.getName());
      target.setSlotIndex(source.getSlotIndex());
      this.retriggerIfNeeded((ModularDevice)this.getTargetDevice());
      // The target joins the source's grid before transferConnections moves the source's
      // connections onto it.
      grid.addChild((GridModule)this.getTargetDevice());
      grid.transferConnections(source, target, true);
      this.convertAutomation();
      // This runs after convertAutomation. It drops modulations on the grid's owner device that
      // are owned by the new target.
      grid.getOwnerDevice().getModulatable().removeModulationsOwnedBy(target);
   }

   private void retriggerIfNeeded(ModularDevice device) {
      // Only a target whose id equals the retrigger device id gets RETRIGGER set true; any other
      // target leaves it as it was.
      if (device.getInfo().getId().equals(CoreDeviceRegistry.retriggerDeviceId)) {
         this.setBoolean("RETRIGGER", true);
      }

   }

   protected void prepareConversion() {
      super.prepareConversion();
      ((ModularDevice)this.getSourceDevice()).getGrid().captureUndoTransaction();
   }

   private void convertAutomation() {
      // Every ModulatableDevice that DeviceFinder returns for the source, with a null third
      // argument, goes through convertDeviceParameters.
      DeviceFinder.findDevices((ModularDevice)this.getSourceDevice(), ModulatableDevice.class, null).forEach(this::convertDeviceParameters);
   }

   private void convertDeviceParameters(ModulatableDevice device) {
      assert Asserts.verify(device != null);

      assert Asserts.verify(device.isSameTrackSource(this.getSourceDevice()));

      // mapTarget gives the converted counterpart of the device. If that counterpart is not
      // modulatable, no mappings are copied.
      BaseHandle target = this.mapTarget((BaseHandle)device);
      if (target instanceof ModulatableDevice) {
         ModulatableDevice targetDevice = (ModulatableDevice)target;

         // The loop walks a copy of the mapping list, so changes to the device's own list do not
         // disturb it. Mappings whose source is removed in the source device's context are
         // skipped.
         for (ModulationMapping mapping : new ArrayList<>(device.getMappings())) {
            if (!mapping.getSource().isRemoved((Context2)this.getSourceDevice())) {
               targetDevice.addModulation(mapping.getReference(), mapping.getAmount());
            }
         }
      }

   }

   /**
    * This routes the base converter's hook to the module preset path, so data must be a
    * ConvertedModulePreset.
    */
   protected void applyState(TargetDeviceState data) {
      this.assignConvertedPreset((ConvertedModulePreset)data);
   }

   protected PresetData createTarget(PresetRef ref) {
      return this.createConvertedModule(ref);
   }
}
