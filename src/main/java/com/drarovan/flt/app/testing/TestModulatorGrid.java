/*
 * Test wrapper for a grid of modulators that counts them and inserts native devices at a given
 * column and row. Insertion resolves an id to a file and checks the file and the position. It then
 * asks the list to paste the file with a ProjectBase request, awaits that request for the new
 * entry and wraps the entry.
 */
package com.drarovan.flt.app.testing;

import com.drarovan.flt.document.core.master.device.DeviceNotFoundException;
import com.drarovan.flt.document.core.master.device.ModulatorList;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import unnamed.MasterDeviceEntry;
import unnamed.ProjectBase;
import unnamed.Checks;

public class TestModulatorGrid extends TestAuxiliaryDeviceGrid {
   public TestModulatorGrid(final DrarovanStudioTest test, final ModulatorList target) {
      super(test, target);
   }

   /** How many modulators the grid holds, read on the application thread. */
   public int getDeviceCount() {
      return perform(((ModulatorList) target)::getItemCount);
   }

   /**
    * Inserts an existing native device.
    * @param column the column
    * @param row the row
    * @param nativeId the device id
    */
   public TestAuxiliaryDevice insertAuxiliaryDevice(final int column, final int row, final UUID nativeId) {
      try {
         // An unknown id is reported through insert, and the method returns null.
         return insertAuxiliaryDeviceFromFile(column, row, getApplication().findNative(nativeId));
      } catch (final DeviceNotFoundException e) {
         insert("Could not find auxiliary device with id " + nativeId, e);
         assert Checks.check(false);
         return null;
      }
   }

   public TestAuxiliaryDevice insertAuxiliaryDeviceFromFile(final int column, final int row,
      final File file) {
      select(file).requireFile();
      select(column).isAtLeast(0);
      // The column only has to be non-negative, while the row is checked with isBetween(0, 2).
      select(row).isBetween(0, 2);

      final ProjectBase devInsertRequest = new ProjectBase();

      perform(() -> {
         ((ModulatorList)target).pasteAt(file.getPath(), column, row,
            devInsertRequest);
      });

      try {
         // Awaits the request with a 15-second limit and wraps the MasterDeviceEntry it yields.
         // Any exception while waiting is reported and gives null.
         return perform(findResult((MasterDeviceEntry)devInsertRequest.await(15, TimeUnit.SECONDS)),
            TestAuxiliaryDevice.class);
      }
      catch (final Exception e) {
         insert("Error waiting for auxiliary device to be inserted", e);
         assert Checks.check(false);
         return null;
      }
   }
}
