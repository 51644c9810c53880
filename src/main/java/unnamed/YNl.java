package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "YNl". It declares no
 * properties of its own.
 */
public class YNl extends Device2<Object> {

    public static final YNl INSTANCE = new YNl();

    private YNl() {
        super("YNl", 0);
    }
}
