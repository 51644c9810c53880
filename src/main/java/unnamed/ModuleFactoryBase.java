package unnamed;

/**
 * Base of the module factories: a factory is prepared, its base is set up, then it is completed;
 * only then is it built.
 */
public abstract class ModuleFactoryBase {
    private boolean prepared;
    private boolean baseReady;
    private boolean built;

    protected ModuleFactoryBase() {
    }

    protected void preInit() {
        prepared = true;
    }

    protected void initBase() {
        assert FloatCore.isCodeGenEnabled(prepared);
        baseReady = true;
    }

    public void postInit() {
        assert FloatCore.isCodeGenEnabled(baseReady);
        built = true;
    }

    public boolean isBuilt() {
        return built;
    }
}
