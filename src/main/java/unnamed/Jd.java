package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Jd". It declares no
 * properties of its own.
 */
public class Jd extends Device2<Object> {

    public static final Jd INSTANCE = new Jd();

    private Jd() {
        super("Jd", 0);
    }
}
