package unnamed;

/**
 * Auto size, as its callers use it.
 */
public class AutoSize {

    public AutoSize() {
    }

    public static AutoSize get() {
        return new AutoSize();
    }
}
