/*
 * A singleton object type for Vst3PluginDeviceReference objects, registered under the name
 * "vst3_plugin_device_reference" with id 1835. It adds a string field with id 6548 and the
 * property not_engine. It creates its field descriptors lazily and keeps them in static fields.
 * String reads and writes are dispatched by field id to the object's fields; any other id goes to
 * the superclass. The overloads taking ObjectInstance or Context2 cast their argument and forward
 * to the typed methods.
 */
package unnamed;

import java.util.List;

import com.drarovan.flt.document.core.master.device.PluginDeviceType;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import com.drarovan.ramona.core.ObjectInstance;
public class Vst3PluginDeviceReferenceType extends ObjectType {

    // true when assertions are enabled for this class
    static final boolean ANTT_ASSERT = Vst3PluginDeviceReferenceType.class.desiredAssertionStatus();

    /**
     * The constructor is private, so this is the only instance. The field descriptors name it as
     * their owner.
     */
    public final static Vst3PluginDeviceReferenceType INSTANCE = new Vst3PluginDeviceReferenceType();
    
    /**
     * Both descriptors start as null and are created on the first call to their accessor.
     */
    private static StringParameter vstDeviceIdField = null;
    private static AuthorizedUsersProperty pluginDevicesField = null;

    private Vst3PluginDeviceReferenceType() {
        super("vst3_plugin_device_reference", 1835);
    }

    @Override
    public void initFields() {
        addSection(ObjectType.ROOT);
    }

    @Override
    protected void addFields(List list) {
        super.addFields(list);
        addField(vstDeviceIdField(), list);
        // The not_engine property is set while the fields are being added, with the value true.
        addProperty("not_engine", Boolean.TRUE);
    }

    @Override
    public void finishInit() {
        super.finishInit();
    }

    @Override
    public Class getObjectClass() {
        return Vst3PluginDeviceReference.class;
    }

    /**
     * Returns a new, empty object; newGroup also calls this.
     */
    protected Vst3PluginDeviceReference newObject() {
        return new Vst3PluginDeviceReference();
    }

    @Override
    public boolean isAbstract() {
        return false;
    }

    /**
     * The field created here uses id 6548, the same id that setString and getString map to
     * vstDeviceId.
     */
    public StringParameter vstDeviceIdField() {
        if (vstDeviceIdField == null)
            vstDeviceIdField = new StringParameter("vst_device_id", 6548, INSTANCE, null, null, 0, Integer.MAX_VALUE, 0x108);
        // When assertions are enabled, the non-null condition is passed to
        // FloatCore.isCodeGenEnabled, and a false answer throws AssertionError.
        if (!ANTT_ASSERT || FloatCore.isCodeGenEnabled(vstDeviceIdField != null))
            return vstDeviceIdField;
        else
            throw new AssertionError();
    }

    @Override
    public AuthorizedUsersProperty pluginDevicesField()
    {
        // Created on first call, with PluginDeviceType.INSTANCE as its target type and
        // StorageMode.SHARED. Later calls return the same instance.
        if(pluginDevicesField == null)
            pluginDevicesField = new AuthorizedUsersProperty("plugin_devices", 0xc57, INSTANCE, PluginDeviceType.INSTANCE, StorageMode.SHARED, "plugin_device", 0, null, 0x188);
        if(!ANTT_ASSERT || FloatCore.isCodeGenEnabled(pluginDevicesField != null))
            return pluginDevicesField;
        else
            throw new AssertionError();
    }

    protected void setString(Vst3PluginDeviceReference t, int id, String value) {
        // Under assertions, a null object or an id of 0 throws AssertionError before the switch is
        // reached.
        if (!ANTT_ASSERT || FloatCore.isCodeGenEnabled(t != null)) {
            if (!ANTT_ASSERT || FloatCore.isCodeGenEnabled(id != 0)) {
                // Ids 3157, 3158, 3174 and 6548 set name, path, uid and vstDeviceId. Any other id
                // is passed to the superclass.
                switch (id) {
                case 3157: {
                    t.name = value;
                    break;
                }
                case 3158: {
                    t.path = value;
                    break;
                }
                case 3174: {
                    t.uid = value;
                    break;
                }
                case 6548: {
                    t.vstDeviceId = value;
                    break;
                }
                default:
                    super.setString(t, id, value);
                }
            } else {
                throw new AssertionError();
            }
        } else {
            throw new AssertionError();
        }
    }

    public String getString(Vst3PluginDeviceReference t, int id) {
        if (!ANTT_ASSERT || FloatCore.isCodeGenEnabled(t != null)) {
            if (!ANTT_ASSERT || FloatCore.isCodeGenEnabled(id != 0)) {
                switch (id) {
                case 3157: {
                    return t.getName();
                }

                case 3158: {
                    // Id 3158 is read through getBundlePath, while setString writes it to the path
                    // field.
                    return t.getBundlePath();
                }

                case 3174: {
                    return t.getUid();
                }

                case 6548: {
                    return t.getVstDeviceId();
                }

                default:
                    return super.getString(t, id);
                }
            } else {
                throw new AssertionError();
            }
        } else {
            throw new AssertionError();
        }
    }

    @Override
    public String getString(ObjectInstance object, int id) {
        // The cast throws ClassCastException for any object that is not a
        // Vst3PluginDeviceReference.
        return getString((Vst3PluginDeviceReference) object, id);
    }

    @Override
    protected void setString(ObjectInstance object, int id, String value) {
        setString((Vst3PluginDeviceReference) object, id, value);
    }

    @Override
    protected void setContextString(Context2 context, int id, String value) {
        // The context must itself be a Vst3PluginDeviceReference, because it is cast and handled
        // as the object.
        setString((Vst3PluginDeviceReference) context, id, value);
    }

    @Override
    public String getContextString(Context2 k, int id) {
        return getString((Vst3PluginDeviceReference) k, id);
    }

    @Override
    protected Group newGroup() {
        // A new group is simply a new, empty Vst3PluginDeviceReference.
        return newObject();
    }

}
