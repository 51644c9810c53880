package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "nO". It declares no
 * properties of its own.
 */
public class nO extends Device2<Object> {

    public static final nO INSTANCE = new nO();

    private nO() {
        super("nO", 0);
    }
}
