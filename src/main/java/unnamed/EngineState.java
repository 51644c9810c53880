package unnamed;

import com.drarovan.ramona.core.SettingValue;

/**
 * State of a project's connection to the audio engine.
 */
public enum EngineState implements SettingValue {
    NOT_CONNECTED(0, "not_connected"),
    CONNECTING(1, "connecting"),
    CONNECTED(2, "connected");

    private final int id;
    private final String name;
    private ParameterRef target;

    EngineState(final int id, final String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * The state of a project that has no engine yet.
     */
    public static EngineState none() {
        return NOT_CONNECTED;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public ParameterRef getTarget() {
        return target;
    }

    /**
     * Binds the state to its reference; enum constants are shared, so this happens once.
     */
    public void apply(final ParameterRef ref) {
        assert ref != null;
        assert target == null;
        target = ref;
    }

    @Override
    public ParameterDescriptor getDescriptor() {
        return target != null ? target.getDescriptor() : null;
    }
}
