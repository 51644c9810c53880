/*
 * Inserts the pasted items at the insertion point through the paste target, passing 0 as the base
 * constructor's third argument. It then reports the same pasted items to the callback.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.track.TrackClipboard;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackHeaderInsertionPoint;

/**
 * Paste action for track header content.
 */
class TrackHeaderClipboardPaste extends TrackPasteAction {

    protected TrackHeaderClipboardPaste(final TrackClipboard parentClipboard,
                                         final TrackHeaderInsertionPoint insPoint) {
        super(parentClipboard, insPoint, 0);
    }


    @Override
    public void execute(final ResultCallback callback) {
        getPasteTarget().insert(getPastedItems(), getInsertionPoint(), getContent());
        // The callback is optional; with null the insert still happens.
        if (callback != null) {
            callback.onResult(getPastedItems());
        }
    }
}
