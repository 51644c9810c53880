package unnamed;

import com.drarovan.flt.document.core.iface.Arrangement;

/**
 * The header panel of a document view: the column of track headers beside the arranger, and the
 * arrangement of the document whose tracks it heads.
 */
public class DocumentHeaderPanel
{
  private final DocumentViewModel view;
  /** The size of the track header column, which the ruler's clip markers are sized to. */
  private final SimpleValue headerSize = new SimpleValue();
  private final TrackHeaderView trackHeader = () -> headerSize;

  public DocumentHeaderPanel(final DocumentViewModel view)
  {
    this.view = view;
  }

  /** The track header column: its size model follows the header's size. */
  public TrackHeaderView getTrackHeader()
  {
    return trackHeader;
  }

  /** The arrangement of the view's document, or null before the view is bound to one. */
  public Arrangement getArrangement()
  {
    return view.getProjectDocument() != null ? view.getProjectDocument().getArrangement() : null;
  }

  /**
   * The group that holds the tracks of the view's document, the track that clips dropped on the
   * arrangement go into, or null before the view is bound to one.
   */
  public com.drarovan.flt.document.core.iface.GroupTrack getRootTrackGroup()
  {
    return view.getProjectDocument() != null ? view.getProjectDocument().getRootTrackGroup() : null;
  }
}
