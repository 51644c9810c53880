/*
 * Base for a detail-editor title row that mirrors the value of a layout host's source. Subclasses
 * call initWidgets once. It builds a row of a selection link and a padded paint spec, subscribes
 * refreshState to the host's document and runs it once. The spec's header and footer get view
 * buttons and a note lane editor when the host is an AbstractSlotContainer. refreshState reads the
 * current value and pushes its label, selection target and fader or button enable states into
 * whichever parts exist, with subclasses deciding through labelOf, isFaderEnabled and
 * isPanEnabled. Follow-only bindings made by bindControl are recorded so dispose can detach them
 * along with the document listener.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.document.core.iface.GroupTrack;
import com.drarovan.flt.document.core.iface.SelectableNode;
import com.drarovan.flt.widget.theme.ClipRegion;
import com.drarovan.flt.widget.theme.Theme;
import com.drarovan.ramona.core.BindableValue;
import com.drarovan.ramona.core.ParamHandle;

import java.util.ArrayList;
import java.util.List;

import unnamed.AbstractSlotContainer;
import unnamed.AllTrueConditionGroup;
import unnamed.Alignment;
import unnamed.AppContext;
import unnamed.ButtonWrapper;
import unnamed.Color2;
import unnamed.Color3;
import unnamed.ColorPair;
import unnamed.Component;
import unnamed.ControlGroup;
import unnamed.ControlPainter;
import unnamed.EditorStyle;
import unnamed.EventHandler;
import unnamed.EventListener;
import unnamed.Fonts;
import unnamed.Icon;
import unnamed.LabelProvider;
import unnamed.LabelValue;
import unnamed.Listenable;
import unnamed.MenuItem;
import unnamed.MenuNode;
import unnamed.NoteLaneEditor;
import unnamed.NullTarget;
import unnamed.ObjectWrapper;
import unnamed.PaddedBox;
import unnamed.Paintable;
import unnamed.PaintSpec;
import unnamed.PairCondition;
import unnamed.PresetSourceBase;
import unnamed.SelectionTarget;
import unnamed.SlotGroup;
import unnamed.StringLabelValue;
import unnamed.TextLabel;
import unnamed.TimelineItem;
import unnamed.TimelineItemHolder;
import unnamed.TimelineLayoutHost;
import unnamed.ThemeRoot;
import unnamed.ValueEditor;
import unnamed.ValueSource;
import unnamed.ViewMode;
import unnamed.ViewModes;
import unnamed.MidiNoteTarget;
import unnamed.SelectionLink;
import unnamed.TimelineEditorView;

public abstract class AbstractDocumentWidget extends AbstractTimelineClip {

    /**
     * Listener on the host's document. initWidgets replaces the constructor's handler with one
     * that calls refreshState, and dispose removes it and nulls it so a second dispose skips the
     * removal.
     */
    private EventHandler documentListener;
    /**
     * Shared by every instance; refreshState turns the current value into the text the value
     * editor shows through it.
     */
    private static final LabelProvider labelProvider = new DefaultLabelProvider();

    private SelectionLink selectionLink;
    private ValueEditor valueEditor;
    private TextLabel titleLabel;
    private Icon leftFader;
    private Icon rightFader;
    private ControlPainter primaryButton;
    private ControlPainter secondaryButton;
    /**
     * The layout host given to initWidgets; refreshState, dispose and getLayoutHost reach its
     * source and document through getDocument2.
     */
    private TimelineLayoutHost document2;
    /**
     * Removes each listener that bindControl put on a source to make a control follow it; dispose
     * runs them.
     */
    private final List<Runnable> controlBindings = new ArrayList<>();

    protected AbstractDocumentWidget() {
        documentListener = new DocumentEventHandler(this);
    }

    /**
     * The host is stored first because refreshState, called at the end, reads the value through
     * getDocument2. The handler is only passed on to the two button hooks.
     */
    protected final void initWidgets(GroupTrack document, TimelineLayoutHost documentView, TimelineEditorView handler) {
        super.beginInit();

        document2 = documentView;

        bindDocument(document, documentView.isLocked());

        final ClipRegion clipRegion = getTheme().getClipRegion();

        selectionLink = SelectionLink.create(5L);
        selectionLink.setFont(Fonts.defaultFont());

        valueEditor = ValueEditor.create();
        // The clip region's colours are cast to the types the editor takes, so the editor is
        // painted in the region's text and fill colours.
        valueEditor.setTextColor((ColorPair) clipRegion.getTextColor());
        valueEditor.setFillColor((Color2) clipRegion.getFillColor());
        valueEditor.setAlignment(Alignment.RIGHT);
        valueEditor.setRatio(0.5f);
        valueEditor.setOffset(0.5f);
        valueEditor.setFont(Fonts.defaultFont());

        final PaintSpec paintSpec = PaintSpec.create();
        paintSpec.setLayer(ViewModes.DEFAULT);

        final SlotGroup header = SlotGroup.create(3);
        final SlotGroup footer = SlotGroup.create(3);

        // The spec stacks the header slot group, the value editor body and the footer slot group,
        // and the groups are attached before the hooks fill them.
        paintSpec.addPaintable((Paintable) header);
        paintSpec.setBody((Paintable) EditorStyle.of(valueEditor, true, true));
        paintSpec.setFooter((Paintable) footer);

        // The hooks run after the groups are in the spec, so whatever they add shows in the
        // painted header and footer.
        addViewButtons(documentView, header, handler);
        addDetailButton(documentView, footer, handler);

        paintSpec.setBackground((Color2) getPeer().getEditorState());

        final PaddedBox paddedBox = PaddedBox.forNodeWithMargins(paintSpec, 3, 3, 2, 2);
        final ControlGroup row = ControlGroup.create();
        row.setSpacing(0);
        row.setBackground((Color2) getPeer().getEditorState());
        row.add(selectionLink);
        row.add(paddedBox);

        addPaintable((Paintable) row);

        // Replaces the constructor's listener before registering, so the document holds the same
        // listener that dispose later removes.
        documentListener = event -> refreshState();

        documentView.getDocument().addListener(documentListener);

        // Run once directly so the row shows the current value without waiting for the first
        // document event.
        refreshState();
    }

    /**
     * Detaches what initWidgets and bindControl attached, then lets the superclass finish. That
     * covers the document listener, the active state of the selection link and both faders, and
     * every follow-only binding. The binding list is emptied, so a repeated call runs none of them
     * twice.
     */
    @Override
    public void dispose() {
        if (documentListener != null) {
            getDocument2().getDocument().removeListener(documentListener);
            documentListener = null;
        }
        if (selectionLink != null) {
            selectionLink.setActive(selectionLink.getTarget(), false);
        }
        if (leftFader != null) {
            leftFader.setActive(leftFader.getItem(), false);
        }
        if (rightFader != null) {
            rightFader.setActive(rightFader.getItem(), false);
        }
        for (final Runnable binding : controlBindings) {
            binding.run();
        }
        controlBindings.clear();

        super.dispose();
    }

    /**
     * Adds a note button and then an audio button to the header only when the host is an
     * AbstractSlotContainer; any other host leaves the header empty. Both use the View menu and
     * the default view mode.
     */
    protected void addViewButtons(TimelineLayoutHost document, SlotGroup header, TimelineEditorView handler) {

        final ViewMode viewMode = ViewModes.DEFAULT;
        final MenuItem viewMenu = getTheme().getMenus().findMenu("View");
        if (document instanceof AbstractSlotContainer) {
            final AbstractSlotContainer slot = (AbstractSlotContainer) document;
            final ControlPainter audioButton = ControlPainter.create();
            audioButton.setIcon((MenuNode) viewMenu);
            audioButton.setIconPath("audio_section_view.svg");
            audioButton.setTooltip(AppContext.getString("detail_editor.show_audio_editor"));
            audioButton.setLayer(viewMode);
            audioButton.setViewMode(viewMode);

            final ControlPainter noteButton = ControlPainter.create();
            noteButton.setIcon((MenuNode) viewMenu);
            noteButton.setIconPath("notes_section_view.svg");
            noteButton.setTooltip(AppContext.getString("detail_editor.show_note_editor"));
            noteButton.setLayer(viewMode);
            noteButton.setViewMode(viewMode);

            // The note button is bound both ways to the audio button through a ButtonWrapper. The
            // audio button only follows the slot's play state, so that binding is recorded and
            // removed on dispose.
            bindControl(noteButton.getButton(), new ButtonWrapper(audioButton.getButton()));
            bindControl(audioButton.getButton(), slot.getPlayState(), true);

            // One condition, built from the slot's track, range and note settings and its velocity
            // range, drives the content of both buttons, which only follow it.
            final PairCondition enabled = new PairCondition(slot.getTrackSettings(), new AllTrueConditionGroup
                    (slot.getRangeSettings(), new AllTrueConditionGroup(slot.getNoteSettings(), slot
                            .getVelocityRange())));

            bindControl(audioButton.getContent(), enabled, true);
            bindControl(noteButton.getContent(), enabled, true);

            final ControlGroup group = ControlGroup.createEmpty();
            group.setSpacing(0);
            group.add(noteButton);
            group.add(audioButton);

            header.add(group);
        }
    }

    /**
     * Adds a note lane editor for the slot to the footer only for an AbstractSlotContainer host.
     * The editor's content is bound both ways to the listenable of the application's test service
     * connection.
     */
    protected void addDetailButton(TimelineLayoutHost document, SlotGroup footer, TimelineEditorView handler) {
        if (document instanceof AbstractSlotContainer) {
            final Listenable listenable = StudioApplication.getInstance()
                    .getTestServiceConnection().getListenable();
            final Component out = NoteLaneEditor.create((AbstractSlotContainer) document, getTheme(), false);
            bindControl(out.getContentComponent(), listenable);
            footer.add(out);
        }
    }

    public TimelineLayoutHost getDocument2() {
        return document2;
    }

    /** The layout host the widget lies in: the one it was set up with. */
    @Override
    public TimelineLayoutHost getLayoutHost() {
        return getDocument2();
    }


    /**
     * Reads the superclass theme root directly, so the getThemeRoot override below, which
     * delegates here, does not call itself.
     */
    public Theme getTheme() {
        return (Theme) super.getThemeRoot();
    }

    /**
     * Subclass hooks. refreshState passes them the current non-null value, except labelOf, which
     * is also called with null when the source holds no value.
     */
    protected abstract String labelOf(Object value);

    protected abstract boolean isFaderEnabled(Object value);

    protected abstract boolean isPanEnabled(Object value);

    /**
     * Maps a value to the target that the selection link and faders are bound to. Types are tried
     * in order, so a value matching several takes the first: SelectableNode, TimelineItem,
     * ObjectWrapper, then a TimelineItemHolder or PresetSourceBase whose item or source is
     * non-null. Anything else, including null or a holder with no item, yields
     * NullTarget.INSTANCE.
     */
    private SelectionTarget resolveTarget(Object value) {

        if (value instanceof SelectableNode) {
            return ((SelectableNode) value).asSelectionTarget();
        }
        if (value instanceof TimelineItem) {
            return ((TimelineItem) value).getSelectionKey();
        }
        // A wrapper with no MidiNoteTarget falls through to NullTarget.
        if (value instanceof ObjectWrapper) {
            final MidiNoteTarget wrapped = (MidiNoteTarget) ((ObjectWrapper) value).findFirst(MidiNoteTarget.class);
            return wrapped != null ? wrapped.asSelectionTarget() : NullTarget.INSTANCE;
        }

        if (value instanceof TimelineItemHolder) {
            TimelineItem clipInfo = ((TimelineItemHolder) value).getItem();
            if (clipInfo != null) {
                return clipInfo.getSelectionKey();
            }
        } else if (value instanceof PresetSourceBase) {
            MidiNoteTarget contentNode = ((PresetSourceBase) value).getSource();
            if (contentNode != null) {
                return contentNode.asSelectionTarget();
            }
        }

        return NullTarget.INSTANCE;
    }

    /**
     * Pulls the value of the host's source and pushes it into each part that exists; nothing
     * changes when the source is null. initWidgets must have stored the host first.
     */
    private void refreshState() {
        ValueSource source = getDocument2().getSource();
        if (source != null) {
            Object value = source.getValue();
            if (titleLabel != null) {
                titleLabel.setText(labelOf(value));
            }
            if (value != null) {
                if (selectionLink != null) {
                    // The old target is deactivated before the new one is bound, so the previous
                    // target does not stay active.
                    selectionLink.setActive(selectionLink.getTarget(), false);
                    SelectionLink.bind(selectionLink.getTarget(), resolveTarget(value));
                }
                if (leftFader != null && rightFader != null) {
                    final boolean sendVolEnabled = isFaderEnabled(value);
                    final boolean sendPanEnabled = isPanEnabled(value);
                    // When both are enabled the send buttons take over and both faders are turned
                    // off. For example, fader true and pan false give clipMode false, so the left
                    // fader is on and the right fader and both buttons are off. Both true turn
                    // both faders off and both buttons on.
                    final boolean clipMode = sendVolEnabled && sendPanEnabled;

                    if (leftFader != null && rightFader != null) {
                        leftFader.setEnabled(sendVolEnabled && !clipMode);
                        rightFader.setEnabled(sendPanEnabled && !clipMode);
                    }
                    if (primaryButton != null && secondaryButton != null) {
                        primaryButton.setEnabled(clipMode);
                        secondaryButton.setEnabled(clipMode);
                    }
                }
            } else {
                // With no value, the link loses its target and every fader and button is disabled.
                if (selectionLink != null) {
                    selectionLink.setTarget(Color3.NONE);
                }
                if (leftFader != null && rightFader != null) {
                    leftFader.setEnabled(false);
                    rightFader.setEnabled(false);
                }
                if (primaryButton != null && secondaryButton != null) {
                    primaryButton.setEnabled(false);
                    secondaryButton.setEnabled(false);
                }
            }

            if (valueEditor != null) {
                // The editor's current value is selected again when the editor accepts it. It is
                // then filled with the value's label from the shared provider, or given a
                // placeholder for null.
                ParamHandle paramHandle = valueEditor.getEditorValue();
                if (valueEditor.accepts((BindableValue) paramHandle)) {
                    valueEditor.select((BindableValue) paramHandle);
                }
                if (value != null) {
                    LabelValue labelValue = new StringLabelValue(labelProvider.getLabel(value));
                    // An observable label is bound so later changes reach the editor; otherwise
                    // its text is copied once.
                    if (labelValue.isObservable()) {
                        bindLabel(paramHandle, labelValue);
                    } else {
                        paramHandle.setValue(labelValue.getValue());
                    }
                } else {
                    valueEditor.setPlaceholder("Nothing Selected");
                }
            }

            // The faders are deactivated and then rebound to the same target that resolveTarget
            // gives the selection link, or left uncoloured when there is no value.
            if (leftFader != null && rightFader != null) {
                leftFader.setActive(leftFader.getItem(), false);
                rightFader.setActive(rightFader.getItem(), false);
                if (value != null) {
                    SelectionTarget selectionTarget = resolveTarget(value);
                    Icon.bind(leftFader.getItem(), selectionTarget);
                    Icon.bind(rightFader.getItem(), selectionTarget);
                } else {
                    leftFader.setColor(Color3.NONE);
                    rightFader.setColor(Color3.NONE);
                }
            }
        }

    }

    @Override
    public ThemeRoot getThemeRoot() {
        return getTheme();
    }

    /** Whether the detail editor shows automation; its property descriptor sets it. */
    boolean automationEditor;

    /** The group track the widget was put in; its property descriptor sets it. */
    GroupTrack trackGroup;

    /** The value the view shows now, or null when there is no source or no value. */
    private Object currentValue() {
        // Null-safe at both steps, so it returns null before initWidgets has stored a host.
        final ValueSource source = getDocument2() != null ? getDocument2().getSource() : null;
        return source != null ? source.getValue() : null;
    }

    /** Whether the fader is enabled for the current value. */
    public boolean isFaderEnabled() {
        final Object value = currentValue();
        return value != null && isFaderEnabled(value);
    }

    /** Whether the pan control is enabled for the current value. */
    public boolean isPanEnabled() {
        final Object value = currentValue();
        return value != null && isPanEnabled(value);
    }

    /** Whether the send buttons take over: fader and pan are both enabled for the current value. */
    public boolean isSendEnabled() {
        // Same rule as clipMode in refreshState: true only when both hold for a non-null value.
        return isFaderEnabled() && isPanEnabled();
    }

    public GroupTrack getTrackGroup() {
        return trackGroup;
    }

    /** The selection link, the part of the title row that shows and links the selected target. */
    public SelectionLink getSelectionTarget() {
        return selectionLink;
    }

    /** The value editor, the part painted in the clip region's text and fill colours. */
    public ValueEditor getColorTarget() {
        return valueEditor;
    }

    /** The value editor, which displays the label of the current value. */
    public ValueEditor getDisplayTarget() {
        return valueEditor;
    }

    /**
     * Binds a control to a source both ways: a component's enabled state, or a control that is a
     * value itself, follows the source, and a change of the control is written back.
     */
    protected void bindControl(final Object control, final Listenable source) {
        Component.bind(controlValue(control), source);
    }

    /**
     * Binds a control to a source; with followOnly the control only follows the source, until the
     * widget is disposed, and nothing is written back.
     */
    protected void bindControl(final Object control, final Listenable source, final boolean followOnly) {
        // Two-way requests go through the plain overload. A follow-only binding copies the source
        // value at once, so the control is correct before the first change event. It also records
        // a remover that dispose runs.
        if (!followOnly) {
            bindControl(control, source);
            return;
        }
        final Listenable target = controlValue(control);
        target.setValue(source.getValue());
        final EventListener listener = event -> target.setValue(source.getValue());
        source.addListener(listener);
        controlBindings.add(() -> source.removeListener(listener));
    }

    /** The value a control is bound through: a component's enabled state, or the control itself. */
    private static Listenable controlValue(final Object control) {
        // A Component is bound through its enabled property; any other control must itself be a
        // Listenable, or the cast fails.
        return control instanceof Component ? ((Component) control).enabledProperty() : (Listenable) control;
    }

    /** The look the widget's rows are drawn with: the widget's theme. */
    private Theme getPeer() {
        return getTheme();
    }

    /** The type that describes this widget at the document-widget level: its descriptor, when it is one. */
    public DetailEditorTitleAreaWidget documentWidgetType() {
        // Null when the widget's type is not a DetailEditorTitleAreaWidget.
        final Object type = getType();
        return type instanceof DetailEditorTitleAreaWidget ? (DetailEditorTitleAreaWidget) type : null;
    }

    /** This widget at the document-widget level of its type. */
    public AbstractDocumentWidget asDocumentWidget() {
        return this;
    }
}
