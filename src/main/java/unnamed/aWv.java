package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aWv". It declares no
 * properties of its own.
 */
public class aWv extends Device2<Object> {

    public static final aWv INSTANCE = new aWv();

    private aWv() {
        super("aWv", 0);
    }
}
