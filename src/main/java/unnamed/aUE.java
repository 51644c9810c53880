package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aUE". It declares no
 * properties of its own.
 */
public class aUE extends Device2<Object> {

    public static final aUE INSTANCE = new aUE();

    private aUE() {
        super("aUE", 0);
    }
}
