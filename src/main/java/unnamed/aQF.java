package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aQF". It declares no
 * properties of its own.
 */
public class aQF extends Device2<Object> {

    public static final aQF INSTANCE = new aQF();

    private aQF() {
        super("aQF", 0);
    }
}
