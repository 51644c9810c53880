package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Utw". It declares no
 * properties of its own.
 */
public class Utw extends Device2<Object> {

    public static final Utw INSTANCE = new Utw();

    private Utw() {
        super("Utw", 0);
    }
}
