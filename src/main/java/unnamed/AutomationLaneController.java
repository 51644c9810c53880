/*
 * Layout widget that shows automation lanes for an AutomationSource. The create method builds the
 * layout for the source, then finishes setup and asserts the widget is set up. The layout stacks a
 * header slot and a lane list in nested vertical boxes, adds edit and free-run button slots
 * depending on the source's type and parameter, and registers changeListener on the source;
 * dispose removes it again. rebuildLanes refills the lane list from the modulation source's
 * targets, and lanesByTarget keeps each target at most once among entry lanes. The free-run knobs
 * open an edit or a transaction on the project when a drag starts and close it when the drag ends.
 */
package unnamed;

import com.drarovan.ramona.core.Model;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AutomationLaneController
    extends LayoutWidget
{
    public static AutomationLaneController create(final AutomationSource source)
    {

        // The constructor is protected, so create is the path that runs buildLayout before
        // finishSetup.
        final AutomationLaneController self = new AutomationLaneController();
        self.buildLayout(source);
        self.finishSetup();
        assert AssertUtil.check(self.isSetUp());
        return self;
    }

    protected AutomationLaneController()
    {

        super();
    }

    /**
     * Builds the layout and registers the change listener on the source.
     * @see #create(AutomationSource)
     */
    protected final void buildLayout(final AutomationSource source)
    {

        super.prepare();
        // Storing the source as the model is what getAutomationSource later casts back, so every
        // later source lookup depends on this call.
        setModel((Model )source);
        final com.drarovan.flt.widget.theme.Theme theme = getTheme();
        final ThemeColors colors = theme.getColors();
        headerBuilder = Slot.create();
        headerBuilder.setWidthPolicy( WidthPolicy.expand() );
        headerBuilder.setHeightPolicy( HeightPolicy.expand() );
        headerBuilder.setPainter(new HeaderPainter(this));
        // The header's visibility follows the source context's visibility property.
        bind(headerBuilder.visibleProperty(), source.getContext().visibility());
        curveBuilder = LaneList.create();
        curveBuilder.setWidthPolicy( WidthPolicy.expand() );
        curveBuilder.setGap(3);
        Box mid = Box.vertical();
        mid.setStretch(true);
        mid.setGap(0);
        mid.add(headerBuilder);
        mid.add(curveBuilder);
        // The edit button exists only for editable sources, and its visibility follows
        // editVisibility.
        if((source instanceof EditableAutomationSource)) {
            Slot editButton = Slot.create();
            editButton.setPainter(new EditButtonPainter(this, colors, theme));
            mid.add(editButton);
            bind(editButton.visibleProperty(), source.editVisibility());
        }
        PaddedBox plotLine = PaddedBox.wrap(mid, -1, -1, -1, 0);
        plotLine.paintBackground( (Color2 )theme.getPalette().getPlotBackground());
        Box mid2 = Box.vertical();
        mid2.setStretch(true);
        mid2.setBackground( (Color2 )theme.getPalette().getLaneBackground());
        mid2.setGap(1);
        mid2.add(plotLine);
        // The null check must come first, because isSettable is called on the parameter; without a
        // settable parameter no free-run slot is added.
        if((source.getParameter() != null) && source.getParameter().isSettable()) {
            Slot freeRun = Slot.create();
            freeRun.setPainter(new FreeRunButtonPainter(this, colors));
            bind(freeRun.visibleProperty(), source.editVisibility());
            mid2.add(freeRun);
        }
        Box mid3 = Box.vertical();
        mid3.setStretch(true);
        mid3.setBackground( (Color2 )colors.getBackgroundColor());
        mid3.add(mid2);
        mid3.layOut();
        setContent((Paintable )mid3);
        // The listener is added last, after the content is in place, and it is the same instance
        // dispose removes.
        source.getListeners().add(this.changeListener);
    }

    /**
     * Returns automation 'free run' edit controls. 
     */
    protected Component buildFreeRunControls(final FreeRunSettings source)
    {

        final com.drarovan.flt.widget.theme.Theme theme = getTheme();
        final FreeRunSettings adapter = source;
        ControlPainter structure = ControlPainter.create();
        structure.setWidthPolicy( WidthPolicy.expand() );
        structure.setHeightPolicy( HeightPolicy.expand() );
        structure.setSpacing(0.0F);
        structure.setIcon("free_run.svg");
        structure.setText("Free");
        structure.setTooltip(AppContext.lookup("automation.free_run"));
        structure.setAction(new FreeRunToggleAction(this, adapter));
        // The toggle shows as selected while free run is on, and is clickable only while
        // canFreeRun holds.
        bind(structure.selectedProperty(), adapter.freeRunEnabled());
        bind(structure.enabledProperty(), adapter.canFreeRun());
        Component start = createParamKnob(adapter.freeRunStart(), "Start");
        Component length = createParamKnob(adapter.freeRunLength(), "Length");
        Component loopStart = createParamKnob(adapter.loopStart(), "Loop Start");
        Component loopLength = createParamKnob(adapter.loopLength(), "Loop Length");
        start.setTooltip(AppContext.lookup("automation.free_run_start"));
        length.setTooltip(AppContext.lookup("automation.free_run_stop"));
        loopStart.setTooltip(AppContext.lookup("automation.free_run_loop_start"));
        loopLength.setTooltip(AppContext.lookup("automation.free_run_loop_length"));
        start.setWidthPolicy( WidthPolicy.expand() );
        length.setWidthPolicy( WidthPolicy.expand() );
        loopStart.setWidthPolicy( WidthPolicy.expand() );
        loopLength.setWidthPolicy( WidthPolicy.expand() );
        final Label freeRunLabel = Label.create("Start / Stop");
        freeRunLabel.setTextStyle( (TextStyle )theme.getColors().getLabelStyle());
        freeRunLabel.setColor( (Color2 )theme.getColors().getLabelColor());
        bind(freeRunLabel.enabledProperty(), adapter.freeRunEnabled());
        final Label loopLabel = Label.create("Loop Start / Length");
        loopLabel.setTextStyle( (TextStyle )theme.getColors().getLabelStyle());
        loopLabel.setColor( (Color2 )theme.getColors().getLabelColor());
        ControlPainter loopButton = ControlPainter.create();
        loopButton.setWidthPolicy( WidthPolicy.expand() );
        loopButton.setHeightPolicy( HeightPolicy.expand() );
        loopButton.setSpacing(0.0F);
        loopButton.setIcon("loop_small.svg");
        loopButton.setTooltip(AppContext.lookup("automation.free_run_loop_enabled"));
        bind(loopButton.selectedProperty(), adapter.loopEnabled());
        // The loop toggle is usable only while free run is enabled.
        bind(loopButton.enabledProperty(), adapter.freeRunEnabled());
        loopButton.setAction(new LoopToggleAction(this, adapter));
        Box loopButtonBox = Box.horizontal();
        loopButtonBox.setGap(3);
        loopButtonBox.add(structure);
        loopButtonBox.add(loopButton);
        Box freeRunBox = Box.horizontal();
        freeRunBox.setGap(3);
        freeRunBox.add(start);
        freeRunBox.add(length);
        // The start and length knobs are enabled together with free run.
        bind(freeRunBox.enabledProperty(), adapter.freeRunEnabled());
        Box loopRunBox = Box.horizontal();
        loopRunBox.setGap(3);
        loopRunBox.add(loopStart);
        loopRunBox.add(loopLength);
        Box loopRunBoxActive = Box.vertical();
        loopRunBoxActive.setGap(3);
        loopRunBoxActive.add(loopLabel);
        loopRunBoxActive.add(loopRunBox);
        // The loop knobs and their label are enabled by an AllTrueConditionGroup over
        // freeRunEnabled and loopEnabled.
        bind(loopRunBoxActive.enabledProperty(), new AllTrueConditionGroup(adapter.freeRunEnabled(), adapter.loopEnabled()));
        Box mid2 = Box.vertical();
        mid2.setGap(3);
        mid2.add(loopButtonBox);
        mid2.add(freeRunLabel);
        mid2.add(freeRunBox);
        mid2.add(loopRunBoxActive);
        mid2.layOut();
        return mid2;
    }

    @Override
    public void dispose()
    {

        // This needs getAutomationSource to still return the source, so it runs before
        // super.dispose.
        getAutomationSource().getListeners().remove(this.changeListener);
        super.dispose();
    }

    @Override
    protected void updateStyle()
    {

        setBackground( (Color2 )getTheme().getColors().getBackgroundColor());
        setPadding(0);
    }

    /**
        *
        * @return Current automation source
        */
    public AutomationSource getAutomationSource()
    {

        // This calls super.getModel rather than getModel, because getModel is overridden to
        // delegate here; calling the override would recurse without end.
        return (AutomationSource )super.getModel();
    }

    final void rebuildLanes()
    {

        // The list and the map are cleared together, so the map keeps mirroring the lanes in the
        // list.
        curveBuilder.removeAll();
        this.lanesByTarget.clear();
        // With no source, the lane list stays empty.
        if(getAutomationSource() == null) return;
        // Throws ClassCastException if the modulation source is not a MidiNoteTarget; a null
        // source skips the lanes.
        MidiNoteTarget midiChannel = (MidiNoteTarget )getAutomationSource().getModulationSource();
        if(midiChannel != null) {
            // The three built-in targets are added without a duplicate check. Example: built-ins
            // P, S and T with entries pointing at P, B and B give lanes P, S, T and B, because P
            // and the second B are already keys by the time their entries are checked.
            addLane(midiChannel.getBuiltInTargets().getPrimaryTarget());
            addLane(midiChannel.getBuiltInTargets().getSecondaryTarget());
            addLane(midiChannel.getBuiltInTargets().getTertiaryTarget());
            Iterator i = midiChannel.getEntries().iterator();
            while(i.hasNext()) {
                final PresetSourceBase modMatrix = (PresetSourceBase )i.next();
                final AutomationTarget property = modMatrix.getTarget().getProperty();
                if(!((this.lanesByTarget.containsKey(property)))) {
                    addLane(property);
                }
            }
        }
    }

    private void addLane(final AutomationTarget target)
    {

        final LaneItem lane = createLane(target);
        curveBuilder.add(lane);
        // put replaces an earlier lane for the same target in the map, while both lanes stay in
        // the list.
        this.lanesByTarget.put(target, lane);
    }

    private LaneItem createLane(final AutomationTarget target)
    {

        final LaneItem box = LaneItem.create();
        box.setSpacing(0.0F);
        box.setText(target.getDisplayName());
        // Clicking a lane runs a DeferredItemTask for this controller and its target.
        box.setAction(new DeferredItemTask(this, target));
        return box;
    }

    /**
     * Creates a small knob used to edit free-run parameters.
     */
    protected Component createParamKnob(final ObjectCollectionSource property, final String paramName)
    {

        // A null property fails here when assertions are enabled.
        assert AssertUtil.ensure(property != null);
        Knob knob = Knob.create();
        knob.setStyle( KnobStyle.COMPACT);
        knob.setDragRange(999.0);
        Timeline timeline = getAutomationSource().getContext().getTimeline();
        // Values are formatted as beat time against the timeline of the source's context.
        BeatTimeFormatter formatter = new BeatTimeFormatter(BeatUnit.REMAINDER, 2, false, timeline);
        knob.setFormatter(formatter);
        knob.setColor(getTheme().getKnobColors().getAccent());
        knob.bindValue(knob.valueProperty(), property);
        // Drag start and drag end must pair up: the start opens an edit or a transaction that the
        // end closes.
        knob.onAdjustStart(event -> adjustBeatTime(property, paramName));
        knob.onAdjustEnd(event -> setBeatTime(property));
        return knob;
    }

    /**
     * Unwraps nested DoubleValueWrapper delegates recursively until it finds a BeatTime. For
     * example, a wrapper around a wrapper around a BeatTime yields that BeatTime; a wrapper around
     * any other value, or a non-wrapper, yields null.
     */
    private static final com.drarovan.ramona.core.BeatTime toBeatTimeSource(final SettableDoubleValue source)
    {

        if((source instanceof com.drarovan.ramona.core.BeatTime)) {
            return (com.drarovan.ramona.core.BeatTime )source;
        }
        if((!((source instanceof DoubleValueWrapper)))) {
            return null;
        }
        return toBeatTimeSource( (( DoubleValueWrapper )source).getDelegate());
    }

    private void adjustBeatTime(final ObjectCollectionSource property, final String paramName)
    {

        // The cast to SettableDoubleValue throws ClassCastException if the knob's property is not
        // one.
        final com.drarovan.ramona.core.BeatTime beatTimeSource = toBeatTimeSource( (SettableDoubleValue )property);
        final com.drarovan.flt.document.core.iface.ProjectDocument project = getAutomationSource().getProject();
        // A BeatTime source gets a targeted edit; anything else gets a named transaction. For
        // example, the "Start" knob opens "Adjusting Automation Start Beat Time".
        if((beatTimeSource != null)) {
            project.beginEdit(beatTimeSource);
        } else {
            project.beginTransaction("Adjusting Automation " + paramName + " Beat Time");
        }
    }

    private void setBeatTime(final ObjectCollectionSource property)
    {

        final com.drarovan.ramona.core.BeatTime beatTimeSource = toBeatTimeSource( (SettableDoubleValue )property);
        final AutomationSource source = getAutomationSource();
        final com.drarovan.flt.document.core.iface.ProjectDocument translator = source.getProject();
        // This resolves the same property the same way as adjustBeatTime, so endEdit or
        // endTransaction matches the begin call, as long as the unwrapping gives the same result
        // both times.
        if((beatTimeSource != null)) {
            translator.endEdit(beatTimeSource);
        } else {
            source.getProject()
                .endTransaction();
        }
    }

    /**
        *
        * @return Maximum size requirement of layout
        */
    @Override
    public com.drarovan.base.geom.Size getMaximumSize()
    {

        com.drarovan.base.geom.Size size = super.getMaximumSize();
        com.drarovan.base.geom.Size preferredSize = computeNaturalSize();
        // Each dimension of the maximum is raised to at least the natural size, so the maximum
        // never falls below the minimum that getMinimumSize reports.
        size.setWidth(Math.max(size.getWidth(), preferredSize.getWidth()));
        size.setHeight(Math.max(size.getHeight(), preferredSize.getHeight()));
        return size;
    }

    /**
        *
        * @return Minimum size requirement of layout
        */
    @Override
    public com.drarovan.base.geom.Size getMinimumSize()
    {

        com.drarovan.base.geom.Size preferredSize = computeNaturalSize();
        return preferredSize;
    }

    @Override
    public com.drarovan.base.geom.Size getPreferredSize()
    {

        final com.drarovan.base.geom.Size size = super.getPreferredSize();
        // The width is raised to at least scaled(149); the height is kept as the superclass
        // computes it.
        return new com.drarovan.base.geom.Size(Math.max(size.getWidth(), scaled(149L)), size.getHeight());
    }

    /**
     *
     * Returns Automation source
     */
    @Override
    public Model getModel()
    {

        return getAutomationSource();
    }

    /**
     * A single instance per controller, so the add in buildLayout and the remove in dispose refer
     * to the same object.
     */
    public BooleanValue2 changeListener = new ChainListener(this);
    private Slot headerBuilder;
    private LaneList curveBuilder;
    /**
     * Maps each AutomationTarget to its LaneItem. rebuildLanes uses it to skip entry targets that
     * already have a lane.
     */
    private Map lanesByTarget = new HashMap();

    /** The automation sequence the controller shows (property core/track:automation_sequence, set by its type). */
    AutomationSequence sequence;
}
