/*
 * Builds the widget for a popup value from the type of its target parameter and the requested
 * appearance. Choice parameters become either a value-field layer panel or a device label panel
 * with a label mode and style. Source and destination selector parameters become selector panels
 * set up from the parameter's types, filter and adapters. Anything else yields empty label
 * content. In the DISPLAY appearance a PopupColorProvider is attached so the label's colour
 * follows the spec.
 */
package unnamed;

public class PopupRenderer extends RendererBase
{

    @Override
    public int getId()
    {
        return 1714;
    }

    public Component createComponent( PopupValue spec, WidgetListener r )
    {
        final ParameterOwner value = spec.getTarget();
        final PopupAppearance appearance = spec.getAppearance();

        if ( value instanceof ChoiceParameter)
        {
            // Both value-field appearances return here, before any label-mode handling below.
            if ( appearance == PopupAppearance.VALUE_FIELD || appearance == PopupAppearance.VALUE_FIELD_IN_DISPLAY)
            {
                // The ICON label style selects the icon variant; no other label setting is applied
                // on this path.
                final LayerPanel panel = spec.getLabelStyle() == PanelLabelStyle.ICON ? IconLayerPanel.create() : LayerPanel.create();
                panel.setLayout( LayoutSpec.defaults());
                panel.setParameter( ( NumericParameter)( ChoiceParameter)value);
                final GridView grid = panel.getGrid();
                // VALUE_FIELD keeps the grid's default style name.
                if ( appearance == PopupAppearance.VALUE_FIELD_IN_DISPLAY)
                    grid.setStyleName( "Inside Display" );
                if ( spec.getColor() != ColorOption.DEFAULT )
                    applyColor( grid, grid.getBackgroundLayer(), spec, spec.getColorMode() );
                return panel;
            }
            final DeviceLabelPanel panel = DeviceLabelPanel.create();
            final LabelContent content = panel.getContent();

            switch ( spec.getLabelStyle() )
            {
                case TEXT:
                    content.setLabelMode( LabelMode.TEXT_ONLY );
                    // Text-only labels also drop the icon resolver; ICON and BOTH keep whatever
                    // resolver the content already has.
                    content.setIconResolver( ( IconNameResolver)null );
                    break;
                case ICON:
                    content.setLabelMode( LabelMode.ICONS_ONLY );
                    break;
                case BOTH:
                    content.setLabelMode( LabelMode.ICONS_AND_TEXT );
                    break;
                default:
                    break;
            }

            // DISPLAY and FLAT restyle the content, and any other appearance keeps its default
            // style. Colour is applied only in DISPLAY, and only when it is not DEFAULT.
            if ( appearance == PopupAppearance.DISPLAY )
            {
                content.setStyleName( "Borderless" );
                if ( spec.getColor() != ColorOption.DEFAULT )
                    content.setColorProvider( new PopupColorProvider( this, spec ) );
            }
            else if ( appearance == PopupAppearance.FLAT )
            {
                content.setStyleName( "Flat" );
            }

            panel.setLayout( LayoutSpec.defaults());
            panel.setParameter( ( ChoiceParameter)value);
            return panel;
        }
        else if ( value instanceof SourceSelectorParameter)
        {
            final SourceSelectorParameter source = ( SourceSelectorParameter)value;
            final EnumFilterDevice sourceSelector = EnumFilterDevice.create( source.getSelectorType() );
            sourceSelector.setDescription( Scheduler2.translate( "mouse.routing.source_selector.desc" ) );
            sourceSelector.setSelectedTypes( source.getSelectedTypes() );
            // Document and device are fetched from the parameter through getAdapter and cast to
            // the expected interfaces.
            sourceSelector.setDocument( (com.drarovan.flt.document.core.iface.ProjectDocument)value.getAdapter( com.drarovan.flt.document.core.iface.ProjectDocument.class ) );
            sourceSelector.setDevice( (com.drarovan.flt.document.core.iface.Device2)value.getAdapter( com.drarovan.flt.document.core.iface.Device2.class ) );
            // The view registered under Default is looked up and cast to ChainedBooleanView.
            final ChainedBooleanView foldedFilterView = ( ChainedBooleanView)getSkin().getViewRegistry().lookup( "Default" );
            sourceSelector.setFilterView( foldedFilterView );
            // An empty filter is not passed on, leaving the selector's own filter in place.
            if ( !source.getFilter().isEmpty() )
                sourceSelector.setFilter( source.getFilter() );
            return sourceSelector;
        }
        else if ( value instanceof DestinationSelectorParameter)
        {
            final DestinationSelectorParameter destination = ( DestinationSelectorParameter)value;
            // Set up the same way as the source selector above, but with the destination
            // description key.
            final DestinationSelectorPanel titlePanel = DestinationSelectorPanel.create( destination.getSelectorType() );
            titlePanel.setDescription( Scheduler2.translate( "mouse.routing.destination_selector.desc" ) );
            titlePanel.setSelectedTypes( destination.getSelectedTypes() );
            titlePanel.setDocument( (com.drarovan.flt.document.core.iface.ProjectDocument)value.getAdapter( com.drarovan.flt.document.core.iface.ProjectDocument.class ) );
            titlePanel.setDevice( (com.drarovan.flt.document.core.iface.Device2)value.getAdapter( com.drarovan.flt.document.core.iface.Device2.class ) );
            final ChainedBooleanView foldedFilterView = ( ChainedBooleanView)getSkin().getViewRegistry().lookup( "Default" );
            titlePanel.setFilterView( foldedFilterView );
            if ( !destination.getFilter().isEmpty() )
                titlePanel.setFilter( destination.getFilter() );
            return titlePanel;
        }
        // Returned for any other target, including null.
        return LabelContent.createEmpty();
    }

    @Override
    public String getName()
    {
        return "Popup";
    }

    @Override
    public Component render( Value value, WidgetListener listener )
    {
        // Any value that is not a PopupValue fails this cast.
        return createComponent( ( PopupValue)value, listener );
    }

}
