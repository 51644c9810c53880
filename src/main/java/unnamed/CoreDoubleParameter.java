package unnamed;

/**
 * A double parameter: the concrete object whose type is DoubleParameterType.
 */
public class CoreDoubleParameter extends AbstractDoubleParameter {

    public CoreDoubleParameter() {
    }
}
