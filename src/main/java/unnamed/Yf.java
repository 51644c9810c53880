package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Yf". It declares no
 * properties of its own.
 */
public class Yf extends Device2<Object> {

    public static final Yf INSTANCE = new Yf();

    private Yf() {
        super("Yf", 0);
    }
}
