package unnamed;

/**
 * Crash, as its callers use it.
 */
public class Crash {

    public Crash() {
    }

    public static Crash simulate() {
        return new Crash();
    }
}
