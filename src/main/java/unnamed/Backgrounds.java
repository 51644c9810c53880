package unnamed;

/**
 * Backgrounds, as its callers use it.
 */
public class Backgrounds {

    public Backgrounds() {
    }

    public static Backgrounds defaultBackground() {
        return new Backgrounds();
    }
}
