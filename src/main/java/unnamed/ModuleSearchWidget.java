/*
 * The singleton cell-widget type for module search widgets, whose instances are
 * ModuleSearchWidgetInstance objects. It adds one lazily created session parameter to the
 * inherited parameters and maps parameter keys to instance fields. The session key both reads and
 * writes the instance's pending session, three other keys read the name, description and tags, and
 * any other key goes to the superclass. Each typed get and set override casts its argument to
 * ModuleSearchWidgetInstance and delegates to the two key-based methods.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import java.util.List;

public class ModuleSearchWidget extends CellWidget {
    public static final ModuleSearchWidget INSTANCE57 = new ModuleSearchWidget();
    /**
     * Shared by all instances, and created on the first call to getSessionParameter rather than at
     * class load.
     */
    private static Parameter3 sessionParameter = null;

    private ModuleSearchWidget() {
        super("module_palette_search_widget", 3493);
    }

    @Override
    public void initialize() {
        // Makes the base CellWidget singleton the parent of this type.
        this.setParent(CellWidget.INSTANCE);
    }

    @Override
    protected void addParameters(List parameters) {
        super.addParameters(parameters);
        this.addParameter(this.getSessionParameter(), parameters);
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public Class getDeviceClass() {
        return ModuleSearchWidgetInstance.class;
    }

    protected ModuleSearchWidgetInstance createState() {
        return new ModuleSearchWidgetInstance();
    }

    @Override
    public String getPath() {
        return "core/device";
    }

    public Parameter3 getSessionParameter() {
        if (sessionParameter == null) {
            // Created with key 10586, the same key that both switches below treat as the session.
            sessionParameter = new BasicParameter("search_session", 10586, INSTANCE57, "float_library.module_search_session", "search_session", false, 257);
        }
        assert Assertions2.check(sessionParameter != null);
        return sessionParameter;
    }

    protected void setParameterValue(ModuleSearchWidgetInstance state, int parameterKey, Group value) {
        assert Assertions2.check(state != null);
        // Key zero is rejected, and any key other than 10586 is handed to the superclass.
        assert Assertions2.check(parameterKey != 0);
        switch (parameterKey) {
            case 10586: {
                // Stores the value as the instance's pending session; the cast fails for any
                // non-null value that is not a SearchSession.
                state.pendingState = (SearchSession) value;
                break;
            }
            default: {
                super.setValueFor(state, parameterKey, value);
                break;
            }
        }
    }

    public Group getParameterValue(ModuleSearchWidgetInstance state, int parameterKey) {
        assert Assertions2.check(state != null);
        assert Assertions2.check(parameterKey != 0);
        // Only the session key is both read and written at this level; setting the name,
        // description or tags keys falls through to the superclass.
        switch (parameterKey) {
            case 7598: {
                return state.getNameParameter();
            }
            case 7605: {
                return state.getDescriptionParameter();
            }
            case 7661: {
                return state.getTagsParameter();
            }
            case 10586: {
                return (Group) state.getPendingState();
            }
        }
        return super.getValueFor(state, parameterKey);
    }

    @Override
    protected AbstractTimelineBase createNewState() {
        // Both createNewState and createDefaultState return a new instance from createState.
        return this.createState();
    }

    @Override
    public Group getValueFor(EditorBounds editorBounds, int key) {
        return this.getParameterValue((ModuleSearchWidgetInstance) editorBounds, key);
    }

    @Override
    protected void setValueFor(EditorBounds editorBounds, int key, Group group) {
        this.setParameterValue((ModuleSearchWidgetInstance) editorBounds, key, group);
    }

    @Override
    public Group getValueFor(Component component, int key) {
        return this.getParameterValue((ModuleSearchWidgetInstance) component, key);
    }

    @Override
    protected void setValueFor(Component component, int key, Group value) {
        this.setParameterValue((ModuleSearchWidgetInstance) component, key, value);
    }

    @Override
    protected void setValueFor(Context2 context2, int key, Group value) {
        this.setParameterValue((ModuleSearchWidgetInstance) context2, key, value);
    }

    @Override
    public Group getValueForContext(Context2 context2, int key) {
        return this.getParameterValue((ModuleSearchWidgetInstance) context2, key);
    }

    @Override
    protected Group createDefaultState() {
        return this.createState();
    }
}
