package unnamed;

/**
 * A parameter as its type descriptor copies it: the concrete object behind an AbstractParameter4.
 */
public abstract class ParameterModelObject extends AbstractParameter4 implements ParameterModel {

    protected ParameterModelObject() {
    }
}
