package unnamed;

import com.drarovan.ramona.undo.CouldNotRecoverDocumentException;

import java.io.File;

/**
 * A file that auto-save wrote for a project, from which the project can be recovered.
 */
public class RecoveryFile {

    private final File file;

    public RecoveryFile(File file) {
        assert Assert.check(file != null);
        this.file = file;
    }

    /** Reads the project back from the file. */
    public Object recover() throws CouldNotRecoverDocumentException {
        try {
            return Prj.load(file, com.drarovan.flt.app.FloatMainApplication.getInstance5().getEngineLabel());
        } catch (Exception e) {
            throw new CouldNotRecoverDocumentException("Could not recover " + file, e);
        }
    }
}
