package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "eh". It declares no
 * properties of its own.
 */
public class eh extends Device2<Object> {

    public static final eh INSTANCE = new eh();

    private eh() {
        super("eh", 0);
    }
}
