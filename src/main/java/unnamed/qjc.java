package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "qjc". It declares no
 * properties of its own.
 */
public class qjc extends Device2<Object> {

    public static final qjc INSTANCE = new qjc();

    private qjc() {
        super("qjc", 0);
    }
}
