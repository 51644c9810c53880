/*
 * Defines the single engine type, a Track4 named "engine" that also serves as engine settings,
 * timeline and state, whose instances are EngineCore objects.
 */
package unnamed;

/**
 * The type of the engines.
 */
public class EngineModel extends Track4 implements EngineSettings, EngineTimeline, unnamed.engine.EngineState {

    public static final EngineModel INSTANCE = new EngineModel();

    /**
     * Private, so INSTANCE stays the only engine type.
     */
    private EngineModel() {
        super("engine", 0);
    }

    @Override
    protected Class instanceClass() {
        return EngineCore.class;
    }
}
