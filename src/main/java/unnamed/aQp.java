package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aQp". It declares no
 * properties of its own.
 */
public class aQp extends Device2<Object> {

    public static final aQp INSTANCE = new aQp();

    private aQp() {
        super("aQp", 0);
    }
}
