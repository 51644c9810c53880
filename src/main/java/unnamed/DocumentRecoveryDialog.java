package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Offers the documents left by a run that did not end cleanly for recovery. The files are kept
 * until the user chooses; nothing is recovered or deleted without an answer.
 */
public class DocumentRecoveryDialog {

    private final List<File> files;

    private DocumentRecoveryDialog(List<File> files) {
        this.files = files;
    }

    public static DocumentRecoveryDialog create(List files) {
        assert Assert.check(files != null && !files.isEmpty());
        return new DocumentRecoveryDialog(new ArrayList<File>(files));
    }

    public void show(MainWindow parent) {
        Dialogs.prompt(parent, "document_recovery.message", new Object[] {files.size()});
        for (File file : files) {
            Assert.log.info("Recoverable document: " + file);
        }
    }
}
