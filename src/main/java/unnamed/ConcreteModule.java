package unnamed;

/**
 * A module: the object whose type is ConcreteModuleType. Each kind supplies the members of the
 * roles it plays.
 */
public abstract class ConcreteModule extends AbstractModule implements ProcessingElement, NamedElement, ParameterOwner {

    protected ConcreteModule() {
    }
}
