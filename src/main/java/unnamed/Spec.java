package unnamed;

/**
 * A spec: the concrete object whose type is SpecType.
 */
public class Spec extends AbstractSpecBase {

    public Spec() {
    }
}
