package unnamed;

/**
 * What a note drag works on: the note under the pointer and the selection it belongs to.
 */
public interface NoteDragContext
{
  NoteItem getItem();

  Object getSelection();

  /** The clip the dragged note lies in, whose grid the drag snaps to. */
  TargetClip getClip();
}
