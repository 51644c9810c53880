package unnamed;

/**
 * Type descriptor of the concrete modules; every module finds its type through INSTANCE.
 */
public class ConcreteModuleType extends AtomType implements ModuleBase2Type, ProcessingElementType,
        NamedElementType, ParameterOwnerType, ModelElementType {

    public static final ConcreteModuleType INSTANCE = new ConcreteModuleType("concrete_module", 0);

    protected ConcreteModuleType(String name, int id) {
        super(name, id);
    }

    @Override
    protected Class instanceClass() {
        return ConcreteModule.class;
    }
}
