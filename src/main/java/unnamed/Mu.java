package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Mu". It declares no
 * properties of its own.
 */
public class Mu extends Device2<Object> {

    public static final Mu INSTANCE = new Mu();

    private Mu() {
        super("Mu", 0);
    }
}
