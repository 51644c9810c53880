package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Nk1". It declares no
 * properties of its own.
 */
public class Nk1 extends Device2<Object> {

    public static final Nk1 INSTANCE = new Nk1();

    private Nk1() {
        super("Nk1", 0);
    }
}
