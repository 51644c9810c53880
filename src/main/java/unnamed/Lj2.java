package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Lj2". It declares no
 * properties of its own.
 */
public class Lj2 extends Device2<Object> {

    public static final Lj2 INSTANCE = new Lj2();

    private Lj2() {
        super("Lj2", 0);
    }
}
