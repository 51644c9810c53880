package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "vf". It declares no
 * properties of its own.
 */
public class vf extends Device2<Object> {

    public static final vf INSTANCE = new vf();

    private vf() {
        super("vf", 0);
    }
}
