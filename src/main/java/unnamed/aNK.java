package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aNK". It declares no
 * properties of its own.
 */
public class aNK extends Device2<Object> {

    public static final aNK INSTANCE = new aNK();

    private aNK() {
        super("aNK", 0);
    }
}
