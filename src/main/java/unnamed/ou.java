package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "ou". It declares no
 * properties of its own.
 */
public class ou extends Device2<Object> {

    public static final ou INSTANCE = new ou();

    private ou() {
        super("ou", 0);
    }
}
