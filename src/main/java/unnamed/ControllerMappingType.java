/*
 * Singleton type descriptor for ControllerMapping, registered as "controller_mapping" under ROOT
 * in category "mappings". It adds no properties of its own beyond the supertype's; while
 * properties are collected, it sets the "not_engine" attribute to TRUE.
 */
package unnamed;

import java.util.List;

public class ControllerMappingType
    extends DocumentType
{
    public static final ControllerMappingType INSTANCE = new ControllerMappingType();

    private ControllerMappingType()
    {

        super("controller_mapping", 0x64B);
    }

    protected ControllerMappingType(final String name, final int id)
    {

        super(name, id);
    }

    @Override
    public void initSuperType()
    {

        setSuperType(ROOT);
    }

    @Override
    protected void collectProperties(final List descrList)
    {

        super.collectProperties(descrList);
        setAttribute("not_engine", java.lang.Boolean.TRUE);
    }

    @Override
    public void finishInit()
    {

        super.finishInit();
    }

    @Override
    public Class getInstanceClass()
    {

        return ControllerMapping.class;
    }

    @Override
    public String getCategoryPath()
    {

        return "mappings";
    }

}
