/*
 * Singleton type descriptor for ChannelWidget, registered as "channel_widget" under
 * CellWidget.BASE in category "core/track". It adds one property, "channel", with id 0x2491; the
 * descriptor for it is created lazily and cached in a static field. The generic read and write
 * overloads for EditorBounds, Component and Context2 cast the object to ChannelWidget and route to
 * the typed readProperty and writeProperty. Those handle their own ids and pass any other id to
 * the supertype.
 */
package unnamed;

import java.util.List;

public class ChannelWidgetType
    extends CellWidget
{
    /**
     * The shared instance, created when the class initializes; the private constructor supplies
     * the fixed name and id.
     */
    public static final ChannelWidgetType INSTANCE = new ChannelWidgetType();

    private ChannelWidgetType()
    {

        super("channel_widget", 0xC87);
    }

    protected ChannelWidgetType(final String name, final int id)
    {

        super(name, id);
    }

    @Override
    public void initSuperType()
    {

        setSuperType(CellWidget.BASE);
    }

    @Override
    protected void collectProperties(final List descrList)
    {

        super.collectProperties(descrList);
        addProperty(getChannelDescriptor(), descrList);
    }

    @Override
    public void finishInit()
    {

        super.finishInit();
    }

    @Override
    public Class getInstanceClass()
    {

        return ChannelWidget.class;
    }

    @Override
    public boolean isConcrete()
    {

        return true;
    }

    @Override
    public String getCategoryPath()
    {

        return "core/track";
    }

    /**
     * Lazily creates the descriptor of the 'channel' property.
     */
    public PropertyHandle getChannelDescriptor()
    {

        // The first call builds the descriptor and later calls return the cached one; because the
        // field is static, subclasses created through the protected constructor share it too.
        if((channelDescriptor == null)) {
            channelDescriptor = new UiGridPropertyType("channel", 0x2491, INSTANCE, "float_core.channel", "channel", false, 0x101);
        }
        assert AssertSupport.verify(channelDescriptor != null);
        return channelDescriptor;
    }

    protected void writeProperty(final ChannelWidget object, final int propertyId, final com.drarovan.ramona.core.Group group)
    {

        assert AssertSupport.verify(object != null);
        assert AssertSupport.verify(propertyId != 0);
        switch (propertyId) {
            case 0x2491:
                // The cast throws ClassCastException if the group is not a Device2.
                object.channel = (com.drarovan.flt.document.core.iface.Device2 )group;
                break;
            default:
                super.writeProperty(object, propertyId, group);
                break;
        }
    }

    public com.drarovan.ramona.core.Group readProperty(final ChannelWidget object, final int propertyId)
    {

        assert AssertSupport.verify(object != null);
        assert AssertSupport.verify(propertyId != 0);
        switch (propertyId) {
            // Three ids are answered from the object's parent, child and owner groups before the
            // supertype is consulted; the write side handles only the channel id.
            case 0x1DAE:
                return object.getParentGroup();
            case 0x1DB5:
                return object.getChildGroup();
            case 0x1DED:
                return object.getOwnerGroup();
            case 0x2491:
                return (com.drarovan.ramona.core.Group )object.getChannel();
            default:
                return super.readProperty(object, propertyId);
        }
    }

    @Override
    public com.drarovan.ramona.core.Group readProperty(final EditorBounds object, final int prop)
    {

        // Casts to ChannelWidget, so passing any other kind of object throws ClassCastException.
        return readProperty((ChannelWidget )object, prop);
    }

    @Override
    protected void writeProperty(final EditorBounds object, final int prop, final com.drarovan.ramona.core.Group value)
    {

        writeProperty((ChannelWidget )object, prop, value);
    }

    @Override
    public com.drarovan.ramona.core.Group readProperty(final Component object, final int prop)
    {

        return readProperty((ChannelWidget )object, prop);
    }

    @Override
    protected void writeProperty(final Component object, final int prop, final com.drarovan.ramona.core.Group value)
    {

        writeProperty((ChannelWidget )object, prop, value);
    }

    @Override
    public com.drarovan.ramona.core.Group getPropertyValue(final com.drarovan.ramona.core.Context2 contextObject, final int propertyId)
    {

        // Context reads follow the same typed path, with the same cast requirement.
        return readProperty((ChannelWidget )contextObject, propertyId);
    }

    @Override
    protected void writeProperty(final com.drarovan.ramona.core.Context2 contextObject, final int propertyId, final com.drarovan.ramona.core.Group group)
    {

        writeProperty((ChannelWidget )contextObject, propertyId, group);
    }

    private static PropertyHandle channelDescriptor = null;

}
