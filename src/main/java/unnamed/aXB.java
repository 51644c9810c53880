package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aXB". It declares no
 * properties of its own.
 */
public class aXB extends Device2<Object> {

    public static final aXB INSTANCE = new aXB();

    private aXB() {
        super("aXB", 0);
    }
}
