/*
 * Inserts items into a module grid at a given column and parent track. The insertion point targets
 * the wrapped grid and takes the view descriptor from the grid's layout. It passes null for its
 * second and third arguments and uses insert mode in every case.
 */
package com.drarovan.flt.app.testing;

import com.drarovan.flt.document.core.iface.clipboard.module.InsertMode;
import com.drarovan.flt.document.core.iface.clipboard.module.ModuleGridInsertionPoint;
import com.drarovan.flt.document.core.master.device.ModuleGrid;

import unnamed.Element2;
import unnamed.ViewDescriptor;

public class TestModuleGridInsertion extends NodeInsertion {

    private final TestModuleGrid testModuleGrid;

    protected TestModuleGridInsertion(TestModuleGrid testModuleGrid, int gridX, int parentTrack) {
        // The test comes from the grid's root test. gridX and parentTrack go to the superclass and
        // are read back in createInsertionPoint.
        super((DrarovanStudioTest) testModuleGrid.getRootTest(), gridX, parentTrack);
        this.testModuleGrid = testModuleGrid;
    }

    @Override
    protected Element2 createInsertionPoint() {
        ModuleGrid moduleGrid = (ModuleGrid) testModuleGrid.getObject();
        unnamed.ClipItem c = moduleGrid.getLayout().getViewDescriptor();
        return new ModuleGridInsertionPoint(moduleGrid, null, null, parentTrack, gridX, c, InsertMode.INSERT);
    }


}
