package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "acg". It declares no
 * properties of its own.
 */
public class acg extends Device2<Object> {

    public static final acg INSTANCE = new acg();

    private acg() {
        super("acg", 0);
    }
}
