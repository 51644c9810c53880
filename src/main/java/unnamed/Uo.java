package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Uo". It declares no
 * properties of its own.
 */
public class Uo extends Device2<Object> {

    public static final Uo INSTANCE = new Uo();

    private Uo() {
        super("Uo", 0);
    }
}
