/*
 * Test wrapper for a module that reads its slot index and version, exposes its grid and converts
 * it to another native module. Conversion asks the slot grid to set a new source file for this
 * module. A callback stores the new node and counts down a latch. The latch then goes to insert
 * with a 10-second limit, and the stored node is wrapped, or null is returned if none arrived.
 */
package com.drarovan.flt.app.testing;

import com.drarovan.flt.document.core.master.device.DeviceNotFoundException;
import com.drarovan.flt.document.core.master.device.ModuleNode;
import com.drarovan.flt.document.core.master.device.ModuleGrid;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import unnamed.ItemSelectionNode;
import unnamed.Token;
import unnamed.ModulePath;

public class TestModule extends TestAuxiliaryDevice {
   public TestModule(final DrarovanStudioTest test, final ModuleNode target) {
      super(test, target);
   }

   public int getSlotIndex() {
      return perform(((ModuleNode)target)::getSlotIndexRaw);
   }

   public int getVersion() {
      return (Integer)perform(((ModuleNode)target)::getVersionRaw);
   }

   @Override public ItemSelectionNode getGrid() {
      return ((ModuleNode)target).createSlot().getObject().getModuleGrid();
   }

   public TestModule convertModule(final UUID newModuleId) {
      final CountDownLatch latch = new CountDownLatch(1);
      final Token token = new Token();
      // A one-element array lets the callback hand back the new node, because the locals a lambda
      // captures must stay final.
      final ModuleNode[] newModuleObject;
      newModuleObject = new ModuleNode[1];
      perform(() -> {
         final ModuleGrid grid1 = ((ModuleNode)target).createSlot();
         select(grid1);
         if (grid1 == null) { return; }
         try {
            final File deviceFile = ((DrarovanStudioTest)getApplicationContext()).getApplication().findNative(newModuleId);
            grid1.setModuleSource((ModulePath)target,deviceFile.getAbsolutePath(), (Consumer<ModulePath>)(final ModulePath m) -> {
                  newModuleObject[0] = (ModuleNode)m;
                  latch.countDown();
               });
         } catch (final DeviceNotFoundException e) {
            // The latch is released on a failed lookup as well, so the wait that follows does not
            // have to run out.
            latch.countDown();
            insert(e);
         }
      });
      insert("Converting module", latch, 10, TimeUnit.SECONDS);
      return newModuleObject[0] != null
         ? new TestModule((DrarovanStudioTest)getApplicationContext(), newModuleObject[0])
         : null;
   }
}
