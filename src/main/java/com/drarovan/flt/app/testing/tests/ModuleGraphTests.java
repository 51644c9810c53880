/*
 * Builds processing graphs on instrument tracks and asks the project to validate each one. The
 * setups are cross-track sidechains into an audio mod device or an FX grid, chains of different
 * lengths per track, and devices carrying modulators. Each test starts from createTestProject(8,
 * 0), adds instrument tracks, and inserts native devices by registry id into each track's device
 * chain or a device's nested chain. Each test ends with validateGraph called with an empty array.
 * Only one value check appears, a modulator count; any other failure has to come from
 * validateGraph or from the helper calls themselves.
 */
package com.drarovan.flt.app.testing.tests;

import com.drarovan.base.testing.TestOptions;
import com.drarovan.flt.app.testing.DrarovanStudioTest;
import com.drarovan.flt.app.testing.TestAudioSidechainRoutingComponent;
import com.drarovan.flt.app.testing.TestDeviceChain;
import com.drarovan.flt.app.testing.TestModulatorGrid;
import com.drarovan.flt.app.testing.TestNativeDevice;
import com.drarovan.flt.app.testing.TestNoteSidechainRoutingComponent;
import com.drarovan.flt.app.testing.TestProject;
import com.drarovan.flt.app.testing.TestTrack;
import com.drarovan.flt.document.core.master.device.DeviceNotFoundException;
import com.drarovan.flt.packaging.core.CoreDeviceRegistry;

import unnamed.AudioSidechainComponent;
import unnamed.BaseObject;
import unnamed.EntryKey;
import unnamed.NoteSidechainComponent;

public class ModuleGraphTests extends DrarovanStudioTest {
  @TestOptions
  public void sidechainPushingLatency() throws DeviceNotFoundException {
    TestProject project = createTestProject(8, 0);

    TestTrack synth = project.addTrack(EntryKey.INSTRUMENT);
    TestTrack organ = project.addTrack(EntryKey.INSTRUMENT);

    TestDeviceChain synthChain = synth.getDeviceChain();
    TestDeviceChain organChain = organ.getDeviceChain();
    synth.rename("Synth incl mod in audio mod");
    organ.rename("Organ");

    TestNativeDevice audioModDevice = synthChain.insertNativeDevice(0, CoreDeviceRegistry.AUDIO_MOD_DEVICE_ID);
    TestNativeDevice organDevice = organChain.insertNativeDevice(0, CoreDeviceRegistry.ORGAN_DEVICE_ID);

    // The nested chain is reached through the device's chain slot; indices 0 and 1 put the organ
    // first and the peak limiter after it, inside the audio mod device.
    TestDeviceChain audioModSceneChain = audioModDevice.getChainSlot().getChain().getDeviceChain();
    audioModSceneChain.insertNativeDevice(0, CoreDeviceRegistry.ORGAN_DEVICE_ID);
    audioModSceneChain.insertNativeDevice(1, CoreDeviceRegistry.PEAK_LIMITER_DEVICE_ID);

    // The component is looked up by the AudioSidechainComponent type and cast to the test wrapper,
    // which is what exposes getSidechain for connecting.
    TestAudioSidechainRoutingComponent audioModDeviceSidechainRouting = cast(audioModDevice.getComponent(AudioSidechainComponent.class),
        TestAudioSidechainRoutingComponent.class);

    // Feeds the organ on the other track into the audio mod device's sidechain, giving the graph
    // an edge between the two tracks.
    audioModDeviceSidechainRouting.getSidechain().connect(organDevice);

    project.validateGraph(new BaseObject[0]);
  }

  @TestOptions
  public void sidechainPullingLatency() throws DeviceNotFoundException {
    TestProject project = createTestProject(8, 0);

    TestTrack synth = project.addTrack(EntryKey.INSTRUMENT);
    TestTrack organ = project.addTrack(EntryKey.INSTRUMENT);

    TestDeviceChain synthChain = synth.getDeviceChain();
    TestDeviceChain organChain = organ.getDeviceChain();
    synth.rename("Synth incl mod in audio mod");
    organ.rename("Organ");

    // Unlike sidechainPushingLatency, the limiter sits in the track's own chain at index 0, ahead
    // of the audio mod device at index 1, and the nested chain holds only an organ.
    synthChain.insertNativeDevice(0, CoreDeviceRegistry.PEAK_LIMITER_DEVICE_ID);
    TestNativeDevice audioModDevice = synthChain.insertNativeDevice(1, CoreDeviceRegistry.AUDIO_MOD_DEVICE_ID);
    TestNativeDevice organDevice = organChain.insertNativeDevice(0, CoreDeviceRegistry.ORGAN_DEVICE_ID);

    TestDeviceChain audioModSceneChain = audioModDevice.getChainSlot().getChain().getDeviceChain();
    audioModSceneChain.insertNativeDevice(0, CoreDeviceRegistry.ORGAN_DEVICE_ID);

    TestAudioSidechainRoutingComponent audioModDeviceSidechainRouting = cast(audioModDevice.getComponent(AudioSidechainComponent.class),
        TestAudioSidechainRoutingComponent.class);

    audioModDeviceSidechainRouting.getSidechain().connect(organDevice);

    project.validateGraph(new BaseObject[0]);
  }

  @TestOptions
  public void differentPDCForEachTrack() throws DeviceNotFoundException {
    TestProject project = createTestProject(8, 0);

    // Track i gets an organ plus i limiters, so chains hold from 1 device on the first track to 10
    // on the tenth; for example the third track (i = 2) holds organ, limiter, limiter.
    int maxTracks = 10;
    for (int i = 0; i < maxTracks; i++) {
      TestTrack track = project.addTrack(EntryKey.INSTRUMENT);
      TestDeviceChain organChain = track.getDeviceChain();
      organChain.insertNativeDevice(0, CoreDeviceRegistry.ORGAN_DEVICE_ID);

      for (int j = 0; j < i; j++) {
        // Position 1 + j appends after the organ and the j limiters already inserted at positions
        // 1 to j.
        organChain.insertNativeDevice(1 + j, CoreDeviceRegistry.PEAK_LIMITER_DEVICE_ID);
      }
    }

    project.validateGraph(new BaseObject[0]);
  }

  @TestOptions
  public void tracksWithNoOutput() throws DeviceNotFoundException {
    TestProject project = createTestProject(8, 0);

    // Same per-track layout as differentPDCForEachTrack, but with four tracks holding 1 to 4
    // devices.
    int maxTracks = 4;
    for (int i = 0; i < maxTracks; i++) {
      TestTrack track = project.addTrack(EntryKey.INSTRUMENT);
      TestDeviceChain organChain = track.getDeviceChain();
      organChain.insertNativeDevice(0, CoreDeviceRegistry.ORGAN_DEVICE_ID);

      for (int j = 0; j < i; j++) {
        organChain.insertNativeDevice(1 + j, CoreDeviceRegistry.PEAK_LIMITER_DEVICE_ID);
      }
      // The count is read and discarded, and output routing is never changed, so the tracks keep
      // whatever output routing addTrack gave them.
      track.getOutputRouting().getCount();
    }

    project.validateGraph(new BaseObject[0]);
  }

  @TestOptions
  public void unusedSidechainModulator() throws DeviceNotFoundException {
    TestProject project = createTestProject(8, 0);

    int maxTracks = 4;
    for (int i = 0; i < maxTracks; i++) {
      TestTrack track = project.addTrack(EntryKey.INSTRUMENT);
      TestDeviceChain organChain = track.getDeviceChain();

      TestNativeDevice organDevice = organChain.insertNativeDevice(0, CoreDeviceRegistry.ORGAN_DEVICE_ID);
      TestModulatorGrid grid = organDevice.getModulatorGrid();
      // Each organ gets one modulator at grid position (0, 0), confirmed by the count; no
      // modulation target is ever set on it.
      grid.insertAuxiliaryDevice(0, 0, CoreDeviceRegistry.MODULATOR_DEVICE_ID);
      check("modulatorcount", grid.getDeviceCount()).isEqualTo(1);


      for (int j = 0; j < i; j++) {
        TestNativeDevice limiter = organChain.insertNativeDevice(1 + j, CoreDeviceRegistry.PEAK_LIMITER_DEVICE_ID);
        // Each limiter also gets its own modulator at (0, 0) of its own grid, again with no
        // target.
        limiter.getModulatorGrid().insertAuxiliaryDevice(0, 0, CoreDeviceRegistry.MODULATOR_DEVICE_ID);
      }

      // Validation sits inside the loop, so the graph is checked four times, once after each track
      // is built.
      project.validateGraph(new BaseObject[0]);
    }
  }

  @TestOptions
  public void fxGridNoteSource() throws DeviceNotFoundException {
    TestProject project = createTestProject(8, 0);

    TestTrack fxGrid = project.addTrack(EntryKey.INSTRUMENT);
    TestTrack organ = project.addTrack(EntryKey.INSTRUMENT);

    TestDeviceChain fxGridChain = fxGrid.getDeviceChain();
    TestDeviceChain organChain = organ.getDeviceChain();
    fxGrid.rename("FX Grid");
    organ.rename("Organ");

    TestNativeDevice fxGridDevice = fxGridChain.insertNativeDevice(0, CoreDeviceRegistry.FX_GRID_DEVICE_ID);
    TestNativeDevice organDevice = organChain.insertNativeDevice(0, CoreDeviceRegistry.ORGAN_DEVICE_ID);

    // Same pattern as the audio sidechain tests but with the note sidechain component: the FX grid
    // device on one track takes the organ on the other track as its source.
    TestNoteSidechainRoutingComponent sidechainRouting = cast(fxGridDevice.getComponent(NoteSidechainComponent.class),
        TestNoteSidechainRoutingComponent.class);

    sidechainRouting.getSidechain().connect(organDevice);

    project.validateGraph(new BaseObject[0]);
  }
}
