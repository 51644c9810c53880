package unnamed;

/**
 * A string parameter as the model holds it: the concrete object behind an
 * AbstractStringParameter, which its factory hands out.
 */
public abstract class StringParameterNode extends AbstractStringParameter {

    protected StringParameterNode() {
    }
}
