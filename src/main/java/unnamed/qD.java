package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "qD". It declares no
 * properties of its own.
 */
public class qD extends Device2<Object> {

    public static final qD INSTANCE = new qD();

    private qD() {
        super("qD", 0);
    }
}
