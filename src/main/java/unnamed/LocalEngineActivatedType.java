/*
 * A singleton value type "local_engine_activated" (id 105) whose values are LocalEngineState
 * objects. It reports itself as shared and not editable. Its default value is the LocalEngineState
 * singleton, while createDefault builds a fresh state.
 */
package unnamed;

import java.util.List;

public class LocalEngineActivatedType
        extends ValueTypeBase {

    public static final LocalEngineActivatedType INSTANCE = new LocalEngineActivatedType();


    private LocalEngineActivatedType() {
        super("local_engine_activated", 105);
    }


    @Override
    public void registerDefaults() {
        addBase( ValueTypeBase.DEFAULT);
    }

    @Override
    protected void collectFields(List list) {
        super.collectFields(list);
    }

    @Override
    public void init() {
        super.init();
    }


    @Override
    public Class getObjectClass() {
        return LocalEngineState.class;
    }

    protected LocalEngineState createState() {
        return new LocalEngineState();
    }

    @Override
    public boolean isShared() {
        return true;
    }

    /**
     * Returns LocalEngineState.getInstance() instead of calling createState, so every caller of
     * getDefaultValue receives the same object.
     */
    public LocalEngineState getState() {
        return LocalEngineState.getInstance();

    }

    @Override
    public boolean isEditable() {
        return false;
    }

    @Override
    public com.drarovan.ramona.core.Group getDefaultValue() {
        return getState();
    }

    /**
     * Unlike getDefaultValue, this path returns a new LocalEngineState on each call.
     */
    @Override
    protected com.drarovan.ramona.core.Group createDefault() {
        return createState();
    }

}
