/*
 * Wraps a module grid for tests so modules can be placed at grid coordinates and their ports
 * linked or unlinked. Insertion by id resolves the device's file through the application and then
 * takes the file path. The test waits for the file, asks the app thread to look up that path at
 * column x and row y with a promise, and then waits on the test thread for the inserted entry.
 * Connecting first verifies both modules and confirms on the app thread that they belong to the
 * same grid.
 */
package com.drarovan.flt.app.testing;

import com.drarovan.flt.document.core.master.device.DeviceNotFoundException;
import com.drarovan.flt.document.core.master.device.GridModule;
import com.drarovan.flt.document.core.master.device.ModuleGrid;
import com.drarovan.flt.document.core.master.device.ModuleLinks;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import unnamed.Assertions;
import unnamed.MasterDeviceEntry;
import unnamed.ProjectBase;

public class TestModuleGrid extends TestAuxiliaryDeviceGrid {
    public TestModuleGrid(DrarovanStudioTest test, ModuleGrid target) {
        super(test, target);
    }

    /**
     * If the lookup throws DeviceNotFoundException, the failure is reported through fail. Null is
     * returned only if neither fail nor the assert ends the call.
     */
    public TestModule insertModuleById(int x, int y, UUID id) {
        try {
            return insertModuleFromFile(x, y, getApplication().findNative(id));
        } catch (DeviceNotFoundException e) {
            fail("Could not find auxiliary device with id " + id, e);
            assert Assertions.isTrue(false);
            return null;
        }
    }

    public TestModule insertModuleFromFile(int x, int y, File file) {
        // The file must be ready before the app thread is asked to look up its path.
        fileItem(file).waitForFile();
        ProjectBase promise = new ProjectBase();
        runOnApp(() -> {
            ((ModuleGrid) target).lookupPath(file.getPath(), x, y, promise);
        });
        // A promise that does not settle within 15 seconds, or a result that is not a
        // MasterDeviceEntry, ends up in the catch and is reported as a failed insertion.
        try {
            return (TestModule) wrap(fetchInserted((MasterDeviceEntry) promise.await(15L, TimeUnit.SECONDS)), TestModule.class);
        } catch (Exception e) {
            fail("Error waiting for auxiliary device to be inserted", e);
            assert Assertions.isTrue(false);
            return null;
        }
    }

    public TestInsertion createCell(int xCol, int yRow) {
        return new TestModuleGridInsertion(this, xCol, yRow);
    }

    public void connectModules(final TestModule source, final String sourcePortId, final TestModule target, final String targetPortId) {
        verify(source);
        verify(target);
        check("Same Grid", callOnApp(() -> ((GridModule) source.getObject()).getGrid() == ((GridModule) target.getObject()).getGrid()));
        // The null final argument is passed unchanged, and the check passes only when connect
        // returns true.
        check("Did connect", ((Boolean) callOnApp(() -> ModuleLinks.connect((GridModule) source.getObject(), sourcePortId, (GridModule) target.getObject(), targetPortId, null))).booleanValue());
    }

    public void disconnectModule(final TestModule target, final String portId) {
        check("Did disconnect", ((Boolean) callOnApp(() -> ModuleLinks.disconnect((GridModule) target.getObject(), portId))).booleanValue());
    }
}
