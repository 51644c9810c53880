/*
 * Enumerates audio bus layouts, each with a fixed id and label. All constants share one model type
 * id and type name, and each can be bound once to a parameter that supplies its value descriptor.
 */
package unnamed;

public enum AudioBusType implements com.drarovan.ramona.core.ModelEnum {

    UNSUPPORTED(-1, "unsupported"),
    MONO(0, "mono"),
    STEREO(1, "stereo");

    private final int busId;
    private final String label;
    /**
     * Mutable state on an enum constant, so a binding holds for the whole JVM. bindBus() may set
     * it only once.
     */
    private ParameterRef bus;

    private AudioBusType(final int busId, final String label) {
        assert label != null;
        assert !label.isEmpty();
        this.busId = busId;
        this.label = label;
    }

    @Override
    public int getId() {
        return busId;
    }

    @Override
    public String getName() {
        return label;
    }

    @Override
    public int getTypeId() {
        return 0x3c1;
    }

    @Override
    public String getTypeName() {
        return "float_core.audio_bus_type";
    }

    @Override
    public ParameterRef getBus() {
        return bus;
    }

    public void bindBus(final ParameterRef bus) {
        assert bus != null;
        assert this.bus == null;
        this.bus = bus;
    }

    @Override
    public ValueDescriptor getValueDescriptor() {
        assert bus != null;
        return bus != null ? bus.getValueDescriptor() : null;
    }

}
