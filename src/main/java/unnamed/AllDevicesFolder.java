/*
 * Shows all devices under the fixed name "All Devices", with its contents built by FolderFactory
 * from the DeviceSortMode kept in device. The folder gets its sort mode in one of two ways: create
 * runs init and then finishSetup, or readFolder takes the mode from the enclosing FolderResult.
 * changeDevice swaps the sort mode and rebuilds the inner folder. Copies and views are made
 * through create with the same sort mode.
 */
package unnamed;

import com.drarovan.base.serial.InvalidDocumentException;

import java.io.File;

public class AllDevicesFolder extends DeviceFolder {
   private DeviceSortMode device;

   public static AllDevicesFolder create(DeviceSortMode sortMode) {
      AllDevicesFolder folder = new AllDevicesFolder();
      folder.init(sortMode);
      folder.finishSetup();

      assert AssertHelper.check(folder.isValid());

      return folder;
   }

   protected AllDevicesFolder() {
   }

   protected final void init(DeviceSortMode sortMode) {
      assert AssertHelper.check(sortMode != null);

      this.device = sortMode;
      // device is assigned before initFolder and refresh, so both run with the sort mode already
      // set.
      super.initFolder("All Devices", FolderFactory.create(sortMode));
      this.refresh();
   }

   protected void readFolder(FolderLike parent) throws InvalidDocumentException {
      // Any parent other than a FolderResult is rejected with InvalidDocumentException.
      if (!(parent instanceof FolderResult)) {
         throw new InvalidDocumentException("AllDevicesFolderResult can only be inside a PresetDevicesFilterSection");
      } else {
         this.device = ((FolderResult)parent).getDeviceSortMode();
         // The inner folder is rebuilt from the parent's sort mode before super.readFolder reads
         // the rest.
         this.folder = FolderFactory.create(this.device);

         assert AssertHelper.check(this.device != null);

         super.readFolder(parent);
      }
   }

   public AllDevicesFolder copyFolder() {
      return create(this.device);
   }

   public File getFile() {
      return null;
   }

   public String getIconPath() {
      return "browser/all.svg";
   }

   public DeviceSortMode getDevice() {
      return this.device;
   }

   protected void changeDevice(DeviceSortMode sortMode) {
      // The comparison is by reference. Passing the current mode leaves the entries in place; a
      // different mode clears them before the inner folder is rebuilt.
      if (sortMode != this.device) {
         this.clearEntries();
         this.device = sortMode;
         this.folder = FolderFactory.create(this.device);
      }

   }

   public void copyFrom(FolderCopy source) {
      // Throws ClassCastException unless the source is an AllDevicesFolder.
      AllDevicesFolder other = (AllDevicesFolder)source;
      super.copyFrom(source);
      this.device = other.device;

      assert AssertHelper.check(this.device != null);

   }

   public FolderView createView() {
      return this.copyFolder();
   }

   public FolderCopy createCopy() {
      return this.copyFolder();
   }
}
