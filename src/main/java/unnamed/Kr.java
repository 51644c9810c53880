package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Kr". It declares no
 * properties of its own.
 */
public class Kr extends Device2<Object> {

    public static final Kr INSTANCE = new Kr();

    private Kr() {
        super("Kr", 0);
    }
}
