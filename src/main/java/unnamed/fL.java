package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "fL". It declares no
 * properties of its own.
 */
public class fL extends Device2<Object> {

    public static final fL INSTANCE = new fL();

    private fL() {
        super("fL", 0);
    }
}
