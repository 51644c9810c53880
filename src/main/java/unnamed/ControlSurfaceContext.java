/*
 * Runs one instance of a controller driver for a session. On the session thread it opens the
 * device's MIDI ports and hardware, builds the host and starts the driver, then links the driver
 * to a project document on the event thread. Work moves between threads through runOnMainThread,
 * the session's postRunnable and the driver's schedule, post and postLater methods, and many
 * methods assert the thread they expect. The flags inSetup and inInit limit some calls to driver
 * setup, while runnablesDone keeps incoming MIDI until start has run the queued work. Failures go
 * through reportError and handleFailure, and shutdown takes two steps: disposeOnUiThread, then
 * disposeOnSessionThread.
 */
package unnamed;

import com.drarovan.base.platform.MemoryCategory;
import com.drarovan.extension.api.graphics.Bitmap;
import com.drarovan.extension.api.graphics.BitmapFormat;
import com.drarovan.extension.api.graphics.FontFace;
import com.drarovan.extension.api.graphics.FontOptions;
import com.drarovan.extension.api.graphics.Image;
import com.drarovan.extension.callback.ShortMidiDataReceivedCallback;
import com.drarovan.extension.callback.SysexMidiDataReceivedCallback;
import com.drarovan.extension.controller.api.HardwareDevice;
import com.drarovan.extension.controller.api.NoteInput;
import com.drarovan.flt.app.Application;
import com.drarovan.flt.control_surface.proxy.DrarovanStudioHost;
import com.drarovan.flt.control_surface.proxy.ControlSurfaceObject;
import com.drarovan.flt.control_surface.proxy.DirectNoteInput;
import com.drarovan.flt.control_surface.proxy.HardwareDeviceImpl;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.prefs.ProfileDevice;
import com.drarovan.graphics.FontDescriptor;
import com.drarovan.graphics.GraphicsFactory;
import com.drarovan.graphics.PixelFormat;
import com.drarovan.ramona.core.ProcessorCloseListener;
import com.drarovan.ramona.core.ProcessorLookup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TimerTask;
import java.util.UUID;

import com.drarovan.flt.prefs.DocumentEntry;
public class ControlSurfaceContext
implements CommandListener, ControlSurfaceDriver {
    /**
     * Note inputs made by createNoteInput; it scans them to choose which input matches all notes,
     * and disposeDriver clears them.
     */
    private List directNoteInputs = new ArrayList();
    /**
     * Null before startDriver and again after disposeDriver or handleFailure; most forwarding and
     * sending methods test it and do nothing while it is null.
     */
    DriverInstance driver;
    private List midiOutputs = new ArrayList();
    /**
     * One MidiInputImpl per opened input, stored at the index equal to its port number; the
     * callback setters and getMidiReceivers index into this list.
     */
    private List midiInputs = new ArrayList();
    private final String deviceName;
    private final UUID uuid;
    private final int index;
    private final ControlSurfaceSession session;
    private ProjectDocument document;
    private final DriverDefinition definition;
    private Result result;
    /**
     * True for the whole of createDriverInstance, so checkInSetup passes only while the definition
     * builds the driver.
     */
    private boolean inSetup;
    /**
     * True while the host is constructed and again while driver.start() runs; checkInInit guards
     * allocateHandle, createBitmap and getFontOptions with it.
     */
    private boolean inInit;
    private DrarovanStudioHost host;
    /**
     * Port counts declared through setPortCounts; the callback setters reject any port at or above
     * inPortCount, whatever number of inputs was opened.
     */
    private int inPortCount;
    private int outPortCount;
    private final ProfileDevice profile;
    private ProcessorLookup processorLookup;
    /**
     * Set at the start of shutdown so that handleFailure does not report the device as stopped to
     * the session.
     */
    private boolean disposing;
    /**
     * False until the constructor finishes; while false, handleFailure rethrows every failure
     * instead of only recording it.
     */
    private boolean constructed;
    /**
     * Added to the document's processor lookup in connectDocument and removed in
     * disconnectDocument, so both calls must use this same instance.
     */
    private final ProcessorCloseListener ownerListener = new OwnerCloseListener(this);
    /**
     * Work queued before start; runPending runs it once and then sets this list to null, so any
     * later access would find null.
     */
    List pendingRunnables = new ArrayList();
    boolean runnablesDone;
    /**
     * One device per descriptor, in descriptor order; they are opened by openHardware and closed
     * by closeHardware.
     */
    private final HardwareDeviceImpl[] hardwareDevices;
    /**
     * Handles made by allocateHandle; onShutdownComplete releases all of them.
     */
    private final List portHandles = new ArrayList(1);
    private final GraphicsFactory graphicsFactory;
    private final int instanceId;
    private final IncludeSettings userSettings;
    private final IncludeSettings projectSettings;
    private final IncludeSettings globalSettings;
    /**
     * Counts the memory allocated through allocateHandle; onShutdownComplete verifies the count is
     * back to zero once the handles are released.
     */
    private final MemoryCategory memoryCategory = new MemoryCategory("ControlSurface");
    private final DeviceListener2 deviceListener;

    /**
     * Must run on the session thread, with name arrays whose lengths match the definition's input,
     * output and descriptor counts. It throws UsbTransferException before setting any state when
     * the session transport is not connected.
     */
    public ControlSurfaceContext(ControlSurfaceSession session, String deviceName, DriverDefinition definition, int index, ProfileDevice profile, String[] inputNames, String[] outputNames, MatchResult[] descriptors, GraphicsFactory graphicsFactory) {
        assert (Assertions3.check(session != null));
        assert (Assertions3.check(session.isOnSessionThread()));
        assert (Assertions3.check(deviceName != null));
        assert (Assertions3.check(!deviceName.isEmpty()));
        assert (Assertions3.check(definition != null));
        assert (Assertions3.check(index >= 0));
        assert (Assertions3.check(profile != null));
        assert (Assertions3.check(inputNames.length == definition.getInputCount()));
        assert (Assertions3.check(outputNames.length == definition.getOutputCount()));
        assert (Assertions3.check(descriptors.length == definition.getDescriptorCount()));
        assert (Assertions3.check(graphicsFactory != null));
        if (!session.getTransport().isConnected()) {
            throw new UsbTransferException("Connection closed");
        }
        this.deviceListener = Application.getInstance().getDeviceListener();
        this.session = session;
        this.deviceName = deviceName;
        this.uuid = definition.getUuid();
        this.index = index;
        this.definition = definition;
        this.profile = profile;
        this.instanceId = definition.getInstanceBase();
        this.graphicsFactory = graphicsFactory;
        // A standalone definition uses the settings of the current application context, and any
        // other definition uses its own; all three settings must end up non-null.
        if (definition.isStandalone()) {
            this.userSettings = AppContext.current().getUserSettings();
            this.projectSettings = AppContext.current().getProjectSettings();
            this.globalSettings = AppContext.current().getGlobalSettings();
        } else {
            this.userSettings = definition.getUserSettings();
            this.projectSettings = definition.getProjectSettings();
            this.globalSettings = definition.getGlobalSettings();
        }
        assert (Assertions3.check(this.userSettings != null));
        assert (Assertions3.check(this.projectSettings != null));
        assert (Assertions3.check(this.globalSettings != null));
        int descriptorCount = definition.getDescriptorCount();
        this.hardwareDevices = new HardwareDeviceImpl[descriptorCount];
        // Built here but not opened, so getHardwareDevice(i) gives the device for descriptors[i];
        // openPorts opens them next.
        for (int i = 0; i < descriptorCount; ++i) {
            this.hardwareDevices[i] = HardwareDeviceImpl.create(this, descriptors[i]);
        }
        // Any failure while opening ports or starting the driver is reported inside openPorts.
        // Because constructed is still false, handleFailure rethrows it, so a half-built context
        // never reaches the caller.
        this.openPorts(inputNames, outputNames);
        assert (Assertions3.check(this.driver != null));
        assert (Assertions3.check(this.host != null));
        // From this point handleFailure records failures without rethrowing them.
        this.constructed = true;
        // getDriverState asserts the main thread, so the command listener is registered there;
        // disposeOnUiThread removes it again.
        this.runOnMainThread(() -> this.getDriverState().setListener(this));
    }

    public DrarovanStudioHost getHost() {
        assert (Assertions3.check(this.isOnEventThread()));
        return this.host;
    }

    /**
     * Opens resources in two stages, first the MIDI ports and hardware, then the driver. On
     * failure each stage releases what it opened before the error leaves.
     */
    private void openPorts(String[] inputNames, String[] outputNames) {
        assert (Assertions3.check(this.driver == null));
        assert (Assertions3.check(this.host == null));
        assert (Assertions3.checkState(this.isOnSessionThread()));
        try {
            this.openMidiPorts(this.session.getController(), inputNames, outputNames);
            this.openHardware();
        }
        catch (UsbTransferException error) {
            // A missing port name or a hardware fault: MIDI ports opened so far are closed here,
            // while openHardware has already closed its own devices.
            this.closeMidiPorts();
            this.reportError(error);
            throw error;
        }
        try {
            // Any failure of driver start releases the host, the MIDI ports and the hardware
            // before it is rethrown; a ClipRangeException also stores a persistent message.
            // Failures are reported inside startDriver.
            this.startDriver();
        }
        catch (Throwable error) {
            if (error instanceof ClipRangeException) {
                this.storePersistent("Error starting driver: " + error.getLocalizedMessage());
            }
            this.disposeDriver();
            this.closeMidiPorts();
            this.closeHardware();
            throw error;
        }
    }

    public UUID getUuid() {
        return this.uuid;
    }

    public int getIndex() {
        return this.index;
    }

    public int getInstanceId() {
        return this.instanceId;
    }

    /**
     * The state record is looked up in the toolbar model by getStateKey, so every instance of a
     * driver keeps its own record.
     */
    private DriverState getDriverState() {
        assert (Assertions3.check(AppContext.current().isOnMainThread()));
        String key = this.getStateKey();
        return Application.getInstance().getToolbarModel().getStateFor(key);
    }

    // Further instances of the same driver get a numbered suffix.
    private String getStateKey() {
        String key = this.getDefinition().getId();
        // Worked example: index 0 uses the bare id; index 1 gives "id-2" and index 2 gives "id-3",
        // so the first numbered instance is 2.
        if (this.index > 0) {
            key = key + "-" + (this.index + 1);
        }
        return key;
    }

    /**
     * Creates the driver and then calls start() with inInit set, so calls allowed only during init
     * also work inside start(). A ClipRangeException is reported and rethrown. Any other throwable
     * is only reported here, and handleFailure rethrows it while construction is unfinished. The
     * finally clears inInit on every path.
     */
    private void startDriver() {
        assert (Assertions3.check(this.isOnSessionThread()));
        assert (Assertions3.check(this.driver == null));
        assert (Assertions3.check(!this.inInit));
        try {
            this.driver = this.createDriverInstance();
            assert (Assertions3.check(this.driver != null));
            assert (Assertions3.check(!this.inInit));
            this.inInit = true;
            this.driver.start();
        }
        catch (ClipRangeException error) {
            this.reportError(error);
            throw error;
        }
        catch (Throwable e) {
            this.reportError(e);
        }
        finally {
            this.inInit = false;
        }
    }

    /**
     * Tears down in order: the driver, then the host, then the note inputs. With no driver and no
     * host it only clears the note inputs, and it is also used to clean up after a failed start.
     */
    public void disposeDriver() {
        assert (Assertions3.check(this.isOnSessionThread()));
        if (this.driver != null) {
            if (this.session.getTransport().isOpen()) {
                try {
                    // stop() is skipped when the transport is closed, and an exception from stop()
                    // is logged as a warning and not rethrown, so the host is still released.
                    this.driver.stop();
                }
                catch (Throwable e) {
                    Assertions3.log.warn("Exception thrown when exiting controller " + this.definition.getName(), e);
                }
            }
            this.driver = null;
        }
        if (this.host != null) {
            this.host.disposeOnControlSurfaceThread();
            this.host = null;
        }
        this.directNoteInputs.clear();
    }

    /**
     * Flushes the driver's output; unlike processTasks it does not test for a null driver, so
     * callers must have one.
     */
    public void tick() {
        assert (Assertions3.check(this.isOnSessionThread()));
        this.driver.flush();
    }

    /**
     * Does nothing once the host or the driver is gone, for example after handleFailure cleared
     * the driver. Otherwise it runs the host's scheduled tasks with the given timeout, then the
     * driver's processing, then a flush, so output from both steps goes out in the same pass.
     */
    public void processTasks(int timeout) {
        assert (Assertions3.check(this.isOnSessionThread()));
        if (this.host == null || this.driver == null) {
            return;
        }
        this.host.processScheduledTasks(timeout);
        this.driver.process();
        this.tick();
    }

    public boolean isInSetup() {
        assert (Assertions3.check(this.isOnSessionThread()));
        return this.inSetup;
    }

    public boolean isInInit() {
        assert (Assertions3.check(this.isOnSessionThread()));
        return this.inInit;
    }

    /**
     * Throws ClipRangeException outside createDriverInstance; checkInInit works the same way for
     * the init window.
     */
    public void checkInSetup() {
        assert (Assertions3.check(this.isOnSessionThread()));
        if (!this.isInSetup()) {
            throw new ClipRangeException("This can only be called during driver setup");
        }
    }

    public final void checkInInit() {
        assert (Assertions3.check(this.isOnSessionThread()));
        if (!this.isInInit()) {
            throw new ClipRangeException("This can only be called during driver initialization");
        }
    }

    public ProjectDocument getDocument() {
        assert (Assertions3.check(this.isOnEventThread()));
        return this.document;
    }

    /**
     * Runs on the event thread. Passing the same document changes nothing, not even a refresh.
     * Switching documents disconnects the old one before connecting the new one, so the lookup and
     * result fields are null in between. Null always goes through, even with no driver.
     */
    public void setDocument(ProjectDocument newDocument) {
        assert (Assertions3.check(this.isOnEventThread()));
        // Without a running driver there is nothing to connect.
        if (newDocument != null && this.driver == null) {
            return;
        }
        if (newDocument != this.document) {
            if (this.document != null) {
                this.disconnectDocument(this.document);
            }
            assert (Assertions3.check(this.processorLookup == null));
            assert (Assertions3.check(this.result == null));
            this.document = newDocument;
            if (this.document != null) {
                this.connectDocument(newDocument);
                assert (Assertions3.check(this.processorLookup != null));
            }
            // The driver is refreshed after every real change, including a disconnect to null.
            this.refreshDriver();
        }
        assert (Assertions3.check(this.driver != null ? this.getDocument() == newDocument : true));
    }

    /**
     * Order: register the owner listener on the document's processor lookup, open and activate the
     * session result, collect bindings, and then connect the host, so the host sees an active
     * result.
     */
    private void connectDocument(ProjectDocument newDocument) {
        assert (Assertions3.check(this.isOnEventThread()));
        assert (Assertions3.check(this.document == newDocument));
        assert (Assertions3.checkState(newDocument != null));
        assert (Assertions3.checkState(!newDocument.isDisposed()));
        assert (Assertions3.checkState(!newDocument.isLoading()));
        assert (Assertions3.checkState(newDocument.getLookup() != null));
        assert (Assertions3.check(newDocument.isOpen()));
        assert (Assertions3.check(this.host != null));
        assert (Assertions3.check(this.processorLookup == null));
        this.processorLookup = this.document.getLookup();
        assert (Assertions3.check(this.processorLookup != null));
        this.processorLookup.addListener(this.ownerListener);
        // Opens a session in the document under this device's name, uuid and index, and keeps it
        // as result for getResult and the host.
        this.result = this.document.openSession(this.deviceName, this.uuid, this.index, true);
        assert (Assertions3.check(this.result != null));
        this.result.setActive(true);
        this.bindEvents();
        this.host.connectToDocument(newDocument, this.result, this.profile);
    }

    /**
     * Undoes connectDocument in reverse order: the host lets go first, then the listener is
     * removed and the result is deactivated and dropped.
     */
    private void disconnectDocument(ProjectDocument oldDocument) {
        assert (Assertions3.check(this.isOnEventThread()));
        assert (Assertions3.check(oldDocument != null));
        assert (Assertions3.check(this.document == oldDocument));
        assert (Assertions3.check(oldDocument.isOpen()));
        assert (Assertions3.check(this.processorLookup != null));
        assert (Assertions3.check(this.processorLookup == oldDocument.getLookup()));
        assert (Assertions3.check(this.result != null));
        this.host.disconnectFromDocument(oldDocument);
        this.processorLookup.removeListener(this.ownerListener);
        this.processorLookup = null;
        this.result.setActive(false);
        this.result = null;
    }

    /**
     * Gathers into one collector the bindings that concern this device: matching document events,
     * the resolvables of its document session, and the MIDI inputs.
     */
    public void bindEvents() {
        assert (Assertions3.check(this.isOnEventThread()));
        assert (Assertions3.check(this.document != null));
        assert (Assertions3.check(this.document.isOpen()));
        ResolveCollector collector = new ResolveCollector();
        // Entries come from the application's active document, which is not necessarily
        // this.document.
        Iterator iterator = Application.getInstance().getActiveDocument().getEntries().iterator();
        while (iterator.hasNext()) {
            for (EventBinding binding : (List<EventBinding>) ((DocumentEntry) iterator.next()).getBindings()) {
                DocumentEvent event = binding.getEvent();
                // Only events that are ResolvableBinding and match this context's uuid and index
                // are collected.
                if (!(event instanceof ResolvableBinding) || !event.matches(this.getUuid(), this.getIndex())) continue;
                ((ResolvableBinding)event).collect(collector);
            }
        }
        // Opens the document session again with the same arguments as connectDocument. Each
        // resolvable the factory turns into a binding is collected, and those it maps to null are
        // skipped.
        Result result = this.document.openSession(this.deviceName, this.getUuid(), this.getIndex(), true);
        for (Resolvable resolvable : (List<Resolvable>) result.getBindings().getItems()) {
            ResolvableBinding binding = BindingFactory.forResolvable(resolvable);
            if (binding == null) continue;
            assert (Assertions3.check(binding != null));
            binding.collect(collector);
        }
        // Each MIDI input then adds its own items to the same collector.
        for (MidiInput inPort : (List<MidiInput>) this.getMidiInputs()) {
            inPort.collect(collector);
        }
    }

    public List getDirectNoteInputs() {
        return this.directNoteInputs;
    }

    private boolean isEnabled(String key) {
        assert (Assertions3.check(this.isOnSessionThread()));
        return false;
    }

    @Override
    public void onCommand(DriverState state, String command) {
        // Runs on the event thread. The "restart" command asks the profile to reload and never
        // reaches the driver; every other command is posted to the session thread as a
        // ControlCommandTask.
        assert (Assertions3.check(this.isOnEventThread()));
        if ("restart".equals(command)) {
            this.getProfile().requestReload();
            return;
        }
        this.session.postRunnable(new ControlCommandTask(this, command));
    }

    public boolean isOnSessionThread() {
        return this.session.isOnSessionThread();
    }

    /**
     * Called on the event thread. The field is read into a local once, so the null test and the
     * call use the same driver; with no driver the runnable is dropped without notice.
     */
    public void schedule(Object owner, Runnable runnable) {
        assert (Assertions3.check(owner != null));
        assert (Assertions3.check(runnable != null));
        assert (Assertions3.check(this.isOnEventThread()));
        DriverInstance driver = this.driver;
        if (driver != null) {
            driver.schedule(owner, runnable);
        }
    }

    /**
     * Same drop rule as schedule, but without an owner.
     */
    public void post(Runnable runnable) {
        assert (Assertions3.check(this.isOnEventThread()));
        DriverInstance driver = this.driver;
        if (driver != null) {
            driver.post(runnable);
        }
    }

    /**
     * Follows a change of the application's active document: the event bindings, which bindEvents
     * collects from the active document's entries, are collected again and the driver refreshed.
     * Only called while a document is connected.
     */
    public void LbK() {
        assert (Assertions3.check(this.document != null));
        this.bindEvents();
        this.refreshDriver();
    }

    /**
     * Copies the field to a local like the forwarding methods; with no driver there is nothing to
     * refresh.
     */
    private void refreshDriver() {
        assert (Assertions3.check(this.isOnEventThread()));
        DriverInstance driver = this.driver;
        if (driver != null) {
            driver.refresh();
        }
    }

    /**
     * Must not be called on the event thread; like schedule, it drops the runnable when no driver
     * is running.
     */
    public void postLater(Object owner, Runnable runnable) {
        assert (Assertions3.check(owner != null));
        assert (Assertions3.check(runnable != null));
        assert (Assertions3.check(!this.isOnEventThread()));
        DriverInstance driver = this.driver;
        if (driver != null) {
            driver.postLater(owner, runnable);
        }
    }

    public void postLater(Runnable runnable) {
        assert (Assertions3.check(!this.isOnEventThread()));
        DriverInstance driver = this.driver;
        if (driver != null) {
            driver.postLater(runnable);
        }
    }

    /**
     * Two checks in turn. Example: inPortCount is 2 but only one input was opened, so port 1
     * passes the range check and then fails with the acquire message, while port 2 fails the range
     * check.
     */
    public void setShortMidiCallback(int port, ShortMidiDataReceivedCallback callback) {
        if (port < 0 || port >= this.inPortCount) {
            throw new ClipRangeException("Port out of range");
        }
        if (port >= this.midiInputs.size()) {
            throw new ClipRangeException("Could not aquire MIDI inport");
        }
        assert (Assertions3.check(this.driver != null));
        ((MidiInput)this.midiInputs.get(port)).setCallback(callback);
    }

    /**
     * Same two checks as setShortMidiCallback; the sysex callback goes to the same input object.
     */
    public void setSysexMidiCallback(int port, SysexMidiDataReceivedCallback callback) {
        if (port < 0 || port >= this.inPortCount) {
            throw new ClipRangeException("Port out of range");
        }
        if (port >= this.midiInputs.size()) {
            throw new ClipRangeException("Could not aquire MIDI inport");
        }
        assert (Assertions3.check(this.driver != null));
        ((MidiInput)this.midiInputs.get(port)).setCallback(callback);
    }

    /**
     * Counts may be zero; only inPortCount is read by the callback setters.
     */
    public void setPortCounts(int inCount, int outCount) {
        assert (Assertions3.check(inCount >= 0));
        assert (Assertions3.check(outCount >= 0));
        this.inPortCount = inCount;
        this.outPortCount = outCount;
    }

    /**
     * Checks every input name and then every output name before opening any port, so a missing
     * name throws UsbTransferException with no port opened.
     */
    private void openMidiPorts(MidiPortManager ctrl, String[] inputNames, String[] outputNames) {
        assert (Assertions3.checkState(this.isOnSessionThread()));
        for (String name : inputNames) {
            if (ctrl.hasInput(name)) continue;
            throw new UsbTransferException("MIDI in not available: " + name);
        }
        for (String name : outputNames) {
            if (ctrl.hasOutput(name)) continue;
            throw new UsbTransferException("MIDI out not available: " + name);
        }
        assert (Assertions3.check(this.midiInputs.isEmpty()));
        for (String name : inputNames) {
            // Each input is created with the current list size as its index, so with names [A, B],
            // A gets port 0 and B gets port 1.
            MidiInputImpl in = new MidiInputImpl(this, this.midiInputs.size());
            this.midiInputs.add(in);
            ctrl.openInput(name, in);
        }
        for (String name : outputNames) {
            this.midiOutputs.add(ctrl.openOutput(name));
        }
    }

    /**
     * Opens the devices in order. Example: if the third of four devices throws IOException, the
     * first two are closed and the error is rethrown as UsbTransferException, leaving no device
     * open.
     */
    private void openHardware() {
        assert (Assertions3.verify(this.isOnSessionThread()));
        int opened = 0;
        for (HardwareDeviceImpl dev : this.hardwareDevices) {
            try {
                dev.open();
                ++opened;
            }
            catch (IOException e) {
                for (int i = 0; i < opened; ++i) {
                    this.hardwareDevices[i].close();
                }
                throw new UsbTransferException(e);
            }
        }
    }

    /**
     * Closes every device in the array without tracking which ones were opened.
     */
    private void closeHardware() {
        assert (Assertions3.verify(this.isOnSessionThread()));
        for (HardwareDeviceImpl dev : this.hardwareDevices) {
            dev.close();
        }
    }

    /**
     * The index is not checked beyond the array bounds; an out-of-range index throws
     * ArrayIndexOutOfBoundsException.
     */
    public HardwareDevice getHardwareDevice(int deviceIndex) {
        assert (Assertions3.verify(this.isOnSessionThread()));
        return this.hardwareDevices[deviceIndex];
    }

    /**
     * Runs the queued work once. runnablesDone is set and the list dropped before the loop, so
     * this must not be called a second time. When the driver has already failed, the queued work
     * is discarded without running.
     */
    void runPending() {
        assert (Assertions3.check(this.isOnSessionThread()));
        assert (Assertions3.check(!this.runnablesDone));
        List runnables = this.pendingRunnables;
        assert (Assertions3.check(runnables != null));
        this.runnablesDone = true;
        this.pendingRunnables = null;
        if (this.driver != null) {
            for (Runnable runnable : (List<Runnable>) runnables) {
                runnable.run();
            }
        }
    }

    /**
     * Runs on the session thread and only after runPending, as the assertion states; a callback
     * that arrives after a failure is dropped.
     */
    void notifyShortMidi(ShortMidiDataReceivedCallback callback, int status, int data1, int data2) {
        assert (Assertions3.check(this.isOnSessionThread()));
        assert (Assertions3.check(this.runnablesDone));
        if (this.driver != null) {
            this.driver.sendShort(callback, status, data1, data2);
        }
    }

    /**
     * The bytes pass through VelocityConverter.normalize before the driver receives them.
     */
    void notifySysexMidi(SysexMidiDataReceivedCallback callback, byte[] bytes) {
        assert (Assertions3.check(this.isOnSessionThread()));
        assert (Assertions3.check(bytes != null));
        assert (Assertions3.check(this.runnablesDone));
        if (this.driver != null) {
            this.driver.sendSysex(callback, VelocityConverter.normalize(bytes));
        }
    }

    /**
     * Flushes each output writer and closes each input; the lists keep their entries afterwards.
     */
    private void closeMidiPorts() {
        assert (Assertions3.checkState(this.isOnSessionThread()));
        for (MidiWriter p : (List<MidiWriter>) this.midiOutputs) {
            p.flush();
        }
        for (MidiInputCloser inputCloser : (List<MidiInputCloser>) this.midiInputs) {
            inputCloser.close();
        }
    }

    /**
     * First step of shutdown, run on the event thread. disposing is set first, so that a failure
     * during teardown does not also report the device as stopped. disposeOnSessionThread must follow on
     * the session thread.
     */
    void disposeOnUiThread() {
        assert (Assertions3.check(this.isOnEventThread()));
        assert (Assertions3.check(!this.disposing));
        this.disposing = true;
        // Passing null disconnects the document even with no driver, because setDocument returns
        // early only for a non-null document.
        this.setDocument((ProjectDocument)null);
        this.host.disposeOnEventThread();
        this.getDriverState().setListener((CommandListener)null);
    }

    /**
     * Second step of shutdown, on the session thread after disposeOnUiThread, which has already
     * cleared the document. It releases the driver, the ports and the hardware, then hands the
     * final step back to the main thread.
     */
    void disposeOnSessionThread() {
        assert (Assertions3.check(this.isOnSessionThread()));
        assert (Assertions3.check(this.disposing));
        assert (Assertions3.check(this.document == null));
        this.disposeDriver();
        this.closeMidiPorts();
        this.closeHardware();
        this.runOnMainThread(this::onShutdownComplete);
    }

    /**
     * Unlinks this context from its profile, releases every handle allocated through
     * allocateHandle, and then checks that no memory in this context's category remains allocated.
     */
    private void onShutdownComplete() {
        assert (Assertions3.check(this.isOnEventThread()));
        this.getProfile().setConsole((ControlSurfaceContext)null);
        for (PortHandle handle : (List<PortHandle>) this.portHandles) {
            handle.release();
        }
        assert (Assertions3.verify(this.memoryCategory.getCount() == 0));
    }

    public NoteInput createNoteInput(DrarovanStudioHost newHost, int port, String name, String[] patterns) throws IOException {
        assert (Assertions3.check(newHost != null));
        assert (Assertions3.check(port >= 0));
        assert (Assertions3.check(name != null));
        // Only the first input on a port catches all notes.
        boolean matchAll = true;
        // Worked example: the first input on port 0 gets matchAll true, a second input on port 0
        // gets false, and the first input on port 1 again gets true.
        for (DirectNoteInput elm : (List<DirectNoteInput>) this.directNoteInputs) {
            if (elm.getPort() != port || !elm.isMatchAll()) continue;
            matchAll = false;
            break;
        }
        DirectNoteInput noteInput = new DirectNoteInput(newHost.getRoot(), port, name, patterns, matchAll);
        this.directNoteInputs.add(noteInput);
        return noteInput;
    }

    public void runOnMainThread(Runnable runnable) {
        Application.getInstance().runOnMainThread(runnable);
    }

    public TimerTask scheduleTask(Runnable runnable, long timeout) {
        return Application.getInstance().schedule(runnable, timeout);
    }

    public void postEvent(AppEvent event) {
        assert (Assertions3.check(event != null));
        Application.getInstance().getEventBus().post(event);
    }

    public void runOnEventThread(Runnable runnable) {
        assert (Assertions3.check(runnable != null));
        assert (Assertions3.check(this.isOnEventThread()));
        Application.getInstance().runOnEventThread(runnable);
    }

    public boolean isOnEventThread() {
        return Application.getInstance().isEventThread();
    }

    public void runOnSession(Runnable runnable) {
        this.session.postRunnable(runnable);
    }

    /**
     * Status and data ranges (0..255 and 0..127) are enforced only by assertions; the values go to
     * the writer as given.
     */
    public void sendShortMidi(int port, int status, int data1, int data2) {
        assert (Assertions3.checkState(this.isOnSessionThread()));
        assert (Assertions3.check(this.driver != null));
        assert (Assertions3.check(status >= 0 && status <= 255));
        assert (Assertions3.check(data1 >= 0 && data1 <= 127));
        assert (Assertions3.check(data2 >= 0 && data2 <= 127));
        // With assertions disabled, a missing driver turns the call into a no-op instead of a
        // failure.
        if (this.driver == null) {
            return;
        }
        // The port is checked only by assertion; without it an out-of-range port fails in
        // List.get, whereas sendSysex checks the port explicitly.
        assert (Assertions3.check(port >= 0 && port < this.midiOutputs.size()));
        try {
            ((MidiWriter)this.midiOutputs.get(port)).writeMidi(status, data1, data2);
        }
        catch (IOException e) {
            throw new UsbTransferException("Could not send short MIDI message", e);
        }
    }

    /**
     * The text is parsed by VelocityConverter.parse; a ValidationException becomes
     * ClipRangeException, and the parsed bytes go through sendSysex and its port check.
     */
    public void sendSysexText(int port, String text) {
        assert (Assertions3.checkState(this.isOnSessionThread()));
        assert (Assertions3.check(this.driver != null));
        if (this.driver == null) {
            return;
        }
        byte[] bytes;
        try {
            bytes = VelocityConverter.parse(text);
        }
        catch (ValidationException error) {
            throw new ClipRangeException(error);
        }
        this.sendSysex(port, bytes);
    }

    /**
     * An out-of-range port throws ClipRangeException, and a write failure becomes
     * UsbTransferException carrying the IOException.
     */
    public void sendSysex(int port, byte[] bytes) {
        assert (Assertions3.check(this.isOnSessionThread()));
        assert (Assertions3.check(this.driver != null));
        if (this.driver == null) {
            return;
        }
        if (port < 0 || port >= this.midiOutputs.size()) {
            throw new ClipRangeException("Could not send MIDI SysEx message - output port not available.");
        }
        try {
            ((MidiWriter)this.midiOutputs.get(port)).writeBytes(bytes);
        }
        catch (IOException e) {
            throw new UsbTransferException("Could not send sysex message", e);
        }
    }

    /**
     * Stores the value under this instance's state key, either persistent or temporary as chosen.
     */
    private void storeValue(String value, boolean persistent) {
        ToolbarModel model = Application.getInstance().getToolbarModel();
        if (persistent) {
            model.putPersistent(this.getStateKey(), value);
        } else {
            model.putTemporary(this.getStateKey(), value);
        }
    }

    public void storeTemporary(String value) {
        this.storeValue(value, false);
    }

    public void storePersistent(String value) {
        this.storeValue(value, true);
    }

    public void setTitle(String title) {
        Application.getInstance().setTitle(title);
    }

    /**
     * Does nothing unless the profile has logging on. With an empty or null kind the title is just
     * the message; otherwise, for example, kind "Warning" and message "x" give "Warning: x".
     */
    public void showMessage(String kind, String message) {
        assert (Assertions3.check(this.isOnEventThread()));
        if (!this.profile.isLogging()) {
            return;
        }
        this.setTitle(kind == null || kind.isEmpty() ? message : kind + ": " + message);
    }

    /**
     * Like showMessage, objects are shown only while the profile has logging on.
     */
    public void addObject(ControlSurfaceObject object) {
        assert (Assertions3.check(this.isOnEventThread()));
        if (!this.profile.isLogging()) {
            return;
        }
        Application.getInstance().addObject(object);
    }

    /**
     * Sets inSetup for the whole creation and inInit only while the host is built. If the
     * definition throws ClipRangeException, the host is disposed and cleared here. Other failures
     * leave the host for the caller, and openPorts releases it through disposeDriver.
     */
    private DriverInstance createDriverInstance() {
        assert (Assertions3.check(this.isOnSessionThread()));
        assert (Assertions3.check(this.host == null));
        assert (Assertions3.check(this.driver == null));
        assert (Assertions3.check(!this.inSetup));
        assert (Assertions3.check(!this.inInit));
        this.inSetup = true;
        this.inInit = true;
        this.host = new DrarovanStudioHost(this, this.definition);
        this.inInit = false;
        try {
            return this.definition.createDriver(this.host);
        }
        catch (ClipRangeException error) {
            this.host.disposeOnControlSurfaceThread();
            this.host = null;
            throw error;
        }
        finally {
            this.inSetup = false;
        }
    }

    public DriverDefinition getDefinition() {
        return this.definition;
    }

    public ProfileDevice getProfile() {
        return this.profile;
    }

    public Result getResult() {
        return this.result;
    }

    /**
     * Only allowed during init. The memory comes from this context's category, and the handle is
     * kept until onShutdownComplete releases it.
     */
    public PortHandle allocateHandle(int size) {
        assert (Assertions3.check(size > 0));
        this.checkInInit();
        PortHandle handle = new PortHandle(this.memoryCategory.allocate(size));
        this.portHandles.add(handle);
        return handle;
    }

    public FontFace loadFont(CacheFile file) throws IOException {
        return FontFaces.load(this.host.getRoot(), file);
    }

    public Image loadImage(CacheFile file) throws IOException {
        return ImageLoader.load(this.host.getRoot(), file);
    }

    public Image loadImage(CacheFile file, double density) throws IOException {
        return ImageLoader.load(this.host.getRoot(), file, density);
    }

    /**
     * Only allowed during init. The buffer size comes from the graphics factory for the given
     * width, height and pixel format, and allocateHandle checks init again and records the handle
     * for release at shutdown.
     */
    public Bitmap createBitmap(int width, int height, BitmapFormat format) {
        assert (Assertions3.check(width > 0));
        assert (Assertions3.check(height > 0));
        assert (Assertions3.check(format != null));
        this.checkInInit();
        PixelFormat fmt = ControlSurfaceContext.toPixelFormat(format);
        PortHandle handle = this.allocateHandle(this.graphicsFactory.createBufferHandle(width, height, fmt));
        com.drarovan.graphics.Bitmap bitmap = this.graphicsFactory.createBitmap(handle.getHandle(), width, height, fmt, false);
        return new ProxyBitmap(this.host.getRoot(), bitmap, format, handle);
    }

    /**
     * Only allowed during init; wraps the graphics factory's default font for the host's root.
     */
    public FontOptions getFontOptions() {
        this.checkInInit();
        FontDescriptor descriptor = this.graphicsFactory.getDefaultFont();
        return new HostFontOptions(this.host.getRoot(), descriptor);
    }

    /**
     * Maps the two supported formats one to one; any other format throws IllegalStateException.
     */
    private static PixelFormat toPixelFormat(BitmapFormat format) {
        switch (format) {
            case ARGB32: {
                return PixelFormat.ARGB32;
            }
            case RGB24_32: {
                return PixelFormat.RGB24_32;
            }
        }
        throw new IllegalStateException("Unknow bitmap format " + format);
    }

    /**
     * The overload is chosen by the static type at the call. A UsbTransferException sends no error
     * report, while any other ClipRangeException does; both then go through handleFailure.
     */
    public void reportError(ClipRangeException error) {
        assert (Assertions3.check(this.isOnSessionThread()));
        assert (Assertions3.check(error != null));
        if (!(error instanceof UsbTransferException)) {
            new ControlSurfaceErrorReport(this.profile, this.definition, error).send();
        }
        this.handleFailure(error);
    }

    /**
     * Always sends a crash report before handleFailure.
     */
    public void reportError(Throwable e) {
        assert (Assertions3.check(this.isOnSessionThread()));
        new CrashReportException(this.profile, this.definition, e).send();
        this.handleFailure(e);
    }

    /**
     * Drops a running driver and, unless shutdown is under way, tells the session the device
     * stopped. It then stores the error summary and stack trace under the state key and logs the
     * error. During construction it also rethrows: RuntimeException and Error as they are, and
     * anything else wrapped in IllegalStateException.
     */
    private void handleFailure(Throwable e) {
        assert (Assertions3.check(this.isOnSessionThread()));
        assert (Assertions3.check(e != null));
        if (this.driver != null) {
            assert (Assertions3.check(this.driver.isActive()));
            this.driver = null;
            if (!this.disposing) {
                this.session.onDeviceStopped(this);
            }
        }
        this.storePersistent(ErrorText.summary(e));
        // Tabs in the stack trace become four spaces before it is stored.
        this.storePersistent(ErrorText.stackTrace(e).replace("\t", "    "));
        Assertions3.log.error(e);
        // Failures during construction are rethrown to the caller.
        if (!this.constructed) {
            Assertions3.log.error(e);
            if (e instanceof RuntimeException) {
                throw (RuntimeException)e;
            }
            if (e instanceof Error) {
                throw (Error)e;
            }
            assert (Assertions3.check(false));
            throw new IllegalStateException(e);
        }
    }

    public List getMidiInputs() {
        return this.midiInputs;
    }

    /**
     * The engine's receivers of the MIDI inputs, in port order: the note inputs made on a port
     * send their settings through the receiver at the port's index.
     */
    public List getMidiReceivers() {
        final List receivers = new ArrayList(this.midiInputs.size());
        for (Object input : this.midiInputs) {
            // Each receiver is taken from its input for the session's transport, so the list order
            // matches port numbers.
            receivers.add(((MidiInputImpl) input).getReceiver(this.session.getTransport()));
        }
        return receivers;
    }

    public IncludeSettings getProjectSettings() {
        return this.projectSettings;
    }

    public IncludeSettings getUserSettings() {
        return this.userSettings;
    }

    public IncludeSettings getGlobalSettings() {
        return this.globalSettings;
    }

    /**
     * The API version the driver works against: the one its script loaded, else the one its
     * definition requires.
     */
    public int getApiVersion() {
        return this.host != null ? this.host.getApiVersion() : this.definition.getRequiredAPIVersion();
    }

    /** Whether values set from the controller bypass take-over and apply at once. */
    public BooleanSetting2 getImmediateSetPreference() {
        // Returns a setting created with false as its argument, one for each context.
        return this.immediateSetPreference;
    }

    /** Whether setting values is deferred; it overrides the immediate preference. */
    public BooleanSetting2 getDeferSetPreference() {
        return this.deferSetPreference;
    }

    /** Shown as a message on the event thread; callable from the session thread. */
    public void showWarning(String message) {
        // Can be called from the session thread because it hops to the main thread; the message
        // shows only while the profile has logging on, for example as "Warning: x".
        this.runOnMainThread(() -> this.showMessage("Warning", message));
    }

    /**
     * Pops up the widget of the outermost object that shows visualizations, for the object whose
     * value the controller just changed.
     */
    public void showVisualizations(ControlSurfaceObject object) {
        assert (Assertions3.check(this.isOnEventThread()));
        // When the object gives no factory, nothing is shown.
        VisualizationWidgetFactory factory = object.getObjectWithVisualizations();
        if (factory != null) {
            Application.getInstance().addObject(factory.createVisualizationWidget());
        }
    }

    /** A page the controller selected is shown like a changed value. */
    public void onSelectedPageChanged(ControlSurfaceObject page) {
        this.showVisualizations(page);
    }

    /**
     * Initialized with the other fields before the constructor body runs, despite sitting at the
     * end of the class.
     */
    private final BooleanSetting2 immediateSetPreference = new BooleanSetting2(false);
    private final BooleanSetting2 deferSetPreference = new BooleanSetting2(false);

    /** The profile of the device this context runs (the description its session keys it by). */
    public ProfileDevice getDescription() {
        return getProfile();
    }

    /**
     * Prints a line to the console of the controller's script: the application's standard output,
     * after the device's name.
     */
    public void println(String line) {
        System.out.println(this.deviceName + ": " + line);
    }

    /**
     * Starts the module once its session registered it, on the session thread: its driver was
     * made and started with it (startDriver, from the constructor), so what waits is the work
     * queued for the start (runPending), after which the driver is handed its MIDI.
     */
    public void start() {
        this.runPending();
    }
}
