/*
 * Singleton widget descriptor for the plugin-exceptions list, registered as
 * plugin_exceptions_list_widget; its rows are PluginExceptionsListRow views. It adds one setting,
 * id 9117, stored with StorageMode.SHARED, holding the row's PluginExceptionsModel with
 * PluginExceptionsDefault as its default. Reads and writes keyed by id reach the row: 9117 maps to
 * the row's model, three other ids read the row's parent, child and owner groups, and anything
 * else goes to the superclass. The overloads taking EditorBounds, Component or Context2 cast to
 * PluginExceptionsListRow before forwarding.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import java.util.List;

public class PluginExceptionsListWidget extends CellWidget {

    public static final PluginExceptionsListWidget INSTANCE = new PluginExceptionsListWidget();
    /**
     * Created on the first call to getExceptionsListSetting and then reused by all callers.
     */
    private static Parameter3 widgetSetting = null;

    private PluginExceptionsListWidget() {
        super("plugin_exceptions_list_widget", 2921);
    }

    @Override
    public void populateItems() {
        // Populates from the base CellWidget.INSTANCE descriptor.
        appendSettingsFrom(CellWidget.INSTANCE);
    }

    @Override
    protected void appendSettings(final List settings) {
        super.appendSettings(settings);
        appendSetting(getExceptionsListSetting(), settings);
    }

    @Override
    public void resetState() {
        super.resetState();
    }

    @Override
    public Class getDataClass() {
        return PluginExceptionsListRow.class;
    }

    protected PluginExceptionsListRow createRow() {
        return new PluginExceptionsListRow();
    }

    @Override
    public String getPreferencePath() {
        return "preferences/plugin_management";
    }

    public Parameter3 getExceptionsListSetting() {
        if (widgetSetting == null) {
            // The setting's name matches the key the view binds in populateEvalContext.
            widgetSetting = new Parameter3("plugin_exceptions_list", 9117, INSTANCE, PluginExceptionsDefault.INSTANCE, StorageMode.SHARED, "plugin_exceptions_list", false, 257);
        }
        assert AssertSupport.isCodeGenEnabled(widgetSetting != null);
        return widgetSetting;
    }

    protected void applyValue(final PluginExceptionsListRow row, final int id, final Group val) {
        assert AssertSupport.isCodeGenEnabled(row != null);
        assert AssertSupport.isCodeGenEnabled(id != 0);
        switch (id) {
            case 9117: {
                // Assigns the row's field directly, so neither setData's non-null assertion nor
                // onDataAttached runs; a null val leaves the row with no model.
                row.data = (PluginExceptionsModel) val;
                break;
            }
            default: {
                super.storeValue(row, id, val);
                break;
            }
        }
    }

    public Group readValue(final PluginExceptionsListRow obj, final int id) {
        assert AssertSupport.isCodeGenEnabled(obj != null);
        assert AssertSupport.isCodeGenEnabled(id != 0);
        switch (id) {
            case 9117: {
                return obj.getData();
            }
            // These ids are answered from the row's own group getters instead of the superclass.
            case 7598: {
                return obj.getParentGroup();
            }
            case 7605: {
                return obj.getChildGroup();
            }
            case 7661: {
                return obj.getOwnerGroup();
            }
            default: {
                return super.readValue(obj, id);
            }
        }
    }

    @Override
    protected AbstractTimelineBase createView() {
        // Both createView and instantiate return a row from the empty constructor, without buildUi
        // or onAttached.
        return createRow();
    }

    @Override
    public Group readValue(final EditorBounds obj, final int id) {
        return readValue((PluginExceptionsListRow) obj, id);
    }

    @Override
    protected void storeValue(final EditorBounds obj, final int id, final Group val) {
        applyValue((PluginExceptionsListRow) obj, id, val);
    }

    @Override
    public Group readValue(final Component obj, final int id) {
        return readValue((PluginExceptionsListRow) obj, id);
    }

    @Override
    protected void storeValue(final Component obj, final int id, final Group val) {
        applyValue((PluginExceptionsListRow) obj, id, val);
    }

    @Override
    protected void storeValue(final Context2 obj, final int id, final Group val) {
        applyValue((PluginExceptionsListRow) obj, id, val);
    }

    @Override
    public Group readGroup(final Context2 obj, final int id) {
        return readValue((PluginExceptionsListRow) obj, id);
    }

    @Override
    protected Group instantiate() {
        return createRow();
    }
}
