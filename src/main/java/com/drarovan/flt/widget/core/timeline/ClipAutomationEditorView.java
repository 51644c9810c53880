package com.drarovan.flt.widget.core.timeline;

import unnamed.AbstractTimelineBase;

/**
 * The title area of a clip's automation editor: the instances that ClipAutomationTitleAreaWidget2
 * describes.
 */
public class ClipAutomationEditorView extends AbstractTimelineBase
{
  public ClipAutomationEditorView()
  {
  }
}
