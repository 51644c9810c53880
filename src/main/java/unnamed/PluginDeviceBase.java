/*
 * Abstract panel that binds to a parameter set, obtains a slot from the document's session for
 * that set's MIDI note target, and listens to the slot's change source and device property. The
 * slot's current device drives the context menu, which child windows are active and the window
 * toggle, while drag targets become a pending insertion marker that is stored, marked for repaint
 * and drawn in the overlay. Subclasses supply sizing, layout, orientation, the slot index, window
 * lookup and creation, and the rectangle of a marker. attachSlot and detachSlot must alternate, as
 * their assertions on the slot field require.
 */
package unnamed;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;
import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.clipboard.device.DeviceChainInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.device.DeviceInsertionTarget;
import com.drarovan.flt.document.core.iface.clipboard.modulator.ModulatorGridInsertionPoint;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.ramona.core.ModulatorState;
import com.drarovan.windowing_system.SaveDialog;

import java.io.File;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public abstract class PluginDeviceBase extends DeviceWindowBase implements DeviceWindowListener, DropTarget {

    /**
     * Bound in initialize so that invoking it calls onToggle.
     */
    public static final ToggleWindowAction TOGGLE_WINDOW = new ToggleWindowAction("toggle_plugin_device_window", false);

    private static final UUID WINDOW_UUID = UUID.fromString("5024be2e-65d6-4d40-bbfe-8b2ea993c445");
    private static final UUID CHAIN_UUID = UUID.fromString("a0913b7f-096b-4ac9-bddd-33c775314b42");

    /**
     * Both listeners are created once per panel and registered on whichever slot attachSlot
     * obtains, then removed again in detachSlot.
     */
    private final EventHandler valueListener = new ValueEditorListener(this);
    private final BooleanValue2 chainListener = new ChainChangeListener(this);
    /**
     * Null until initialize attaches a slot and again after unbindParamSet; onToggle,
     * getDefaultPoint and buildContextMenu use it without a null check, so they need a bound
     * parameter set.
     */
    PluginDeviceSlot slot;

    /**
     * The marker shown during a drag, or null; onInteractionChanged compares it with
     * Objects.equals, so PendingInsertion equality decides whether anything is marked for repaint.
     */
    private PendingInsertion pendingInsertion;

    protected PluginDeviceBase() {
    }

    /**
     * The set is bound before attachSlot, which reads it, and the bindings come last; only the
     * CHANGED binding is given an explicit source, the listenable of the set owner's context.
     */
    protected final void initialize(ParamSet params, int index) {
        super.initBase();
        assert Assertions3.check(params != null);
        bindParamSet(params);
        attachSlot(params);
        addBinding(ItemBinding.create(BindingKeys.INIT, new PluginDeviceInitAction(this)));
        addBinding(ItemBinding.create(TOGGLE_WINDOW, this::onToggle));
        final Listenable listenable = params.getOwner().getContext().getListenable();
        addBinding(ItemBinding.create(ContextEvents.CHANGED, this::onPrimaryClicked, listenable));
        addBinding(ItemBinding.create(ContextEvents.REMOVED, this::onSecondaryClicked));
    }

    @Override
    protected abstract LongSize getPreferredSize();

    @Override
    protected abstract LongSize getMinimumSize();

    @Override
    protected abstract LongSize getMaximumSize();

    @Override
    protected abstract void updateLayout();

    /**
     * Bound to ContextEvents.CHANGED in initialize: refreshes the slot's current device and does
     * nothing when the slot has none.
     */
    private void onPrimaryClicked() {
        final TrackContainer value = getSlot().getDeviceProperty().getValue();
        if (value != null) {
            value.refresh();
        }
    }

    /**
     * Bound to ContextEvents.REMOVED in initialize: resets the slot's current device, if there is
     * one.
     */
    private void onSecondaryClicked() {
        final TrackContainer device = getSlot().getDeviceProperty().getValue();
        if (device != null) {
            device.reset();
        }
    }

    @Override
    public void addHints(final List list) {
        // The drag hint follows the subclass's orientation and is listed ahead of the base class's
        // hints.
        list.add(getOrientation().isHorizontal() ? HintType.DRAG_HORIZONTAL : HintType.DRAG_VERTICAL);
        super.addHints(list);
    }

    /**
     * A null device, or one without a window, is skipped, so callers can pass either side of a
     * selection change unchecked.
     */
    private void refreshWindow(final TrackContainer device) {
        if (device != null) {
            final PluginDeviceWindow window = findWindow(device);
            if (window != null) {
                window.refresh();
            }
        }
    }

    @Override
    public Interaction findInteraction(final double x, final double y, final InputModifiers modifiers, final DoubleRectangle bounds, final int depth) {
        // A point with no HitTarget under it opens the panel's menu target; otherwise the base
        // class picks the interaction.
        final HitTarget target = HitTester.find(this, x, y, HitTarget.class);
        if (target == null) {
            return new PluginDeviceMenuTarget(this);
        }
        return super.findInteraction(x, y, modifiers, bounds, depth);
    }

    @Override
    protected boolean isResizable() {
        return true;
    }

    /**
     * Builds, in order: the title, chain items when the device is chained and its owner has a
     * panel, the device's own actions, three visibility toggles, then plug-in items and the
     * testing submenu, with separators between groups; x, y and the modifiers are not used here.
     */
    private void buildMenu(final ContentBuilder builder, final double x, final double y, final InputModifiers inputModifiers, final TrackContainer device) {
        builder.setTitle(device.getTitle());
        if (device instanceof ChainedDevice) {
            final ChainOwner owner = (ChainOwner) device.getChainOwner();
            final ChainPanel panel = owner.getChainPanel();
            if (panel != null) {
                ChainMenus.addChainItems(builder, panel);
            }
        }
        builder.addSeparator();
        device.registerActions((label, runnable) -> builder.addItem(label, runnable));
        builder.addSeparator();
        final ModulatorState modulatorState = device.getSettings().getModulatorState();
        builder.addItem("Show Main Panel", device.getSettings().isMainPanelVisible());
        builder.addItem("Show Remote Controls", device.getSettings().isRemoteControlsVisible());
        builder.addItem("Show Modulators", modulatorState);
        builder.addSeparator();
        if (device instanceof PluginDevice) {
            final PluginInstance pluginInstance = ((PluginDevice) device).getPluginInstance();
            // Only shown when at least one chain is missing.
            if (pluginInstance.getMissingChainCount() > 0) {
                builder.addItem(Scheduler2.translate("plugin.add_missing_chains_from_plugin"), pluginInstance::addMissingChains);
            }
            // Save entries appear only once the plug-in is loaded, one per preset format it
            // reports, each opening a save dialog for that format.
            if (pluginInstance.getLoadState() == PluginLoadState.LOADED) {
                for (final PresetFile file : pluginInstance.getPresets()) {
                    builder.addItem("Save " + file.getName() + "...", () -> {
                        this.savePreset(pluginInstance, file);
                    });
                }
            }
        }
        // Developer-only submenu that sends test commands to the plug-in host
        if (StudioApplication.getInstance().isFeatureEnabled()) {
            // Both the feature check and a PluginDevice are needed; each entry sends its fixed
            // command string to the plug-in instance when chosen.
            if (device instanceof PluginDevice) {
                final PluginInstance pluginInstance2 = ((PluginDevice) device).getPluginInstance();
                builder.addSeparator();
                // The submenu items go into a separate builder that is attached under "Testing"
                // once filled.
                final ContentBuilder builder2 = ContentBuilder.of(this);
                builder2.addItem("Simulate crash", () -> pluginInstance2.sendDebugCommand("simulate-crash"));
                builder2.addItem("Simulate audio crash", () -> pluginInstance2.sendDebugCommand("simulate-audio-crash"));
                builder2.addItem("Simulate parameter values changed", () -> pluginInstance2.sendDebugCommand("simulate-parameter-values-changed"));
                builder2.addItem("Simulate parameter list changed", () -> pluginInstance2.sendDebugCommand("simulate-parameter-list-changed"));
                builder2.addItem("Reverse parameters", () -> pluginInstance2.sendDebugCommand("reverse-parameters"));
                builder2.addItem("Simulate main thread hang", () -> pluginInstance2.sendDebugCommand("simulate-hang"));
                builder2.addItem("Simulate delete first param", () -> pluginInstance2.sendDebugCommand("simulate-delete-first-param"));
                builder2.addItem("Simulate re-add first param", () -> pluginInstance2.sendDebugCommand("simulate-re-add-first-param"));
                builder2.addItem("Enable tracing", () -> pluginInstance2.sendDebugCommand("enable-tracing"));
                builder2.addItem("Disable tracing", () -> pluginInstance2.sendDebugCommand("disable-tracing"));
                builder2.addItem("Simulate missing begin / end edit", () -> pluginInstance2.sendDebugCommand("simulate-missing-begin-end-edit"));
                builder2.addItem("Show first parameter's context menu", () -> pluginInstance2.sendDebugCommand("show-first-param-context-menu"));
                builder2.addItem("Simulate invoke first item in first parameter's context menu", () -> pluginInstance2.sendDebugCommand("invoke-first-item-in-first-param-context-menu"));
                builder2.addItem("Simulate remote controls for all params 8", () -> pluginInstance2.sendDebugCommand("simulate-remote-controls-for-all-params8"));
                builder2.addItem("Simulate remote controls for all params 4", () -> pluginInstance2.sendDebugCommand("simulate-remote-controls-for-all-params4"));
                builder2.addItem("Select first remote controls page", () -> pluginInstance2.sendDebugCommand("simulate-select-first-remote-controls-page"));
                builder.addSubmenu("Testing", builder2);
            }
        }
        builder.addSeparator();
    }

    /**
     * The parameter named filter is the preset format; the write happens only inside the callback,
     * after the user picks a file, and nothing is saved when the dialog returns no file.
     */
    private void savePreset(final PluginInstance pluginInstance, final PresetFile filter) {
        final SaveDialog saveDialog = this.createSaveDialog();
        saveDialog.setTitle("Save " + filter.getName());
        saveDialog.setSaveMode(true);
        saveDialog.setFilter(filter);
        saveDialog.setCallback(result -> {
            File file = saveDialog.getFile();
            if (file != null) {
                // Append the preset format's extension when the chosen name lacks it
                if (!filter.acceptsFile(file)) {
                    // For example, a chosen file named "lead" that the format does not accept,
                    // with primary extension "ext", becomes "lead.ext" in the same folder.
                    file = new File(file.getParentFile(), file.getName() + "." + filter.getPrimaryExtension());
                }
                pluginInstance.savePresetTo(file, new PresetSaveCallback(this));
            }
        });
        saveDialog.show();
    }

    @Override
    protected void buildContextMenu(final ContentBuilder builder, final double x, final double y, final InputModifiers inputModifiers) {
        // The device menu is added only when the slot has a device, still contains it, and its
        // change source reports state 1; the base class entries are added in every case.
        final TrackContainer value = this.getSlot().getDeviceProperty().getValue();
        if (value != null) {
            if (this.getSlot().contains(value)) {
                if (this.getSlot().getChangeSource().getState() == 1) {
                    this.buildMenu(builder, x, y, inputModifiers, value);
                }
            }
        }
        super.buildContextMenu(builder, x, y, inputModifiers);
    }

    protected int getSlotOffset() {
        return 0;
    }

    public PluginDeviceSlot getSlot() {
        return this.slot;
    }

    protected abstract int getSlotIndex();

    protected boolean allowsDrop() {
        return false;
    }

    @Override
    public Component findTarget(final MouseButton mouseButton, final double x, final double y, final InputModifiers inputModifiers) {
        // Every button and point resolves to the panel itself.
        return this;
    }

    protected abstract PluginDeviceWindow createWindow(final TrackContainer device);

    public abstract PluginDeviceWindow findWindow(final TrackContainer device);

    @Override
    public DragPositionSource createDragSource(final double x, final double y, final ClipboardContent clipboardContent) {
        // Clipboard content carrying a DeviceInsertionTarget gets a device-chain drop source;
        // anything else falls back to the base class.
        if (clipboardContent.hasObject(DeviceInsertionTarget.class)) {
            return new DeviceChainDropTarget(this);
        }
        return super.createDragSource(x, y, clipboardContent);
    }

    protected SlotHandler createSlotHandler(final SlotSource slotSource, final int index) {
        return null;
    }

    @Override
    protected AbstractDragInteraction createInteraction(final MouseButton mouseButton, final double x, final double y, final InputModifiers inputModifiers, final int i) {
        // Only a plain selection click, with no modifiers, on an unlocked set with a slot starts
        // device selection.
        if (this.slot != null && mouseButton == MouseButton.SELECTION && inputModifiers.equals(InputModifiers.NONE) && !this.params.isLocked()) {
            return new PluginDeviceSelectionTarget(this, this.slot);
        }
        return super.createInteraction(mouseButton, x, y, inputModifiers, i);
    }

    /**
     * Linear search of the child windows, matching the device by identity; null when no window
     * shows it.
     */
    DeviceWindowView findView(final TrackContainer trackContainer) {
        for (final PluginDeviceWindow pluginDeviceWindow : (List<PluginDeviceWindow>) this.getChildrenOf(PluginDeviceWindow.class)) {
            if (pluginDeviceWindow.getDevice() == trackContainer) {
                return pluginDeviceWindow;
            }
        }
        return null;
    }

    /**
     * The old device's view is deactivated before the new one is activated. When markers are
     * allowed and the device appears from none or goes to none, the default marker's rectangle is
     * set as the pending rectangle.
     */
    protected void onDeviceChanged(final TrackContainer device, final TrackContainer previousDevice) {
        if (previousDevice != null) {
            final DeviceWindowView view = this.findView(previousDevice);
            if (view != null) {
                view.setActive(false);
            }
        }
        final DeviceWindowView view2 = this.findView(device);
        if (view2 != null) {
            view2.setActive(true);
        }
        if (this.isPendingAllowed() && (device == null || previousDevice == null)) {
            this.applyPending(new PendingInsertion(this.getDefaultPoint(), 0));
        }
    }

    @Override
    protected void onActiveChanged(final boolean active) {
        super.onActiveChanged(active);
        // Child windows take the panel's visibility on every activity change.
        for (final PluginDeviceWindow pluginDeviceWindow : (List<PluginDeviceWindow>) this.getChildrenOf(PluginDeviceWindow.class)) {
            pluginDeviceWindow.setVisible(this.visible);
        }
        // When visible and the host has no edit target, this panel's parameter set becomes it;
        // with no device in the slot, the default marker's rectangle is set.
        if (this.isWindowReady()) {
            if (this.visible) {
                if (this.slot.getHost().getEditTarget() == null) {
                    this.slot.getHost().setEditTarget(this.getParamSet());
                }
            }
            if (this.slot.getDeviceProperty().getValue() == null) {
                this.setPendingRect(this.getRectFor(new PendingInsertion(this.getDefaultPoint(), 0)));
            }
        }
    }

    @Override
    protected void unbindParamSet(final ParamSet set) {
        // The slot is detached while the set is still bound, before the base class releases it.
        this.detachSlot();
        super.unbindParamSet(set);
    }

    private void attachSlot(final ParamSet set) {
        assert Assertions3.check(set != null);
        assert Assertions3.check(this.slot == null);
        // The note target and the document must both be found from the set; the slot comes from
        // the document's session and is keyed by the note target.
        final MidiNoteTarget midiNoteTarget = (MidiNoteTarget) set.findOf(MidiNoteTarget.class);
        final ProjectDocument projectDocument = (ProjectDocument) set.findOf(ProjectDocument.class);
        assert Assertions3.check(midiNoteTarget != null);
        assert Assertions3.check(projectDocument != null);
        this.slot = StudioApplication.getInstance().findSessionFor(projectDocument).addNotificationBinding(midiNoteTarget);
        // Listeners are registered before the slot attaches the panel, and detachSlot removes them
        // and clears the field, so a later attachSlot passes its null check.
        this.slot.getChangeSource().attach(this.chainListener);
        this.slot.getDeviceProperty().addListener(this.valueListener);
        this.slot.attach(this, new PluginDeviceChangeCallback(this));
    }

    private void detachSlot() {
        assert Assertions3.check(this.slot != null);
        this.slot.getChangeSource().detach(this.chainListener);
        this.slot.getDeviceProperty().removeListener(this.valueListener);
        this.slot.detach(this);
        this.slot = null;
    }

    @Override
    protected void refreshSlot() {
        super.refreshSlot();
        assert Assertions3.check(this.slot != null);
        assert Assertions3.check(this.params != null);
        // Reattaches only when the set now resolves to a different note target than the slot
        // holds, compared by identity; otherwise the slot is kept.
        final MidiNoteTarget noteTarget = this.slot.getNoteTarget();
        if (this.params.findOf(MidiNoteTarget.class) != noteTarget) {
            this.detachSlot();
            this.attachSlot(this.params);
        }
    }

    public void openDevice(final TrackContainer device) {
        // A device without a window is ignored; otherwise its window is scheduled for repaint.
        final Component window = this.findWindow(device);
        if (window != null) {
            window.scheduleRepaint();
        }
    }

    @Override
    public boolean acceptsDataSource(final DataSource session) {
        // Only device insertion targets are accepted as data sources.
        return session instanceof DeviceInsertionTarget;
    }

    public final DeviceChainInsertionPoint findInsertionPoint(final Session session, final DropMode mode) {
        // A point is built by the subclass only for an unlocked set with no parent; every other
        // case gives null.
        if (!this.params.isLocked()) {
            if (this.params.getParent() == null) {
                return this.createInsertionPoint(session, mode);
            }
        }
        return null;
    }

    protected abstract DeviceChainInsertionPoint createInsertionPoint(final Session session, final DropMode mode);

    public final DropSource createDropSource(final DropContext dropContext) {
        // A locked set gives no drop source.
        if (this.params.isLocked()) {
            return null;
        }
        return new DeviceChainTarget(this.params);
    }

    protected int getMaxSlots() {
        return 15;
    }

    @Override
    public void onInteractionChanged(final Target3 target) {
        // Equal markers, including two nulls, leave everything as is, so a drag that stays over
        // the same point causes no repaint.
        final PendingInsertion pendingInsertion = this.toPendingInsertion(target);
        if (!Objects.equals(pendingInsertion, this.pendingInsertion)) {
            // Refresh the area of the old marker, then of the new one
            if (this.pendingInsertion != null) {
                this.applyPending(this.pendingInsertion);
            }
            this.pendingInsertion = pendingInsertion;
            if (this.pendingInsertion != null) {
                this.applyPending(this.pendingInsertion);
            }
        }
    }

    private PendingInsertion toPendingInsertion(final Target3 target) {
        // A modulator grid point becomes an on-track point on the chain of the grid's device, a
        // device-chain point is used as it is, and a null target or any other element gives null;
        // the target's index goes with the point.
        if (target == null) {
            return null;
        }
        final Element2 element = target.getElement();
        DeviceChainInsertionPoint point;
        if (element instanceof ModulatorGridInsertionPoint) {
            final TrackContainer device = ((ModulatorGridInsertionPoint) element).getGrid().getDevice();
            point = new DeviceChainInsertionPoint(this.params, this.params.getDeviceChainFor(device), true, false, null);
        } else {
            if (!(element instanceof DeviceChainInsertionPoint)) {
                return null;
            }
            point = (DeviceChainInsertionPoint) element;
        }
        return new PendingInsertion(point, target.getIndex());
    }

    @Override
    protected boolean isOverlayEnabled() {
        return true;
    }

    @Override
    protected void paintOverlay(final GraphicsContext graphicsContext) {
        super.paintOverlay(graphicsContext);
        // A drag marker takes precedence; without one, and only when markers are allowed and the
        // host resolves through a ChainResolver, the resolved point is drawn at index 0 in the
        // panel's device colour.
        if (pendingInsertion != null) {
            paintPending(graphicsContext, pendingInsertion, Color3.INSERTION_MARKER);
        } else {
            if (this.slot != null) {
                if (this.isPendingAllowed()) {
                    final DomainAware host = this.slot.getHost();
                    final ValueResolver resolver = host.getResolver();
                    if (resolver instanceof ChainResolver) {
                        final DeviceChainInsertionPoint previousPoint = (DeviceChainInsertionPoint) resolver.resolve(host, false);
                        this.paintPending(graphicsContext, new PendingInsertion(previousPoint, 0), this.getPalette().getPanelColors().forDevice(this));
                    }
                }
            }
        }
    }

    private DeviceChainInsertionPoint getDefaultPoint() {
        // Index 0 of this panel's set, not on the track, using the slot's host; requires a bound
        // slot.
        return new DeviceChainInsertionPoint(this.params, 0, false, false, this.getSlot().getHost());
    }

    private void applyPending(final PendingInsertion pendingInsertion) {
        this.setPendingRect(this.getRectFor(pendingInsertion));
    }

    protected void paintPending(final GraphicsContext graphicsContext, final PendingInsertion pendingInsertion, final Color3 color3) {
        final LongRectangle rectFor = this.getRectFor(pendingInsertion);
        // On-track points are drawn with the border thickness; horizontal panels shrink the
        // rectangle by half of toPixels(4), so 4 when that is 8, and vertical ones pass Y first,
        // then X and MaxX.
        if (((DeviceChainInsertionPoint) pendingInsertion.getPoint()).isOnTrack()) {
            this.getPainter().paintInsertion(this, graphicsContext, rectFor, this.getStyle().getBorder().getThickness(), color3);
        } else if (this.getOrientation().isHorizontal()) {
            rectFor.shrink(this.toPixels(4L) / 2L);
            this.getPainter().paintInsertion(this, graphicsContext, rectFor, color3);
        } else {
            this.getPainter().paintInsertion(this, graphicsContext, rectFor.getY(), rectFor.getX(), rectFor.getMaxX(), color3);
        }
    }

    public long getInsertionExtent() {
        // The panel's length along its orientation minus getOffset, which is 0 here, so by default
        // the full length.
        return this.getExtent(this.getOrientation().getLength()) - this.getOffset();
    }

    public long getOffset() {
        return 0;
    }

    public abstract LongRectangle getRectFor(final PendingInsertion pendingInsertion);

    protected abstract Orientation getOrientation();

    @Deprecated
    public int getLegacyIndex() {
        return 0;
    }

    @Override
    protected NamedConsumerWidget createHint(final double x, final double y, final InputModifiers inputModifiers) {
        assert Assertions3.check(this.isInsideBounds(x, y));
        // A hint appears only over empty space and none over a device window; Alt switches both
        // the text and the insertion to favourites, read when the hint is built rather than when
        // it fires.
        final PluginDeviceWindow pluginDeviceWindow = (PluginDeviceWindow) this.findChildAt((long) x, (long) y, PluginDeviceWindow.class);
        if (pluginDeviceWindow == null) {
            final boolean altDown = inputModifiers.isAltDown();
            return new NamedConsumerWidget(Scheduler2.translate(!altDown ? "mouse.browser_insert_device.desc" : "mouse.browser_insert_favorites.desc"), mouseEvent -> DropHelper.insertDevices(this, new DeviceChainTarget(this.getParamSet()), false, altDown));
        }
        return null;
    }

    public final void onToggle() {
        // Acts on the host's selected device, which need not be the slot's device property; with
        // no selection nothing happens.
        final TrackContainer selectedDevice = slot.getHost().getSelectedDevice();
        if (selectedDevice != null) {
            toggleDeviceWindow(selectedDevice);
        }
    }

    public void toggleDeviceWindow(final TrackContainer device) {
        // Flips the plug-in instance's visibility; other device types are ignored.
        if (device instanceof PluginDevice) {
            final PluginInstance inst = ((PluginDevice) device).getPluginInstance();
            inst.setVisible(!inst.isVisible());
        }
    }

    @Override
    public Element2 getInsertionTarget(final Session session, final DropMode dropMode) {
        // Delegates to findInsertionPoint, so a locked or parented set gives null.
        return this.findInsertionPoint(session, dropMode);
    }

    @Override
    public Object getModel() {
        // The slot is the model, null while no set is bound.
        return this.getSlot();
    }

    // An action that StudioApplication registers under this name.
    public static final ToggleWindowAction LgY = new ToggleWindowAction("PluginDeviceBase.LgY");

    /** The selection moved from one device to another: the windows of both show their new state. */
    public void onTrackSelectionChanged(final TrackContainer oldSelection, final TrackContainer newSelection) {
        refreshWindow(oldSelection);
        refreshWindow(newSelection);
    }

    /** Scrolls the window of the device into view, when the panel shows one. */
    public void makeTrackVisible(final TrackContainer device) {
        final Component window = this.findWindow(device);
        if (window != null) {
            window.scrollIntoView();
        }
    }

    /** Refreshes the window of the device selected in the track selection (PresetLoadTask). */
    static void applyTrack(final PluginDeviceBase owner, final TrackContainer device) {
        owner.refreshWindow(device);
    }

    /** What selects the device the panel shows: its slot. */
    public PluginDeviceSlot getTrackSelection() {
        return this.slot;
    }

    /** The processors of the devices the panel shows, by device (ItemMuteListener switches them). */
    private final java.util.Map<TrackContainer, TrackProcessor> processors = new java.util.IdentityHashMap<>();

    /** The processor of the device, or null when it has none. */
    public TrackProcessor getProcessor(final TrackContainer device) {
        return this.processors.get(device);
    }

    public void setProcessor(final TrackContainer device, final TrackProcessor processor) {
        // A null processor removes the entry instead of storing null, so getProcessor returns null
        // in both cases.
        if (processor == null) {
            this.processors.remove(device);
        } else {
            this.processors.put(device, processor);
        }
    }

    /**
     * Where a device asked for at the point of the panel goes: the panel's device chain, when the
     * chain takes drops and the point lies over empty space (not over a device's window); else null.
     */
    public InsertLocation insertLocationAt(final ScreenPoint point) {
        // A null point gives null as well.
        if (point == null || this.params.isLocked()) {
            return null;
        }
        if (this.findChildAt((long) point.getX(), (long) point.getY(), PluginDeviceWindow.class) != null) {
            return null;
        }
        // The check above truncates the coordinates to long, but the location keeps them as given.
        return new InsertLocation(new DeviceChainTarget(this.getParamSet()), point.getX(), point.getY());
    }
}
