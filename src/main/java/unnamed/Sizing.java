package unnamed;

/**
 * Sizing, as its callers use it.
 */
public class Sizing {

    public Sizing() {
    }

    public static Sizing defaultSize() {
        return new Sizing();
    }
}
