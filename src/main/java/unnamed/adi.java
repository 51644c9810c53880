package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "adi". It declares no
 * properties of its own.
 */
public class adi extends Device2<Object> {

    public static final adi INSTANCE = new adi();

    private adi() {
        super("adi", 0);
    }
}
