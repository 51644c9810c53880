package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "cL". It declares no
 * properties of its own.
 */
public class cL extends Device2<Object> {

    public static final cL INSTANCE = new cL();

    private cL() {
        super("cL", 0);
    }
}
