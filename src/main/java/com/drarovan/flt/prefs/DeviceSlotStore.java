/*
 * Keeps the device slots (ProfileDevice profiles), their device specs and the store's MIDI input
 * and output params, and turns changes into deferred work on the application's async queue. Three
 * flags (refreshScheduled, updateScheduled, rebuildScheduled) merge repeated requests, so each
 * kind of work has at most one posted task until that task runs. rebuildDevices is the central
 * pass: it collects port names and selected uuids, asks the device service for matching specs,
 * drops those a profile already holds, groups the rest, builds slots for lone unassigned devices
 * when grouping is on, and hands the remaining groups to SlotSync. Slot insertion and removal
 * notify slotListeners and the switches view. The BooleanValue switches connect the preferences
 * page to grouping and the active state. Per-device maps lazily hold sync settings, device configs
 * and output devices.
 */
package com.drarovan.flt.prefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import com.drarovan.flt.app.StudioApplication;

import unnamed.AppContext;
import unnamed.Assertions3;
import unnamed.Assignable;
import unnamed.DriverDefinition;
import unnamed.DeviceSet;
import unnamed.GroupList;
import unnamed.Grouping;
import unnamed.MessageList;
import unnamed.ParamData;
import unnamed.PathKey;
import unnamed.SelectionHolder;
import unnamed.SlotRoute;
import unnamed.SlotSpec;

public class DeviceSlotStore extends DeviceStoreBase {
    /**
     * Parsed once in the static initializer below.
     */
    private final static UUID DEVICE_UUID;

    /** Sync settings per MIDI output device, made on first request and kept for later requests. */
    private final java.util.Map<MidiIoDevice, SyncPreferences> syncByDevice = new java.util.HashMap<>();

    /**
     * Set while a device UI refresh is posted and not yet run; the posted task clears it, so a
     * burst of param additions posts a single refresh.
     */
    private boolean refreshScheduled = false;
    /**
     * Set while applyUpdate is posted; applyUpdate clears it as its first step.
     */
    private boolean updateScheduled = false;
    /**
     * The device groups in display order; addGroup and removeGroup keep entries at the display
     * index they are given.
     */
    private final GroupList groups = new GroupList();
    /**
     * Cleared only at the end of rebuildDevices, so any scheduleRebuild call made while a rebuild
     * runs is absorbed instead of posting another pass.
     */
    private boolean rebuildScheduled = false;

    static {
        DEVICE_UUID = UUID.fromString("6E55D132-1846-4C64-9F97-48041F2D9B96");
    }

    /**
     * The constructor is protected, and this factory fixes the order: content is initialized
     * before setup, and the result must report itself initialized.
     */
    public static DeviceSlotStore create() {
        DeviceSlotStore store = new DeviceSlotStore();
        store.initialize();
        store.setup();
        assert Assertions3.check(store.isInitialized());
        return store;
    }

    protected DeviceSlotStore() {

    }

    /**
     * Final so subclasses cannot change the first initialization step that create relies on.
     */
    protected final void initialize() {
        initializeContent();
    }

    /**
     * True only on the main thread and while attached; methods that touch profiles or the rebuild
     * assert it.
     */
    private boolean isReady() {
        return AppContext.getInstance().isMainThread() && isAttached();
    }


    /**
     * Before the base insert, the profile's device and every device in the same group go through
     * removeByUuid. The assertion then requires the profile's index to equal the number of
     * profiles already holding its uuid: with two such profiles present, it must be index 2, the
     * next instance.
     */
    @Override
    public void insertSlot(final ProfileDevice profile, int index) {
        refreshSlot(profile);
        assert Assertions3.check(profile.getIndex() == countByUuid(profile.getUuid()));
        super.insertSlot(profile, index);
        profile.markChanged();
    }

    /**
     * Only activation is accepted. When the profile's driver is already active, the change is
     * deferred to the profile instead of going through the base class.
     */
    @Override
    public void setSlotActive(ProfileDevice profile, boolean active) {
        assert Assertions3.check(active);
        if (profile.isDriverActive()) {
            profile.onDeferredApply();
        } else {
            super.setSlotActive(profile, active);
        }
    }

    /**
     * Makes sure a DeviceSpec exists for the profile's uuid before the base insert, then posts a
     * rebuild and tells slot listeners.
     */
    @Override
    protected void doInsertSlot(ProfileDevice profile, int index, boolean active) {
        assert Assertions3.check(active);
        assert Assertions3.check(!profile.isDriverActive());
        ensureSlot(profile);
        super.doInsertSlot(profile, index, active);
        scheduleRebuild();
        slotsChanged();
    }

    /** Listeners told each time a controller is set up in the store or taken out of it. */
    private final List<Runnable> slotListeners = new ArrayList<>();

    /**
     * There is no duplicate check: a listener added twice runs twice on each change.
     */
    public void addSlotListener(final Runnable listener) {
        slotListeners.add(listener);
    }

    /**
     * Runs a copy of the listener list, so a listener may add or remove listeners while running.
     * The switches observers are told after the listeners.
     */
    private void slotsChanged() {
        for (final Runnable listener : new ArrayList<>(slotListeners)) {
            listener.run();
        }
        switches.changed();
    }

    /**
     * Creates a spec only when none matches the uuid, so later instances of the same device share
     * one spec.
     */
    private void ensureSlot(final ProfileDevice profile) {
        UUID uuid = profile.getUuid();
        if (findDeviceByUuid(uuid) == null) {
            addDeviceSpec(DeviceSpec.create(uuid));
        }
        assert Assertions3.check(findDeviceByUuid(uuid) != null);
    }

    /**
     * Passes the profile's own uuid and every device uuid of its group to removeByUuid. When the
     * device belongs to no group, only its own uuid is handled.
     */
    private void refreshSlot(ProfileDevice profile) {
        UUID uuid = profile.getUuid();
        removeByUuid(uuid);
        PathKey group = findGroupByDeviceUuid(uuid);
        if (group != null) {
            for (SlotSpec spec : group.getParts()) {
                removeByUuid(spec.getDevice().getUuid());
            }
        }
    }

    /**
     * Does nothing when no spec matches. A found spec is set active.
     */
    private void removeByUuid(UUID uuid) {
        DeviceSpec deviceSpec = findDeviceByUuid(uuid);
        if (deviceSpec != null) {
            setDeviceSpecActive(deviceSpec, true);
        }
    }

    /**
     * A linear scan where the first match wins. The uuid must not be null, because equals is
     * called on it.
     */
    private DeviceSpec findDeviceByUuid(final UUID uuid) {
        for (DeviceSpec deviceSpec : getSlots()) {
            if (uuid.equals(deviceSpec.getDeviceUuid())) {
                return deviceSpec;
            }
        }
        return null;
    }

    /**
     * Returns the spec of the first group member that has one. Null means no device in the group
     * has a spec yet, which is the test rebuildDevices and resolveGroup use before creating
     * anything.
     */
    private DeviceSpec findDeviceInGroup(PathKey group) {
        for (SlotSpec spec : group.getParts()) {
            DeviceSpec deviceSpec = findDeviceByUuid(spec.getDevice().getUuid());
            if (deviceSpec != null) {
                return deviceSpec;
            }
        }
        return null;
    }

    /**
     * Matches both the uuid and the instance index, so slot 0 is the first instance of that
     * device.
     */
    public ProfileDevice findSlot(UUID uuid, int slot) {
        for (ProfileDevice profile : getProfiles()) {
            if (profile.getUuid().equals(uuid) && profile.getIndex() == slot) {
                return profile;
            }
        }
        return null;
    }

    /**
     * Adds a slot for the given device at the default index.
     */

    public ProfileDevice addSlot(DriverDefinition device) {
        return addSlotAt(device, getDefaultIndex());
    }

    /**
     * Adds a slot for the driver a registry entry names (by its id) at the default index, as
     * activateSelected does for a chosen uuid.
     */
    public ProfileDevice addSlot(unnamed.DeviceEntry entry) {
        // The assertion flags an unknown id when assertions are on. Otherwise an unknown id yields
        // null and no slot.
        DriverDefinition device = StudioApplication.getInstance().getDeviceService().findDriver(entry.getId());
        assert Assertions3.check(device != null);
        return device != null ? addSlot(device) : null;
    }

    /** Adds settings for the snapshot's driver at index, as addSlotAt does. */
    @Override
    public void addDeviceAt(unnamed.DeviceSnapshot snapshot, int index) {
        // Uses the snapshot's source driver, and the returned profile is dropped.
        addSlotAt(snapshot.getSource(), index);
    }

    /**
     * The instance number is the count of profiles already holding the device's uuid, so a device
     * with one slot gets instance 1. index is the slot position.
     */
    public ProfileDevice addSlotAt(DriverDefinition device, int index) {
        assert Assertions3.check(device != null);
        ProfileDevice profile = ProfileDevice.create(device, countByUuid(device.getUuid()));
        buildSlotAt(profile, index);
        return profile;
    }

    /**
     * Adds a slot built from the given device specification at the default index.
     */

    public ProfileDevice addDevice(SlotSpec spec) {
        return addDeviceAt(spec, getDefaultIndex());
    }

    /**
     * Unlike buildSlot, this posts a rebuild after the slot is built.
     */
    public ProfileDevice addDeviceAt(SlotSpec spec, int index) {
        ProfileDevice profile = buildSlotFromSpec(spec, index);
        scheduleRebuild();
        return profile;
    }

    /**
     * Posts no rebuild, because its caller, rebuildDevices, is the rebuild.
     */
    private ProfileDevice buildSlot(SlotSpec spec) {
        return buildSlotFromSpec(spec, getDefaultIndex());
    }

    /**
     * Inputs, outputs and routes are assigned by position: the i-th name goes to the i-th slot of
     * its kind. A name with no matching port is skipped after the assertion, leaving that slot
     * unassigned without shifting later ones.
     */
    private ProfileDevice buildSlotFromSpec(SlotSpec spec, int index) {
        ProfileDevice profile = addSlotAt(spec.getDevice(), index);
        profile.setEnabled(true);
        String[] inputNames = spec.getInputNames();
        for (int i = 0; i < inputNames.length; i++) {
            ParamSpec param = findInputByName(inputNames[i]);
            assert Assertions3.check(param != null);
            if (param != null) {
                profile.getParamSlot(i).assign((Assignable) param);
            }
        }
        String[] outputNames = spec.getOutputNames();
        for (int i = 0; i < outputNames.length; i++) {
            ParamSpec param = findOutputByName(outputNames[i]);
            assert Assertions3.check(param != null);
            if (param != null) {
                profile.getOutputSlot(i).assign((Assignable) param);
            }
        }
        SlotRoute[] routes = spec.getRoutes();
        for (int i = 0; i < routes.length; i++) {
            SlotRoute route = routes[i];
            assert Assertions3.check(route != null);
            if (route != null) {
                profile.getGroupSlot(i).assign(route.getTarget());
            }
        }
        return profile;
    }

    /**
     * Counts profiles with the uuid. The result is the next instance number used by addSlotAt and
     * checked by insertSlot.
     */
    private int countByUuid(final UUID uuid) {
        int count = 0;
        for (ProfileDevice profile : getProfiles()) {
            if (profile.getUuid().equals(uuid)) {
                count++;
            }
        }
        return count;
    }

    // Assigns devices without a slot, then syncs the remaining groups.
    private void rebuildDevices() {
        assert Assertions3.check(isReady());
        // Paired with flushDirtyItems below: profiles present at the start are cleared, and every
        // profile at the end, new ones included, is flushed.
        for (ProfileDevice profile : getProfiles()) {
            profile.clearDirtyItems();
        }
        DeviceSet deviceSet = collectDevices();
        // The service returns the specs that match the collected port names and selected uuids.
        List<SlotSpec> specs = StudioApplication.getInstance().getDeviceService().findDevices(deviceSet);
        // Sorting gives the specs their natural order before grouping, so the order of slot
        // creation does not follow the service's order.
        Collections.sort(specs);
        // Drops specs some profile already contains; what is left is the unassigned devices.
        Iterator<SlotSpec> iter = specs.iterator();
        while (iter.hasNext()) {
            SlotSpec spec = iter.next();
            if (hasSlotFor(spec)) {
                iter.remove();
            }
        }
        List<PathKey> list = Grouping.group(specs);
        // With grouping on, each single-device group with no spec gets a slot and leaves the list.
        // SlotSync then sees only the groups left.
        if (isGroupingEnabled()) {
            for (Iterator<PathKey> iter2 = list.iterator(); iter2.hasNext();) {
                PathKey group = iter2.next();
                if (findDeviceInGroup(group) == null) {
                    SlotSpec spec = getSingleDevice(group);
                    if (spec != null) {
                        ProfileDevice profile = buildSlot(spec);
                        for (SlotSpec other : group.getParts()) {
                            if (other != spec) {
                                profile.attachDevice(other);
                            }
                        }
                        iter2.remove();
                    }
                }
            }
        }

        for (ProfileDevice profile : getProfiles()) {
            profile.flushDirtyItems();
        }
        new SlotSync(this).sync(groups, list);
        // Based on the filtered specs as they stood before this pass built any slots.
        setPendingDevices(!specs.isEmpty());
        rebuildScheduled = false;
    }

    /**
     * Only a group of size 1 yields its part. Larger groups return null and stay for SlotSync.
     */
    private SlotSpec getSingleDevice(PathKey group) {
        if (group.size() == 1) {
            return group.getPart(0);
        }
        return null;
    }

    /**
     * Only multi-device groups are merged, only with grouping on, and only while none of their
     * devices has a spec.
     */
    private void resolveGroup(PathKey group) {
        if (isGroupingEnabled() && group.size() > 1) {
            if (findDeviceInGroup(group) == null) {
                new GroupMerger(group).merge();
            }
        }
    }

    /**
     * The group is resolved before it is inserted at its display position.
     */
    protected void addGroup(PathKey group, int displayIndex) {
        resolveGroup(group);
        groups.add(displayIndex, group);
    }

    /**
     * Multi-device groups are taken apart by GroupRemover first. The assertion requires the entry
     * at displayIndex to be this very group, by identity.
     */
    private void removeGroup(PathKey group, int displayIndex) {
        if (group.size() > 1) {
            new GroupRemover(this, group).remove();
        }
        assert Assertions3.check(groups.get(displayIndex) == group);
        groups.remove(displayIndex);
    }

    /**
     * Scans every profile without stopping early. The result is true if any profile contains the
     * spec.
     */
    private boolean hasSlotFor(SlotSpec spec) {
        boolean found = false;
        for (ProfileDevice profile : getProfiles()) {
            if (profile.containsDevice(spec)) {
                found = true;
            }
        }
        return found;
    }

    @Override
    protected void setActive(final boolean active) {
        super.setActive(active);
    }

    /**
     * The set holds the names of the input ports, the names of the output ports, and the uuids the
     * device manager reports as selected.
     */
    private DeviceSet collectDevices() {
        DeviceSet deviceSet = new DeviceSet();
        for (ParamSpec param : getInputs()) {
            deviceSet.addInput(param.getName());
        }
        for (ParamSpec param : getOutputs()) {
            deviceSet.addOutput(param.getName());
        }
        deviceSet.addAll(StudioApplication.getInstance().getDeviceManager().getSelectedUuids());
        return deviceSet;
    }

    /**
     * The raw lists are cast to ParamData, so a foreign element throws ClassCastException. Old
     * params are added between beginReplace and finishRemove, new ones after, and then every slot
     * is marked changed and a rebuild is posted.
     */
    public void replaceDevices(List oldParams, List newParams) {
        assert Assertions3.check(isReady());
        beginReplace();
        for (ParamData data : (List<ParamData>) oldParams) {
            addParam(ParamSpec.from(data));
        }
        finishRemove();
        for (ParamData data : (List<ParamData>) newParams) {
            addParam(ParamSpec.from(data));
        }
        refreshAll();
    }

    public void refresh() {
        assert Assertions3.check(isReady());
        refreshAll();
    }

    /**
     * Marks every profile changed before posting the rebuild.
     */
    private void refreshAll() {
        updateAllSlots();
        scheduleRebuild();
    }

    /**
     * Posts rebuildDevices once. Further calls return at once until that rebuild has finished.
     */
    void scheduleRebuild() {
        if (!rebuildScheduled) {
            rebuildScheduled = true;
            AppContext.getInstance().postAsync(this::rebuildDevices);
        }
    }

    /**
     * Iterates a copy, so markChanged may change the profile list without disturbing the loop.
     */
    private void updateAllSlots() {
        assert Assertions3.check(isReady());
        for (ProfileDevice profile : new ArrayList<>(getProfiles())) {
            profile.markChanged();
        }
    }

    /**
     * Additions and resets only need the device UI redrawn. Removals below go through
     * scheduleUpdate instead.
     */
    @Override
    public void insertParam(final ParamSpec param, int index) {
        super.insertParam(param, index);
        scheduleRefreshUi();
    }

    /**
     * First exact, case-sensitive match. A null name matches nothing and gives null.
     */
    public ParamSpec findOutputByName(String name) {
        for (ParamSpec param : getOutputs()) {
            if (param.getName().equals(name)) {
                return param;
            }
        }
        return null;
    }

    public ParamSpec findInputByName(String name) {
        for (ParamSpec param : getInputs()) {
            if (param.getName().equals(name)) {
                return param;
            }
        }
        return null;
    }

    @Override
    protected void doInsertParam(ParamSpec param, int index, boolean active) {
        super.doInsertParam(param, index, active);
        scheduleRefreshUi();
    }

    @Override
    protected void onReset() {
        super.onReset();
        scheduleRefreshUi();
    }

    @Override
    public void removeParam(final ParamSpec param, int index) {
        super.removeParam(param, index);
        scheduleUpdate();
    }

    @Override
    protected void doRemoveParam(ParamSpec param, int index, boolean active) {
        super.doRemoveParam(param, index, active);
        scheduleUpdate();
    }

    @Override
    protected void clearParams() {
        super.clearParams();
        scheduleUpdate();
    }

    /**
     * Posts applyUpdate once until it runs.
     */
    protected void scheduleUpdate() {
        if (!updateScheduled) {
            updateScheduled = true;
            AppContext.getInstance().postAsync(this::applyUpdate);
        }
    }

    /**
     * Clearing the flag first lets a change made during flushPending or the refresh post a new
     * update. Pending work is flushed before the owner's device service refreshes.
     */
    private void applyUpdate() {
        assert Assertions3.verify(StudioApplication.getInstance().isMainThread());
        updateScheduled = false;
        StudioApplication.getInstance().flushPending();
        DeviceOwner owner = getOwnerDevice();
        assert Assertions3.verify(owner != null);
        if (owner != null) {
            owner.getDeviceService().refresh();
        }
    }

    /**
     * Throws ClassCastException when the owner is not a DeviceOwner.
     */
    private DeviceOwner getOwnerDevice() {
        return (DeviceOwner) getOwner();
    }

    /**
     * The flag is cleared inside the posted task, before the UI refresh runs.
     */
    private void scheduleRefreshUi() {
        if (!refreshScheduled) {
            refreshScheduled = true;
            AppContext.getInstance().postAsync(() -> {
                refreshScheduled = false;
                StudioApplication.getInstance().refreshDeviceUi();
            });
        }
    }


    /** The sync settings of one MIDI output, so every page for the same device edits the same ones. */
    public SyncPreferences getOrCreateParam(final MidiIoDevice device) {
        // Keyed by the device's equals and hashCode, so equal devices share one settings object.
        return syncByDevice.computeIfAbsent(device, d -> new SyncPreferences());
    }

    /** How many device slots the store holds. */
    public int getSlotCount() {
        return getSlots().size();
    }

    /**
     * Looks the node up by param name and creates and adds one when missing, so each name has a
     * single node.
     */
    public ParamNode getOrCreateParam(final ParamSpec param) {
        for (ParamNode node : getParamNodes()) {
            if (node.getName().equals(param.getName())) {
                return node;
            }
        }
        ParamNode node = ParamNode.create(param.getName());
        addParamNode(node);
        return node;
    }

    /**
     * Uses the first instance of the selected uuid and creates a slot from the device service when
     * none exists. An unknown uuid returns without reloading.
     */
    public void activateSelected() {
        UUID id = SelectionHolder.current().getId();
        ProfileDevice profile = findSlot(id, 0);
        if (profile == null) {
            DriverDefinition device = StudioApplication.getInstance().getDeviceService().findDevice(id);
            assert Assertions3.check(device != null);
            if (device != null) {
                profile = addSlot(device);
            } else {
                return;
            }
        }
        profile.startReload();
    }

    /**
     * Unlike activateSelected, this never creates a slot; with no first instance it does nothing.
     */
    public void showSelected() {
        UUID id = SelectionHolder.current().getId();
        ProfileDevice profile = findSlot(id, 0);
        if (profile != null) {
            profile.scheduleReload();
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public MessageList getGroups() {
        return groups;
    }

    /**
     * Returns the first group that has a part with the uuid, or null.
     */
    private PathKey findGroupByDeviceUuid(UUID uuid) {
        for (PathKey group : groups) {
            for (SlotSpec spec : group.getParts()) {
                if (spec.getDevice().getUuid().equals(uuid)) {
                    return group;
                }
            }
        }
        return null;
    }

    /**
     * Acts on the inherited enabled field, not on the argument: when it is set, every group is
     * resolved again and a rebuild is posted.
     */
    @Override
    protected void onActiveChanged(boolean active) {
        super.onActiveChanged(active);
        if (enabled) {
            for (PathKey group : groups) {
                resolveGroup(group);
            }
            scheduleRebuild();
        }
    }

    //
    // the switches of the controller preferences page
    //

    /** Takeover mode: controls take a parameter over only once they reach its value. */
    private final com.drarovan.ramona.core.BooleanValue takeover = new com.drarovan.ramona.core.BooleanValue(false);

    /** Add detected controllers automatically: the grouping that rebuildDevices builds slots for. */
    private final com.drarovan.ramona.core.BooleanValue autoAdd = new com.drarovan.ramona.core.BooleanValue(true) {
        // Any value other than Boolean.TRUE turns grouping off. A rebuild is posted only when
        // grouping ends up on and the store is attached.
        @Override
        public void setValue(final Object newValue) {
            super.setValue(newValue);
            setGroupingEnabled(Boolean.TRUE.equals(newValue));
            if (isGroupingEnabled() && isAttached()) {
                scheduleRebuild();
            }
        }
    };

    /** Whether the store is active; switching it on merges the pending groups again. */
    private final com.drarovan.ramona.core.BooleanValue activeFlag = new com.drarovan.ramona.core.BooleanValue(false) {
        @Override
        public void setValue(final Object newValue) {
            // Any value other than Boolean.TRUE deactivates the store.
            super.setValue(newValue);
            setActive(Boolean.TRUE.equals(newValue));
        }
    };

    public com.drarovan.ramona.core.BooleanValue getToggle() {
        return takeover;
    }

    /**
     * Loads the current grouping state into the switch before wrapping it, so the page shows the
     * store's state.
     */
    public unnamed.SwitchModel getToggleWidget() {
        autoAdd.set(isGroupingEnabled());
        return unnamed.SwitchModel.of(autoAdd);
    }

    /**
     * Loads the inherited enabled field into the switch before wrapping it.
     */
    public unnamed.SwitchModel getEnabledWidget() {
        activeFlag.set(enabled);
        return unnamed.SwitchModel.of(activeFlag);
    }

    /**
     * The controllers of the store, each with its own on/off switch: a live view of the profiles,
     * which tells its observers (the list of the controller preferences page) each time a controller
     * is set up or taken out.
     */
    public com.drarovan.ramona.core.SwitchState getSwitches() {
        return switches;
    }

    private final SwitchList switches = new SwitchList();

    /**
     * A live view over getProfiles: size and get read the current profiles, while the iterator
     * walks a snapshot copy.
     */
    private final class SwitchList implements com.drarovan.ramona.core.SwitchState, MessageList<Object> {
        private final List<unnamed.BooleanValue2> observers = new ArrayList<>();

        @Override
        public int size() {
            return getProfiles().size();
        }

        @Override
        public Object get(final int index) {
            return getProfiles().get(index);
        }

        @Override
        public Iterator<Object> iterator() {
            return new ArrayList<Object>(getProfiles()).iterator();
        }

        @Override
        public boolean isListenable() {
            return true;
        }

        @Override
        public void addObserver(final unnamed.BooleanValue2 observer) {
            // The observer is told it was added only after it is registered.
            observers.add(observer);
            observer.addedAsListenerTo(this);
        }

        @Override
        public void removeObserver(final unnamed.BooleanValue2 observer) {
            // The removal notice goes only to observers that were registered.
            if (observers.remove(observer)) {
                observer.aboutToRemoveAsListenerFrom(this);
            }
        }

        /**
         * Reports the whole range from 0 to the current size as changed, to a copy of the
         * observers.
         */
        void changed() {
            for (final unnamed.BooleanValue2 observer : new ArrayList<>(observers)) {
                observer.changedItems(this, 0, size());
            }
        }
    }

    /** The MIDI input ports of the store (its input ParamSpecs, in order) as the list a port chooser offers. */
    public com.drarovan.ramona.core.ItemList midiInputs() {
        com.drarovan.ramona.core.ItemList list = new com.drarovan.ramona.core.ItemList();
        list.addAll(getInputs());
        return list;
    }

    /** The MIDI output ports of the store (its output ParamSpecs, in order) as the list a port chooser offers. */
    public com.drarovan.ramona.core.ItemList midiOutputs() {
        com.drarovan.ramona.core.ItemList list = new com.drarovan.ramona.core.ItemList();
        list.addAll(getOutputs());
        return list;
    }

    /** The profiles of the controllers set up, in slot order. */
    public List<ProfileDevice> getControllerSettings() {
        return getProfiles();
    }

    /**
     * Removes the profile's slot and rebuilds the slots; with deactivate the profile is switched
     * off first.
     */
    public void remove(final ProfileDevice profile, final boolean deactivate) {
        // The profile is taken straight out of the profile list. Since rebuildDevices drops only
        // specs that a profile still contains, the removed profile's devices can come back as
        // unassigned in the next pass.
        if (deactivate) {
            profile.setActive(false);
        }
        getProfiles().remove(profile);
        scheduleRebuild();
        slotsChanged();
    }

    /**
     * Keyed by device id and filled lazily by getOrCreateParam(DeviceEntry).
     */
    private final java.util.Map<String, DeviceConfig> deviceConfigs = new java.util.HashMap<>();

    /** The MIDI ports of the store, inputs then outputs, as devices known by their name. */
    public List getAllParams() {
        // Each port becomes an entry whose id and name are both the port name. A name used by both
        // an input and an output appears twice.
        final List all = new java.util.ArrayList();
        for (ParamSpec param : getInputs()) {
            all.add(new DeviceEntry(param.getName(), param.getName()));
        }
        for (ParamSpec param : getOutputs()) {
            all.add(new DeviceEntry(param.getName(), param.getName()));
        }
        return all;
    }

    /**
     * How the device is used, kept by its id; a device met for the first time is used for MIDI
     * when it is one of the store's inputs.
     */
    public DeviceConfig getOrCreateParam(final DeviceEntry device) {
        // The MIDI flag is set only when the config is first created. Later changes to the inputs
        // do not update it.
        return deviceConfigs.computeIfAbsent(device.getId(), id -> {
            final DeviceConfig config = new DeviceConfig();
            config.setMidi(findInputByName(id) != null);
            return config;
        });
    }

    /** The note inputs of the device slots, in slot order. */
    public NoteInputList getDeviceList() {
        // Builds a new list on each call, a snapshot of the current profiles.
        return new NoteInputList(getProfiles());
    }

    /** The note inputs of device slots, as the projects' MIDI settings keep them. */
    public static final class NoteInputList {
        private final List<NoteInput> inputs = new ArrayList<>();

        /**
         * Flattens the note inputs profile by profile: profiles with 2 and 1 note inputs give 3
         * entries in that order.
         */
        NoteInputList(final List<ProfileDevice> profiles) {
            for (ProfileDevice profile : profiles) {
                for (int i = 0; i < profile.getNoteInputCount(); i++) {
                    inputs.add(profile.getNoteInput(i));
                }
            }
        }

        /** The ids of the note inputs. */
        public List getIds() {
            // One uuid per note input, in the same order.
            final List ids = new ArrayList(inputs.size());
            for (NoteInput input : inputs) {
                ids.add(input.getUuid());
            }
            return ids;
        }
    }

    /** The MIDI input ports, as the list an input chooser offers. */
    public List getInputList() {
        return midiInputs();
    }

    /**
     * Keyed by port name and filled lazily by getOutputDevices.
     */
    private final java.util.Map<String, MidiIoDevice> outputDevices = new java.util.HashMap<>();

    /** One device for each MIDI output port, in port order; a port keeps its device while it exists. */
    public List<MidiIoDevice> getOutputDevices() {
        final List<MidiIoDevice> devices = new ArrayList<>();
        for (ParamSpec param : getOutputs()) {
            // A missing device is built from the port name and kept for later calls.
            devices.add(outputDevices.computeIfAbsent(param.getName(), MidiIoDevice::new));
        }
        return devices;
    }

    /** The MIDI timecode rate chosen in the preferences, as a value a selector edits; the first rate until one is chosen. */
    private final unnamed.ValueCell timecodeRateSource = new unnamed.ValueCell(TimecodeRate.values()[0]);

    public unnamed.ValueCell getTimecodeRateSource() {
        return timecodeRateSource;
    }

    /** The chosen MIDI timecode rate. */
    public TimecodeRate getTimecodeRate() {
        // Falls back to the first rate when the cell holds anything else, null included.
        final Object rate = timecodeRateSource.getValue();
        return rate instanceof TimecodeRate ? (TimecodeRate) rate : TimecodeRate.values()[0];
    }
}
