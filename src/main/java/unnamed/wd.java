package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "wd". It declares no
 * properties of its own.
 */
public class wd extends Device2<Object> {

    public static final wd INSTANCE = new wd();

    private wd() {
        super("wd", 0);
    }
}
