/*
 * Callback for a clip result: a successful result, cast to ClipDocument, is written to the stored
 * file under the component, while a failure shows the clip error dialog.
 */
package unnamed;

import java.io.File;

final class ClipFileSaverAlt2 implements Callback2
{

    final Component listener;
    final File file;

    ClipFileSaverAlt2(Component listener, File file)
    {
        this.listener = listener;
        this.file = file;
    }

    @Override
    public void onError(Exception e)
    {
        ErrorDialogs.show(listener, "error_creating_clip_to_save", new Object[]{e.getLocalizedMessage()});
    }

    public void writeClip(ClipDocument clip)
    {
        DocumentWriter.write(clip, file).attachTo(listener);
    }

    @Override
    public void onResult(Object result)
    {
        // The cast throws ClassCastException if the result is not a ClipDocument.
        writeClip((ClipDocument) result);
    }
}
