package unnamed;

import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.document.core.iface.ProjectDocument;

/**
 * Tells the user that a document uses packages that are not installed, and offers to open the
 * package manager to install them.
 */
public class LimitationStateDialog {

    private final ProjectDocument document;

    private LimitationStateDialog(final ProjectDocument document) {
        this.document = document;
    }

    public static LimitationStateDialog create(final ProjectDocument document) {
        return new LimitationStateDialog(document);
    }

    public void show(final MainWindow parent) {
        Dialogs.show(parent, "document.missing_packages", new Object[] {document},
                () -> StudioApplication.getInstance().openPackageManager(), null);
    }
}
