package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Zf". It declares no
 * properties of its own.
 */
public class Zf extends Device2<Object> {

    public static final Zf INSTANCE = new Zf();

    private Zf() {
        super("Zf", 0);
    }
}
