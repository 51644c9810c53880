package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aaz". It declares no
 * properties of its own.
 */
public class aaz extends Device2<Object> {

    public static final aaz INSTANCE = new aaz();

    private aaz() {
        super("aaz", 0);
    }
}
