package com.drarovan.flt.widget.core.timeline;

/**
 * Describes one kind of note sequence widget: a type under the note timeline widgets' type (its accessors return it at
 * every level of that chain); name, id, layout and settings are the type chain's.
 */
public abstract class NoteSequenceWidgetKind extends PeerDelegate
{
  protected NoteSequenceWidgetKind(final String name, final int id)
  {
    super(name, id);
  }
}
