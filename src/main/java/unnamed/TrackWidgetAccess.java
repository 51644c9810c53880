package unnamed;

import com.drarovan.ramona.core.InvariantFailedException;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The accessors that AbstractTrackBase answers: itself at each level of its widget chain, and the
 * type descriptors of those levels.
 */
public interface TrackWidgetAccess
{
  WidgetType getWidgetType();

  Widget asWidget();

  Device2 getDevice2();

  Context2 asContext2();

  PeerLayout getPeerLayout();

  PaddedBox asPaddedBox();

  PeerStyle getPeerStyle();

  EditorStyle asEditorStyle();

  Group asGroup();

  Clip2 getClip2();
    unnamed.facet.Item getItem();
}
