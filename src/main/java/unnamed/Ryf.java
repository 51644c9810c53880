package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Ryf". It declares no
 * properties of its own.
 */
public class Ryf extends Device2<Object> {

    public static final Ryf INSTANCE = new Ryf();

    private Ryf() {
        super("Ryf", 0);
    }
}
