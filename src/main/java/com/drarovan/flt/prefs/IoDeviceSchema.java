/*
 * Describes an I/O device's two string properties, name (key 3431) and identifier (key 5473), and
 * routes reads and writes of them by key. A shared INSTANCE creates both descriptors lazily and
 * adds them in addProperties. Each of the four text and binding entry points taken from the base
 * class is forwarded to an identifier-specific method. That method handles only key 5473 and sends
 * every other key back to the base method it came from, so name is handled here only by the plain
 * get and set routes.
 */
package com.drarovan.flt.prefs;

import java.util.List;

import com.drarovan.ramona.core.Context2;

import unnamed.Assertions;
import unnamed.Device2;
import unnamed.EventListener;
import unnamed.StringParameter;

public class IoDeviceSchema
        extends Device2
{
    protected IoDeviceSchema(final String schemaKey, final int id)
    {
        super(schemaKey, id);
    }

    @Override
    public void refresh()
    {
        register(getDescriptorRef().getDescriptor().getKey());
    }

    @Override
    protected void addProperties(final List list)
    {
        super.addProperties(list);
        addProperty(getNameProperty(), list);
        addProperty(getIdentifierProperty(), list);
    }

    @Override
    public void reset()
    {
        super.reset();
    }

    @Override
    public Class getSettingClass()
    {
        return IoDevice.class;
    }

    public StringParameter getNameProperty()
    {
        if (nameProperty == null)
        {
            // Name has no default text (null), while identifier defaults to the empty string.
            nameProperty = new StringParameter("name", 3431, INSTANCE, null, null, 0, 0x7fffffff, 0x108);
        }
        assert Assertions.check(nameProperty != null);
        return nameProperty;
    }

    public StringParameter getIdentifierProperty()
    {
        if (identifierProperty == null)
        {
            identifierProperty = new StringParameter("identifier", 5473, INSTANCE, "", null, 0, 0x7fffffff, 0x18a);
        }
        assert Assertions.check(identifierProperty != null);
        return identifierProperty;
    }

    protected void setStringProperty(final IoDevice device, final int keyId, final String value)
    {
        assert Assertions.check(device != null);
        assert Assertions.check(keyId != 0);
        // Writes the fields directly; any other key goes to the base class.
        switch (keyId)
        {
            default:
                super.setStringProperty(device, keyId, value);
                break;

            case 3431:
                device.name = value;
                break;

            case 5473:
                device.identifier = value;
                break;
        }
    }

    public String getStringProperty(final IoDevice device, final int keyId)
    {
        assert Assertions.check(device != null);
        assert Assertions.check(keyId != 0);
        switch (keyId)
        {
            default:
                return super.getStringProperty(device, keyId);

            case 3431:
                return device.getName();

            case 5473:
                return device.getIdentifier();
        }
    }

    public void setIdentifierValue(final IoDevice context, final int keyId, final String value)
    {
        assert Assertions.check(context != null);
        assert Assertions.check(keyId != 0);
        // Reached from setLabelText; keys other than 5473, name included, go back to the base
        // setLabelText.
        switch (keyId)
        {
            default:
                super.setLabelText(context, keyId, value);
                break;

            case 5473:
                context.setIdentifier(value);
                break;
        }
    }

    public void setIdentifierText(final IoDevice context, final int keyId, final String value)
    {
        assert Assertions.check(context != null);
        assert Assertions.check(keyId != 0);
        // Reached from setDisplayText; other keys go back to the base setDisplayText.
        switch (keyId)
        {
            default:
                super.setDisplayText(context, keyId, value);
                break;

            case 5473:
                context.setIdentifierText(value);
                break;
        }
    }

    public void setIdentifierBinding(final IoDevice context, final int keyId, final EventListener listener)
    {
        assert Assertions.check(context != null);
        assert Assertions.check(keyId != 0);
        // Reached from setLabelValue; other keys go back to the base setLabelValue.
        switch (keyId)
        {
            default:
                super.setLabelValue(context, keyId, listener);
                break;

            case 5473:
                context.bindIdentifier(listener);
                break;
        }
    }

    public void setIdentifierExpression(final IoDevice context, final int keyId, final EventListener expr)
    {
        assert Assertions.check(context != null);
        assert Assertions.check(keyId != 0);
        // Reached from setLabelBinding; other keys go back to the base setLabelBinding.
        switch (keyId)
        {
            default:
                super.setLabelBinding(context, keyId, expr);
                break;

            case 5473:
                context.setIdentifierExpression(expr);
                break;
        }
    }

    @Override
    public void setLabelBinding(final Context2 context, final int keyId, final EventListener listener)
    {
        // The pairs cross over by name: setLabelBinding goes to setIdentifierExpression and
        // setLabelValue to setIdentifierBinding, so each forwarded method's default branch must
        // call the base method it was reached from.
        setIdentifierExpression((IoDevice) context, keyId, listener);
    }

    @Override
    public void setLabelValue(final Context2 context, final int keyId, final EventListener listener)
    {
        setIdentifierBinding((IoDevice) context, keyId, listener);
    }

    @Override
    public void setDisplayText(final Context2 context, final int keyId, final String value)
    {
        setIdentifierText((IoDevice) context, keyId, value);
    }

    @Override
    public void setLabelText(final Context2 context, final int keyId, final String value)
    {
        setIdentifierValue((IoDevice) context, keyId, value);
    }

    @Override
    protected void setStringProperty(final Context2 context, final int keyId, final String value)
    {
        // A context that is not an IoDevice throws ClassCastException.
        setStringProperty((IoDevice) context, keyId, value);
    }

    @Override
    public String getStringProperty(final Context2 context, final int keyId)
    {
        return getStringProperty((IoDevice) context, keyId);
    }

    /**
     * Built before the two fields below receive their null initializers, as static initializers
     * run in order; the getters create the descriptors later.
     */
    public static final IoDeviceSchema INSTANCE = new IoDeviceSchema();
    private static StringParameter nameProperty = null;
    private static StringParameter identifierProperty = null;

    private IoDeviceSchema()
    {
        super("io_device", 716);
    }
}
