/*
 * Factory with no behavior of its own; create runs preInit and initBase, then postInit, and passes
 * isBuilt to FloatCore.isCodeGenEnabled inside an assert.
 */
package unnamed;

public class SimpleModuleFactory extends ModuleFactoryBase {
    protected SimpleModuleFactory() {
    }

    public static SimpleModuleFactory create() {
        SimpleModuleFactory factory = new SimpleModuleFactory();
        factory.initialize();
        factory.postInit();
        assert FloatCore.isCodeGenEnabled(factory.isBuilt());
        return factory;
    }

    protected final void initialize() {
        super.preInit();
        initBase();
    }
}
