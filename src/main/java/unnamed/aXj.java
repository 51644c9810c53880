package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aXj". It declares no
 * properties of its own.
 */
public class aXj extends Device2<Object> {

    public static final aXj INSTANCE = new aXj();

    private aXj() {
        super("aXj", 0);
    }
}
