package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "adF". It declares no
 * properties of its own.
 */
public class adF extends Device2<Object> {

    public static final adF INSTANCE = new adF();

    private adF() {
        super("adF", 0);
    }
}
