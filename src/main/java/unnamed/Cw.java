package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Cw". It declares no
 * properties of its own.
 */
public class Cw extends Device2<Object> {

    public static final Cw INSTANCE = new Cw();

    private Cw() {
        super("Cw", 0);
    }
}
