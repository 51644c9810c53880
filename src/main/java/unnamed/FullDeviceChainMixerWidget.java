/*
 * A singleton class descriptor for FullDeviceChainMixer that extends CellWidget's fields with one
 * more, the nested device chain, numbered 9067. Fields are reached by numeric id. The typed
 * getFieldValue and setFieldValue switch on the id, handle the ids they know and pass the rest to
 * the superclass. The overloads taking EditorBounds, Component or Context2 cast their argument to
 * FullDeviceChainMixer and delegate to them. The parameter for the nested chain is built on first
 * request and kept in a static field.
 */
package unnamed;

import java.util.List;

public class FullDeviceChainMixerWidget extends CellWidget
{

    private FullDeviceChainMixerWidget()
    {
        super("full_device_chain_mixer_widget",
                2877);
    }

    @Override
    public void initSuperclass()
    {
        setSuperclass(CellWidget.INSTANCE);
    }

    @Override
    protected void collectFields(List list)
    {
        super.collectFields(list);
        // Registers the nested chain after the inherited fields, building its parameter on first
        // use.
        addField(getNestedDeviceChain(), list);
    }

    @Override
    public void completeInitialization()
    {
        super.completeInitialization();
    }

    @Override
    public Class getInstanceClass()
    {
        return FullDeviceChainMixer.class;
    }

    protected FullDeviceChainMixer createState()
    {
        return new FullDeviceChainMixer();
    }

    @Override
    public String getPackagePath()
    {
        return "core/device";
    }

    public Parameter3 getNestedDeviceChain()
    {
        // INSTANCE is passed to the new parameter, so INSTANCE must already be assigned when this
        // first runs; during the static initialiser it is still null.
        if(nestedChainParam == null)
            nestedChainParam = new BasicParameter("nested_device_chain", 9067, INSTANCE, "float_core.nested_device_chain", "nested_device_chain", false, 257);
        // With assertions on, confirms that the lazily built parameter exists.
        if(!assertionsDisabled && !Assertions2.isCodeGenEnabled(nestedChainParam != null))
            throw new AssertionError();
        else
            return nestedChainParam;
    }

    protected void setFieldValue(FullDeviceChainMixer mixer, int field, com.drarovan.ramona.core.Group value)
    {
        if(!assertionsDisabled && !Assertions2.isCodeGenEnabled(mixer != null))
            throw new AssertionError();
        // Field id 0 is rejected with assertions on; with them off it falls through to the
        // superclass.
        if(!assertionsDisabled && !Assertions2.isCodeGenEnabled(field != 0))
            throw new AssertionError();
        switch(field)
        {
        case 9067:
            // The cast throws ClassCastException when the value is not a NestedDeviceChain.
            mixer.nestedDeviceChain = (NestedDeviceChain)value;
            break;

        default:
            // Only id 9067 is stored here. Ids 7598, 7605 and 7661 are read by this class, but
            // writing them is left to the superclass.
            super.storeFieldValue(mixer, field, value);
            break;
        }
    }

    public com.drarovan.ramona.core.Group getFieldValue(FullDeviceChainMixer mixer, int field)
    {
        if(!assertionsDisabled && !Assertions2.isCodeGenEnabled(mixer != null))
            throw new AssertionError();
        if(!assertionsDisabled && !Assertions2.isCodeGenEnabled(field != 0))
            throw new AssertionError();
        switch(field)
        {
        // Ids 7598, 7605 and 7661 read the mixer's parent, child and owner groups; any other id
        // apart from 9067 goes to the superclass.
        case 7598: 
            return mixer.getParentGroup();

        case 7605: 
            return mixer.getChildGroup();

        case 7661: 
            return mixer.getOwnerGroup();

        case 9067: 
            // The chain is cast to Group to fit the shared return type; a value that is not a
            // Group throws ClassCastException.
            return (com.drarovan.ramona.core.Group)mixer.getNestedDeviceChain();
        }
        return super.getFieldValue(mixer, field);
    }

    @Override
    protected AbstractTimelineBase newWidgetInstance()
    {
        // Both newWidgetInstance and newObject build through createState, so overriding
        // createState changes both.
        return createState();
    }

    @Override
    public com.drarovan.ramona.core.Group getFieldValue(EditorBounds object, int field)
    {
        // Each of these overloads throws ClassCastException when given an object that is not a
        // FullDeviceChainMixer.
        return getFieldValue((FullDeviceChainMixer)object, field);
    }

    @Override
    protected void storeFieldValue(EditorBounds object, int field, com.drarovan.ramona.core.Group value)
    {
        setFieldValue((FullDeviceChainMixer)object, field, value);
    }

    @Override
    public com.drarovan.ramona.core.Group getFieldValue(Component object, int field)
    {
        return getFieldValue((FullDeviceChainMixer)object, field);
    }

    @Override
    protected void storeFieldValue(Component object, int field, com.drarovan.ramona.core.Group value)
    {
        setFieldValue((FullDeviceChainMixer)object, field, value);
    }

    @Override
    protected void storeFieldValue(com.drarovan.ramona.core.Context2 k, int field, com.drarovan.ramona.core.Group value)
    {
        setFieldValue((FullDeviceChainMixer)k, field, value);
    }

    @Override
    public com.drarovan.ramona.core.Group readFieldValue(com.drarovan.ramona.core.Context2 k, int field)
    {
        return getFieldValue((FullDeviceChainMixer)k, field);
    }

    @Override
    protected com.drarovan.ramona.core.Group newObject()
    {
        return createState();
    }

    public static final FullDeviceChainMixerWidget INSTANCE = new FullDeviceChainMixerWidget();
    /**
     * Static fields initialise in text order: INSTANCE is built first and this explicit null runs
     * afterwards. A parameter created while INSTANCE was being constructed would therefore be
     * dropped and built again on the next call.
     */
    private static Parameter3 nestedChainParam = null;
    static final boolean assertionsDisabled = !FullDeviceChainMixerWidget.class.desiredAssertionStatus();

}
