package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "adL". It declares no
 * properties of its own.
 */
public class adL extends Device2<Object> {

    public static final adL INSTANCE = new adL();

    private adL() {
        super("adL", 0);
    }
}
