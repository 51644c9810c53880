package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "cy". It declares no
 * properties of its own.
 */
public class cy extends Device2<Object> {

    public static final cy INSTANCE = new cy();

    private cy() {
        super("cy", 0);
    }
}
