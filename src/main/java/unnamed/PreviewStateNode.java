package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The preview state as a group of the document: PreviewState.create() makes it, and the node that
 * holds it is known to be a preview.
 */
public class PreviewStateNode extends Group implements PreviewState {
    private int version;

    protected PreviewStateNode() {
    }

    @Override
    public int getVersion() {
        return version;
    }

    @Override
    public void setVersion(final int version) {
        this.version = version;
    }
}
