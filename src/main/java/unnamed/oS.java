package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "oS". It declares no
 * properties of its own.
 */
public class oS extends Device2<Object> {

    public static final oS INSTANCE = new oS();

    private oS() {
        super("oS", 0);
    }
}
