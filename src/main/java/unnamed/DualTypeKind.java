package unnamed;

/**
 * The kind side of a dual-type view: the descriptor its kind-like getters return.
 */
public class DualTypeKind extends TextContext implements TypedObjectKind, HandleKind, ContextKind, Host {

    protected DualTypeKind(final String name, final int id) {
        super(name, id);
    }
}
