package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aae". It declares no
 * properties of its own.
 */
public class aae extends Device2<Object> {

    public static final aae INSTANCE = new aae();

    private aae() {
        super("aae", 0);
    }
}
