/*
 * Enumerates the five arranger tools, each with a fixed numeric id and key. Each constant can also
 * carry a parameter binding, which supplies its descriptor and display.
 */
package unnamed;

import com.drarovan.ramona.core.EnumEntry;

public enum ArrangerToolType implements EnumEntry {
    OBJECT_SELECTION(0, "object_selection"),
    TIME_SELECTION(1, "time_selection"),
    CREATE(2, "create"),
    ERASE(3, "erase"),
    CUT(4, "cut");

    private final int toolId;
    private final String key;
    private ParameterRef toolBinding;

    /**
     * Inverse of getId for ids 0 to 4. Any other id yields null, so callers must handle an unknown
     * id.
     */
    public static ArrangerToolType fromId(final int id) {
        switch (id) {
            case 0:
                return ArrangerToolType.OBJECT_SELECTION;
            case 1:
                return ArrangerToolType.TIME_SELECTION;
            case 2:
                return ArrangerToolType.CREATE;
            case 3:
                return ArrangerToolType.ERASE;
            case 4:
                return ArrangerToolType.CUT;
            default:
                return null;
        }
    }

    private ArrangerToolType(final int n2, final String key) {
        assert key != null;
        assert !key.isEmpty();
        this.toolId = n2;
        this.key = key;
    }

    @Override
    public int getId() {
        return this.toolId;
    }

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public int getTypeId() {
        return 1899;
    }

    @Override
    public String getTypeName() {
        return "float_core.arranger_tool";
    }

    @Override
    public ParameterRef getDescriptor() {
        return this.toolBinding;
    }

    /**
     * The binding may be set only once per constant and must not be null, but the assertions
     * enforce this only when assertions are enabled.
     */
    public void setToolBinding(final ParameterRef toolBinding) {
        assert toolBinding != null;
        assert this.toolBinding == null;
        this.toolBinding = toolBinding;
    }

    @Override
    public ValueLabel getDisplay() {
        // With assertions disabled, an unbound constant returns null instead of failing.
        assert this.toolBinding != null;
        return (this.toolBinding != null) ? this.toolBinding.getDisplay() : null;
    }

}
