package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "ob". It declares no
 * properties of its own.
 */
public class ob extends Device2<Object> {

    public static final ob INSTANCE = new ob();

    private ob() {
        super("ob", 0);
    }
}
