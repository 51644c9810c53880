/*
 * Two-valued sort setting for the parameter keyed float_library.device_sort_mode, whose numeric
 * ids round-trip through getId and fromId. Each constant is a single shared instance, so the
 * ParameterRef stored by setLibrary is global state bound once per constant.
 */
package unnamed;

import com.drarovan.ramona.core.EnumParameterValue;

public enum DeviceSortMode
implements EnumParameterValue {
    VENDOR(0, "vendor"),
    LOCATION(1, "location");

    private final int value;
    private final String label;
    private ParameterRef library;

    /**
     * Unknown ids give null rather than an exception, so callers must check the result.
     */
    public static DeviceSortMode fromId(int id) {
        switch (id) {
            case 0: {
                return VENDOR;
            }
            case 1: {
                return LOCATION;
            }
        }
        return null;
    }

    private DeviceSortMode(int id, String name) {
        assert (name != null);
        assert (!name.isEmpty());
        this.value = id;
        this.label = name;
    }

    @Override
    public int getId() {
        return this.value;
    }

    @Override
    public String getName() {
        return this.label;
    }

    @Override
    public int getTypeId() {
        return 1373;
    }

    @Override
    public String getKey() {
        return "float_library.device_sort_mode";
    }

    @Override
    public ParameterRef getParameterRef() {
        return this.library;
    }

    public void setLibrary(ParameterRef parameterRef) {
        assert (parameterRef != null);
        // Binding twice trips this assertion; with assertions off, the later call simply replaces
        // the reference.
        assert (this.library == null);
        this.library = parameterRef;
    }

    @Override
    public ParameterOwner getOwner() {
        assert (this.library != null);
        return this.library != null ? this.library.getParameterOwner() : null;
    }
}
