package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The state of a preview, kept in the document so that a node holding it is known to be a
 * preview (and routable as one).
 */
public class PreviewState extends Group {
    private int version;

    protected PreviewState() {
    }

    public static PreviewState create() {
        return new PreviewState();
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(final int version) {
        this.version = version;
    }
}
