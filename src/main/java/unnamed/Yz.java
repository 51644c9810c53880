package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Yz". It declares no
 * properties of its own.
 */
public class Yz extends Device2<Object> {

    public static final Yz INSTANCE = new Yz();

    private Yz() {
        super("Yz", 0);
    }
}
