/*
 * Exercises grid devices by copying a whole poly grid or FX grid, filling a poly grid with every
 * registered module, and converting one module to another. It also builds and then breaks a
 * feedback loop between two delay modules, and copies an LFO module that carries a modulation
 * routing into the same grid or another one. Each test inserts a grid device at chain position 0
 * of an instrument track and reaches its modules through getModuleGrid. Most edits are followed by
 * validateGraph, and several are also run through undo and then redo.
 */
package com.drarovan.flt.app.testing.tests;

import com.drarovan.base.testing.TestOptions;
import com.drarovan.flt.app.testing.DrarovanStudioTest;
import com.drarovan.flt.app.testing.TestDecimalValueAtom;
import com.drarovan.flt.app.testing.TestDeviceChain;
import com.drarovan.flt.app.testing.TestModulationSourceAtom;
import com.drarovan.flt.app.testing.TestModule;
import com.drarovan.flt.app.testing.TestModuleGrid;
import com.drarovan.flt.app.testing.TestNativeDevice;
import com.drarovan.flt.app.testing.TestProject;
import com.drarovan.flt.app.testing.TestTrack;
import com.drarovan.flt.document.core.master.device.DeviceNotFoundException;
import com.drarovan.flt.document.core.master.device.GridModule;
import com.drarovan.flt.packaging.core.CoreDeviceRegistry;

import java.util.Map;
import java.util.UUID;

import unnamed.BaseObject;
import unnamed.EntryKey;
import unnamed.InsertModifier;

public class ModuleGridTests extends DrarovanStudioTest {
  @TestOptions
  public void addAndCopyPolyGrid() throws DeviceNotFoundException {
    TestProject project = createTestProject(8, 0);
    TestTrack track = project.addTrack(EntryKey.INSTRUMENT);

    TestDeviceChain devices = track.getDeviceChain();
    TestNativeDevice polyGrid = devices.insertNativeDevice(0, CoreDeviceRegistry.POLY_GRID_DEVICE_ID);

    // The device's presenter is asked to insert the device itself with the COPY modifier's bit
    // mask, the same copy-insert call the LFO tests make through grid cells.
    polyGrid.createPresenter().insertAt(polyGrid, InsertModifier.COPY.getBitMask());

    // Undo then redo replays the history before the graph is validated.
    project.undo();
    project.redo();

    project.validateGraph(new BaseObject[0]);
  }

  @TestOptions
  public void addFxGrid() throws DeviceNotFoundException {
    TestProject project = createTestProject(8, 0);
    TestTrack track = project.addTrack(EntryKey.INSTRUMENT);

    TestDeviceChain devices = track.getDeviceChain();
    TestNativeDevice fxGrid = devices.insertNativeDevice(0, CoreDeviceRegistry.FX_GRID_DEVICE_ID);

    fxGrid.createPresenter().insertAt(fxGrid, InsertModifier.COPY.getBitMask());

    project.undo();
    project.redo();

    project.validateGraph(new BaseObject[0]);
  }

  @TestOptions
  public void addAllModulesToPolyGrid() throws DeviceNotFoundException {
    TestProject project = createTestProject(8, 0);
    TestTrack track = project.addTrack(EntryKey.INSTRUMENT);

    TestDeviceChain devices = track.getDeviceChain();
    TestNativeDevice polyGrid = devices.insertNativeDevice(0, CoreDeviceRegistry.POLY_GRID_DEVICE_ID);

    final int gridWidth = 16;

    TestModuleGrid grid = polyGrid.getModuleGrid();
    int x = 0;
    int y = 2;
    int maxHeightInCurrentRow = 0;
    // Only registry entries whose path ends with ".bwmodule" are inserted; other device paths are
    // skipped, and placement follows the map's iteration order.
    for (Map.Entry<UUID, String> entry : CoreDeviceRegistry.DEVICE_PATHS.entrySet()) {
      final String filePath = entry.getValue();
      if (filePath.endsWith(".bwmodule")) {
        TestModule module = grid.insertModuleById(x, y, entry.getKey());
        // The next module goes right of this one, by its width in cells; a module wider than 16
        // still fits on one row before wrapping.
        x += get(() -> ((GridModule) module.getObject()).getWidth());
        // Row height is the tallest module placed in the current row, used to move y down when the
        // row wraps.
        maxHeightInCurrentRow = Math.max(maxHeightInCurrentRow, get(() -> ((GridModule) module.getObject()).getHeight()));
        // Wrapping is tested only after a module is placed; with widths 6, 6 and 6 the modules
        // land at x = 0, 6 and 12, x becomes 18 > 16, and the next row starts at x = 0, y = 2 +
        // tallest height.
        if (x > gridWidth) {
          x = 0;
          y += maxHeightInCurrentRow;
          maxHeightInCurrentRow = 0;
        }
      }
    }

    project.validateGraph(new BaseObject[0]);
  }

  @TestOptions
  public void convertModules() throws DeviceNotFoundException {
    TestProject project = createTestProject(8, 0);
    TestTrack track = project.addTrack(EntryKey.INSTRUMENT);

    TestDeviceChain devices = track.getDeviceChain();
    TestNativeDevice polyGrid = devices.insertNativeDevice(0, CoreDeviceRegistry.POLY_GRID_DEVICE_ID);

    TestModuleGrid grid = polyGrid.getModuleGrid();

    TestModule module = grid.insertModuleById(0, 3, CoreDeviceRegistry.SOURCE_MODULE_ID);
    // The module placed at cell (0, 3) is given the target module id; the graph is validated after
    // the conversion.
    module.convertModule(CoreDeviceRegistry.TARGET_MODULE_ID);

    project.validateGraph(new BaseObject[0]);
  }

  @TestOptions
  public void disableLongDelayFeedback() throws DeviceNotFoundException {
    TestProject project = createTestProject(8, 0);
    TestTrack track = project.addTrack(EntryKey.INSTRUMENT);

    TestDeviceChain deviceChain = track.getDeviceChain();
    TestNativeDevice polyGrid = deviceChain.insertNativeDevice(0, CoreDeviceRegistry.POLY_GRID_DEVICE_ID);

    TestModuleGrid grid = polyGrid.getModuleGrid();

    TestModule delay = grid.insertModuleById(0, 3, CoreDeviceRegistry.DELAY_MODULE_ID);
    // The feedback delay sits at x = -2 on the same row as the delay at x = 0, so the test relies
    // on insertModuleById taking a negative x.
    TestModule feedbackDelay = grid.insertModuleById(-2, 3, CoreDeviceRegistry.FEEDBACK_DELAY_MODULE_ID);
    // These two connections form a loop: feedback delay OUT into delay PHASE_IN, and delay OUT
    // back into feedback delay IN.
    grid.connectModules(feedbackDelay, "OUT", delay, "PHASE_IN");
    grid.connectModules(delay, "OUT", feedbackDelay, "IN");

    // Validation runs once, on the closed loop; after it the feedback delay is disabled, PHASE_IN
    // is disconnected, and the history is undone and redone with no further validateGraph.
    project.validateGraph(new BaseObject[0]);
    feedbackDelay.setEnabled(false);
    grid.disconnectModule(delay, "PHASE_IN");
    project.undo();
    project.redo();
  }

  @TestOptions
  public void deleteLongDelayFeedback() throws DeviceNotFoundException {
    TestProject project = createTestProject(8, 0);
    TestTrack track = project.addTrack(EntryKey.INSTRUMENT);

    TestDeviceChain deviceChain = track.getDeviceChain();
    TestNativeDevice polyGrid = deviceChain.insertNativeDevice(0, CoreDeviceRegistry.POLY_GRID_DEVICE_ID);

    TestModuleGrid grid = polyGrid.getModuleGrid();

    TestModule delay = grid.insertModuleById(0, 3, CoreDeviceRegistry.DELAY_MODULE_ID);
    TestModule feedbackDelay = grid.insertModuleById(-2, 3, CoreDeviceRegistry.FEEDBACK_DELAY_MODULE_ID);
    grid.connectModules(feedbackDelay, "OUT", delay, "PHASE_IN");
    grid.connectModules(delay, "OUT", feedbackDelay, "IN");

    project.validateGraph(new BaseObject[0]);
    // Same loop as disableLongDelayFeedback, but here it is broken by deleting the feedback delay
    // module, followed by undo and redo.
    feedbackDelay.delete();
    project.undo();
    project.redo();
  }

  @TestOptions
  public void copyModuleWithModulationRoutingsToSameGrid() throws DeviceNotFoundException {
    TestProject project = createTestProject(8, 0);
    TestTrack track = project.addTrack(EntryKey.INSTRUMENT);

    TestNativeDevice polyGrid = track.getDeviceChain().insertNativeDevice(0, CoreDeviceRegistry.POLY_GRID_DEVICE_ID);
    TestModuleGrid grid = polyGrid.getModuleGrid();
    // The comb goes into the poly grid's nested chain at "CONTENTS/POST_FX", so the LFO module in
    // the module grid modulates a device that sits outside the module grid but inside the same
    // poly grid device.
    TestNativeDevice comb = polyGrid.getNestedChainSlot("CONTENTS/POST_FX").getChain()
        .getDeviceChain()
        .insertNativeDevice(0, CoreDeviceRegistry.COMB_DEVICE_ID);

    TestModule lfo = grid.insertModuleById(0, 2, CoreDeviceRegistry.LFO_MODULE_ID);
    // Atoms are found by path string and typed by the requested class; the LFO's modulation source
    // is then routed to the comb frequency with amount 0.5.
    TestModulationSourceAtom lfoModulation = lfo.getAtom("CONTENTS/LFO", TestModulationSourceAtom.class);
    TestDecimalValueAtom frequency = comb.getAtom("CONTENTS/FREQ", TestDecimalValueAtom.class);

    lfoModulation.setModulation(frequency, 0.5);

    project.validateGraph(new BaseObject[0]);

    // A copy of the LFO goes into cell (0, 4) of the same grid while the original stays at (0, 2);
    // the second validation covers the copied modulation routing.
    grid.createCell(0, 4).insertAt(lfo, InsertModifier.COPY.getBitMask());

    project.validateGraph(new BaseObject[0]);
  }

  @TestOptions
  public void copyModuleWithModulationRoutingsToOtherGrid() throws DeviceNotFoundException {
    TestProject project = createTestProject(8, 0);
    TestTrack source = project.addTrack(EntryKey.INSTRUMENT);
    TestTrack dest = project.addTrack(EntryKey.INSTRUMENT);

    TestDeviceChain sourceChain = source.getDeviceChain();
    TestDeviceChain destChain = dest.getDeviceChain();
    source.rename("Source");
    dest.rename("Dest");

    TestNativeDevice sourcePolyGrid = sourceChain.insertNativeDevice(0, CoreDeviceRegistry.POLY_GRID_DEVICE_ID);
    TestNativeDevice destPolyGrid = destChain.insertNativeDevice(0, CoreDeviceRegistry.POLY_GRID_DEVICE_ID);

    TestModuleGrid sourceGrid = sourcePolyGrid.getModuleGrid();
    TestModuleGrid destGrid = destPolyGrid.getModuleGrid();

    TestNativeDevice comb = sourcePolyGrid.getNestedChainSlot("CONTENTS/POST_FX").getChain()
        .getDeviceChain()
        .insertNativeDevice(0, CoreDeviceRegistry.COMB_DEVICE_ID);

    TestModule lfo = sourceGrid.insertModuleById(0, 2, CoreDeviceRegistry.LFO_MODULE_ID);
    TestModulationSourceAtom lfoModulation = lfo.getAtom("CONTENTS/LFO", TestModulationSourceAtom.class);
    TestDecimalValueAtom frequency = comb.getAtom("CONTENTS/FREQ", TestDecimalValueAtom.class);

    lfoModulation.setModulation(frequency, 0.5);

    project.validateGraph(new BaseObject[0]);

    // Here the copy lands in the other track's grid at (0, 3), while the comb it was modulating
    // stays in the source grid's post FX chain.
    destGrid.createCell(0, 3).insertAt(lfo, InsertModifier.COPY.getBitMask());

    project.validateGraph(new BaseObject[0]);
  }
}
