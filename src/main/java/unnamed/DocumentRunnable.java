/*
 * Captures a handler and a GroupTrack so the handle call can run later as a Runnable. Every run
 * calls target.handle again with the same document.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.GroupTrack;

import com.drarovan.base.serial.DocumentHandler;
class DocumentRunnable implements Runnable {

    final DocumentHandler target;
    final GroupTrack document;
    final ContextMenuOwner owner;

    DocumentRunnable(ContextMenuOwner owner, DocumentHandler target,
                     GroupTrack document) {
        this.owner = owner;
        this.target = target;
        this.document = document;
    }

    @Override
    public void run() {
        target.handle(document);
    }
}
