/*
 * Builds a document callback that runs the base notification for a group track and then submits a
 * DocumentRequest to the context's editor. The request pairs the track host's id with the owning
 * editor's target.
 */
package unnamed;

import com.drarovan.base.geom.Side;
import com.drarovan.flt.document.core.iface.GroupTrack;

class DocumentCallbackAdapter extends DocumentCallback {
    final DocumentEditor owner;

    DocumentCallbackAdapter(final DocumentEditor owner, final Side side, final ChangeHost changeHost, final boolean enabled) {
        super(side, changeHost, enabled);
        this.owner = owner;
    }

    protected void notifyDocument(final GroupTrack track, final CallbackContext context) {
        super.notifyDocument(track, context);
        final DocumentRequest request = new DocumentRequest(track.getHost().getId(), this.owner.getTarget());
        EditorDelegate.submit(context.getEditor(), request);
    }

    @Override
    protected void notifyDocument(final Object item, final CallbackContext context) {
        // Narrows a generic item to a GroupTrack; an item of any other type throws
        // ClassCastException here, before any notification runs.
        this.notifyDocument((GroupTrack) item, context);
    }
}
