package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Zy". It declares no
 * properties of its own.
 */
public class Zy extends Device2<Object> {

    public static final Zy INSTANCE = new Zy();

    private Zy() {
        super("Zy", 0);
    }
}
