/*
 * Serves one control surface as the host of a controller driver's API: the create methods build
 * proxies under the root object, and most of them register a listener that retargets the proxy
 * when connectToDocument or disconnectFromDocument runs. Timers the driver schedules are kept in a
 * list and counted down by processScheduledTasks on the control surface thread. The init and
 * dispose passes reach only the objects that implement the matching marker interface. The nested
 * classes give a cursor track that moves among the main tracks of its parent group, the keys
 * sounding on that track, and device banks that show a window onto a track's devices.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.callback.ShortMidiDataReceivedCallback;
import com.drarovan.extension.controller.api.Application;
import com.drarovan.extension.controller.api.Arranger;
import com.drarovan.extension.controller.api.BooleanValue;
import com.drarovan.extension.controller.api.Clip;
import com.drarovan.extension.controller.api.CursorDevice;
import com.drarovan.extension.controller.api.CursorTrack;
import com.drarovan.extension.controller.api.Device;
import com.drarovan.extension.controller.api.DeviceBank;
import com.drarovan.extension.controller.api.DeviceChain;
import com.drarovan.extension.controller.api.Groove;
import com.drarovan.extension.controller.api.InsertionPoint;
import com.drarovan.extension.controller.api.IntegerValue;
import com.drarovan.extension.controller.api.MasterTrack;
import com.drarovan.extension.controller.api.MidiIn;
import com.drarovan.extension.controller.api.MidiOut;
import com.drarovan.extension.controller.api.Mixer;
import com.drarovan.extension.controller.api.NoteInput;
import com.drarovan.extension.controller.api.PinnableCursorDevice;
import com.drarovan.extension.controller.api.PlayingNoteArrayValue;
import com.drarovan.extension.controller.api.PopupBrowser;
import com.drarovan.extension.controller.api.TrackBank;
import com.drarovan.extension.controller.api.Transport;
import com.drarovan.extension.controller.api.UserControlBank;
import com.drarovan.flt.control_surface.values.AreProxiesEqualsValue;
import com.drarovan.flt.control_surface.values.ComputedBooleanValue;
import com.drarovan.flt.document.core.iface.DeviceChainUtil;
import com.drarovan.flt.document.core.iface.GroupTrack;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.TrackBase;
import com.drarovan.flt.prefs.ProfileDevice;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import unnamed.Assertions3;
import unnamed.ClipRangeException;
import unnamed.ControlSurfaceContext;
import unnamed.DriverDefinition;
import unnamed.DriverHandle;
import unnamed.EventListener;
import unnamed.HostApiBase;
import unnamed.IncludeSettings;
import unnamed.Listenable;
import unnamed.ManualMapping;
import unnamed.Result;
import unnamed.UsbTransferException;

/**
 * The host a controller driver talks to. It belongs to one control surface, builds the objects
 * the driver asks for under its root object, points them at the document the surface works on,
 * and runs the driver's timers on the control surface thread.
 */
public class DrarovanStudioHost extends HostApiBase {

   /**
    * Package-visible so the nested classes can reach the surface; MIDI, messages, errors, settings
    * and thread checks all go through it.
    */
   final ControlSurfaceContext mControlSurface;
   private final RootControlSurfaceObject mRoot;
   /**
    * Filled by controlSurfaceObjectCreated; the init and dispose passes walk it in the order the
    * objects reported themselves.
    */
   private final List<ControlSurfaceObject> mObjects = new ArrayList<>();
   /**
    * Pending timers; scheduleTask, processScheduledTasks and disposeOnControlSurfaceThread assert
    * that they run on the control surface thread.
    */
   private final List<DrarovanStudioHost$ScheduledTask> mScheduledTasks = new ArrayList<>();
   /**
    * Each listener gets the new document on connect and null on disconnect, in registration order,
    * so proxies created earlier are retargeted first.
    */
   private final List<CurrentDocumentListener> mDocumentListeners = new ArrayList<>();
   /**
    * Scanned by targetChanged so that each equality value recomputes when either of its two
    * proxies changes target.
    */
   private final List<AreProxiesEqualsValue> mEqualsValues = new ArrayList<>();
   private final List<ManualMapping> mManualMappings = new ArrayList<>();
   private MidiIn[] mMidiIns;
   private MidiOut[] mMidiOuts;
   /**
    * Parent of every proxy the create methods build; the constructor sets it to the root itself.
    */
   private final ControlSurfaceObject mDocumentObjects;
   private ProjectDocument mDocument;
   /**
    * Starts at the definition's required version and is replaced when the driver calls loadAPI.
    */
   private int mApiVersion;

   /**
    * The context must not be null. Building the port arrays here means getMidiInPort and
    * getMidiOutPort have arrays to check against even if a script never defines its ports.
    */
   public DrarovanStudioHost(ControlSurfaceContext controlSurface, DriverDefinition definition) {
      super(definition);
      assert Assertions3.check(controlSurface != null);
      mControlSurface = controlSurface;
      mApiVersion = definition.getRequiredAPIVersion();
      mRoot = new RootControlSurfaceObject(this);
      mDocumentObjects = mRoot;
      // The driver's ports are those of its definition; a script's defineMidiPorts sets them again.
      initMidiPorts(definition.getInputCount(), definition.getOutputCount());
   }

   public ControlSurfaceContext getControlSurface() {
      return mControlSurface;
   }

   public RootControlSurfaceObject getRoot() {
      return mRoot;
   }

   public boolean isControlSurfaceThread() {
      return mControlSurface.isOnSessionThread();
   }

   public int getApiVersion() {
      return mApiVersion;
   }

   @Override
   public void loadAPI(int version) {
      // The base class runs first, so if it throws, the stored version stays the old one.
      super.loadAPI(version);
      mApiVersion = version;
   }

   /** Every object of the tree reports itself here as it is built. */
   void controlSurfaceObjectCreated(ControlSurfaceObject object) {
      mObjects.add(object);
   }

   // ---- the document ----

   /** The proxy is pointed at each project document the surface works on. */
   void followCurrentDocument(ControlSurfaceProxy proxy) {
      // The listener is only registered here; it first runs on the next connectToDocument, so a
      // proxy created after a document was connected has no target until then.
      mDocumentListeners.add(new DrarovanStudioHostClosure(this, proxy));
   }

   public void connectToDocument(ProjectDocument document, Result result, ProfileDevice profile) {
      // Must run on the event thread. The document is stored before the listeners run, so a
      // listener that reads mDocument, such as the cursor track's selection listener, sees the new
      // document.
      assert Assertions3.check(mControlSurface.isOnEventThread());
      mDocument = document;
      for (CurrentDocumentListener listener : mDocumentListeners) {
         listener.setCurrentDocument(document);
      }
   }

   public void disconnectFromDocument(ProjectDocument document) {
      assert Assertions3.check(mControlSurface.isOnEventThread());
      // Only the connected document may be disconnected. The listeners get null while mDocument
      // still holds the old document, and the cursor track's listener relies on that to find the
      // selection it must stop listening to.
      assert Assertions3.check(mDocument == document);
      for (CurrentDocumentListener listener : mDocumentListeners) {
         listener.setCurrentDocument(null);
      }
      mDocument = null;
   }

   /** Objects that follow the root group of the current document. */
   private void followRootGroup(ControlSurfaceProxy proxy) {
      // Track banks target the document's root track group and get null on disconnect.
      mDocumentListeners.add(document -> proxy.setTarget(document != null ? document.getRootTrackGroup() : null));
   }

   /** Keeps the values comparing the proxy's target with another proxy's up to date. */
   void targetChanged(ControlSurfaceProxy proxy, Object target) {
      // Linear scan: every value that holds this proxy on either side recomputes, e.g. two values
      // that both compare against the cursor track are both updated.
      for (AreProxiesEqualsValue value : mEqualsValues) {
         if (value.getProxy1() == proxy || value.getProxy2() == proxy) {
            value.update();
         }
      }
   }

   BooleanValue createAreProxiesEqualValue(ControlSurfaceProxy proxy1, ControlSurfaceProxy proxy2) {
      // The value compares the getDeepestProxy() of each argument, not the arguments themselves,
      // and is kept in mEqualsValues so that later target changes reach it.
      final AreProxiesEqualsValue value = new AreProxiesEqualsValue(proxy1.getDeepestProxy(), proxy2.getDeepestProxy());
      mEqualsValues.add(value);
      return value;
   }

   void manualMappingAdded(ManualMapping mapping) {
      mManualMappings.add(mapping);
   }

   void manualMappingRemoved(ManualMapping mapping) {
      // List.remove uses equals and drops only the first equal entry; a mapping that is not in the
      // list is ignored.
      mManualMappings.remove(mapping);
   }

   // ---- timers and shutdown ----

   @Override
   public void scheduleTask(Runnable callback, long delay) {
      assert Assertions3.check(isControlSurfaceThread());
      // A null callback is rejected before anything is queued. The delay goes to the task
      // unchanged and is counted down only in processScheduledTasks.
      notNull(callback, "callback");
      mScheduledTasks.add(new DrarovanStudioHost$ScheduledTask(this, callback, delay));
   }

   /** Counts timeout milliseconds off every timer; those that ran out go to the driver. */
   public void processScheduledTasks(int timeout) {
      assert Assertions3.check(isControlSurfaceThread());
      // Iterates over a copy, so finished tasks can be removed from the live list during the loop
      // without a ConcurrentModificationException; tasks added during the pass are not in the copy
      // and are first counted on the next call.
      final Iterator<DrarovanStudioHost$ScheduledTask> iterator = new ArrayList<>(mScheduledTasks).iterator();
      while (iterator.hasNext()) {
         final DrarovanStudioHost$ScheduledTask task = iterator.next();
         if (task.process(timeout)) {
            // A true result marks the task as finished, and it is dropped from the live list;
            // otherwise it stays and is counted again on the next call.
            mScheduledTasks.remove(task);
         }
      }
   }

   public void disposeOnControlSurfaceThread() {
      assert Assertions3.check(isControlSurfaceThread());
      // Timers are dropped before the objects dispose, so later processScheduledTasks calls find
      // none to run.
      mScheduledTasks.clear();
      for (ControlSurfaceObject object : mObjects) {
         if (object instanceof ObjectThatWantsToDisposeOnControlSurfaceThread) {
            ((ObjectThatWantsToDisposeOnControlSurfaceThread) object).disposeOnControlSurfaceThread();
         }
      }
   }

   /** Lets each object that wants it initialize on the event thread (the counterpart of disposeOnEventThread). */
   public void initOnEventThread() {
      // Objects are initialized in the order they reported themselves to
      // controlSurfaceObjectCreated.
      for (ControlSurfaceObject object : mObjects) {
         if (object instanceof ObjectThatWantsToInitAndDisposeOnEventThread) {
            ((ObjectThatWantsToInitAndDisposeOnEventThread) object).initOnEventThread();
         }
      }
   }

   public void disposeOnEventThread() {
      for (ControlSurfaceObject object : mObjects) {
         if (object instanceof ObjectThatWantsToInitAndDisposeOnEventThread) {
            ((ObjectThatWantsToInitAndDisposeOnEventThread) object).disposeOnEventThread();
         }
      }
      // Document listeners are dropped after the objects dispose, so a later connectToDocument
      // would retarget no proxy.
      mDocumentListeners.clear();
   }

   /** Prints a line to the console of the driver's script (a script's println). */
   public void println(String line) {
      mControlSurface.println(line);
   }

   @Override
   public void showPopupNotification(String text) {
      notNull(text, "text");
      // notNull checks the text on the caller's thread; the message is then shown on the main
      // thread with a null prefix.
      mControlSurface.runOnMainThread(() -> mControlSurface.showMessage(null, text));
   }

   // ---- what HostApiBase leaves to the host ----

   @Override
   protected IncludeSettings getImagesFileSystem() {
      // Images and fonts are read from the user settings, documentation from the global settings.
      return mControlSurface.getUserSettings();
   }

   @Override
   protected IncludeSettings getFontsFileSystem() {
      return mControlSurface.getUserSettings();
   }

   @Override
   protected IncludeSettings getDocumentationFileSystem() {
      return mControlSurface.getGlobalSettings();
   }

   @Override
   protected void driverDidSomethingWrong(DriverHandle driverHandle, ClipRangeException e) {
      // Driver misuse and driver crashes are both reported to the surface as errors; the driver
      // handle is not consulted.
      mControlSurface.reportError(e);
   }

   @Override
   protected void driverCrashed(DriverHandle driverHandle, Throwable t) {
      mControlSurface.reportError(t);
   }

   @Override
   public void initMidiPorts(int numMidiIn, int numMidiOut) {
      // Both arrays are replaced, so port objects handed out before this call are no longer the
      // ones returned afterwards. A count of zero gives an empty array, and then every get call
      // fails its range check.
      mControlSurface.setPortCounts(numMidiIn, numMidiOut);
      mMidiIns = new MidiIn[numMidiIn];
      mMidiOuts = new MidiOut[numMidiOut];
      for (int i = 0; i < mMidiIns.length; i++) {
         mMidiIns[i] = new MidiInPort(i);
      }
      for (int i = 0; i < mMidiOuts.length; i++) {
         mMidiOuts[i] = new MidiOutPort(i);
      }
   }

   // ---- the objects a driver creates ----

   @Override
   public MidiIn getMidiInPort(int index) {
      // The valid range is 0 to length - 1 inclusive: with 2 ports, indices 0 and 1 pass; with 0
      // ports the upper bound is -1, so every index fails.
      inRange(index, 0, mMidiIns.length - 1, "index");
      return mMidiIns[index];
   }

   @Override
   public MidiOut getMidiOutPort(int index) {
      inRange(index, 0, mMidiOuts.length - 1, "index");
      return mMidiOuts[index];
   }

   @Override
   public Transport createTransport() {
      // Each create method of the host first calls checkInInit on the surface.
      mControlSurface.checkInInit();
      final TransportProxy transport = new TransportProxy(mDocumentObjects);
      // The groove below registers no listener, so this class gives it no document target.
      followCurrentDocument(transport);
      return transport;
   }

   @Override
   public Groove createGroove() {
      mControlSurface.checkInInit();
      return new GrooveProxy(mDocumentObjects);
   }

   @Override
   public Application createApplication() {
      mControlSurface.checkInInit();
      return new Application() {
      };
   }

   @Override
   public Arranger createArranger(int screenIndex) {
      mControlSurface.checkInInit();
      return new Arranger() {
      };
   }

   @Override
   public Mixer createMixer(String panelLayout, int screenIndex) {
      mControlSurface.checkInInit();
      return new Mixer() {
      };
   }

   @Override
   public TrackBank createTrackBank(int numTracks, int numSends, int numScenes) {
      return createBank(new TrackBankProxy(mDocumentObjects, "TrackBank", numTracks, numSends, numScenes, true));
   }

   @Override
   public TrackBank createMainTrackBank(int numTracks, int numSends, int numScenes) {
      return createBank(new MainTrackBankProxy(mDocumentObjects, "MainTrackBank", numTracks, numSends, numScenes, true));
   }

   @Override
   public TrackBank createEffectTrackBank(int numTracks, int numScenes) {
      return createBank(new EffectTrackBankProxy(mDocumentObjects, "EffectTrackBank", numTracks, 0, true));
   }

   private TrackBank createBank(AbstractTrackBankProxy bank) {
      // Shared tail of the three bank factories; the check runs here, after the caller has already
      // built the proxy.
      mControlSurface.checkInInit();
      followRootGroup(bank);
      return bank;
   }

   @Override
   public CursorTrack createCursorTrack(int numSends, int numScenes) {
      mControlSurface.checkInInit();
      final CursorTrackProxy track = new CursorTrackProxy(mDocumentObjects, numSends, numScenes);
      // It follows the project's track selection: a track selected elsewhere becomes its track.
      final EventListener selectionListener = event -> {
         // Runs on each selection change of the current document and reads mDocument, which
         // connectToDocument sets before the listeners run. A null primary track leaves the cursor
         // where it is.
         final TrackBase selected = mDocument.getDocumentView().getTrackSelection().getPrimaryTrack();
         if (selected != null) {
            track.doSelectChannel(selected);
         }
      };
      mDocumentListeners.add(document -> {
         // On connect the new document's selection cell is used; on disconnect the document is
         // null, and mDocument, still the old document at that point, gives the cell the listener
         // was added to.
         final unnamed.ValueCell selection = (document != null ? document : mDocument).getDocumentView().getTrackSelection()
            .getModel().getSelection();
         if (document != null) {
            selection.addListener(selectionListener);
         } else {
            selection.removeListener(selectionListener);
         }
         // The cursor then moves to the selected or first main track, or to no target on
         // disconnect.
         track.doSelectChannel(document != null ? firstTrack(document) : null);
      });
      return track;
   }

   @Override
   public MasterTrack createMasterTrack(int numScenes) {
      mControlSurface.checkInInit();
      final MasterTrackProxy master = new MasterTrackProxy(mDocumentObjects, 0);
      // The master track follows the root track group, like the banks, but through its own
      // listener.
      mDocumentListeners.add(document -> master.setTarget(document != null ? document.getRootTrackGroup() : null));
      return master;
   }

   @Override
   public Clip createCursorClip(int gridWidth, int gridHeight) {
      mControlSurface.checkInInit();
      // The width must be at least 1, while a height of 0 is allowed.
      atLeast(gridWidth, 1, "gridWidth");
      atLeast(gridHeight, 0, "gridHeight");
      final ClipProxy clip = new ClipProxy(mDocumentObjects, "CursorClip", gridWidth, gridHeight);
      // The clip's target is the view context's clip selection.
      mDocumentListeners.add(document -> clip.setTarget(document != null ? document.getViewContext().getClipSelection() : null));
      return clip;
   }

   /** The cursor track starts on the project's selected track, else on its first track, if it has one. */
   private static TrackBase firstTrack(ProjectDocument document) {
      final TrackBase selected = document.getDocumentView().getTrackSelection().getPrimaryTrack();
      if (selected != null) {
         return selected;
      }
      final GroupTrack root = document.getRootTrackGroup();
      // An empty root group gives null, and the cursor track then has no target.
      return root.getMainTrackCount() > 0 ? root.getMainTrack(0) : null;
   }

   /** The main tracks of the group, in their order. */
   static List mainTracks(GroupTrack group) {
      // Builds a new list on every call, so it reflects the group at that moment and changing it
      // does not change the group.
      final List tracks = new ArrayList();
      for (int i = 0; i < group.getMainTrackCount(); i++) {
         tracks.add(group.getMainTrack(i));
      }
      return tracks;
   }

   @Override
   public CursorDevice createCursorDevice() {
      // Each call builds a new cursor track without sends or scenes, which registers its own
      // document listener, and returns that track's cursor device.
      return createCursorTrack(0, 0).createCursorDevice();
   }

   @Override
   public UserControlBank createUserControls(int numControllers) {
      mControlSurface.checkInInit();
      return new UserControlBankObject(mDocumentObjects, numControllers);
   }

   @Override
   public PopupBrowser createPopupBrowser() {
      mControlSurface.checkInInit();
      return new BrowserProxy(mDocumentObjects);
   }

   /** A MIDI input of the surface. */
   private final class MidiInPort implements MidiIn {
      private final int mPort;

      MidiInPort(int port) {
         mPort = port;
      }

      @Override
      public void setMidiCallback(ShortMidiDataReceivedCallback callback) {
         // The callback is registered with the surface under this port's index.
         mControlSurface.setShortMidiCallback(mPort, callback);
      }

      @Override
      public NoteInput createNoteInput(String name, String... masks) {
         mControlSurface.checkInInit();
         try {
            // An IOException from the surface is rethrown as an unchecked UsbTransferException.
            return mControlSurface.createNoteInput(DrarovanStudioHost.this, mPort, name, masks);
         }
         catch (IOException e) {
            throw new UsbTransferException(e);
         }
      }
   }

   /** A MIDI output of the surface. */
   private final class MidiOutPort implements MidiOut {
      private final int mPort;

      MidiOutPort(int port) {
         mPort = port;
      }

      @Override
      public void sendMidi(int status, int data1, int data2) {
         mControlSurface.sendShortMidi(mPort, status, data1, data2);
      }

      @Override
      public void sendSysex(String hexString) {
         mControlSurface.sendSysexText(mPort, hexString);
      }
   }

   /**
    * The track the user selected, as a controller sees it: the driver moves it among the tracks of
    * the list the track is in, and it offers the track's devices.
    */
   static final class CursorTrackProxy extends TrackProxy implements ListBasedCursorTrack {
      /**
       * Both flags start false and are recomputed in targetChanged.
       */
      private final ComputedBooleanValue mHasNext;
      private final ComputedBooleanValue mHasPrevious;
      private final PlayingNotesValue mPlayingNotes;

      CursorTrackProxy(ControlSurfaceObject parent, int numSends, int numScenes) {
         super(parent, "CursorTrack", numSends, numScenes, numScenes);
         mHasNext = new ComputedBooleanValue(this, false);
         mHasPrevious = new ComputedBooleanValue(this, false);
         mPlayingNotes = new PlayingNotesValue(this);
      }

      @Override
      public void doSelectChannel(TrackBase channel) {
         // The assertion requires the document thread.
         assert Assertions3.check(isDocumentThread());
         setTarget(channel);
      }

      @Override
      protected void targetChanged() {
         super.targetChanged();
         final List tracks = getTracks();
         // Worked case: with four tracks and the cursor at index 0, hasPrevious is false and
         // hasNext true; at index 3 hasNext is false. A target not in the list gives -1, which
         // makes both false.
         final int index = tracks.indexOf(getTarget());
         mHasPrevious.setBoolValue(index > 0);
         mHasNext.setBoolValue(index >= 0 && index < tracks.size() - 1);
         // The playing notes are the keys the track's note player holds (its note state is its
         // editors' selection, not the keys it plays).
         final TrackBase track = (TrackBase) getTarget();
         // A null track clears the notes value's target.
         mPlayingNotes.setTarget(track != null ? (Listenable) track.getEntry().getNoteSink() : null);
      }

      /** The tracks the cursor moves among: those of the group its track is in. */
      private List getTracks() {
         final TrackBase track = (TrackBase) getTarget();
         // No target or no parent group gives an empty list, which makes every select call return
         // without doing anything.
         return track != null && track.getParentGroup() != null ? mainTracks(track.getParentGroup()) : Collections.EMPTY_LIST;
      }

      private void selectBy(int offset, boolean toEnd) {
         exec(() -> {
            final List tracks = getTracks();
            if (tracks.isEmpty()) {
               return;
            }
            final int current = tracks.indexOf(getTarget());
            // With toEnd set, the current position is ignored: a negative offset picks the first
            // track, a positive one the last. Otherwise index = current + offset, e.g. 2 + (-1) =
            // 1. If the target is not in the list, current is -1, so selectNext lands on index 0
            // and selectPrevious goes out of range and does nothing.
            final int index = toEnd ? (offset < 0 ? 0 : tracks.size() - 1) : current + offset;
            if (index >= 0 && index < tracks.size()) {
               final TrackBase track = (TrackBase) tracks.get(index);
               doSelectChannel(track);
               // The track the controller moved to becomes the project's selected track.
               track.getDocument().getDocumentView().getTrackSelection().select(Collections.singletonList(track));
            }
         });
      }

      @Override
      public void selectNext() {
         selectBy(1, false);
      }

      @Override
      public void selectPrevious() {
         selectBy(-1, false);
      }

      @Override
      public void selectFirst() {
         selectBy(-1, true);
      }

      @Override
      public void selectLast() {
         selectBy(1, true);
      }

      @Override
      public BooleanValue hasNext() {
         return mHasNext;
      }

      @Override
      public BooleanValue hasPrevious() {
         return mHasPrevious;
      }

      @Override
      public PinnableCursorDevice createCursorDevice() {
         return (PinnableCursorDevice) super.createCursorDevice();
      }

      @Override
      public DeviceBank createDeviceBank(int numDevices) {
         // Device banks must be created while the driver initializes and hold at least one device;
         // their key extends this track's key.
         checkIsInitializingDriver();
         atLeast(numDevices, 1, "numDevices");
         final DeviceBankProxy bank = new DeviceBankProxy(this, getKey() + "/DeviceBank", numDevices);
         // Registered as a child so that connectToTarget and disconnectFromTarget below find it
         // among getChildren().
         addChild(bank);
         return bank;
      }

      @Override
      public PlayingNoteArrayValue playingNotes() {
         return mPlayingNotes;
      }

      @Override
      protected void connectToTarget(TrackBase track) {
         super.connectToTarget(track);
         // Each device bank child follows this track; other children are left to the base class.
         for (Object child : getChildren()) {
            if (child instanceof DeviceBankProxy) {
               ((DeviceBankProxy) child).setTarget(track);
            }
         }
      }

      @Override
      public void disconnectFromTarget(TrackBase track) {
         super.disconnectFromTarget(track);
         for (Object child : getChildren()) {
            if (child instanceof DeviceBankProxy) {
               ((DeviceBankProxy) child).clearTarget();
            }
         }
      }
   }

   /**
    * The keys sounding on a track: its note player's value is the set of keys it holds.
    */
   static final class PlayingNotesValue extends ControlSurfaceProxy<Listenable> implements PlayingNoteArrayValue {
      /**
       * Any event from the note player rebuilds the whole array.
       */
      private final EventListener mListener = event -> sendNotes();
      /**
       * Volatile, and each update swaps in a new array instead of changing the old one, so
       * isNotePlaying sees either the old set of keys or the new one in full.
       */
      private volatile boolean[] mPlaying = new boolean[128];

      PlayingNotesValue(ControlSurfaceObject parent) {
         super(parent);
      }

      @Override
      public Class getTargetType() {
         return Listenable.class;
      }

      @Override
      protected void connectToTarget(Listenable noteState) {
         noteState.addListener(mListener);
         sendNotes();
      }

      @Override
      protected void disconnectFromTarget(Listenable noteState) {
         noteState.removeListener(mListener);
         // The queued reset clears every key once the target is gone.
         queueCallback(this, () -> mPlaying = new boolean[128]);
      }

      private void sendNotes() {
         final Listenable noteState = getTarget();
         final boolean[] playing = new boolean[128];
         // No target, or a value that is not Iterable, gives all false. Keys outside 0 to 127 are
         // dropped, e.g. keys 60 and 200 mark only index 60; a key that is not a Number throws
         // ClassCastException.
         if (noteState != null && noteState.getValue() instanceof Iterable) {
            for (Object key : (Iterable) noteState.getValue()) {
               final int note = ((Number) key).intValue();
               if (note >= 0 && note < 128) {
                  playing[note] = true;
               }
            }
         }
         queueCallback(this, () -> mPlaying = playing);
      }

      @Override
      public boolean isNotePlaying(int note) {
         // Notes outside 0 to 127 report false instead of indexing past the array.
         return note >= 0 && note < 128 && mPlaying[note];
      }
   }

   /**
    * A window of the devices of a track's chain, itself the chain the devices are in.
    */
   static final class DeviceBankProxy extends DeviceChainProxy<TrackBase> implements DeviceBank {
      private final DeviceItemProxy[] mDevices;
      private final BankItemTargetUpdater mBankUpdater;

      DeviceBankProxy(ControlSurfaceObject parent, String key, int numDevices) {
         super(parent, key);
         mDevices = new DeviceItemProxy[numDevices];
         for (int i = 0; i < numDevices; i++) {
            mDevices[i] = new DeviceItemProxy(this);
         }
         // The updater fills the item proxies from a list it computes from its target: the devices
         // DeviceChainUtil collects from the chain.
         mBankUpdater = new BankItemTargetUpdater(this, mDevices) {
            @Override
            public Class getTargetType() {
               return com.drarovan.flt.document.core.iface.DeviceChain.class;
            }

            @Override
            protected List calculateList(Object chain) {
               return DeviceChainUtil.collectDevices(DeviceChainUtil.collectChain((com.drarovan.flt.document.core.iface.DeviceChain) chain));
            }
         };
      }

      @Override
      public Class getTargetType() {
         return TrackBase.class;
      }

      @Override
      protected ProjectDocument getDocumentFromTarget(TrackBase track) {
         return track.getDocument();
      }

      @Override
      protected void connectToTargetAlways(TrackBase track) {
         // The track is always stored as the insertion chain, but the updater gets a target only
         // when the track is a document DeviceChain; otherwise it is left without a target.
         setDeviceChain(track);
         if (track instanceof com.drarovan.flt.document.core.iface.DeviceChain) {
            mBankUpdater.setTarget(track);
         }
      }

      @Override
      protected void disconnectFromTargetAlways(TrackBase track) {
         // Reverse order of connect: the updater is cleared before the chain is dropped.
         mBankUpdater.clearTarget();
         setDeviceChain(null);
      }

      @Override
      protected void connectToTarget(TrackBase track) {
      }

      @Override
      protected void disconnectFromTarget(TrackBase track) {
      }

      @Override
      public Device getDevice(int index) {
         // Items are read from the updater, not from mDevices directly.
         return (Device) mBankUpdater.getItemAt(index);
      }

      @Override
      public IntegerValue itemCount() {
         return mBankUpdater.getListItemCount();
      }
   }

   /** A device in a device bank. */
   static final class DeviceItemProxy extends ControlSurfaceObjectProxy implements Device {
      private final DeviceBankProxy mBank;

      DeviceItemProxy(DeviceBankProxy bank) {
         super(bank);
         mBank = bank;
      }

      @Override
      public Class getTargetType() {
         return com.drarovan.flt.document.core.iface.Device2.class;
      }

      @Override
      protected void connectToTarget(Object device) {
      }

      @Override
      protected void disconnectFromTarget(Object device) {
      }

      @Override
      public DeviceChain deviceChain() {
         // Every item reports its bank as its device chain, so inserting at the end of an item's
         // chain uses the bank's end-of-chain insertion point.
         return mBank;
      }
   }
}
