package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Nz2". It declares no
 * properties of its own.
 */
public class Nz2 extends Device2<Object> {

    public static final Nz2 INSTANCE = new Nz2();

    private Nz2() {
        super("Nz2", 0);
    }
}
