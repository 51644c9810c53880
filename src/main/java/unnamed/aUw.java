package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aUw". It declares no
 * properties of its own.
 */
public class aUw extends Device2<Object> {

    public static final aUw INSTANCE = new aUw();

    private aUw() {
        super("aUw", 0);
    }
}
