/*
 * Keeps a project-side control surface device in step with a driver definition and decides when
 * its driver must be stopped and started again. Driver watcher callbacks are moved onto the event
 * thread and replace the source definition only when it is still the one the callback was about.
 * onSourceChanged then resizes the name, value and parameter slots to match and calls
 * applyChanges. applyChanges, startReload, scheduleReload and setRunning share reloadPending,
 * deferredApply and the loaded snapshot fields, so a reload requested while the driver is active
 * stops it first and starts it again once setRunning reports it stopped. Snapshot methods compare
 * a device list snapshot with the stored names, values and parameters to collect dirty items.
 */
package com.drarovan.flt.prefs;

import com.drarovan.base.io.FileUtils2;
import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.control_surface.opensoundcontrol.OscDocumentationGenerator;
import com.drarovan.flt.control_surface.proxy.DirectNoteInput;
import com.drarovan.ramona.core.ProcessorLookup;
import com.drarovan.ramona.serial.DocumentInput;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import unnamed.Assertions3;
import unnamed.AppContext;
import unnamed.ControlSurfaceContext;
import unnamed.ControlSurfaceServer;
import unnamed.ControlSurfaceSession;
import unnamed.ControllerReadyNotice;
import unnamed.DeviceEntry;
import unnamed.DeviceLoadException;
import unnamed.DeviceSnapshot;
import unnamed.DirtyItemList;
import unnamed.DriverDefinition;
import unnamed.DriverParameter;
import unnamed.ErrorText;
import unnamed.LaneListUtils;
import unnamed.MessageList;
import unnamed.ResultListener;
import unnamed.SlotBinding;

/**
 * Project-side control surface device that follows a driver definition and
 * reloads its driver when the configuration changes.
 */
public class ProfileDevice extends ThreadBoundRunner implements unnamed.DriverListener {

    /**
     * Plugin ids for which getName shows the single stored name instead of the default name, as
     * long as no custom name is set.
     */
    private static final UUID pluginUuidA = UUID.fromString("6E55D132-1846-4C64-9F97-48041F2D9B96");
    private static final UUID pluginUuidB = UUID.fromString("BADEC0B0-806E-46CB-AB8C-06209F78F6F9");

    /**
     * Console of the running driver, set through setConsole and null while none is attached;
     * handleError prints reload errors to it.
     */
    private ControlSurfaceContext console;
    /**
     * Set by reloadNow when a reload is asked for while the driver is active; setRunning(false)
     * then calls startReload, which clears it when it starts the driver.
     */
    private boolean reloadPending;

    /**
     * Source, names and values captured by startReload when the driver was started; a later
     * startReload compares them with the current ones to decide whether a reload is needed.
     */
    private DriverDefinition loadedSource;
    private String[] loadedNames;
    private String[] loadedValues;
    /**
     * OSC messages given by setOscMessages and handed to the documentation generator.
     */
    private List oscMessages;
    /**
     * When true, the next setRunning(true) sends a ControllerReadyNotice for the source and clears
     * the flag.
     */
    private boolean pendingSync;
    /**
     * Snapshots found to affect this device by updateFrom; flushDirtyItems sets the dirty flag
     * from whether this list is empty.
     */
    private final DirtyItemList dirtyItems = new DirtyItemList();
    /**
     * Set by onDeferredApply; when the driver then stops, setRunning removes the device from its
     * group instead of restarting it.
     */
    private boolean deferredApply;

    public static ProfileDevice create(DriverDefinition aDevice, int deviceIndex) {
        // initialize runs before finishCreation, so the slots already match the definition when
        // creation finishes.
        ProfileDevice device = new ProfileDevice();
        device.initialize(aDevice, deviceIndex);
        device.finishCreation();
        assert Assertions3.checkValid(device.isValid());
        return device;
    }

    protected ProfileDevice() {
    }

    protected final void initialize(DriverDefinition aDevice, int deviceIndex) {
        assert Assertions3.check(aDevice != null);
        // Name and value arrays are sized from the definition and filled with empty strings, so
        // they are never null and their lengths match the counts; a definition with 2 names and 1
        // value gives {"", ""} and {""}.
        String[] names = new String[aDevice.getNameCount()];
        for (int i = 0; i < names.length; ++i) {
            names[i] = "";
        }
        String[] values = new String[aDevice.getValueCount()];
        for (int i = 0; i < values.length; ++i) {
            values[i] = "";
        }
        setUp(aDevice.getVendor(), aDevice.getModel(), aDevice.getDefaultModel(), aDevice.getVersion(), aDevice.getId(), names, values);

        index = deviceIndex;
        // resolveName reads the user name, vendor, model, default model and version, so it runs
        // only after setUp has been given them.
        resolvedName = resolveName();
        source = aDevice;
        // syncWithSource needs a non-null source, which the assertion above guarantees; it creates
        // one name and value slot per entry from the empty stored arrays and one parameter slot
        // per definition parameter.
        syncWithSource();
    }

    @Override
    protected void attach(ProcessorLookup lookup) {
        super.attach(lookup);
        // Listening is keyed by driverId, so driver watcher callbacks only reach the device
        // between attach and detach.
        StudioApplication.getInstance().getDriverWatcher().addListener(driverId, this);
    }

    @Override
    protected void detach(ProcessorLookup lookup) {
        super.detach(lookup);
        StudioApplication.getInstance().getDriverWatcher().removeListener(driverId, this);
    }

    @Override
    public void read(DocumentInput in) throws InvalidDocumentException {
        super.read(in);
        // Fall back to the default model when the document stored none.
        if (model.isEmpty()) {
            assert Assertions3.check(!defaultModel.isEmpty());
            model = defaultModel;
        }
        // Recomputed because the document may bring a different user name or model than the one
        // given at construction.
        resolvedName = resolveName();
    }

    @Override
    protected void changeUserName(String value) {
        super.changeUserName(value);
        // Each property change re-applies the label, so the displayed name follows user name,
        // vendor, model, default model and version.
        refreshState();
    }

    @Override
    protected void changeVendor(String value) {
        super.changeVendor(value);
        refreshState();
    }

    @Override
    protected void changeModel(String value) {
        super.changeModel(value);
        refreshState();
    }

    @Override
    protected void changeDefaultModel(String value) {
        super.changeDefaultModel(value);
        refreshState();
    }

    @Override
    protected void changeVersion(String value) {
        super.changeVersion(value);
        refreshState();
    }

    private void refreshState() {
        applyName();
    }


    private void applyName() {
        setLabel(resolveName());
    }

    private String resolveName() {
        // A non-empty user name always wins; otherwise the name is composed from the definition
        // fields with both flags false.
        if (!userName.isEmpty()) {
            return userName;
        } else {
            // Fall back to a name composed from the definition if the user-defined name is empty
            return DriverDefinition.composeName(vendor, model, defaultModel, version, false, false);
        }
    }

    public String getResolvedName() {
        return resolvedName;
    }

    public String getName() {
        // For the two special plugins without a custom name, use the first stored name.
        if ((getPluginId().equals(pluginUuidA) || getPluginId().equals(pluginUuidB)) && getCustomName().isEmpty()) {
            String[] presetNames = getNames();
            // The assertion expects exactly one stored name, but the runtime checks only need at
            // least one; an empty or null first name falls through to getDefaultName.
            assert Assertions3.check(presetNames != null && presetNames.length == 1);
            if (presetNames != null && presetNames.length > 0) {
                String presetName = presetNames[0];
                assert Assertions3.check(presetName != null && !presetName.isEmpty());
                if (presetName != null && !presetName.isEmpty()) {
                    return presetName;
                }
            }
        }

        return getDefaultName();
    }

    /**
     * Checks whether all inner referenced objects are still attached.
     *
     * @return true if all inner referenced objects are still attached.
     */
    public boolean isComplete() {
        assert Assertions3.check(isOnMainThread());

        // Any name or value slot without a target, any parameter slot without a parameter, or a
        // null input or output name makes the device incomplete. isLoaded and updateFrom both
        // depend on this; a device with no slots and no null ports counts as complete.
        for (SettingSlot p : (List<SettingSlot>) getNameSlots()) {
            if (p.getTarget() == null) {
                return false;
            }
        }

        for (SettingSlot p : (List<SettingSlot>) getValueSlots()) {
            if (p.getTarget() == null) {
                return false;
            }
        }

        for (ParameterSlot s : (List<ParameterSlot>) getParameterSlots()) {
            if (s.getParameter() == null) {
                return false;
            }
        }

        // So is a port of the driver that has none chosen.
        if (Arrays.asList(getInputNames()).contains(null) || Arrays.asList(getOutputNames()).contains(null)) {
            return false;
        }

        return true;
    }

    public SlotBinding[] buildDriverArray() {
        // Produces one binding per parameter slot, in slot order, so the array index matches the
        // parameter index in the source; every slot must already have a parameter.
        SlotBinding[] driverArray = new SlotBinding[getParameterSlotCount()];
        for (int i=0; i<getParameterSlotCount(); ++i) {
            ParameterSlot s = getParameterSlot(i);
            assert Assertions3.check(s.getParameter() != null);
            driverArray[i] = s.createBinding();
            assert Assertions3.check(driverArray[i]  != null);
        }

        return driverArray;
    }

    public void copySlotNames() {
        // Writes each slot's current name back into the stored names and values in slot order, so
        // the new arrays have exactly the slot counts as lengths.
        int i = 0;
        String[] namesCopy = new String[getNameSlotCount()];
        for (SettingSlot p : (List<SettingSlot>) getNameSlots()) {
            namesCopy[i++] = p.getName();
        }
        setNames(namesCopy);

        i = 0;
        String[] valuesCopy = new String[getValueSlotCount()];
        for (SettingSlot p : (List<SettingSlot>) getValueSlots()) {
            valuesCopy[i++] = p.getName();
        }
        setValues(valuesCopy);
    }

    public TrackAttribute getTrackAttribute(String attributeSettableName, String trackUuid) {
        // The lookup goes through getOrCreateAttributeMap, so asking for an unknown attribute name
        // also adds an empty map for it.
        AttributeMap map = getOrCreateAttributeMap(attributeSettableName);
        if (map != null) {
            return map.get(trackUuid);
        } else {
            return null;
        }
    }

    public AttributeMap getOrCreateAttributeMap(String attributeSettableName) {

        // Linear search by exact name; the first match is returned, and a new map is added only
        // when no existing map has that name.
        for (AttributeMap map : (List<AttributeMap>) getAttributeMaps()) {
            if (map.getName().equals(attributeSettableName)) {
                return map;
            }
        }

        // Create new map if none exists
        AttributeMap map = AttributeMap.create(attributeSettableName);
        addAttributeMap(map);
        return map;
    }

    public DriverGroup getDriverGroup() {
        // A null parent gives null here, which isLoaded, onSourceChanged and setConsole test
        // before using the group.
        return (DriverGroup)getParent();
    }

    @Override
    public void insertSender(NoteInputSender sender, int indexInOwner) {
        super.insertSender(sender, indexInOwner);
        // Refreshes the new sender at once so it reflects the device's current state.
        sender.refresh();
    }

    @Override
    protected void onNameChanged(String value) {
        super.onNameChanged(value);
        // A name change refreshes every sender so they show the new name.
        for (NoteInputSender s : (List<NoteInputSender>) getSenders()) {
            s.refresh();
        }
    }

    @Override
    public void onSuccess(DriverDefinition result) {
        assert Assertions3.check(result != null);
        assert Assertions3.check(result.getId().equals(driverId));

        StudioApplication app = StudioApplication.getInstance();
        // This callback may arrive on either thread, so it runs directly on the event thread and
        // is posted otherwise; the other three callbacks assert they arrive off the event thread
        // and always post.
        if (app.isEventThread()) {
            handleSuccess(result);
        } else {
            app.invokeLater(() -> handleSuccess(result));
        }
    }

    @Override
    public void onComplete(DriverDefinition master, DriverDefinition result) {
        assert Assertions3.check(master != null);
        assert Assertions3.check(result != null);
        assert Assertions3.check(master.getId().equals(driverId));
        assert Assertions3.check(result.getId().equals(driverId));
        StudioApplication app = StudioApplication.getInstance();
        assert Assertions3.check(!app.isEventThread());
        app.invokeLater(() -> handleComplete(master, result));
    }

    @Override
    public void onError(DriverDefinition master, Throwable t) {
        assert Assertions3.check(master != null);
        assert Assertions3.check(t != null);
        StudioApplication app = StudioApplication.getInstance();
        assert Assertions3.check(!app.isEventThread());
        app.invokeLater(() -> handleError(master, t));
    }

    @Override
    public void onFailure(DriverDefinition master) {

        assert Assertions3.check(master != null);
        assert Assertions3.check(master.getId().equals(driverId));
        StudioApplication app = StudioApplication.getInstance();
        assert Assertions3.check(!app.isEventThread());

        app.invokeLater(() -> handleFailure(master));
    }

    private void handleSuccess(DriverDefinition result) {
        assert Assertions3.check(StudioApplication.getInstance().isEventThread());
        assert Assertions3.check(result != null);
        assert Assertions3.check(result.getId().equals(driverId));
        // The result is adopted only when the device has no source yet, so a source it already
        // follows is not replaced here.
        if (source == null) {
            changeSource(result);
        }
    }

    private void handleComplete(DriverDefinition master, DriverDefinition result) {
        assert Assertions3.check(StudioApplication.getInstance().isEventThread());
        assert Assertions3.check(master != null);
        assert Assertions3.check(result != null);
        assert Assertions3.check(master.getId().equals(driverId));
        assert Assertions3.check(result.getId().equals(driverId));
        // Identity comparison: if the source was switched to another definition while the reload
        // ran, the result is stale and ignored.
        if (master == source) {
            // Project device was not changed from master device while we were running the callback
            changeSource(result);
        }
    }

    private void handleError(DriverDefinition master, Throwable t) {
        assert Assertions3.check(StudioApplication.getInstance().isEventThread());
        assert Assertions3.check(master != null);
        assert Assertions3.check(t != null);
        if (master == source) {
            // Project device was not changed from master device while we were running the callback.
            ControlSurfaceContext localConsole = console;
            if (localConsole != null) {
                localConsole.println("Error reloading modified driver: " + ErrorText.getMessage(t));
                localConsole.println(ErrorText.getStackTrace(t).replace("\t", "   "));
            }
        }
    }

    private void handleFailure(DriverDefinition master) {
        assert Assertions3.check(StudioApplication.getInstance().isEventThread());
        assert Assertions3.check(master != null);
        assert Assertions3.check(master.getId().equals(driverId));
        if (master == source) {
            // Dropping the source makes isLoaded false, so no driver is started for a definition
            // that failed.
            changeSource((DriverDefinition) null);
        }
    }

    @Override
    protected void onSourceChanged(DriverDefinition newSource) {
        super.onSourceChanged(newSource);
        // With a null source the field updates and slot sync are skipped, but applyChanges still
        // runs when the device sits in a group, forcing a rebuild and reload check even if no slot
        // reports a change.
        if (source != null) {
            updateVendor(source.getVendor());
            updateModel(source.getModel());
            updateDefaultModel(source.getDefaultModel());
            updateVersion(source.getVersion());
            syncWithSource();
        }

        if (getDriverGroup() != null) {
            applyChanges(true);
        }
    }

    private void syncWithSource() {
        assert Assertions3.check(isOnMainThread());
        assert Assertions3.check(source != null);

        // Name slots grow at the end using the stored name at the same index, or "" once the
        // stored array runs out, and shrink from the end; stored {"a"} with 3 source names gives
        // slots "a", "", "".
        while (getNameSlotCount() < source.getNameCount()) {
            int index = getNameSlotCount();
            addNameSlot(SettingSlot.create(index < storedNames.length ? storedNames[index] : ""));
        }

        while (getNameSlotCount() > source.getNameCount()) {
            removeNameSlot(getNameSlot(getNameSlotCount() - 1), true);
        }

        while (getValueSlotCount() < source.getValueCount()) {
            int index = getValueSlotCount();
            addValueSlot(SettingSlot.create(index < storedValues.length ? storedValues[index] : ""));
        }

        while (getValueSlotCount() > source.getValueCount()) {
            removeValueSlot(getValueSlot(getValueSlotCount() - 1), true);
        }

        // Parameter slots are first trimmed from the end, then each kept slot is pointed at the
        // parameter with its index, then missing slots are created; 3 slots and 2 parameters means
        // the last slot is removed and slots 0 and 1 get parameters 0 and 1.
        while (getParameterSlotCount() > source.getParameterCount()) {
            removeParameterSlot(getParameterSlot(getParameterSlotCount() - 1), true);
        }

        for (int i = 0; i < getParameterSlotCount(); ++i) {
            ParameterSlot s = getParameterSlot(i);
            DriverParameter parameter = source.getParameter(i);
            s.setParameter(parameter);
        }

        while (getParameterSlotCount() < source.getParameterCount()) {
            int index = getParameterSlotCount();
            ParameterSlot s = ParameterSlot.create(source.getParameter(index));
            addParameterSlot(s);
        }

        assert Assertions3.check(getNameSlotCount() == source.getNameCount());
        assert Assertions3.check(getValueSlotCount() == source.getValueCount());
        assert Assertions3.check(getParameterSlotCount() == source.getParameterCount());
    }

    public void markChanged() {
        assert Assertions3.check(isOnMainThread());
        applyChanges(false);
    }

    private void applyChanges(boolean forceChange) {
        assert Assertions3.check(isOnMainThread());

        DriverGroup driverGroup = getDriverGroup();
        assert Assertions3.check(driverGroup != null);

        boolean needsReload = false;
        // Every slot is updated even after one has reported a change, since the loops do not stop
        // early. With no slots at all, a reload is needed only when the driver is not active.
        if (getNameSlotCount() > 0 || getValueSlotCount() > 0 || getParameterSlotCount() > 0) {
            List oldNames = driverGroup.getAvailableNames();
            for (SettingSlot p : (List<SettingSlot>) getNameSlots()) {
                if (p.update(oldNames)) {
                    needsReload = true;
                }
            }

            List oldValues = driverGroup.getAvailableValues();
            for (SettingSlot p : (List<SettingSlot>) getValueSlots()) {
                if (p.update(oldValues)) {
                    needsReload = true;
                }
            }

            for (ParameterSlot s : (List<ParameterSlot>) getParameterSlots()) {
                if (s.update()) {
                    needsReload = true;
                }
            }
        } else {
            if (!isDriverActive()) {
                needsReload = true;
            }
        }

        // A forced or needed change always schedules a group rebuild; an active driver is
        // restarted through requestReload, an inactive one is started only when loaded and not
        // suspended.
        if (needsReload || forceChange) {
            getDriverGroup().scheduleRebuild();
            if (isDriverActive()) {
                requestReload();
            } else if (isLoaded() && !isSuspended()) {
                startReload();
            }
        }
    }

    // -------------------------------------------------------------------------
    // Loading and activating the control surface driver.
    // -------------------------------------------------------------------------

    @Override
    public void setActive(boolean active) {

        assert Assertions3.check(isOnMainThread());

        // Nothing happens when the state already matches running; turning on clears the disabled
        // flag and starts the driver, turning off sets it and stops the driver.
        if (active != running) {
            if (active) {
                setDisabled(false);
                startReload();
            } else {
                setDisabled(true);
                scheduleReload();
            }
        }

    }

    public void startReload() {
        assert Assertions3.check(isOnMainThread());
        // A device without source, completeness or group is never started.
        if (!isLoaded()) {
            return;
        }

        if (isDriverActive()) {

            // Reload when the configuration differs from the one that was loaded.
            assert Assertions3.check(loadedSource != null);
            assert Assertions3.check(loadedNames != null);
            assert Assertions3.check(loadedValues != null);
            // The source is compared by identity and the names and values by content, so a restart
            // happens only when one of them changed since the driver was started.
            if (loadedSource != source ||
                    !Arrays.equals(loadedNames, getNames()) ||
                    !Arrays.equals(loadedValues, getValues())) {
                requestReload();
            }

        } else {
            // Without an active session handler nothing starts and reloadPending keeps its value;
            // with one, the loaded snapshot is recorded before the device is handed to the
            // handler.
            ControlSurfaceSession h = StudioApplication.getInstance().getControlSurfaceServer().getActiveHandler();
            if (h != null) {
                reloadPending = false;
                loadedSource = source;
                loadedNames = getNames();
                loadedValues = getValues();
                setDriverActive(true);
                h.addDevice(this);
            }
        }
    }

    /**
     * Handles an exception thrown during loading of the driver.
     */
    public void onLoadFailed(Throwable t) {
        assert Assertions3.check(isOnMainThread());
        assert Assertions3.check(t != null);
        assert Assertions3.check(isDriverActive());
        // Clears the active flag before reporting, so a later startReload takes the start path
        // instead of the reload path.
        setDriverActive(false);
        Assertions3.errorReporter.report(t);
    }

    public boolean isLoaded() {
        assert Assertions3.check(isOnMainThread());
        // Checked in this order, so isComplete is only reached when a source is set.
        return source != null && isComplete() && getDriverGroup() != null;
    }

    public void scheduleReload() {

        assert Assertions3.check(isOnMainThread());
        // When a session handler is active, it is asked to remove the device and the method
        // returns with the driver-active flag still set; without a server or handler the flag is
        // cleared here directly.
        if (isDriverActive()) {

            ControlSurfaceServer server = StudioApplication.getInstance().getControlSurfaceServer();
            if (server != null) {
                ControlSurfaceSession h = server.getActiveHandler();
                if (h != null) {
                    h.removeDevice(this);
                    return;
                }
            }

            setDriverActive(false);
        }
    }

    void onDeferredApply() {
        assert Assertions3.check(isDriverActive());
        // Marks the device for removal once its driver stops; setRunning(false) then removes it
        // from the group.
        deferredApply = true;
        scheduleReload();
    }

    public void enable() {
        assert Assertions3.check(isOnMainThread());
        // Sets the removal request and stops the driver.
        setRemovalRequested(true);
        scheduleReload();
    }

    public void requestReload() {
        // Callers off the event thread have the reload posted to it, so reloadNow always runs on
        // the event thread.
        if (isOnMainThread()) {
            reloadNow();
        } else {
            StudioApplication.getInstance().invokeLater(this::reloadNow);
        }
    }

    private void reloadNow() {
        assert Assertions3.check(isOnMainThread());
        // An active driver is stopped and reloadPending makes setRunning(false) start it again; an
        // inactive one is started directly.
        if (isDriverActive()) {
            reloadPending = true;
            scheduleReload();
        } else {
            startReload();
        }
    }

    /** The console the device's driver runs in; null while none is attached. */
    public ControlSurfaceContext getConsole() {
        return console;
    }

    public void setConsole(ControlSurfaceContext newConsole) {
        assert Assertions3.check(isOnMainThread());

        // A new console may only be set while running and when none is set yet; passing null is
        // always allowed.
        assert Assertions3.check(newConsole != null ? console == null : true);
        assert Assertions3.check(newConsole != null ? running : true);

        // While the device is closing, console changes are ignored.
        if (isClosing()) {
            return;
        }

        if (newConsole != console) {
            console = newConsole;
            // Clearing the console removes all senders and marks the driver inactive; a new
            // console creates senders from its direct note inputs. The group is asked to update in
            // both cases.
            if (console == null) {
                removeAllSenders();
                setDriverActive(false);
            } else {
                loadFromNoteInput();
            }

            DriverGroup ecs = getDriverGroup();
            if (ecs != null) {
                ecs.scheduleUpdate();
            }
        }
    }

    private void loadFromNoteInput() {
        assert Assertions3.check(console != null);
        // Requires that no senders exist yet; each sender is created with its position in the
        // console's input list.
        assert Assertions3.check(getSenderCount() == 0);
        List inputs = console.getDirectNoteInputs();
        int i=0;
        for (DirectNoteInput n : (List<DirectNoteInput>) inputs) {
            addSender(NoteInputSender.create(n, i));
            ++i;
        }
    }

    // -------------------------------------------------------------------------
    // Threading layer:
    // -------------------------------------------------------------------------

    private boolean isOnMainThread() {
        // Reads the event-thread state from the current application context.
        return AppContext.current().isEventThread();
    }

    @Override
    protected void setRunning(boolean value) {
        super.setRunning(value);
        // The ready notice is sent only on the transition to running after setPendingSync(true)
        // was called.
        if (running && pendingSync) {
            new ControllerReadyNotice(source).send();
            pendingSync = false;
        }

        if (!running) {
            // On stop, a deferred apply takes precedence: the device is removed from its group and
            // a pending reload is not started.
            if (deferredApply) {
                DriverGroup driverGroup = getDriverGroup();
                assert Assertions3.check(driverGroup != null);
                if (driverGroup != null) {
                    driverGroup.removeDevice(this, true);
                }

            } else if (reloadPending) {
                // A reload was requested while the driver was still active.
                startReload();
            }
        }
    }

    public void setOscMessages(List oscMessages) {
        assert Assertions3.verify(isOnMainThread());

        // The list must not be null, since isEmpty is called on it; an empty list marks
        // documentation as unavailable.
        setDocumentationAvailable(!oscMessages.isEmpty());
        this.oscMessages = oscMessages;
    }

    public void generateDocumentation() {

        try {

            // Generates the documentation into a new temporary directory under the documentation
            // path and opens its index.html through a file URL; IO and load errors are reported
            // instead of thrown.
            File f = FileUtils2.createTempDirectory(getDocumentationPath());
            OscDocumentationGenerator.generate(oscMessages, f);
            File index = new File(f, "index.html");
            StudioApplication.getInstance().openUrl(null, "file://" + index.getAbsolutePath());

        } catch (IOException ex) {
            Assertions3.errorReporter.report(ex);
        } catch (DeviceLoadException dex) {
            Assertions3.errorReporter.report(dex);
        }
    }

    @Override
    public boolean isDocumentationAvailable() {
        return documentationAvailable;
    }

    // -------------------------------------------------------------------------
    // Device list integration: Apply changes
    // -------------------------------------------------------------------------

    void setPendingSync(boolean forceNeedsChanges) {
        pendingSync = forceNeedsChanges;
    }

    void clearDirtyItems() {
        dirtyItems.clear();
    }

    boolean updateFrom(DeviceSnapshot newList) {
        // Returns false for an incomplete device, true without marking when the snapshot already
        // matches, and true after marking when the snapshot affects the device; true therefore
        // means the snapshot concerns this device.
        if (!isComplete()) {
            return false;
        }

        if (matchesSnapshot(newList)) {
            return true;
        }

        if (isAffectedBy(newList)) {
            markDirty(newList);
            return true;
        }

        return false;
    }

    void markDirty(DeviceSnapshot newList) {
        dirtyItems.add(newList);
    }

    private boolean matchesSnapshot(DeviceSnapshot newList) {
        // Source and parameters are compared by identity, stored names and values by content; the
        // snapshot must hold at least as many parameter entries as this device has parameter
        // slots.
        if (newList.getSource() != source) {
            return false;
        }

        if (!Arrays.equals(newList.getNames(), storedNames)) {
            return false;
        }

        if (!Arrays.equals(newList.getValues(), storedValues)) {
            return false;
        }

        for (int i = 0; i < getParameterSlotCount(); ++i) {
            // Compare parameter references
            if (getParameterSlot(i).getParameter() != newList.getParameterEntries()[i].getParameter()) {
                return false;
            }
        }

        return true;
    }

    private boolean isAffectedBy(DeviceSnapshot newList) {
        // Differences in the stored names or values, or any slot parameter the snapshot reports as
        // affected, make the device affected.
        if (LaneListUtils.differs((Collection) Arrays.asList(storedNames), (Collection) Arrays.asList(newList.getNames()))) {
            return true;
        }

        if (LaneListUtils.differs((Collection) Arrays.asList(storedValues), (Collection) Arrays.asList(newList.getValues()))) {
            return true;
        }

        for (int i = 0; i < getParameterSlotCount(); ++i) {
            DriverParameter parameter = getParameterSlot(i).getParameter();
            assert Assertions3.check(parameter != null);
            if (newList.affects(parameter)) {
                return true;
            }
        }

        return false;
    }

    void flushDirtyItems() {
        setDirty(!dirtyItems.isEmpty());
    }

    public MessageList getDirtyItems() {
        return dirtyItems;
    }

    public void applySnapshot(DeviceSnapshot dirtyList) {
        assert Assertions3.check(dirtyList != null);
        // The snapshot must already be one of the dirty items recorded by markDirty.
        assert Assertions3.check(dirtyItems.contains(dirtyList));

        DriverGroup driverGroup = getDriverGroup();
        assert Assertions3.check(driverGroup != null);
        if (driverGroup != null) {
            // The index is read before removal, so the snapshot is added back at the device's old
            // position and the order of devices in the group is kept.
            int localIndex = driverGroup.indexOf((DeviceEntry)this);
            assert Assertions3.check(localIndex >= 0);

            // Re-add the device at its previous index.
            driverGroup.removeDevice(this, true);
            driverGroup.addDeviceAt(dirtyList, localIndex);
        }
    }

    /** Attaches the running console of the device (as setConsole). */
    public void attach(ControlSurfaceContext console) {
        // Same as setConsole, so the same assertions and closing check apply.
        setConsole(console);
    }
}
