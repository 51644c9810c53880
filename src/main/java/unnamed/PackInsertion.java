package unnamed;

import com.drarovan.flt.app.FloatMainApplication;

/**
 * Pasting a pack file: the application checks the package it holds and installs it.
 */
class PackInsertion extends BaseTask {
    final PackClipboardSource owner;

    PackInsertion(final PackClipboardSource owner, final Session session, final Element2 element, final int flags) {
        super(session, element, flags);
        this.owner = owner;
    }

    protected void applyTo(final Completion completion) {
        FloatMainApplication.getInstance5().checkPackageFile(owner.packFile, completion);
    }

    @Override
    protected void applyTo(final Callback2 callback) {
        applyTo((Completion) callback);
    }
}
