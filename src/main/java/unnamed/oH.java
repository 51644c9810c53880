package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "oH". It declares no
 * properties of its own.
 */
public class oH extends Device2<Object> {

    public static final oH INSTANCE = new oH();

    private oH() {
        super("oH", 0);
    }
}
