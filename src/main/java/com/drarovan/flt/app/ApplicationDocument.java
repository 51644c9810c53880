package com.drarovan.flt.app;

import unnamed.WindowDocument;

/**
 * The document of the application's main window. Its session restores what the application had
 * open before: restoring runs the restore action the document was made with.
 */
public class ApplicationDocument implements WindowDocument {

    /** The application's session, which can be restored. */
    public static final class Session {
        private final Runnable restoreAction;

        Session(final Runnable restoreAction) {
            this.restoreAction = restoreAction;
        }

        public void restore() {
            restoreAction.run();
        }
    }

    private final Session session;

    public ApplicationDocument(final Runnable restoreAction) {
        this.session = new Session(restoreAction);
    }

    public Session getSession() {
        return session;
    }
}
