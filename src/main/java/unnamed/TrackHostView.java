package unnamed;

/**
 * The view a track host shows its track in, as the track's note editors follow it: the clip
 * selected in it.
 */
public interface TrackHostView
{
   ClipSelectionModel getSelection();
}
