package unnamed;

public class SimpleModuleFactory extends ModuleFactoryBase {
    protected SimpleModuleFactory() {
    }

    public static SimpleModuleFactory create() {
        SimpleModuleFactory simplemodulefactory = new SimpleModuleFactory();
        simplemodulefactory.initialize();
        simplemodulefactory.postInit();
        // Checked only with assertions on; this verifies the two-phase init has finished building
        // the factory.
        assert FloatCore.isCodeGenEnabled(simplemodulefactory.isBuilt());
        return simplemodulefactory;
    }

    protected final void initialize() {
        super.preInit();
        initBase();
    }
}
