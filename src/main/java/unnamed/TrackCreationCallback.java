/*
 * Receives created track handles as a List and records them on the undo registry as a
 * TrackClipboard. If refresh was requested, it then has the project refresh the track list it was
 * given. Errors are ignored.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.track.TrackClipboard;

import java.util.List;

class TrackCreationCallback
    implements ResultCallback
{

  final List tracks;
  final Project project;
  final boolean refreshRequested;

  TrackCreationCallback(Project prj, boolean refresh, List tracks)
  {
    this.project = prj;
    this.refreshRequested = refresh;
    this.tracks = tracks;
  }

  /**
   * Errors are ignored: nothing is recorded or refreshed.
   */
  @Override
  public void onError(Exception e)
  {

  }

  public void onTracksCreated(List handles)
  {
    TrackClipboard clipboard = new TrackClipboard(handles);
    UndoRegistry.record(clipboard);
    if (this.refreshRequested)
    {
      // Refreshes the list given at construction, not the newly created handles.
      this.project.refreshTracks(this.tracks);
    }

  }

  @Override
  public void onResult(Object result)
  {
    // A result that isn't a List throws ClassCastException.
    this.onTracksCreated((List) result);
  }

}
