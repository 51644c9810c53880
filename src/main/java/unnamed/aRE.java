package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aRE". It declares no
 * properties of its own.
 */
public class aRE extends Device2<Object> {

    public static final aRE INSTANCE = new aRE();

    private aRE() {
        super("aRE", 0);
    }
}
