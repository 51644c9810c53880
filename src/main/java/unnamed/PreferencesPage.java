/*
 * Declares twelve accessors without arguments, each giving one type, from a type descriptor and
 * cell widget through peer, clip and timeline types to editor types.
 */
package unnamed;

/**
 * The accessors that AbstractPreferencesBase answers; it is its only implementer.
 */
public interface PreferencesPage
{
  TypeDescriptor asTypeDescriptor();

  CellWidget asCellWidget();

  PeerBounds asPeerBounds();

  PeerInput asPeerInput();

  Component asComponent();

  Clip2 asClip();

  PeerTiming asPeerTiming();

  com.drarovan.ramona.core.Group asGroup();

  com.drarovan.ramona.core.Context asContext();

  AbstractTimelineBase asTimelineBase();

  EditorBounds asEditorBounds();

  EditorDelegate asEditorDelegate();
}
