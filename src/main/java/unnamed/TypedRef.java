package unnamed;

/**
 * A typed view as its type descriptor hands it out.
 */
public abstract class TypedRef extends AbstractTypedView {

    protected TypedRef() {
    }
}
