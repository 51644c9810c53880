package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Lw". It declares no
 * properties of its own.
 */
public class Lw extends Device2<Object> {

    public static final Lw INSTANCE = new Lw();

    private Lw() {
        super("Lw", 0);
    }
}
