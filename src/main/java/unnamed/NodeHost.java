package unnamed;

import com.drarovan.flt.widget.core.timeline.AbstractNoteTimeline;
import com.drarovan.flt.widget.core.timeline.AbstractDocumentWidget;
import com.drarovan.flt.widget.core.timeline.ClipContext;
import com.drarovan.flt.widget.core.timeline.NoteOrClipSequenceWidget;
import com.drarovan.flt.widget.core.timeline.TitleAreaWidget;

/**
 * A timeline node that hosts a document or note widget: it answers the widgets and panels it
 * lies in.
 */
public interface NodeHost
{
  com.drarovan.ramona.core.Group getEditorInput();

  TitleAreaWidget getTitleWidget();

  AbstractDocumentWidget getDocumentWidget();

  AbstractNoteTimeline getParentPanel();

  NoteOrClipSequenceWidget getPeerLayout();

  ClipContext getEditorLayout();

  PeerInput getPeerStyle();

  Component getComponent();
}
