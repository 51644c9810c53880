package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aey". It declares no
 * properties of its own.
 */
public class aey extends Device2<Object> {

    public static final aey INSTANCE = new aey();

    private aey() {
        super("aey", 0);
    }
}
