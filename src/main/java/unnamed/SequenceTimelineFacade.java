/*
 * Declares accessors over the levels of one widget's class chain, most of them in pairs: a
 * get...Type method for a level's type and an as... method for the widget at that level.
 */
package unnamed;

import com.drarovan.ramona.core.DataObject;
import com.drarovan.ramona.core.Group;

/**
 * The accessors that AbstractSequenceTimelineWidget answers; it is its only implementer.
 */
public interface SequenceTimelineFacade
{
  SequenceWidgetBaseType getSequenceBaseType();

  SequenceWidgetBase asSequenceBase();

  Device2 getDeviceType();

  DataObject asDataObject();

  PeerLayout getLayoutType();

  PaddedBox asPaddedBox();

  PeerStyle getEditorType();

  EditorStyle asEditor();

  PeerBounds getBoundsType();

  EditorBounds asEditorBounds();

  PeerInput getInputType();

  Component asComponent();

  PeerTiming getTimingType();

  EditorDelegate asEditorDelegate();

  /**
   * asGroup has no type accessor beside it, and getClipType has no as... accessor.
   */
  Group asGroup();

  Clip2 getClipType();
}
