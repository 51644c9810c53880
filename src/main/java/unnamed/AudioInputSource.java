package unnamed;

/**
 * An audio input of a track, mono or stereo.
 */
public interface AudioInputSource
{
  ParameterType getFormat();
}
