/*
 * A widget bound to a DeviceCore that shows and edits modulation mappings. bindTo connects one
 * shared change listener to the core's value, state and display sources, and for listenable cores
 * adds a listener that redraws; unbindFrom undoes both and ends any edit left open. The document's
 * session state picks which mapping, drag handler or drag interaction applies, tried in a fixed
 * order with the primary target first. beginEdit and endEdit nest through a depth counter so that
 * the core sees only the outermost edit. The mapped and matched flags trigger a redraw only when
 * they actually change.
 */
package unnamed;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.Orientation;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.clipboard.parameter.ValueAtomInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.parameter.ValueAtomVisitor;
import com.drarovan.flt.widget.theme.ThemeColors;
import com.drarovan.flt.widget.theme.ThemeSlot;
import com.drarovan.flt.widget.theme.WidgetTheme;
import com.drarovan.graphics.GraphicsContext;

import java.util.EnumSet;
import java.util.function.Consumer;

public abstract class ModulatableWidget extends TargetBoundWidget
        implements DeviceSource, DropTarget, Highlightable, Interactive,
        Modulatable, TextProvider {

    /**
     * Forwards any event to the bound core's notifyChanged and ignores events while unbound. The
     * same instance serves as the value, state and display listener.
     */
    private final EventListener changeListener = event -> {
        final DeviceCore core = getCore();
        if (core != null) {
            core.notifyChanged();
        }
    };

    /**
     * Non-null and open while the widget is modulating; isModulating checks both conditions.
     */
    ModulationSession modulationSession;
    /**
     * Kept so that unbindFrom can remove exactly the instance that bindTo added.
     */
    private EventListener nodeListener;
    /**
     * Nesting depth of beginEdit and endEdit calls. Only the 0→1 and 1→0 transitions reach the
     * core.
     */
    private int activeDepth;
    /**
     * Paint draws a tinted overlay only when this is above 0, using it as the overlay's alpha.
     */
    float amount;

    protected ModulatableWidget() {
    }

    protected final void initialize() {
        // The base initialization must run before refresh.
        super.initializeBase();
        refresh();
    }

    @Override
    public com.drarovan.ramona.core.Group getDeviceCore() {
        // Returns null while unbound, unlike getNoteLane and getMappingTarget, which need a bound
        // core.
        if (getCore() == null) {
            return null;
        }
        return getCore().getGroup();
    }

    @Override
    public NoteLaneHandle getNoteLane() {
        return getCore().getNoteLane();
    }

    @Override
    public MappingTarget getMappingTarget() {
        return getCore().getMapping();
    }

    /**
     * Example: beginEdit, beginEdit, endEdit leaves the depth at 1, so the core is still editing.
     * Only the next endEdit ends the edit.
     */
    protected final void beginEdit() {
        assert Checks.check(activeDepth >= 0);
        activeDepth++;
        if (activeDepth == 1) {
            final DeviceCore core = getCore();
            assert Checks.check(core != null);
            if (core != null) {
                core.setEditing(true);
            }
        }
    }

    protected final void endEdit() {
        assert Checks.check(activeDepth >= 1);
        activeDepth--;
        if (activeDepth == 0) {
            final DeviceCore core = getCore();
            if (core != null) {
                core.setEditingEnded(true);
            }
        }
    }

    /**
     * Each of these state setters lets the base class update the state first, then redraws the
     * widget.
     */
    @Override
    protected void setSelected(boolean selected) {
        super.setSelected(selected);
        updateVisuals();
    }

    @Override
    public void setActive(boolean active) {
        super.setActive(active);
        updateVisuals();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateVisuals();
    }

    @Override
    public void setHighlighted(boolean highlighted) {
        super.setHighlighted(highlighted);
        updateVisuals();
    }

    /**
     * Requires a bound core. Two scopes match when both have the same TrackContainer ancestor, or
     * when neither has one (null == null). Both objects must also be valid.
     */
    protected boolean matchesTarget(ModulationTarget modulationTarget) {
        if (modulationTarget == null) {
            return false;
        }
        final boolean sameScope = getCore().findAncestor(TrackContainer.class) ==
                modulationTarget.findAncestor(TrackContainer.class);
        return modulationTarget.isValid() && getCore().isValid() && sameScope;
    }

    @Override
    protected boolean isDraggable() {
        return true;
    }

    /**
     * Draws in layers over the base paint: the body in active or inactive colors, an outline, a
     * tracking indicator, then the amount overlay. Nothing beyond the base paint is drawn while
     * unbound.
     */
    @Override
    protected void paint(GraphicsContext graphicsContext) {
        super.paint(graphicsContext);
        final DeviceCore core = getCore();
        if (core == null) {
            return;
        }

        final boolean isSelected = core.isSelected();
        final boolean isModulationContext =
                core != null && core.isModal();

        // The active palette is used only when the session target is valid and in the same track
        // scope as this core.
        if (isModulating() || isHighlighted()) {
            drawBody(graphicsContext,
                    matchesTarget(findModulationTarget()) ?
                            getPalette().getActiveColors()
                                    .resolveFor(this) :
                            getPalette().getInactiveColors()
                                    .resolveFor(this),
                    getModulationValue(),
                    false);
        }
        if (isHovered() || isSelected || isModulationContext) {
            final WidgetTheme widgetTheme = (WidgetTheme) getWidgetTheme();
            final ColorScheme colorScheme = widgetTheme.getColorScheme();
            final ThemeColors themeColors = widgetTheme.getThemeColors();

            // A selected core takes the theme's selected slot. In a modal context the colour
            // scheme's selected set replaces the slot colours.
            final ThemeSlot themeSlot = isSelected ?
                    themeColors.getSelectedSlot() :
                    themeColors.getDefaultSlot();
            final ColorSet bgColors = isModulationContext ?
                    colorScheme.getSelectedSet() :
                    themeSlot.getColors().getNormal();
            final Color3 borderColor = bgColors.resolveFor(this);
            // The outline colour is derived from the border colour through adjust, so both always
            // change together.
            final Color3 outlineColor =
                    borderColor.adjust(0, -0.4f, 0.5f);
            drawOutline(graphicsContext, outlineColor, borderColor);
        }
        // The indicator is drawn only while the application's tracking flag is on; an inverted
        // core changes both its shape and its colour.
        if (com.drarovan.flt.app.StudioApplication.getInstance()
                .getTrackingFlag().getBoolValue()) {
            final boolean isInverted = core.isInverted();
            graphicsContext.fillRoundedRect(2.0, isInverted ? 4.0 : 5.0, 5.0,
                    isInverted ? 5.0 : 3.0, isInverted ? 3.0 : 2.0);
            graphicsContext.setColor(isInverted ? Color3.ACTIVE :
                    Color3.INACTIVE);
            graphicsContext.fillPath();
        }

        if (amount > 0) {
            drawBody(graphicsContext,
                    getPalette().getInactiveColors()
                            .resolveFor(this)
                            .adjust(0, 0, 0.2f)
                            .withAlpha(amount),
                    0,
                    true);
        }
    }

    /**
     * Combines the session's modulation target with this core through ClipUtils.valueFor.
     */
    public double getModulationValue() {
        return ClipUtils.valueFor(findModulationTarget(), getCore());
    }

    /**
     * Returns the session's primary target when one is set, otherwise the fallback target, which
     * may be null. It requires a bound core inside a ProjectDocument.
     */
    private ModulationTarget findModulationTarget() {
        final ProjectDocument doc =
                (ProjectDocument) getCore().findAncestor(ProjectDocument.class);
        final SessionState sessionState = doc.getSession();
        final ModulationTarget target = sessionState.getPrimaryTarget();
        if (target != null) {
            return target;
        }
        return sessionState.getFallbackTarget();
    }

    protected abstract void drawBody(GraphicsContext graphicsContext,
                                     Color3 color, double modulationValue,
                                     boolean isMapped);

    /**
     * Applies the nearest MidiNoteTarget to the core only when the core is editable and has no
     * LockedMarker ancestor.
     */
    private void commitSelection() {
        DeviceCore core = getCore();
        if (core != null) {
            MidiNoteTarget target =
                    (MidiNoteTarget) core.findAncestor(
                            MidiNoteTarget.class);
            if (target != null &&
                    !core.hasAncestor(LockedMarker.class) &&
                    core.isEditable()) {
                target.applyTo(core);
            }
        }
    }

    @Override
    protected void onRelease(AbstractDragInteraction interaction) {
        super.onRelease(interaction);
        commitSelection();
    }

    @Override
    protected void bindTo(BindingTarget r) {
        super.bindTo(r);
        final DeviceCore core = (DeviceCore) r;
        connect(getValueEvent(), core.getValueSource());
        connect(getStateEvent(), core.getStateSource());
        connect(getDisplayEvent(), core.getDisplaySource());
        if (core instanceof ListenableTarget) {
            final ListenableTarget listenableTarget =
                    (ListenableTarget) core;
            nodeListener = event -> updateVisuals();
            listenableTarget.addListener(nodeListener);
        }
    }

    @Override
    protected void unbindFrom(BindingTarget r) {
        if (activeDepth > 0) {
            getCore().setEditingEnded(true);
        }
        if (r instanceof ListenableTarget) {
            final ListenableTarget listenableTarget =
                    (ListenableTarget) r;
            listenableTarget.removeListener(nodeListener);
            nodeListener = null;
        }
        disconnect(getValueEvent());
        disconnect(getStateEvent());
        disconnect(getDisplayEvent());
        super.unbindFrom(r);
    }

    @Override
    protected void syncFromTarget() {
        super.syncFromTarget();
        final DocumentViewController docController =
                (DocumentViewController) findAncestor(DocumentViewController.class);
        if (docController != null) {
            ModulationTarget target = docController.getModulationTarget();
            ProjectDocument doc = docController.getDocument();
            final SessionState session = doc.getSession();
            final ParameterBinding binding = session.getBinding();
            final int index = session.getBindingIndex();
            final ModulationTarget fallbackTarget = session.getFallbackTarget();
            if (target != null) {
                applyMapping(target);
            } else if (binding != null) {
                applyBinding(binding, index);
            } else if (fallbackTarget != null) {
                applyTarget(fallbackTarget);
            }
        }
    }

    @Override
    protected void reset() {
        applyMapping(null);
        applyTarget(null);
        super.reset();
    }

    EventListener getChangeListener() {
        return changeListener;
    }

    @Override
    public void applyTarget(ModulationTarget target) {
        if (boundTarget != null) {
            setMapped(ClipUtils.hasKey(target, getCore()));
        } else {
            setMapped(false);
        }
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        refreshState();
    }

    @Override
    public void applyMapping(ModulationTarget mappingTarget) {
        if (boundTarget != null) {
            final boolean hasKey =
                    ClipUtils.hasItemFor(mappingTarget, getCore());
            setMatched(hasKey);
            if (hasKey) {
                updateVisuals();
            }
        } else {
            setMatched(false);
        }
    }

    @Override
    public void applyBinding(ParameterBinding parameterBinding, int index) {
        if (boundTarget != null) {
            final boolean hasKey =
                    ClipUtils.hasItemFor(parameterBinding, getCore());
            setMatched(hasKey);
            if (hasKey) {
                updateVisuals();
            }
        } else {
            setMatched(false);
        }
    }

    @Override
    public void applyTrackSelection(GridHandle handle, int steps, int lanes) {
        if (boundTarget != null) {
            final boolean hasKey =
                    ClipUtils.hasItemFor(handle, getCore());
            setMatched(hasKey);
            if (hasKey) {
                updateVisuals();
            }
        } else {
            setMatched(false);
        }
    }

    @Override
    protected NamedConsumerWidget createContextMenu(double x, double y,
                                                    InputModifiers modifiers) {
        if (isModulating()) {
            return new NamedConsumerWidget(
                    Scheduler2.localize(
                            "mouse.clear_modulation_mapping.desc"),
                    (Consumer<GestureEvent>) event -> {
                        final ModulationTarget mappingTarget =
                                findModulationTarget();
                        if (mappingTarget != null &&
                                boundTarget != null) {
                            mappingTarget.clearFrom(getCore());
                            updateVisuals();
                        }
                    });
        }
        return super.createContextMenu(x, y, modifiers);
    }

    /**
     * Any previous session is closed first. The assert expects closing to clear modulationSession
     * before the new session is opened.
     */
    public void startSession() {
        if (modulationSession != null) {
            modulationSession.close();
        }
        assert Checks.check(modulationSession == null);
        modulationSession = new ModulationSession(this);
        modulationSession.open();
    }

    /**
     * Dragging, dropping and copying are all disabled while a modulation session is open.
     */
    @Override
    protected boolean isEnabledForDrag() {
        return !isModulating();
    }

    @Override
    protected boolean isEnabledForDrop() {
        return !isModulating();
    }

    @Override
    protected AbstractDragInteraction createInteraction(MouseButton button,
                                                        double x, double y,
                                                        InputModifiers modifiers,
                                                        int pointerId) {
        final DeviceCore core = getCore();
        if (core != null) {
            if (isModulating() && button.equals(MouseButton.SELECTION)) {
                final ProjectDocument doc =
                        (ProjectDocument) getCore().findAncestor(ProjectDocument.class);
                final SessionState sessionState = doc.getSession();
                final ModulationTarget target =
                        sessionState.getPrimaryTarget();
                final ParameterBinding binding =
                        sessionState.getBinding();
                final GridHandle gridHandle = sessionState.getGrid();

                if (target != null) {
                    return new ModulationMappingDragHandler(this, target);
                } else if (binding != null) {
                    return new BindingDragTarget(this, binding,
                            sessionState.getBindingIndex());
                } else if (gridHandle != null) {
                    return new GridDragTarget(this,
                            gridHandle,
                            sessionState.getGridStep(),
                            sessionState.getGridLane());
                }
            }
            else if (button == MouseButton.SELECTION &&
                    modifiers.hasModifier()) {
                if (core.getModulationValue() == 0) {
                    return null;
                }
                return new ModulationDragTarget(this, core);
            }
        }
        return super.createInteraction(button, x, y, modifiers, pointerId);
    }

    @Override
    public DragInteraction createDragInteraction(double dragX, double dragY,
                                                 InputModifiers modifiers,
                                                 DoubleRectangle dragRectangle,
                                                 int pointerId) {
        if (canStartDrag()) {
            if (isModulating()) {
                final ProjectDocument doc =
                        (ProjectDocument) getCore().findAncestor(ProjectDocument.class);
                final SessionState sessionState = doc.getSession();
                final ModulationTarget target =
                        sessionState.getPrimaryTarget();
                final ParameterBinding binding =
                        sessionState.getBinding();
                final GridHandle gridHandle = sessionState.getGrid();
                if (target != null) {
                    return new SelfDragInteraction(this, this);
                } else if (binding != null) {
                    return new SelectionInteraction(this,
                            new BindingDragTarget(this, binding, sessionState.getBindingIndex()), dragX, dragY,
                            modifiers);
                } else if (gridHandle != null) {
                    return new SelectionInteraction(this,
                            new GridDragTarget(this, gridHandle, sessionState.getGridStep(),
                                    sessionState.getGridLane()), dragX, dragY,
                            modifiers);
                }
            }
        }
        return super.createDragInteraction(dragX, dragY, modifiers,
                dragRectangle, pointerId);

    }

    @Override
    public String getValueText(double x, double y) {
        final DeviceCore core = getCore();
        return core != null ? (String) core.getValueNode(false).getValue() :
                null;
    }

    @Override
    public String getLabelText(double x, double y) {
        final DeviceCore core = getCore();
        return core != null ?
                (String) core.getUnitNode(EnumSet
                        .of(ValueFormatFlag.ADD_UNIT_LABEL,
                                ValueFormatFlag.ALLOW_UNICODE)).getValue() :
                null;
    }

    @Override
    protected boolean isEnabledForCopy() {
        return !isModulating();
    }

    public Orientation getOrientation() {
        return Orientation.VERTICAL;
    }

    @Override
    public boolean acceptsDataSource(Session source) {
        return source instanceof ValueAtomVisitor;
    }

    @Override
    public Element2 getInsertionPoint(Session source,
                                      DropContext context) {
        return new ValueAtomInsertionPoint(getCore());
    }

    // The modulation state the widget shows: whether the session target maps or matches its core.
    private boolean mapped;
    private boolean matched;

    /** The device core the widget is bound to, or null while unbound. */
    public DeviceCore getCore() {
        return (DeviceCore) boundTarget;
    }

    /** The state node of the widget (a modulation source's SourceStateNode, as AbstractSourceNode reads it). */
    private StateNode stateNode;

    /** The state node the widget carries, or null while none is set up. */
    public StateNode getStateNode() {
        return stateNode;
    }

    /** The source the widget's modulation mappings edit: its core. */
    public DeviceCore getModulationSource() {
        return getCore();
    }

    /** The target of the modulation session the widget's host is in, or null. */
    static ModulationTarget targetOf(final ModulatableWidget widget) {
        return widget.findModulationTarget();
    }

    /** True while a modulation session of this widget is open. */
    public boolean isModulating() {
        return modulationSession != null && modulationSession.isOpen();
    }

    /**
     * Redraws only when the flag really changes; setMatched follows the same rule.
     */
    protected void setMapped(final boolean mapped) {
        if (this.mapped != mapped) {
            this.mapped = mapped;
            updateVisuals();
        }
    }

    protected void setMatched(final boolean matched) {
        if (this.matched != matched) {
            this.matched = matched;
            updateVisuals();
        }
    }

    /** Draws the widget anew after its state or its core changed. */
    public void updateVisuals() {
        repaint();
    }

    /** Takes the mapping state from the session target again, then redraws. */
    protected void refreshState() {
        syncFromTarget();
        updateVisuals();
    }

    /** Tells the core that a mapping edit changed it, and redraws. */
    public void notifyChanged() {
        final DeviceCore core = getCore();
        if (core != null) {
            core.notifyChanged();
        }
        updateVisuals();
    }

    /** Only an editable bound core can be dragged. */
    protected boolean canStartDrag() {
        final DeviceCore core = getCore();
        return core != null && core.isEditable();
    }

    /** The offset, in pixels, of a length given in the widget's units. */
    public long getDisplayOffset(final long units) {
        return toPixels(units);
    }

    /** The current value of the bound core (what its value source holds); null when unbound. */
    public Object getValue() {
        final DeviceCore core = getCore();
        return core == null ? null : core.getValueSource().getValue();
    }

    /** The listeners bindTo connects to the core's value, state and display sources. */
    protected EventListener getValueEvent() {
        return changeListener;
    }

    protected EventListener getStateEvent() {
        return changeListener;
    }

    protected EventListener getDisplayEvent() {
        return changeListener;
    }

    /** The resource source of the widget's device: the nearest one its core sits in, if any. */
    @Override
    public java.util.Optional<ResourceSource> getSource() {
        final DeviceCore core = getCore();
        if (core == null) {
            return java.util.Optional.empty();
        }
        return java.util.Optional.ofNullable(core.findAncestor(ResourceSource.class));
    }
}
