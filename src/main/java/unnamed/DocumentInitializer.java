package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Prepares a document for its views once, before the first view binds to its lists.
 */
public final class DocumentInitializer {

    private static final Set<ProjectDocument> INITIALIZED = Collections.newSetFromMap(new WeakHashMap<>());

    private DocumentInitializer() {
    }

    /** Whether document was initialized before; the first call marks it. */
    public static boolean initialize(final ProjectDocument document) {
        synchronized (INITIALIZED) {
            return !INITIALIZED.add(document);
        }
    }
}
