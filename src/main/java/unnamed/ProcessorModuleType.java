/*
 * Describes the processor modules through one shared instance, named "processor_module" with id 0,
 * whose instances are ProcessorModule objects.
 */
package unnamed;

/**
 * Type descriptor of the processor modules.
 */
public class ProcessorModuleType extends AtomType implements ModuleType, ControlOwnerType, StatefulElementType,
        HierarchyElementType {

    public static final ProcessorModuleType INSTANCE = new ProcessorModuleType("processor_module", 0);

    /**
     * Protected, so a subclass can give its own name and id.
     */
    protected ProcessorModuleType(String name, int id) {
        super(name, id);
    }

    @Override
    protected Class instanceClass() {
        return ProcessorModule.class;
    }
}
