/*
 * Singleton type descriptor for one plugin exception item, registered under
 * plugin_exceptions_list_item. It declares two settings, a boolean with id 9268 and a string with
 * id 9269, each created lazily on first request and appended after the inherited ones. The typed
 * read, write, store, apply, payload and object methods switch on the setting id: ids this type
 * owns act on the PluginExceptionItem, and any other id goes to the superclass. The Context2
 * overloads cast the target to PluginExceptionItem and forward to a typed method, so any other
 * kind of object fails with ClassCastException.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import java.util.List;

public class PluginExceptionsItemSpec extends RegisteredType {

    /**
     * The single shared descriptor; the private constructor prevents other instances, and both
     * settings pass it as their owner.
     */
    public static final PluginExceptionsItemSpec INSTANCE = new PluginExceptionsItemSpec();
    /**
     * Static and set lazily by getSeparateProcessSetting, so all callers share one setting object.
     */
    private static BoolSetting separateProcessSetting = null;
    private static StringParameter nameSetting = null;

    private PluginExceptionsItemSpec() {
        super("plugin_exceptions_list_item", 3123);
    }

    @Override
    public void populateItems() {
        // Feeds the context's settings item list through appendSettings, so the list gets the
        // inherited settings followed by this type's two.
        appendSettings(getContext().getSettings().getItems());
    }

    @Override
    protected void appendSettings(final List settings) {
        super.appendSettings(settings);
        // The separate-process flag is appended before the name, and the list keeps that order.
        appendSetting(getSeparateProcessSetting(), settings);
        appendSetting(getNameSetting(), settings);
    }

    @Override
    public void resetState() {
        super.resetState();
    }

    @Override
    public Class getDataClass() {
        return PluginExceptionItem.class;
    }

    protected PluginExceptionItem createData() {
        return new PluginExceptionItem();
    }

    @Override
    public boolean isEditable() {
        return false;
    }

    @Override
    public String getPreferencePath() {
        return "preferences/plugin_management";
    }

    public BoolSetting getSeparateProcessSetting() {
        if (separateProcessSetting == null) {
            // Id 9268 is the key the boolean and payload dispatch methods below switch on; the
            // flag is created with false.
            separateProcessSetting = new BoolSetting("should_run_in_separate_process", 9268, INSTANCE, false, 394);
        }
        assert AssertSupport.isCodeGenEnabled(separateProcessSetting != null);
        return separateProcessSetting;
    }

    public StringParameter getNameSetting() {
        if (nameSetting == null) {
            // Id 9269 is the key the string and object dispatch methods below switch on.
            nameSetting = new StringParameter("plugin_name", 9269, INSTANCE, null, null, 0, Integer.MAX_VALUE, 394);
        }
        assert AssertSupport.isCodeGenEnabled(nameSetting != null);
        return nameSetting;
    }

    /**
     * For 9268 this assigns the item's field directly; other ids go to the superclass's
     * storeBoolean.
     */
    protected void applyBoolean(final PluginExceptionItem item, final int id, final boolean val) {
        assert AssertSupport.isCodeGenEnabled(item != null);
        assert AssertSupport.isCodeGenEnabled(id != 0);
        switch (id) {
            case 9268: {
                item.separateProcess = val;
                break;
            }
            default: {
                super.storeBoolean(item, id, val);
                break;
            }
        }
    }

    /**
     * Reads the flag through the item's getter for 9268 and defers every other id to the
     * superclass.
     */
    public boolean readBoolean(final PluginExceptionItem obj, final int id) {
        assert AssertSupport.isCodeGenEnabled(obj != null);
        assert AssertSupport.isCodeGenEnabled(id != 0);
        switch (id) {
            case 9268: {
                return obj.isSeparateProcess();
            }
            default: {
                return super.readBoolean(obj, id);
            }
        }
    }

    /**
     * Unlike applyBoolean, this goes through setSeparateProcess rather than the raw field.
     */
    public void writeBoolean(final PluginExceptionItem obj, final int id, final boolean val) {
        assert AssertSupport.isCodeGenEnabled(obj != null);
        assert AssertSupport.isCodeGenEnabled(id != 0);
        switch (id) {
            case 9268: {
                obj.setSeparateProcess(val);
                break;
            }
            default: {
                super.writeBoolean(obj, id, val);
                break;
            }
        }
    }

    /**
     * Uses updateSeparateProcess for 9268; unknown ids fall through to the superclass's
     * applyBoolean.
     */
    public void storeBoolean(final PluginExceptionItem item, final int id, final boolean val) {
        assert AssertSupport.isCodeGenEnabled(item != null);
        assert AssertSupport.isCodeGenEnabled(id != 0);
        switch (id) {
            case 9268: {
                item.updateSeparateProcess(val);
                break;
            }
            default: {
                super.applyBoolean(item, id, val);
                break;
            }
        }
    }

    /**
     * Payloads keyed by 9268, the separate-process id, are handed to setPayload on the item.
     */
    public void applyPayload(final PluginExceptionItem item, final int id, final EventListener payload) {
        assert AssertSupport.isCodeGenEnabled(item != null);
        assert AssertSupport.isCodeGenEnabled(id != 0);
        switch (id) {
            case 9268: {
                item.setPayload(payload);
                break;
            }
            default: {
                super.applyPayload(item, id, payload);
                break;
            }
        }
    }

    /**
     * Same id check as applyPayload, but goes through updatePayload.
     */
    public void writePayload(final PluginExceptionItem item, final int id, final EventListener payload) {
        assert AssertSupport.isCodeGenEnabled(item != null);
        assert AssertSupport.isCodeGenEnabled(id != 0);
        switch (id) {
            case 9268: {
                item.updatePayload(payload);
                break;
            }
            default: {
                super.writePayload(item, id, payload);
                break;
            }
        }
    }

    /**
     * For 9269 this writes the name field directly, bypassing setName and updateName.
     */
    protected void applyString(final PluginExceptionItem item, final int id, final String val) {
        assert AssertSupport.isCodeGenEnabled(item != null);
        assert AssertSupport.isCodeGenEnabled(id != 0);
        switch (id) {
            case 9269: {
                item.name = val;
                break;
            }
            default: {
                super.storeString(item, id, val);
                break;
            }
        }
    }

    /**
     * Returns getName for 9269; other ids come from the superclass.
     */
    public String readString(final PluginExceptionItem obj, final int id) {
        assert AssertSupport.isCodeGenEnabled(obj != null);
        assert AssertSupport.isCodeGenEnabled(id != 0);
        switch (id) {
            case 9269: {
                return obj.getName();
            }
            default: {
                return super.readString(obj, id);
            }
        }
    }

    public void writeString(final PluginExceptionItem obj, final int id, final String val) {
        assert AssertSupport.isCodeGenEnabled(obj != null);
        assert AssertSupport.isCodeGenEnabled(id != 0);
        switch (id) {
            case 9269: {
                obj.updateName(val);
                break;
            }
            default: {
                super.writeString(obj, id, val);
                break;
            }
        }
    }

    /**
     * Stores 9269 through setName; other ids go to the superclass's applyString.
     */
    public void storeString(final PluginExceptionItem item, final int id, final String val) {
        assert AssertSupport.isCodeGenEnabled(item != null);
        assert AssertSupport.isCodeGenEnabled(id != 0);
        switch (id) {
            case 9269: {
                item.setName(val);
                break;
            }
            default: {
                super.applyString(item, id, val);
                break;
            }
        }
    }

    /**
     * An object value for 9269, the name id, goes to setValueObject; other ids go to the
     * superclass.
     */
    public void storeObject(final PluginExceptionItem item, final int id, final EventListener val) {
        assert AssertSupport.isCodeGenEnabled(item != null);
        assert AssertSupport.isCodeGenEnabled(id != 0);
        switch (id) {
            case 9269: {
                item.setValueObject(val);
                break;
            }
            default: {
                super.storeObject(item, id, val);
                break;
            }
        }
    }

    /**
     * Like storeObject, but calls setObjectValue for 9269.
     */
    public void setObject(final PluginExceptionItem item, final int id, final EventListener val) {
        assert AssertSupport.isCodeGenEnabled(item != null);
        assert AssertSupport.isCodeGenEnabled(id != 0);
        switch (id) {
            case 9269: {
                item.setObjectValue(val);
                break;
            }
            default: {
                super.setObject(item, id, val);
                break;
            }
        }
    }

    @Override
    public void setObject(final Context2 obj, final int id, final EventListener val) {
        setObject((PluginExceptionItem) obj, id, val);
    }

    @Override
    public void storeObject(final Context2 obj, final int id, final EventListener val) {
        storeObject((PluginExceptionItem) obj, id, val);
    }

    /**
     * The Context2 applyString forwards to the typed storeString, and storeString below forwards
     * to the typed applyString; the boolean pair crosses the same way.
     */
    @Override
    public void applyString(final Context2 obj, final int id, final String val) {
        storeString((PluginExceptionItem) obj, id, val);
    }

    @Override
    public void writeString(final Context2 obj, final int id, final String val) {
        writeString((PluginExceptionItem) obj, id, val);
    }

    @Override
    protected void storeString(final Context2 obj, final int id, final String val) {
        applyString((PluginExceptionItem) obj, id, val);
    }

    @Override
    public String readString(final Context2 obj, final int id) {
        return readString((PluginExceptionItem) obj, id);
    }

    @Override
    public void writePayload(final Context2 obj, final int id, final EventListener payload) {
        writePayload((PluginExceptionItem) obj, id, payload);
    }

    @Override
    public void applyPayload(final Context2 obj, final int id, final EventListener payload) {
        applyPayload((PluginExceptionItem) obj, id, payload);
    }

    @Override
    public void applyBoolean(final Context2 obj, final int id, final boolean val) {
        storeBoolean((PluginExceptionItem) obj, id, val);
    }

    @Override
    public void writeBoolean(final Context2 obj, final int id, final boolean val) {
        writeBoolean((PluginExceptionItem) obj, id, val);
    }

    @Override
    protected void storeBoolean(final Context2 obj, final int id, final boolean val) {
        applyBoolean((PluginExceptionItem) obj, id, val);
    }

    @Override
    public boolean readBoolean(final Context2 obj, final int id) {
        return readBoolean((PluginExceptionItem) obj, id);
    }

    @Override
    protected Group instantiate() {
        return createData();
    }
}
