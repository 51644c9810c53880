package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "elu". It declares no
 * properties of its own.
 */
public class elu extends Device2<Object> {

    public static final elu INSTANCE = new elu();

    private elu() {
        super("elu", 0);
    }
}
