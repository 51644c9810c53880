package unnamed;

/**
 * Countries, as its callers use it.
 */
public class Countries {

    public Countries() {
    }

    public static Countries codes() {
        return new Countries();
    }
}
