package unnamed;

/**
 * A string array parameter as its type views it.
 */
public abstract class StringArrayView extends com.drarovan.ramona.core.Group {

    protected StringArrayView() {
    }
}
