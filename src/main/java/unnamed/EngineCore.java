package unnamed;

/**
 * An engine as its type resolves it.
 */
public abstract class EngineCore extends AbstractEngineBase {

    protected EngineCore() {
    }
}
