package unnamed;

/**
 * Doc model, as its callers use it.
 */
public class DocModel implements Doc {

    public DocModel() {
    }

    public static DocModel getCurrentContext() {
        return new DocModel();
    }
}
