package unnamed;

/**
 * A binary parameter as its type views it.
 */
public abstract class BinaryParameter extends com.drarovan.ramona.core.Group {

    protected BinaryParameter() {
    }
}
