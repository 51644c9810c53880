/*
 * A numeric model created through of, which sets the value, applies defaults and the name
 * Untitled, then initializes and checks the value.
 */
package unnamed;

public class UntitledDoubleModel extends NumericModel {

    public static UntitledDoubleModel of( final double value )
    {
        final UntitledDoubleModel model = new UntitledDoubleModel();
        model.initValue( value );
        model.initialize();
        assert Asserts.isValid( model.getValue() );
        return model;
    }

    protected UntitledDoubleModel()
    {
    }

    protected final void initValue( final double value )
    {
        super.setValue( value );
        applyDefaults();
        setName( "Untitled" );
    }
}
