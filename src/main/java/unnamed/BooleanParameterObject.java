package unnamed;

/**
 * A boolean parameter object: the object whose type is BooleanParameterType. What its two
 * actions do is left to each kind of parameter.
 */
public abstract class BooleanParameterObject extends AbstractBooleanParameter4 implements DocumentNode {

    protected BooleanParameterObject() {
    }
}
