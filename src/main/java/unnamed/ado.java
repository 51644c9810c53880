package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "ado". It declares no
 * properties of its own.
 */
public class ado extends Device2<Object> {

    public static final ado INSTANCE = new ado();

    private ado() {
        super("ado", 0);
    }
}
