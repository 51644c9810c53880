package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aZm". It declares no
 * properties of its own.
 */
public class aZm extends Device2<Object> {

    public static final aZm INSTANCE = new aZm();

    private aZm() {
        super("aZm", 0);
    }
}
