package unnamed;

/**
 * An int parameter: the object whose type is ParamRegistry. Each kind supplies the members of the
 * roles it plays.
 */
public abstract class CoreParam extends AbstractIntParameter3 {

    protected CoreParam() {
    }
}
