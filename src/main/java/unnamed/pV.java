package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "pV". It declares no
 * properties of its own.
 */
public class pV extends Device2<Object> {

    public static final pV INSTANCE = new pV();

    private pV() {
        super("pV", 0);
    }
}
