/*
 * Widget definition for IntRangeList values, shown as an "atom" widget. The shared INSTANCE is
 * built with its fixed name and limit, while the protected constructor lets subclasses pass their
 * own. initializeDefaults loads DEFAULT_VALUES through setValues, which, like register, only
 * delegates.
 */
package unnamed;

import java.util.List;

public class MultisampleIntRangeListWidget extends WidgetDefinition implements unnamed.facet.Presenter
{
    public static final MultisampleIntRangeListWidget INSTANCE = new MultisampleIntRangeListWidget();

    private MultisampleIntRangeListWidget()
    {
        super( "multisample_int_range_list_widget", 3315 );
    }

    protected MultisampleIntRangeListWidget( final String name, final int maxLimit )
    {
        super( name, maxLimit );
    }

    @Override
    public void initializeDefaults()
    {
        setValues( WidgetDefinition.DEFAULT_VALUES );
    }

    @Override
    protected void setValues( final List values )
    {
        super.setValues( values );
    }

    @Override
    public void register()
    {
        super.register();
    }

    @Override
    public Class getValueType()
    {
        return IntRangeList.class;
    }

    @Override
    public String getWidgetType()
    {
        return "atom";
    }
}
