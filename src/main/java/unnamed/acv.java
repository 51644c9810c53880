package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "acv". It declares no
 * properties of its own.
 */
public class acv extends Device2<Object> {

    public static final acv INSTANCE = new acv();

    private acv() {
        super("acv", 0);
    }
}
