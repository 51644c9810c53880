/*
 * Singleton port type named indexed_port whose values are IndexedValue objects, which also serve
 * as the groups it creates. It registers the default port type on initialize and is not
 * polyphonic. Its value-type parameter is made once and shared through a static field.
 */
package unnamed;

import java.util.List;

import com.drarovan.flt.document.core.master.device.ParameterKind;
public class IndexedPortType extends PortTypeBase
{
    public static final IndexedPortType INSTANCE = new IndexedPortType();


    private IndexedPortType()
    {
        super("indexed_port", 122);
    }


    @Override
    public void initialize()
    {
        this.register(PortTypeBase.DEFAULT);
    }


    @Override
    protected void populate(final List list)
    {
        super.populate(list);
    }


    @Override
    public void reset()
    {
        super.reset();
    }


    @Override
    public Class getValueClass()
    {
        return IndexedValue.class;
    }


    protected IndexedValue createValue()
    {
        return new IndexedValue();
    }


    @Override
    public boolean isPolyphonic()
    {
        return false;
    }


    @Override
    public String getTypeName()
    {
        return "port";
    }

    private static Parameter3 valueType = null;


    @Override
    public Parameter3 createValueType()
    {
        // Built on the first call and kept in the static field, so later calls return that same
        // Parameter3.
        if (IndexedPortType.valueType == null)
        {
            IndexedPortType.valueType = new Parameter3("value_type", 426, INSTANCE, ParameterKind.DEFAULT, StorageMode.SHARED, "value_type", true, 897);
        }
        assert FloatCore.checkLocalization(IndexedPortType.valueType != null);
        return IndexedPortType.valueType;
    }


    @Override
    protected com.drarovan.ramona.core.Group createGroup()
    {
        return this.createValue();
    }
}
