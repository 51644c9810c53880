/*
 * Gives a named binding a file location under its owner's host root.
 */
package unnamed;

import com.drarovan.base.io.FileUtils2;
import java.io.File;

public abstract class AbstractFileTarget extends AbstractNamedBinding {
    protected AbstractFileTarget() {
    }

    /**
     * The name is set on the superclass before setup runs with the context, content type and
     * overwrite flag.
     */
    protected final void openFile(String fileName, SetupContext ctx, String contentType, boolean overwrite) {
        super.setName(fileName);
        setup(ctx, contentType, overwrite);
    }

    @Override
    public File getFile() {
        // For example, name "a" and relativePath "b.wav" resolve "a/b.wav" against the host root.
        return FileUtils2.resolve(this.owner.getHostRoot(), this.name + "/" + this.relativePath);
    }
}
