package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "hP". It declares no
 * properties of its own.
 */
public class hP extends Device2<Object> {

    public static final hP INSTANCE = new hP();

    private hP() {
        super("hP", 0);
    }
}
