/*
 * Describes a filter section as one singleton under a fixed name and numeric id; createGroup and
 * createWidget hand out a new LocationTreeBuilder on each call, and the property and finish
 * overrides only defer to the superclass, so the section adds no properties of its own.
 */
package unnamed;

import java.util.List;

public class LocationFilterSection extends FilterSectionBase
{
    private LocationFilterSection()
    {
        super(
            "location_filter_section",
            1515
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
    }

    @Override
    public void finish()
    {
        super.finish();
    }



    @Override public Class getWidgetClass() {return (LocationTreeBuilder.class);}

    @Override protected com.drarovan.ramona.core.Group createGroup() {return (this.createWidget());}

    protected LocationTreeBuilder createWidget() {return (new LocationTreeBuilder());}

    @Override public boolean isOptional() {return (false);}

    public static final LocationFilterSection INSTANCE = new LocationFilterSection();

}
