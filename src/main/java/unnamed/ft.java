package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "ft". It declares no
 * properties of its own.
 */
public class ft extends Device2<Object> {

    public static final ft INSTANCE = new ft();

    private ft() {
        super("ft", 0);
    }
}
