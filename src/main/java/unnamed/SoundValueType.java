/*
 * Singleton type descriptor for SoundValue: a primitive, non-reference value type in the value
 * group under ValueTypeBase.BASE_TYPE that adds no fields of its own. newInstance makes a fresh
 * SoundValue, and getDefault returns SoundValue.getDefault().
 */
package unnamed;

import java.util.List;

public class SoundValueType extends ValueTypeBase
{
    /**
     * Built once, at class initialization.
     */
    public final static SoundValueType INSTANCE = new SoundValueType ();

    private SoundValueType ()
    {
        super ("sound_value_type", 272);
    }

    @Override
    public void initParent ()
    {
        setParent (ValueTypeBase.BASE_TYPE);
    }


    @Override
    protected void collectFields (final List typeList)
    {
        super.collectFields (typeList);
    }

    @Override
    public void initFields ()
    {
        super.initFields ();
    }

    @Override
    public Class getInstanceClass ()
    {
        return SoundValue.class;
    }

    protected SoundValue createValue ()
    {
        return new SoundValue ();
    }

    @Override
    public boolean isPrimitive ()
    {
        return true;
    }


    public SoundValue getDefaultValue ()
    {
        return SoundValue.getDefault ();
    }


    @Override
    public boolean isReference ()
    {
        return false;
    }


    @Override
    public String getGroupName ()
    {
        return "value";
    }

    @Override
    public com.drarovan.ramona.core.Group getDefault ()
    {
        return getDefaultValue ();
    }

    @Override
    protected com.drarovan.ramona.core.Group newInstance ()
    {
        return createValue ();
    }
}
