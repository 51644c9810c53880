package com.drarovan.flt.widget.core.timeline;

/**
 * The automation lane that edits the gain expression of the audio events in a clip: the
 * instances that AudioGainExpressionSequenceWidget describes.
 */
public class AudioGainExpressionSequenceModel extends AutomationLaneWidget
{
  public AudioGainExpressionSequenceModel()
  {
  }
}
