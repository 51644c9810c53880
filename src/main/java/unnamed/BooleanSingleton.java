package unnamed;

/**
 * The object shared as the one instance of its kind.
 */
public final class BooleanSingleton {

    public BooleanSingleton() {
    }
}
