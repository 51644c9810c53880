package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "adO". It declares no
 * properties of its own.
 */
public class adO extends Device2<Object> {

    public static final adO INSTANCE = new adO();

    private adO() {
        super("adO", 0);
    }
}
