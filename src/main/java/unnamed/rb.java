package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "rb". It declares no
 * properties of its own.
 */
public class rb extends Device2<Object> {

    public static final rb INSTANCE = new rb();

    private rb() {
        super("rb", 0);
    }
}
