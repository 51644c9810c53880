/*
 * A single shared settings object for VST2 plug-ins that adds one integer parameter, key 3402, to
 * the base parameters and maps that key onto fields of a Vst2State. Each accessor switches on the
 * key: 3402 is handled here and any other key goes to the base class. The overrides taking Group
 * or Context2 cast the state to Vst2State and forward to the typed methods, so a state of another
 * class fails the cast.
 */
package unnamed;

import com.drarovan.flt.prefs.PrefsChecks;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import java.util.List;

public class Vst2PluginSettings extends PluginSettingsBase {
    public final static Vst2PluginSettings INSTANCE = new Vst2PluginSettings();
    /**
     * Made on the first getDeviceIdParam call and then reused; its key 3402 is the one the
     * switches below handle.
     */
    private static IntSetting deviceIdParam = null;

    private Vst2PluginSettings() {
        super("vst2_plugin_to_run_in_separate_process", 707);
    }

    @Override
    public void registerParams() {
        // Only the base default group is registered.
        addGroup(PluginSettingsBase.DEFAULT_GROUP);
    }

    @Override
    protected void collectParams(List params) {
        super.collectParams(params);
        addSetting(getDeviceIdParam(), params);
        // The device id setting joins the base list, and not_engine is put as true.
        putSetting("not_engine", Boolean.TRUE);
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public Class getStateClass() {
        return Vst2State.class;
    }

    protected Vst2State createState() {
        return new Vst2State();
    }

    @Override
    public boolean supportsAutomation() {
        return false;
    }

    @Override
    public String getCategory() {
        return "plugin_management";
    }

    public IntSetting getDeviceIdParam() {
        if (deviceIdParam == null) {
            // The range from Integer.MIN_VALUE to Integer.MAX_VALUE leaves the id unbounded.
            deviceIdParam = new IntSetting("vst_device_id", 3402, INSTANCE, null, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        assert PrefsChecks.require(deviceIdParam != null);
        return deviceIdParam;
    }

    protected void setIntField(Vst2State p_state, int p_key, int p_value) {
        assert PrefsChecks.require(p_state != null);
        assert PrefsChecks.require(p_key != 0);
        // Here key 3402 writes the deviceId field directly, while setDeviceIdValue goes through
        // setDeviceId.
        switch (p_key) {
            case 3402:
                p_state.deviceId = p_value;
                return;
            default:
                super.setIntField(p_state, p_key, p_value);
        }

    }

    public int getIntField(Vst2State p_state, int p_key) {
        assert PrefsChecks.require(p_state != null);
        assert PrefsChecks.require(p_key != 0);
        // Key 14 is answered here from the secondary int instead of by the base class.
        switch (p_key) {
            case 3402:
                return p_state.getDeviceId();

            case 14:
                return p_state.getSecondaryInt();

            default:
                return super.getIntField((Group) p_state, p_key);
        }
    }

    public void setDeviceIdValue(Vst2State p_state, int p_key, int p_value) {
        assert PrefsChecks.require(p_state != null);
        assert PrefsChecks.require(p_key != 0);
        switch (p_key) {
            case 3402:
                p_state.setDeviceId(p_value);
                return;
            default:
                super.setDeviceIdValue(p_state, p_key, p_value);
        }
    }

    public void setSecondaryInt(Vst2State p_state, int p_key, int p_value) {
        assert PrefsChecks.require(p_state != null);
        assert PrefsChecks.require(p_key != 0);
        // In this setter key 3402 writes the secondary int, not the device id; other keys go to
        // the base Context2 int setter.
        switch (p_key) {
            case 3402:
                p_state.setSecondaryInt(p_value);
                return;
            default:
                super.setIntField((Context2) p_state, p_key, p_value);
        }
    }

    public void setStateObjectField(Vst2State p_state, int p_key, EventListener p_value) {
        assert PrefsChecks.require(p_state != null);
        assert PrefsChecks.require(p_key != 0);
        // Key 3402 stores the listener as the secondary object here, while setStateObjectValue
        // stores it as the device object.
        switch (p_key) {
            case 3402:
                p_state.setSecondaryObject(p_value);
                return;
            default:
                super.setObjectField(p_state, p_key, p_value);
        }
    }

    public void setStateObjectValue(Vst2State p_state, int p_key, EventListener p_listener) {
        assert PrefsChecks.require(p_state != null);
        assert PrefsChecks.require(p_key != 0);
        switch (p_key) {
            case 3402:
                p_state.setDeviceObject(p_listener);
                return;
            default:
                super.setObjectValue(p_state, p_key, p_listener);
        }
    }

    @Override
    protected void setIntField(Group p_state, int p_key, int p_value) {
        setIntField((Vst2State) p_state, p_key, p_value);
    }

    @Override
    public int getIntField(Group p_state, int p_key) {
        return getIntField((Vst2State) p_state, p_key);
    }

    @Override
    public void setObjectValue(Context2 p_state, int p_key, EventListener p_value) {
        setStateObjectValue((Vst2State) p_state, p_key, p_value);
    }

    @Override
    public void setObjectField(Context2 p_state, int p_key, EventListener p_value) {
        setStateObjectField((Vst2State) p_state, p_key, p_value);
    }

    /**
     * The Context2 int setter forwards to the Vst2State one, so key 3402 writes deviceId.
     */
    @Override
    public void setIntField(Context2 p_state, int p_key, int p_value) {
        setIntField((Vst2State) p_state, p_key, p_value);
    }

    @Override
    public void setDeviceIdValue(Context2 p_state, int p_key, int p_value) {
        setDeviceIdValue((Vst2State) p_state, p_key, p_value);
    }

    /**
     * The Context2 setSecondaryInt forwards to the Vst2State one, so key 3402 writes the secondary
     * int.
     */
    @Override
    protected void setSecondaryInt(Context2 p_state, int p_key, int p_value) {
        setSecondaryInt((Vst2State) p_state, p_key, p_value);
    }

    @Override
    public int readIntField(Context2 p_state, int p_key) {
        // Reads use the same switch as getIntField, so 3402 gives the device id and 14 the
        // secondary int.
        return getIntField((Vst2State) p_state, p_key);
    }

    @Override
    protected Group createState2() {
        // The base class gets a new Vst2State, the type every cast in these overrides expects.
        return createState();
    }

}
