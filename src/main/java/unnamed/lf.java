package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "lf". It declares no
 * properties of its own.
 */
public class lf extends Device2<Object> {

    public static final lf INSTANCE = new lf();

    private lf() {
        super("lf", 0);
    }
}
