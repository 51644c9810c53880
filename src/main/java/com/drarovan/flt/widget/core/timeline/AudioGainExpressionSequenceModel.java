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

  /**
   * The gain lane of an audio lane, made as its type makes it and bound to the lane, with the model
   * of the gain expression on the lane's track.
   */
  public static AudioGainExpressionSequenceModel create(final unnamed.AbstractAudioLane lane)
  {
    final AudioGainExpressionSequenceModel model = AudioGainExpressionSequenceWidget.INSTANCE.createModel();
    model.initialize(false, lane, new unnamed.ClipExpressionLaneModel(lane.getNoteTrack(), model.getParameterId()));
    model.completeInit();
    return model;
  }

  /** The lane shows the gain expression of the clip's audio events. */
  @Override
  public String getParameterId()
  {
    return "gain";
  }
}
