/*
 * Runs an undoable copy of the requested clips into a track slot, between the request's start and
 * end times and with the keep-source flag. execute copies without options, while executeWith first
 * derives copy options from the insertion point's clip and then signals completion.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.TrackBase;
import com.drarovan.flt.document.core.iface.clipboard.clip.ClipLauncherClipInsertionPoint;

class ClipInsertionTask extends BaseTask
{
    ClipInsertionTask(final ClipCopyRequest request, final Flt flt, final Element2 element, final int code,
        final TrackBase track, final int slotIndex, final boolean keepSource,
        final ClipLauncherClipInsertionPoint point)
    {
        super(flt, element, code);
        this.request = request;
        this.track = track;
        this.slotIndex = slotIndex;
        this.keepSource = keepSource;
        this.point = point;
    }

    @Override
    public boolean isUndoable()
    {
        return true;
    }

    @Override
    protected void execute() throws TrackException
    {
        track.copyTo(slotIndex, request.clips, request.target, request.startTime, request.endTime, keepSource);
    }

    protected void executeWith(final Completion completion)
    {
        final ContentCopier cell = point.getClip();
        final CopyOptions options;
        // Options come from the clip itself when it is a CopyOptions, from its WarpMode2 attribute
        // when it is a WarpHolder, and are null otherwise.
        if ( cell instanceof CopyOptions )
        {
            options = (CopyOptions) cell;
        }
        else if ( cell instanceof WarpHolder )
        {
            options = (((WarpMode2)((WarpHolder) cell).getAttribute(WarpMode2.class)).getCopyOptions());
        }
        else
        {
            options = null;
        }
        track.copyToWith(slotIndex, request.clips, request.target, request.startTime, request.endTime, keepSource, options);
        // A null completion is allowed and only skips the signal.
        if ( completion != null )
        {
            completion.complete();
        }
    }

    @Override
    protected void executeWithCallback(final ResultCallback callback)
    {
        // The callback must be a Completion, or the cast throws ClassCastException; a null
        // callback passes through as a null completion.
        executeWith((Completion) callback);
    }

    final ClipCopyRequest request;
    final TrackBase track;
    final int slotIndex;
    final boolean keepSource;
    final ClipLauncherClipInsertionPoint point;
}
