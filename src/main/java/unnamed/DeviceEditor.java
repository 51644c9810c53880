/*
 * Builds the editor panel for the current module of a document model and tracks whether it sits in
 * a device window. Creation runs in a fixed order: base initialization, then onEnable, then an
 * assertion that the result is valid. addExtraContent adds a vertically scrolling column of
 * sections, bound to the edit context's scroll and viewport state: widget-creation buttons, one
 * control per inport, the module's properties, and a parameter list for NitroModule modules only.
 * Every inport control writes user changes straight back to its port. attach, reset and deactivate
 * set the active flag and the view manager reference.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import java.util.List;

/**
 * Section container with extra panels for the current module's widgets, inports, ports and parameters.
 *
 */
public class DeviceEditor extends DeviceEditorBase
{

    protected DeviceEditor()
    {
    }

    /**
     * Shared by every range slider in this editor's parameter panel, so all of those sliders use
     * one cache.
     */
    private ValueCache cache = new ValueCache( 50L );

    public static DeviceEditor create( final DocModel docModel, final boolean FID, final ProjectDocument projectDocument )
    {
        // The constructor does no setup, so an editor is usable only after initialize and onEnable
        // have both run.
        final DeviceEditor result = new DeviceEditor();
        result.initialize( docModel, FID, projectDocument );
        result.onEnable();
        assert Assertions3.check( result.isValid() );
        return result;
    }

    /**
     * The editor of a device source (what a device window shows): a new document model, in the
     * project document the source sits in, when it sits in one.
     */
    public static DeviceEditor create( final DeviceSource source )
    {
        // Only a source that is a Group is searched for an enclosing ProjectDocument; any other
        // source gives null.
        final ProjectDocument projectDocument = source instanceof com.drarovan.ramona.core.Group
            ? ( (com.drarovan.ramona.core.Group) source ).findAncestor( ProjectDocument.class )
            : null;
        // Always passes false for FID and a new, empty DocModel.
        return create( new DocModel(), false, projectDocument );
    }

    /**
     * Made once per editor instance, so two editors never share a key, even for the same source.
     */
    private final java.util.UUID key = java.util.UUID.randomUUID();

    /** The key the editor's registrations (such as its device's crash report) are kept under. */
    public java.util.UUID getKey()
    {
        return key;
    }

    protected final void initialize( final DocModel docModel1, final boolean FID, final ProjectDocument projectDocument )
    {
        // The base init must run before setup, because setup and later content building read the
        // document passed here.
        super.init( docModel1, FID, projectDocument );
        setup();
    }

    // ---- UI - Creation ------------

    @Override
    protected void addExtraContent( final Box mainPanel )
    {
        super.addExtraContent( mainPanel );

        final ScrollPane scrollLayout = ScrollPane.create();
        scrollLayout.setScrollMode( ScrollAxes.vertical() );
        // The scroll pane uses the context's own scroll state object, and bindViewport ties the
        // viewport to the context's viewport state.
        final EditContext context2 = getDocument4().getCurrentContext();
        scrollLayout.setScrollState( context2.getScrollState() );
        bindViewport( scrollLayout.getViewport(), context2.getViewportState() );

        final ModuleNode currentGroup = context2.getCurrentModule();
        final Box sections = Box.column();
        scrollLayout.setContent( sections );

        // Sections are added in this order, and the last one, the parameter list, appears only
        // when the module is a NitroModule.
        addSection( sections, createWidgetPanel( currentGroup ) );
        addSection( sections, createInportsPanel( currentGroup ) );
        addSection( sections, createPortsPanel( currentGroup ) );
        if ( currentGroup instanceof NitroModule )
        {
            addSection( sections, createPropertiesPanel( (NitroModule) currentGroup ) );
        }
        // The scroll pane holds every section and is added below the base content.
        mainPanel.add( scrollLayout );
    }

    private Component createPropertiesPanel( final NitroModule nitroModuleImpl )
    {
        final Box panel = Box.column( 3 );
        panel.add( Label.of( "Nitro Properties" ) );
        final ListBox valueListeners = ListBox.create();
        valueListeners.setRowFactory( h ->
        {
            final Box row = Box.row( 3 );
            // The first matching type fills the row. A parameter matching none of the three types
            // gives an empty row.
            if ( h instanceof RangeParameter )
            {
                row.add( Layouts.expand( TextLabel.ofText( h.getName() ), true, false ) );
                RangeParameter rangeParameterImpl = ( (RangeParameter) h );
                Slider c = Slider.forValue( (ParameterValue)rangeParameterImpl.getValueModel() );
                if ( rangeParameterImpl.hasMinimum() || rangeParameterImpl.hasMaximum() )
                {
                    c.setBounded( true );
                    c.setMinimum( rangeParameterImpl.hasMinimum() ? rangeParameterImpl.getMinimum() : -9223372036854775807d );
                    c.setMaximum( rangeParameterImpl.hasMaximum() ? rangeParameterImpl.getMaximum() : 9223372036854775807d );
                }
                else
                {
                    c.setBounded( false );
                }
                c.setValueCache( cache );
                row.add( c );
            }
            else if ( h instanceof ValueParameter )
            {
                // Plain value parameters get a generic editor built from their name and value
                // model, instead of a label and slider.
                row.add( ParameterEditors.create( h.getName(), ( (ValueParameter) h ).getValueModel() ) );
            }
            else if ( h instanceof IntRangeParameter )
            {
                row.add( Layouts.expand( TextLabel.ofText( h.getName() ), true, false ) );
                final IntRangeParameter intRangeParameterImpl = (IntRangeParameter) h;
                final Slider c = Slider.forValue( (ParameterValue)intRangeParameterImpl.getValueModel() );
                if (( intRangeParameterImpl.hasMinimum() || intRangeParameterImpl.hasMaximum() ))
                {
                    c.setBounded( true );
                    // Here the missing side falls back to -Double.MAX_VALUE or Double.MAX_VALUE.
                    c.setMinimum( intRangeParameterImpl.hasMinimum() ? intRangeParameterImpl.getMinimum() : -Double.MAX_VALUE );
                    c.setMaximum( intRangeParameterImpl.hasMaximum() ? intRangeParameterImpl.getMaximum() : Double.MAX_VALUE );
                }
                else
                {
                	c.setBounded( false );
                }
                c.setValueCache( cache );
                row.add( c );
            }
            return row;
        } );
        // The row factory is set first, so each parameter's row is built with it when the items
        // arrive.
        valueListeners.setItems( (Object) nitroModuleImpl.getParameters() );
        panel.add( valueListeners );
        return panel;
    }

    private Component createWidgetPanel( final ModuleNode currentModule )
    {
        final FlowGrid buttonGrid = FlowGrid.create();
        buttonGrid.setColumnGap( 3 );
        buttonGrid.setRowGap( 3 );
        // One button per widget type the module reports; a module with none gives an empty grid
        // under the header.
        currentModule.forEachWidgetType( widgetType -> buttonGrid.add( CreateWidgetButton.create( widgetType ) ) );
        final Box sectionPanel = createSectionPanel();
        sectionPanel.add( createSectionHeader( "Create widget" ) );
        sectionPanel.add( buttonGrid );
        return Layouts.expand( sectionPanel, true, false );
    }

    private Component createInportsPanel( final ModuleNode currentModule )
    {
        final Box layout = Box.column( 3 );
        final PortList inputPortList = currentModule.getInports();
        final List<Inport> portList = inputPortList.getPorts();

        int i = 0;
        for ( final Inport port : portList )
        {
            // The post-increment pairs each port with the definition at its own position: the
            // first port uses definition 0, the second definition 1. This relies on getPorts
            // keeping definition order.
            final PortDefinition portDef = currentModule.getInportDefinition( i++ );
            final TextLabel portLabel = TextLabel.create( portDef.getName(), Alignment.RIGHT );
            final Box pPanel = Box.rowOf(3,
                new Component[] { Layouts.expand( portLabel, true, false ), createPortControl( portDef, port ) } );
            // Splits the row at 0.5 between the right-aligned name and the control.
            pPanel.setSplit( 0.5f );
            layout.add( pPanel );
        }

        final Box sectionPanel = createSectionPanel();
        sectionPanel.add( createSectionHeader( "Inports" ) );
        sectionPanel.add( layout );
        return Layouts.expand( sectionPanel, true, false );
    }

    private Component createPortsPanel( final ModuleNode currentModule )
    {
        final Box layout = Box.column( 3 );

        // Entries whose value is not an AttributeValue show only their name.
        currentModule.forEachProperty( false, ( k, v ) ->
        {
            final Label nameLabel = Label.of( k );
            final Box pPanel = Box.rowOf( 3, nameLabel );
            if ( v instanceof AttributeValue )
            {
                final AttributeValue avt = (AttributeValue) v;
                final TextLabel valueLabel =
                    TextLabel.ofText( avt.getValue() != null ? avt.getValue().toString() : "null" );
                valueLabel.setAlignment( Alignment.RIGHT );
                pPanel.add( valueLabel );
            }
            layout.add( pPanel );
        } );

        return Layouts.expand( layout, true, false );
    }

    private Component createPortControl( final PortDefinition portDef, final Inport port )
    {
        // A connected module takes precedence over the definition type. The port then shows the
        // module's name, in a box with the panel background, with the definition's description as
        // tooltip.
        final ModuleNode child = port.getConnectedModule();
        if ( child != null )
        {
            final TextLabel portLabel = TextLabel.ofName( child.getName() );

            final PaddedBox bPanel = PaddedBox.create( portLabel, 3, 3, 1, 1 );
            portLabel.setAlignment( Alignment.MIDDLE );
            portLabel.setTooltip( portDef.getDescription() );
            bPanel.setBackgroundVisible( true );
            bPanel.setBackgroundColor( (ChangeEvent2) getStyle().getPanelColor() );

            return bPanel;
        }
        else if ( portDef instanceof FloatPortDefinition )
        {
            final FloatRange rangeProvider = ( (FloatPortDefinition) portDef ).getRange();
            // With a null range, no slider is made and the code falls through to the "none" hint
            // at the end.
            if (rangeProvider != null)
            {
            Slider rangeSlider = Slider.create();
            // Both limits pass through ValueScaling.apply with the range's scale and offset, so
            // the slider shows scaled values, not raw ones.
            rangeSlider.setMinimum( ValueScaling.apply( rangeProvider.getMinimum(), rangeProvider.getScale(), rangeProvider.getOffset()) );
            rangeSlider.setMaximum( ValueScaling.apply( rangeProvider.getMaximum(), rangeProvider.getScale(), rangeProvider.getOffset() ) );
            rangeSlider.setFormatter( new FloatRangeFormatter( rangeProvider ) );
            rangeSlider.setDragSensitivity(getApplication().getSettings().getDragSensitivity() );
            rangeSlider.setValueCache(ValueCaches.shared() );
            // The slider starts at the port's current value. Each change is written back to the
            // port at once as a double.
            rangeSlider.setValue( port.getValue() );
            rangeSlider.setChangeListener( d -> 
            {
                 port.setValue(  d.doubleValue()  );
            });
            return rangeSlider;
            }
        }
        else if ( portDef instanceof IntPortDefinition )
        {
            final IntRange rangeProvider = ( (IntPortDefinition) portDef ).getRange();
            if (rangeProvider != null)
            {
            Slider rangeSlider = Slider.create();
            rangeSlider.setMinimum( rangeProvider.getMinimum() );
            rangeSlider.setMaximum( rangeProvider.getMaximum() );
            // Discrete, so the slider only yields whole steps, and the listener writes them back
            // with intValue.
            rangeSlider.setDiscrete( true );
            rangeSlider.setFormatter( new IntRangeFormatter( rangeProvider ) );
            rangeSlider.setDragSensitivity(getApplication().getSettings().getDragSensitivity() );
            rangeSlider.setValueCache(ValueCaches.shared() );
            rangeSlider.setValue( port.getValue() );
            rangeSlider.setChangeListener( d -> 
            {
                 port.setValue(  d.intValue()  );
            });
            return rangeSlider;
            }

        }
        else if ( portDef instanceof BooleanPortDefinition )
        {
            final ToggleButton switchBtn = ToggleButton.create( "");
            // Any nonzero port value counts as on: 0.0 gives an unselected toggle, 0.5 a selected
            // one. Toggling writes back 1.0 or 0.
            final boolean initialValue = port.getValue() != 0 ? true : false;
            switchBtn.setSelected( initialValue );
            switchBtn.setChangeListener( b2 -> 
            {
                port.setValue( b2.booleanValue() ? 1.0 : 0 );
            });
            return switchBtn;
        }
        else if ( portDef instanceof ChoicePortDefinition )
        {
            final ChoiceList cp = ((ChoicePortDefinition)portDef).getChoices();
            if ( cp != null)
            {
            final ComboBox cBox = ComboBox.create();
            cBox.setValueCache(ValueCaches.shared() );
            cBox.setItems( cp.getOptions() );
            // The port value is rounded to an option index, so 2.4 selects the option whose index
            // is 2. If no option has that index, nothing is selected.
            final int curIndex = (int) Math.round( port.getValue() );
            cp.getOptions().stream().filter( (it) -> it.getIndex() == curIndex ).findFirst().ifPresent( (it) -> cBox.setSelectedItem( it ));
            cBox.setChangeListener( a->
            {
                port.setValue( ((ChoiceOption) a).getIndex() );
            });
            return cBox;
            }
        }
        // Reached for an unconnected port whose definition type is unhandled, or whose range or
        // choice list is null.
        final Label comment = Label.hint( "none" );
        comment.setAlpha( 0.5f );

        final PaddedBox bPanel = PaddedBox.create( comment, 3, 3, 1, 1 );
        bPanel.setBackgroundVisible( true );
        return bPanel;
    }

    // ---- Device window ------------

    private ObjectViewManager viewContext;
    /**
     * True only between attach and the next reset or deactivate.
     */
    private boolean active;

    /**
     * Shows the editor in the given window component, under the given view manager (as a dialog owner is shown). The editor is
     * active until it is reset or deactivated.
     */
    public void attach( final Component window, final ObjectViewManager context )
    {
        this.viewContext = context;
        // The view manager is stored before the window is set, so getViewContext already returns
        // it once the editor is in the window.
        setParent( window );
        active = true;
    }

    /** The view manager the editor was last attached under; null once it is deactivated. */
    public ObjectViewManager getViewContext()
    {
        return viewContext;
    }

    public boolean isActive()
    {
        return active;
    }

    /** Takes the editor out of its window; it stays bound and may be attached again. */
    public void reset()
    {
        // Unlike deactivate, this keeps viewContext, so getViewContext still returns the last
        // manager.
        remove();
        active = false;
    }

    /** Releases the editor: out of its window and without a view manager. */
    public void deactivate()
    {
        remove();
        active = false;
        viewContext = null;
    }

}
