/*
 * Describes MultiLineTextWidget as a singleton type: it declares the text property and routes
 * property access by numeric id to the widget. Reads, writes and applies of id 10372 reach the
 * widget's text, reads, writes and listener changes of id 7607 reach its label, and any other id
 * falls through to the superclass. The bridge overrides at the end take a Component or Context2,
 * cast it to MultiLineTextWidget and forward to the typed methods, so passing any other widget
 * throws a ClassCastException.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;

import java.util.List;

public class MultiLineTextWidgetType extends WidgetType implements WidgetTypeRef
{
    private MultiLineTextWidgetType()
    {
        super(
            "multi_line_text_widget",
            3461
        );
    }

    @Override
    public void registerProperties()
    {
        addProperties( PROPERTIES );
    }

    @Override
    protected void addProperties( List dst )
    {
        super.addProperties( dst );
        // Adds the text property after the inherited ones, so it follows them in dst.
        addProperty( getTextProperty(), dst );
    }

    @Override
    public void finish()
    {
        super.finish();
    }



    @Override public Class getWidgetClass() {return (MultiLineTextWidget.class);}

    @Override protected com.drarovan.ramona.core.Group createGroup() {return (this.createWidget());}

    protected MultiLineTextWidget createWidget() {return (new MultiLineTextWidget());}

    public StringParameter getTextProperty()
    {
        // Built on the first call and reused afterwards; the id 10372 given here is the one the
        // switches below match.
        if (textProperty == null)
        {
            textProperty = new StringParameter(
                "text",
                10372,
                INSTANCE,
                "",
                null,
                0,
                Integer.MAX_VALUE,
                394
            );
        }
        assert TextWidgets.check( textProperty != null );
        return textProperty;
    }

    protected void applyStringProperty( MultiLineTextWidget g, int property, String p )
    {
        assert TextWidgets.check( g != null );
        // Id 0 is asserted out in each routing method; with assertions off it matches no case and
        // reaches the default branch.
        assert TextWidgets.check( property != 0 );
        switch(property)
        {
            // Writes the field directly, so unlike setText or applyText there is no equality
            // check, no onTextChanged call and no listener event.
            case 10372:
                {
                    g.text = p;
                    break;
                }
            default:
                {
                    super.applyStringProperty( g, property, p );
                }
        }
    }

    public String readStringProperty( MultiLineTextWidget g, int property )
    {
        assert TextWidgets.check( g != null );
        assert TextWidgets.check( property != 0 );
        final String result;
        switch(property)
        {
            // Id 7607 is read through getLabel; applyStringProperty and applyStringValue have no
            // case for it, so those send it to the superclass.
            case 7607:
                {
                    result = g.getLabel();
                    break;
                }
            case 10372:
                {
                    result = g.getText();
                    break;
                }
            default:
                {
                    // A super. call binds to the superclass's method, so it does not loop back
                    // into the bridge overrides below.
                    result = super.readStringValue( g, property );
                }
        }
        return result;
    }

    public void writeStringProperty( MultiLineTextWidget g, int property, String p )
    {
        assert TextWidgets.check( g != null );
        assert TextWidgets.check( property != 0 );
        switch(property)
        {
            case 7607:
                {
                    g.setLabel(
                        p
                    );
                    break;
                }
            case 10372:
                {
                    // Goes through setText and applyText, so a changed value runs onTextChanged
                    // and notifies the widget's listeners; an unchanged one does nothing.
                    g.setText( p );
                    break;
                }
            default:
                {
                    super.writeStringValue(
                        g,
                        property,
                        p
                    );
                }
        }
    }

    public void applyStringValue( MultiLineTextWidget widget, int id, String value )
    {
        assert TextWidgets.check( widget != null );
        assert TextWidgets.check( id != 0 );
        switch(id)
        {
            case 10372:
                {
                    // Same notifying path as writeStringProperty, entered at applyText rather than
                    // setText.
                    widget.applyText( value );
                    break;
                }
            default:
                {
                    super.applyStringValue(
                        widget,
                        id,
                        value
                    );
                }
        }
    }

    public void applyListenerProperty( MultiLineTextWidget g, int property, EventListener p )
    {
        assert TextWidgets.check( g != null );
        assert TextWidgets.check( property != 0 );
        switch(property)
        {
            case 7607:
                {
                    // The apply methods add listeners, while the matching write methods below
                    // remove them.
                    g.addLabelListener( p );
                    break;
                }
            case 10372:
                {
                    // addListener asserts the widget is initialized and not sealed.
                    g.addListener( p );
                    break;
                }
            default:
                {
                    super.applyListenerValue(
                        g,
                        property,
                        p
                    );
                }
        }
    }

    public void writeListenerProperty( MultiLineTextWidget g, int property, EventListener p )
    {
        assert TextWidgets.check( g != null );
        assert TextWidgets.check( property != 0 );
        switch(property)
        {
            case 7607:
                {
                    // Removes what applyListenerProperty added for the same id.
                    g.removeLabelListener( p );
                    break;
                }
            case 10372:
                {
                    g.removeListener( p );
                    break;
                }
            default:
                {
                    super.writeListenerValue(
                        g,
                        property,
                        p
                    );
                }
        }
    }

    @Override
    protected WidgetBase createBaseWidget()
    {
        // Same fresh widget as createGroup, made through createWidget.
        return (this.createWidget());
    }

    public static final MultiLineTextWidgetType INSTANCE = new MultiLineTextWidgetType();

    /**
     * Initialized after INSTANCE because of declaration order, so a value set during INSTANCE's
     * construction would be reset to null here; getTextProperty also passes INSTANCE, which must
     * already be assigned.
     */
    private static StringParameter textProperty = null;

    /**
     * Each bridge below casts its first argument and forwards to the typed method; x1 is the
     * property id.
     */
    @Override public void writeListenerValue( Component x0, int x1, EventListener x2) {
        this.writeListenerProperty((MultiLineTextWidget) x0, x1, x2);
    }

    @Override public void applyListenerValue( Component x0, int x1, EventListener x2) {
        this.applyListenerProperty((MultiLineTextWidget) x0, x1, x2);
    }

    @Override public void applyStringValue( Component x0, int x1, String x2) {
        this.applyStringValue((MultiLineTextWidget) x0, x1, x2);
    }

    @Override public void writeStringValue( Component x0, int x1, String x2) {
        this.writeStringProperty((MultiLineTextWidget) x0, x1, x2);
    }

    @Override public String readStringValue( Component x0, int x1) {
        return (this.readStringProperty((MultiLineTextWidget) x0, x1));
    }

    @Override protected void applyStringProperty( Component x0, int x1, String x2) {
        this.applyStringProperty((MultiLineTextWidget) x0, x1, x2);
    }

    @Override public void writeListenerValue( Context2 x0, int x1, EventListener x2) {
        this.writeListenerProperty((MultiLineTextWidget) x0, x1, x2);
    }

    @Override public void applyListenerValue( Context2 x0, int x1, EventListener x2) {
        this.applyListenerProperty((MultiLineTextWidget) x0, x1, x2);
    }

    @Override public void applyStringValue( Context2 x0, int x1, String x2) {
        this.applyStringValue((MultiLineTextWidget) x0, x1, x2);
    }

    @Override public void writeStringValue( Context2 x0, int x1, String x2) {
        this.writeStringProperty((MultiLineTextWidget) x0, x1, x2);
    }

    @Override protected void applyStringProperty( Context2 x0, int x1, String x2) {
        this.applyStringProperty((MultiLineTextWidget) x0, x1, x2);
    }

    @Override public String readStringValue( Context2 x0, int x1) {
        return (this.readStringProperty((MultiLineTextWidget) x0, x1));
    }

}
