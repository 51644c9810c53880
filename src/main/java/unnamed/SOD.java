package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "SOD". It declares no
 * properties of its own.
 */
public class SOD extends Device2<Object> {

    public static final SOD INSTANCE = new SOD();

    private SOD() {
        super("SOD", 0);
    }
}
