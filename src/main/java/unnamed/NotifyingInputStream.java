/*
 * Delegating input stream that calls its owner's attach() on release, whatever the success flag
 * is.
 */
package unnamed;

import java.io.InputStream;

class NotifyingInputStream extends com.drarovan.base.io.DelegatingInputStream {

    final StreamSource owner;

    NotifyingInputStream(final StreamSource owner, final InputStream delegate) {
        super(delegate);
        this.owner = owner;
    }

    @Override
    protected void onRelease(final boolean success) {
        owner.attach();
    }

}
