package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Vd". It declares no
 * properties of its own.
 */
public class Vd extends Device2<Object> {

    public static final Vd INSTANCE = new Vd();

    private Vd() {
        super("Vd", 0);
    }
}
