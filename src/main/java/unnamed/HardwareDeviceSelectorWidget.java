/*
 * Singleton descriptor for HardwareDeviceSelector: it names the widget class, makes instances and,
 * on first access, creates the one setting descriptor for the device preferences property with id
 * 9908. Property reads and writes from every typed entry point are cast to HardwareDeviceSelector
 * and routed to getPropertyValue and setPropertyValue. Those two handle the ids they know and pass
 * any other id to the superclass.
 */
package unnamed;

import com.drarovan.flt.prefs.DevicePreferences;
import com.drarovan.flt.prefs.DevicePreferencesType;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import java.util.List;

public class HardwareDeviceSelectorWidget extends CellWidget {
    public static final HardwareDeviceSelectorWidget INSTANCE = new HardwareDeviceSelectorWidget();
    static final boolean assertionsDisabled;
    /**
     * Static and shared by every caller; stays null until the first getSettingDescriptor call.
     */
    private static Parameter3 cachedSetting = null;

    static {
        assertionsDisabled = !HardwareDeviceSelectorWidget.class.desiredAssertionStatus();
    }

    private HardwareDeviceSelectorWidget() {
        super("hardware_device_selector_widget", 3351);
    }

    @Override
    public void initDefaults() {
        addWidgetEntry(CellWidget.INSTANCE);
    }

    @Override
    protected void addEntries(List list) {
        super.addEntries(list);
        // Adds the entries for the device setting after the inherited ones.
        addEntriesFor(getSettingDescriptor(), list);
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public Class getWidgetClass() {
        return HardwareDeviceSelector.class;
    }

    protected HardwareDeviceSelector newInstance() {
        return new HardwareDeviceSelector();
    }

    @Override
    public String getCategory() {
        return "preferences";
    }

    // Descriptor of the device property, created on first access.
    public Parameter3 getSettingDescriptor() {
        if (cachedSetting == null) {
            // The id 9908 given here is the same id that setPropertyValue and getPropertyValue
            // switch on for the preferences field.
            cachedSetting = new Parameter3("hardware_device_selector", 9908, INSTANCE, DevicePreferencesType.INSTANCE, StorageMode.SHARED, "hardware_device_selector", false, 257);
            cachedSetting.setAttribute("not_engine", Boolean.TRUE);
        }
        if (!assertionsDisabled && !Assertions2.check(cachedSetting != null)) {
            throw new AssertionError();
        }
        return cachedSetting;
    }

    protected void setPropertyValue(HardwareDeviceSelector target, int id, Group object) {
        if (!assertionsDisabled && !Assertions2.check(target != null)) {
            throw new AssertionError();
        }
        // Id 0 is rejected only when assertions are on.
        if (!assertionsDisabled && !Assertions2.check(id != 0)) {
            throw new AssertionError();
        }
        switch (id) {
            case 9908:
                // Writes the field directly, bypassing setPreferences and its null assertion; no
                // preferences hook is called.
                target.preferences = (DevicePreferences) object;
                return;
            default:
                // Any id other than 9908 is left to the superclass.
                super.applyProperty(target, id, object);
                return;
        }
    }

    public Group getPropertyValue(HardwareDeviceSelector container, int propertyId) {
        if (!assertionsDisabled && !Assertions2.check(container != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions2.check(propertyId != 0)) {
            throw new AssertionError();
        }
        // For example, id 9908 returns the stored preferences, which may be null before
        // setPreferences ran or after detach; 7598, 7605 and 7661 return the parent, child and
        // owner groups.
        switch (propertyId) {
            case 7598:
                return container.getParentGroup();
            case 7605:
                return container.getChildGroup();
            case 7661:
                return container.getOwnerGroup();
            case 9908:
                return container.getPreferences();
            default:
                return super.readProperty(container, propertyId);
        }
    }

    @Override
    protected AbstractTimelineBase newTimelineBase() {
        return newInstance();
    }

    @Override
    public Group readProperty(EditorBounds container, int propertyId) {
        // Each overload casts to HardwareDeviceSelector, so an instance of another widget throws
        // ClassCastException.
        return getPropertyValue((HardwareDeviceSelector) container, propertyId);
    }

    @Override
    protected void applyProperty(EditorBounds target, int id, Group object) {
        setPropertyValue((HardwareDeviceSelector) target, id, object);
    }

    @Override
    public Group readProperty(Component container, int propertyId) {
        return getPropertyValue((HardwareDeviceSelector) container, propertyId);
    }

    @Override
    protected void applyProperty(Component target, int id, Group object) {
        setPropertyValue((HardwareDeviceSelector) target, id, object);
    }

    @Override
    protected void applyProperty(Context2 target, int id, Group object) {
        setPropertyValue((HardwareDeviceSelector) target, id, object);
    }

    @Override
    public Group getProperty(Context2 container, int propertyId) {
        return getPropertyValue((HardwareDeviceSelector) container, propertyId);
    }

    @Override
    protected Group newGroup() {
        return newInstance();
    }
}
