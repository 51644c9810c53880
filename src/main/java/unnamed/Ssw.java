package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Ssw". It declares no
 * properties of its own.
 */
public class Ssw extends Device2<Object> {

    public static final Ssw INSTANCE = new Ssw();

    private Ssw() {
        super("Ssw", 0);
    }
}
