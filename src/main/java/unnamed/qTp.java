package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "qTp". It declares no
 * properties of its own.
 */
public class qTp extends Device2<Object> {

    public static final qTp INSTANCE = new qTp();

    private qTp() {
        super("qTp", 0);
    }
}
