package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aQj". It declares no
 * properties of its own.
 */
public class aQj extends Device2<Object> {

    public static final aQj INSTANCE = new aQj();

    private aQj() {
        super("aQj", 0);
    }
}
