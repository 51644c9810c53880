package com.drarovan.flt.widget.core.timeline;

/** A channel widget that lies in a timeline: the instances that TimelineStyle describes (the level under TimelineElementBase). */
public abstract class TimelineNode extends TimelineElementBase
{
  /** How the node's rows are laid out, for the row widgets made for it. */
  protected unnamed.RowSpec info;

  protected TimelineNode()
  {
  }

  /** The node at its core level, where its editing session is kept: the node itself. */
  public TimelineNode getCore()
  {
    return this;
  }

  /**
   * The editing session of the node: it finds the track editor of a note target, keeping the
   * current editor when that one is already open on the target, else making one in the current
   * editor's view context through its document's editor factory.
   */
  public EditorLookup getSession()
  {
    return (current, target) -> {
      if (current == null || current.getTarget() == target) {
        return current;
      }
      final unnamed.TrackHost host = current.getOwner();
      return host instanceof unnamed.ViewContext
        ? current.getDocument().getEditorFactory().create((unnamed.ViewContext) host, target)
        : null;
    };
  }

  /** Finds the track editor of a note target, starting from the editor now open. */
  public interface EditorLookup
  {
    unnamed.TrackNoteEditor findTrackEditor(unnamed.TrackNoteEditor current, unnamed.MidiNoteTarget target);
  }
}
