/*
 * Builds the widget for a number-field value, choosing a view class from the type of the value's
 * target parameter. Decimal targets get either a read-only display or an editable field, integer
 * targets an integer field, generic targets a value field, and any other target an empty grid.
 * Each branch binds the parameter, then styles the view's grid with a text style, format and
 * alignment derived from the spec, plus an optional overlay and colour.
 */
package unnamed;

public class NumberFieldRenderer extends RendererBase
{
    @Override
    public int getId()
    {
        return 1713;
    }

    public Component createComponent( NumberFieldValue spec, WidgetListener listener )
    {
        final ParameterOwner target = spec.getTarget();
        // The instanceof checks run in this order, so a target matching several types takes the
        // first matching branch.
        if ( target instanceof DecimalParameter)
        {
            // Display-only decimals are the one case coloured on both the background and border
            // layers.
            if ( spec.isDisplayOnly())
            {
                final NumberDisplay view = NumberDisplay.create();
                view.setLayout( LayoutSpec.defaults());
                view.setParameter((NumericParameter)target );
                final FieldGrid grid = view.getDisplayGrid();

                grid.setTextStyle( getTextStyle( spec ));
                grid.setFormat( spec.getFormat());
                grid.setAlignment( getAlignment( spec ));

                if ( spec.getColor() != ColorOption.DEFAULT )
                {
                    applyColor( grid, grid.getBackgroundLayer(), spec, spec.getColorMode() );
                    applyColor( grid, grid.getBorderLayer(), spec, spec.getColorMode() );
                }

                return view;
            }
            else
            {
                final NumberField view = NumberField.create();
                view.setLayout( LayoutSpec.defaults());
                view.setParameter( ( NumericParameter)target );
                final FieldGrid grid = view.getNumberGrid();

                grid.setTextStyle( getTextStyle( spec ));
                grid.setFormat( spec.getFormat());
                grid.setAlignment( getAlignment( spec ));
                
                // Quantized decimal fields step by a fixed 0.1; integer fields never turn
                // quantizing on here.
                if(spec.isQuantized()) {
                  grid.setQuantized(true);
                  grid.setQuantizeStep(0.1);
                }

                // The overlay is drawn only when hasOverlay accepts it; the display-only and
                // generic branches skip overlays entirely.
                if ( hasOverlay(spec, spec.getOverlay() ))
                {
                    applyOverlay( grid.getOverlayLayer(), spec, spec.getOverlay() );
                }

                // A DEFAULT colour leaves the grid's own colouring untouched.
                if ( spec.getColor() != ColorOption.DEFAULT )
                {
                    applyColor( grid, grid.getBackgroundLayer(), spec, spec.getColorMode() );
                }
                return view;
            }
        }
        else if ( target instanceof IntegerParameter)
        {
            final IntegerField view = IntegerField.create();
            view.setLayout( LayoutSpec.defaults());
            view.setParameter( ( NumericParameter)target );
            final FieldGrid grid = view.getIntegerGrid();

            grid.setTextStyle( getTextStyle( spec ));
            grid.setFormat( spec.getFormat());
            grid.setAlignment( getAlignment( spec ));

            if ( hasOverlay(spec, spec.getOverlay() ))
            {
                applyOverlay( grid.getOverlayLayer(), spec, spec.getOverlay() );
            }

            if ( spec.getColor() != ColorOption.DEFAULT )
            {
                applyColor( grid, grid.getBackgroundLayer(), spec, spec.getColorMode() );
            }

            return view;
        }
        else if ( target instanceof GenericParameter)
        {
            final ValueField view = ValueField.create();
            view.setLayout( LayoutSpec.defaults());
            // Generic targets are bound without a cast to NumericParameter.
            view.setParameter( target );
            final FieldGrid grid = view.getGrid();

            grid.setTextStyle( getTextStyle( spec ));
            grid.setFormat( spec.getFormat());
            grid.setAlignment( getAlignment( spec ));

            if ( spec.getColor() != ColorOption.DEFAULT )
            {
                applyColor( grid, grid.getBackgroundLayer(), spec, spec.getColorMode() );
            }

            return view;
        }

        // Fallback for any other target, including null.
        return FieldGrid.createEmpty();
    }

    private TextStyle getTextStyle( NumberFieldValue spec )
    {
        // IN_DISPLAY and WHITE pick their own skin styles; NORMAL and any other kind use the
        // normal style.
        switch ( spec.getTextStyleKind() )
        {
            case IN_DISPLAY:
                return getSkin().getTextStyles().getDisplayStyle();
            case WHITE:
                return getSkin().getTextStyles().getWhiteStyle();
            case NORMAL:
            default:
                return getSkin().getTextStyles().getNormalStyle();
        }
    }

    private float getAlignment( NumberFieldValue spec )
    {
        // Returns a horizontal fraction: LEFT 0, CENTER 0.5, and RIGHT or any other value 1.
        switch ( spec.getHorizontalAlignment() )
        {
            case LEFT:
                return 0;
            case CENTER:
                return .5f;
            case RIGHT:
            default:
                return 1;
        }
    }

    @Override
    public String getName()
    {
        return "Number Field";
    }

    @Override
    public Component render( Value value, WidgetListener listener )
    {
        // Any value that is not a NumberFieldValue fails this cast.
        return createComponent( ( NumberFieldValue)value, listener );
    }
}
