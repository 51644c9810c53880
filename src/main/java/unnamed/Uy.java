package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Uy". It declares no
 * properties of its own.
 */
public class Uy extends Device2<Object> {

    public static final Uy INSTANCE = new Uy();

    private Uy() {
        super("Uy", 0);
    }
}
