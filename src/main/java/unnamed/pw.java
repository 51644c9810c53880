package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "pw". It declares no
 * properties of its own.
 */
public class pw extends Device2<Object> {

    public static final pw INSTANCE = new pw();

    private pw() {
        super("pw", 0);
    }
}
