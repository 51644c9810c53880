/*
 * Maps a pad controller with two rows of eight pads, two side pads and eight knobs onto the host.
 * init opens two MIDI inputs and two outputs, builds the cursor, bank and browser views, marks the
 * values it later reads as interested, then enters PLAY mode and starts the blink timer.
 * handleMidi routes control-change and note-on messages from the second input to actions that
 * depend on the shared mode field. flush repaints every pad from the mode, the live host values
 * and the blink phase and sends the colours on the light output.
 */
package unnamed;

import com.drarovan.extension.controller.ControllerExtension;
import com.drarovan.extension.controller.api.BooleanValue;
import com.drarovan.extension.controller.api.ClipLauncherSlot;
import com.drarovan.extension.controller.api.ClipLauncherSlotBank;
import com.drarovan.extension.controller.api.ControllerHost;
import com.drarovan.extension.controller.api.CursorRemoteControlsPage;
import com.drarovan.extension.controller.api.CursorTrack;
import com.drarovan.extension.controller.api.Device;
import com.drarovan.extension.controller.api.DeviceBank;
import com.drarovan.extension.controller.api.HardwareControlType;
import com.drarovan.extension.controller.api.MidiIn;
import com.drarovan.extension.controller.api.MidiOut;
import com.drarovan.extension.controller.api.PinnableCursorDevice;
import com.drarovan.extension.controller.api.PopupBrowser;
import com.drarovan.extension.controller.api.RemoteControl;
import com.drarovan.extension.controller.api.Track;
import com.drarovan.extension.controller.api.TrackBank;
import com.drarovan.extension.controller.api.UserControlBank;

public class GridControllerExtension extends ControllerExtension {
   private ControllerHost host;
   private MidiIn noteIn;
   private MidiIn controlIn;
   private MidiOut feedbackOut;
   private MidiOut lightOut;
   /**
    * Current pad mode; null until init calls setMode, and read by every handler and by flush, so
    * all of them assume init has run.
    */
   PadMode mode;
   /**
    * Blink phase read by flush; init's first toggleBlink call flips it to false before it is used.
    */
   private boolean blinkState = true;

   public GridControllerExtension(final GridControllerDefinition definition, final ControllerHost host) {
      super(definition, host);
   }

   @Override
   public void init() {
      this.host = this.getHost();
      // Input 1 carries the knobs and buttons that handleMidi decodes; output 1 drives the pad
      // lights in setMode, exit and flush.
      this.noteIn = this.host.getMidiInPort(0);
      this.controlIn = this.host.getMidiInPort(1);
      this.feedbackOut = this.host.getMidiOutPort(0);
      this.lightOut = this.host.getMidiOutPort(1);
      // ignoreMessage only computes channel and type and returns, so notes on this port act only
      // through the note input created below.
      this.noteIn.setMidiCallback(this::ignoreMessage);
      this.controlIn.setMidiCallback(this::handleMidi);
      this.noteIn.createNoteInput("");
      // The cursor track has no sends and no scenes; the track bank below holds 8 tracks, no sends
      // and 2 scenes, matching the 8 columns and 2 rows of the pad grid.
      this.trackCursor = this.host.createCursorTrack(0, 0);
      this.deviceBank = this.trackCursor.createDeviceBank(8);
      this.deviceCursor = this.trackCursor.createCursorDevice();
      // Values read with get() in the handlers or in flush are marked interested here so the host
      // keeps them current.
      this.deviceCursor.exists().markInterested();
      // Eight remote controls per page laid out as eight knobs, so knob index 0 to 7 from
      // setValueFor addresses parameter 0 to 7 of the selected page.
      this.remotePage = this.deviceCursor.createCursorRemoteControlsPage(8);
      this.remotePage.setHardwareLayout(HardwareControlType.KNOB, 8);
      this.remotePage.selectedPageIndex().markInterested();
      this.remotePage.pageCount().markInterested();
      this.trackBank = this.host.createTrackBank(8, 0, 2);
      this.userControls = this.host.createUserControls(8);

      // One pass per column 0 to 7 marks that column's parameter, track arm, both clip slots, user
      // control and device slot, and fills deviceExists.
      for(int index = 0; index < 8; ++index) {
         RemoteControl parameter = this.remotePage.getParameter(index);
         parameter.markInterested();
         parameter.exists().markInterested();
         Track track = this.trackBank.getItemAt(index);
         track.arm().markInterested();
         ClipLauncherSlotBank slotBank = track.clipLauncherSlotBank();

         for(int slotIndex = 0; slotIndex < 2; ++slotIndex) {
            ClipLauncherSlot slot = slotBank.getItemAt(slotIndex);
            slot.isPlaying().markInterested();
            slot.hasContent().markInterested();
            slot.isRecording().markInterested();
            slot.isRecordingQueued().markInterested();
            slot.isPlaybackQueued().markInterested();
            slot.isStopQueued().markInterested();
         }

         this.userControls.getControl(index).markInterested();
         this.deviceBank.itemCount().markInterested();
         Device device = this.deviceBank.getDevice(index);
         device.exists().markInterested();
         // True while the bank's device at this index is the one the cursor points at; flush
         // lights that pad Yellow.
         this.deviceExists[index] = device.createEqualsValue(this.deviceCursor);
         this.deviceExists[index].markInterested();
      }

      this.popupBrowser = this.host.createPopupBrowser();
      this.popupBrowser.exists().markInterested();
      // setMode also sets indications on the remote page, user controls and slot banks, so it must
      // follow their creation above.
      this.setMode(PadMode.PLAY);
      // Starts the self-rescheduling blink timer.
      this.toggleBlink();
   }

   /**
    * Flips the blink phase and reschedules itself with a delay of 160, so each phase lasts one
    * delay and a full blink two.
    */
   private void toggleBlink() {
      int delay = 160;
      this.blinkState = !this.blinkState;
      this.host.scheduleTask(this::toggleBlink, delay);
   }

   /**
    * In PLAY the remote parameters are indicated and the user controls are not; every other mode
    * indicates the user controls instead, and only LAUNCH indicates the clip slot banks.
    */
   private void refreshIndications() {
      for(int index = 0; index < 8; ++index) {
         RemoteControl parameter = this.remotePage.getParameter(index);
         parameter.setIndication(this.mode == PadMode.PLAY);
         this.userControls.getControl(index).setIndication(this.mode != PadMode.PLAY);
         Track track = this.trackBank.getItemAt(index);
         ClipLauncherSlotBank slotBank = track.clipLauncherSlotBank();
         slotBank.setIndication(this.mode == PadMode.LAUNCH);
      }

   }

   /**
    * Unless the new mode is DRUM, notes 12 and 15 are first sent at velocity 127 on the light
    * output.
    */
   private void setMode(final PadMode newMode) {
      if (newMode != PadMode.DRUM) {
         this.lightOut.sendMidi(144, 12, 127);
         this.lightOut.sendMidi(144, 15, 127);
      }

      this.mode = newMode;
      this.refreshIndications();
   }

   /**
    * Advances to PadMode.next() and shows the mode's text followed by " Mode" as a popup.
    */
   private void cycleMode() {
      this.setMode(this.mode.next());
      this.host.showPopupNotification(this.mode.toString() + " Mode");
   }

   private void ignoreMessage(final int status, final int data1, final int data2) {
      int channel = status & 15;
      int messageType = status >> 4;
   }

   /**
    * 176 is a control-change status and 144 a note-on status, both on channel 0 by the MIDI
    * standard; only these two exact statuses match, so other channels are ignored. Paging and
    * scrolling controls act only at value 127. Knobs 21 to 28 become index 0 to 7, e.g. controller
    * 23 drives knob 2. Notes 96 to 103 and 112 to 119 are pad columns 0 to 7 of rows 0 and 1, e.g.
    * note 115 is column 3, row 1.
    */
   private void handleMidi(final int status, final int data1, final int data2) {
      int channel = status & 15;
      int messageType = status >> 4;
      if (status == 176 && data1 == 106 && data2 == 127) {
         this.pageBack();
      } else if (status == 176 && data1 == 107 && data2 == 127) {
         this.pageForward();
      } else if (status == 176 && data1 == 104 && data2 == 127) {
         this.scrollBackward();
      } else if (status == 176 && data1 == 105 && data2 == 127) {
         this.scrollForward();
      } else if (status == 144 && data1 == 104) {
         // Notes 104 and 120 are the two side pads, the same notes sidePads lights; pressScene
         // acts only on a nonzero value.
         this.pressScene(0, data2);
      } else if (status == 144 && data1 == 120) {
         this.pressScene(1, data2);
      } else if (status == 176 && data1 >= 21 && data1 <= 28) {
         this.setValueFor(data1 - 21, data2);
      } else if (status == 144 && data1 == 10) {
         this.cycleMode();
      } else if (status == 144 && data1 >= 96 && data1 < 104) {
         this.pressPad(data1 - 96, 0, data2);
      } else if (status == 144 && data1 >= 112 && data1 < 120) {
         this.pressPad(data1 - 112, 1, data2);
      }

   }

   /**
    * An open browser takes the scroll first; with no browser, only LAUNCH mode scrolls scenes and
    * other modes do nothing.
    */
   private void scrollBackward() {
      if (this.popupBrowser.exists().get()) {
         this.popupBrowser.selectPreviousFile();
      } else if (this.mode == PadMode.LAUNCH) {
         this.trackBank.sceneBank().scrollBackwards();
      }

   }

   /**
    * Mirror of scrollBackward: next browser file, or the next scene in LAUNCH mode.
    */
   private void scrollForward() {
      if (this.popupBrowser.exists().get()) {
         this.popupBrowser.selectNextFile();
      } else if (this.mode == PadMode.LAUNCH) {
         this.trackBank.sceneBank().scrollForwards();
      }

   }

   /**
    * In PLAY the knob drives the selected page's remote parameter, in every other mode the user
    * control of the same index; the 7-bit value is passed with a resolution of 128.
    */
   private void setValueFor(final int index, final int value) {
      if (this.mode == PadMode.PLAY) {
         this.remotePage.getParameter(index).set(value, 128);
      } else {
         this.userControls.getControl(index).set(value, 128);
      }

   }

   /**
    * In LAUNCH scrolls the track bank a page back; in any other mode selects the previous track
    * instead.
    */
   private void pageBack() {
      if (this.mode == PadMode.LAUNCH) {
         this.trackBank.scrollPageBackwards();
      } else {
         this.trackCursor.selectPrevious();
      }

   }

   private void pageForward() {
      if (this.mode == PadMode.LAUNCH) {
         this.trackBank.scrollPageForwards();
      } else {
         this.trackCursor.selectNext();
      }

   }

   /**
    * Checked in priority order: an open browser is cancelled by side pad 0 or committed by side
    * pad 1; else LAUNCH launches scene 0 or 1; else the browser opens to replace the cursor device
    * if one exists, or to insert before it.
    */
   private void pressScene(final int index, final int value) {
      if (this.popupBrowser.exists().get() && value > 0) {
         if (index == 0) {
            this.popupBrowser.cancel();
         } else {
            this.popupBrowser.commit();
         }
      } else if (this.mode == PadMode.LAUNCH && value > 0) {
         this.trackBank.sceneBank().getScene(index).launch();
      } else if (value > 0 && this.deviceCursor.exists().get()) {
         this.deviceCursor.replaceDeviceInsertionPoint().browse();
      } else if (value > 0) {
         this.deviceCursor.beforeDeviceInsertionPoint().browse();
      }

   }

   /**
    * Velocity is not checked here. In PLAY, row 0 selects remote page column and row 1 selects the
    * device in that slot, or opens the browser at the chain's end when the slot is empty; in
    * LAUNCH the pad launches its track's slot; other modes do nothing.
    */
   private void pressPad(final int column, final int row, final int value) {
      if (this.mode == PadMode.PLAY) {
         if (row == 0) {
            this.remotePage.selectedPageIndex().set(column);
         } else if (row == 1) {
            Device device = this.deviceBank.getDevice(column);
            if (device.exists().get()) {
               this.deviceCursor.selectDevice(device);
            } else {
               device.deviceChain().endOfDeviceChainInsertionPoint().browse();
            }
         }
      } else if (this.mode == PadMode.LAUNCH) {
         Track track = this.trackBank.getItemAt(column);
         ClipLauncherSlotBank slotBank = track.clipLauncherSlotBank();
         ClipLauncherSlot slot = slotBank.getItemAt(row);
         slot.launch();
      }

   }

   @Override
   public void exit() {
      // Sends note 12 at velocity 0 on the light output.
      this.lightOut.sendMidi(144, 12, 0);
   }

   @Override
   public void flush() {
      // Side pads are cleared first so they stay off unless the browser check below relights them.
      ControllerValue[] pads = this.sidePads;
      int padCount = pads.length;

      for(int index = 0; index < padCount; ++index) {
         ControllerValue pad = pads[index];
         pad.setData(PadColor.Off);
      }

      // Row 0 shows remote pages: selected Green, other existing pages YellowLow, the rest Off;
      // e.g. 3 pages with page 1 selected gives YellowLow, Green, YellowLow, then five Off.
      if (this.mode == PadMode.PLAY) {
         int pageCount = this.remotePage.pageCount().get();
         int selectedPage = this.remotePage.selectedPageIndex().get();

         for(int index = 0; index < 8; ++index) {
            if (index == selectedPage) {
               this.gridPads[index].setData(PadColor.Green);
            } else if (index < pageCount) {
               this.gridPads[index].setData(PadColor.YellowLow);
            } else {
               this.gridPads[index].setData(PadColor.Off);
            }
         }

         int deviceCount = this.deviceBank.itemCount().get();

         // Row 1 (gridPads 8 to 15) shows devices: the cursor's device Yellow, other filled slots
         // RedLow; e.g. 2 devices with the cursor on the second gives RedLow, Yellow, then six
         // Off.
         for(int index = 0; index < 8; ++index) {
            if (this.deviceExists[index].get()) {
               this.gridPads[index + 8].setData(PadColor.Yellow);
            } else {
               this.gridPads[index + 8].setData(index < deviceCount ? PadColor.RedLow : PadColor.Off);
            }
         }
      } else if (this.mode == PadMode.LAUNCH) {
         for(int index = 0; index < 16; ++index) {
            // index & 7 is the column and index >> 3 the row, e.g. index 11 is column 3, row 1,
            // the pad on note 115, matching the pad mapping in handleMidi.
            int column = index & 7;
            int row = index >> 3;
            Track track = this.trackBank.getItemAt(column);
            ClipLauncherSlotBank slotBank = track.clipLauncherSlotBank();
            ClipLauncherSlot slot = slotBank.getItemAt(row);
            // Base colour by priority: recording, then playing, then content, then an armed empty
            // slot, else Off.
            if (slot.isRecording().get()) {
               this.gridPads[index].setData(PadColor.Red);
            } else if (slot.isPlaying().get()) {
               this.gridPads[index].setData(PadColor.Green);
            } else if (slot.hasContent().get()) {
               this.gridPads[index].setData(PadColor.Yellow);
            } else if (track.arm().get()) {
               this.gridPads[index].setData(PadColor.RedLow);
            } else {
               this.gridPads[index].setData(PadColor.Off);
            }

            // In the true phase, queued states overwrite the base colour and later checks win,
            // e.g. a playing slot with playback queued alternates between Green and GreenLow.
            if (this.blinkState) {
               if (slot.isStopQueued().get()) {
                  this.gridPads[index].setData(track.arm().get() ? PadColor.RedLow : PadColor.Off);
               }

               if (slot.isPlaybackQueued().get()) {
                  this.gridPads[index].setData(slot.isPlaying().get() ? PadColor.GreenLow : PadColor.Green);
               }

               if (slot.isRecordingQueued().get()) {
                  this.gridPads[index].setData(slot.isRecording().get() ? PadColor.RedLow : PadColor.Red);
               }
            }
         }

         for(int index = 0; index < 2; ++index) {
            this.trackBank.sceneBank().getScene(index);
         }
      }

      // With the browser open, side pad 0 (cancel in pressScene) shows Red and side pad 1 (commit)
      // Green.
      if (this.popupBrowser.exists().get()) {
         this.sidePads[0].setData(PadColor.Red);
         this.sidePads[1].setData(PadColor.Green);
      }

      // All colours are set before anything is sent, so each pad goes out once per flush with its
      // final colour.
      pads = this.gridPads;
      padCount = pads.length;

      ControllerValue pad;
      for(int index = 0; index < padCount; ++index) {
         pad = pads[index];
         pad.send(this.lightOut, 0);
      }

      pads = this.sidePads;
      padCount = pads.length;

      for(int index = 0; index < padCount; ++index) {
         pad = pads[index];
         pad.send(this.lightOut, 0);
      }

   }

   /**
    * Index 0 to 7 are row-0 notes 96 to 103 and index 8 to 15 row-1 notes 112 to 119; built at
    * construction, before init runs.
    */
   private ControllerValue[] gridPads = new ControllerValue[]{
      new ControllerValue(144, 96),
      new ControllerValue(144, 97),
      new ControllerValue(144, 98),
      new ControllerValue(144, 99),
      new ControllerValue(144, 100),
      new ControllerValue(144, 101),
      new ControllerValue(144, 102),
      new ControllerValue(144, 103),
      new ControllerValue(144, 112),
      new ControllerValue(144, 113),
      new ControllerValue(144, 114),
      new ControllerValue(144, 115),
      new ControllerValue(144, 116),
      new ControllerValue(144, 117),
      new ControllerValue(144, 118),
      new ControllerValue(144, 119)
   };
   /**
    * Index 0 and 1 match the scene indices pressScene receives for notes 104 and 120.
    */
   private ControllerValue[] sidePads = new ControllerValue[]{new ControllerValue(144, 104), new ControllerValue(144, 120)};
   private CursorTrack trackCursor;
   private PinnableCursorDevice deviceCursor;
   private CursorRemoteControlsPage remotePage;
   private TrackBank trackBank;
   private DeviceBank deviceBank;
   /**
    * Filled in init with one equality value per device slot; null until then.
    */
   private BooleanValue[] deviceExists = new BooleanValue[8];
   private UserControlBank userControls;
   private PopupBrowser popupBrowser;
}
