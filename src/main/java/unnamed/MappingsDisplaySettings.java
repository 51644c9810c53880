/*
 * Single settings device for the mappings display with one boolean, "expanded", under id 5908. The
 * untyped overrides taking Context2 cast to MappingsSettings and call the typed methods. The typed
 * methods handle 5908 themselves and pass every other id to the superclass. A settings object of
 * another type fails the cast with ClassCastException.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import java.util.List;

public class MappingsDisplaySettings extends Device2 {
    /**
     * The unique instance.
     */
    public final static MappingsDisplaySettings INSTANCE = new MappingsDisplaySettings();

    /**
     * Created on the first call to getExpandedSetting and shared by every later call.
     */
    private static BoolSetting expandedSetting = null;

    private MappingsDisplaySettings() {
        super("mappings_display_settings", 1644);
    }

    @Override
    public void initialize() {
        // The settings list starts from a copy of the root settings.
        apply(getRootContext().getSettings().getItems());
    }

    @Override
    protected void apply(List lines) {
        // Superclass lines are applied first, then the expanded flag is read from the same list.
        super.apply(lines);
        applyFlag(getExpandedSetting(), lines);
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public Class getSettingsType() {
        return MappingsSettings.class;
    }

    protected MappingsSettings createSettings() {
        return new MappingsSettings();
    }

    @Override
    public boolean isPersistent() {
        return true;
    }

    public MappingsSettings newSettings() {
        return MappingsSettings.create();
    }

    @Override
    public boolean isIndependent() {

        return false;
    }

    @Override
    public String getKey() {
        return "display_settings";
    }

    public BoolSetting getExpandedSetting() {
        if (expandedSetting == null) {
            // The id 5908 passed here must match the case labels below, or the flag would go to
            // the superclass.
            expandedSetting = new BoolSetting("is_expanded_in_mappings_browser", 5908, INSTANCE, true, 394);
        }
        assert FloatCore.isCodeGenEnabled(expandedSetting != null);
        return expandedSetting;
    }

    /**
     * Sets the field directly, without calling setExpanded; for example, applying id 5908 with
     * true only assigns expanded.
     */
    protected void applyBoolean(MappingsSettings context, int id, boolean value) {
        assert FloatCore.isCodeGenEnabled(context != null);
        assert FloatCore.isCodeGenEnabled(id != 0);
        switch(id) {
            case 5908:
                context.expanded = value;
                break;
            default:
                super.applyValue(context, id, value);
                break;
        }
    }

    public boolean readBoolean(MappingsSettings context, int id) {
        assert FloatCore.isCodeGenEnabled(context != null);
        assert FloatCore.isCodeGenEnabled(id != 0);
        switch(id) {
            case 5908:
                return context.isExpanded();
            default:
                return super.readValue(context, id);
        }
    }
    /**
     * Goes through setExpanded, unlike storeBoolean, which uses setExpandedQuietly for the same
     * id.
     */
    public void writeBoolean(MappingsSettings context, int id, boolean value) {
        assert FloatCore.isCodeGenEnabled(context != null);
        assert FloatCore.isCodeGenEnabled(id != 0);
        switch(id) {
            case 5908:
                context.setExpanded(value);
                break;
            default:
                super.writeValue(context, id, value);
                break;
        }
    }

    public void storeBoolean(MappingsSettings context, int id, boolean value) {
        assert FloatCore.isCodeGenEnabled(context != null);
        assert FloatCore.isCodeGenEnabled(id != 0);
        switch(id) {
            case 5908:
                context.setExpandedQuietly(value);
                break;
            default:
                super.storeValue(context, id, value);
                break;
        }
    }

    /**
     * For id 5908 the listener is attached to the settings object as a whole, with no per-id
     * filter.
     */
    public void addListener(MappingsSettings context, int id, EventListener listener) {
        assert FloatCore.isCodeGenEnabled(context != null);
        assert FloatCore.isCodeGenEnabled(id != 0);
        switch(id) {
            case 5908:
                context.addListener(listener);
                break;
            default:
                super.addListener(context, id, listener);
                break;
        }
    }

    public void removeListener(MappingsSettings context, int id, EventListener listener) {
        assert FloatCore.isCodeGenEnabled(context != null);
        assert FloatCore.isCodeGenEnabled(id != 0);
        switch(id) {
            case 5908:
                context.removeListener(listener);
                break;
            default:
                super.removeListener(context, id, listener);
                break;
        }
    }
    @Override
    public Group newSettingsGroup() {
        return this.newSettings();
    }
    @Override
    public void removeListener(Context2 settings, int id, EventListener listener) {
        // Each untyped override below casts and delegates, so the id dispatch exists only in the
        // typed methods.
        this.removeListener((MappingsSettings)settings, id, listener);
    }
    @Override
    public void addListener(Context2 settings, int id, EventListener listener) {
        this.addListener((MappingsSettings)settings, id, listener);
    }
    @Override
    public void storeValue(Context2 settings, int id, boolean value) {
        this.storeBoolean((MappingsSettings)settings, id, value);
    }
    @Override
    public void writeValue(Context2 settings, int id, boolean value) {
        this.writeBoolean((MappingsSettings)settings, id, value);
    }
    @Override
    protected void applyValue(Context2 settings, int id, boolean value) {
        this.applyBoolean((MappingsSettings)settings, id, value);
    }
    @Override
    public boolean readValue(Context2 settings, int id) {
        return this.readBoolean((MappingsSettings)settings, id);
    }
    @Override
    protected Group createSettingsGroup() {
        return this.createSettings();
    }

    /** The registry of the descriptor types, whose root settings the settings list starts from. */
    private TypeSystem getRootContext() {
        // Same schema object that getSchema returns.
        return getSchema();
    }
}
