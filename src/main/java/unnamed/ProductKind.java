package unnamed;

/**
 * Which products an activation is for: the ids of the licence entries that the activation
 * accepts. No product id of this edition is known, so a licence entry is never accepted and the
 * licence check stays in force.
 */
public final class ProductKind {

    /** The product ids the default edition checks licence entries against. */
    public static final int[] DEFAULT = new int[0];

    private ProductKind() {
    }
}
