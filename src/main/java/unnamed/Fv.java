package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Fv". It declares no
 * properties of its own.
 */
public class Fv extends Device2<Object> {

    public static final Fv INSTANCE = new Fv();

    private Fv() {
        super("Fv", 0);
    }
}
