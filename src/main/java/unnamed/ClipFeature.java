package unnamed;

/**
 * A kind of content a clip has, such as audio or notes; a track tells which kinds its clips use.
 */
public enum ClipFeature
{
  AUDIO,
  NOTES,
  AUTOMATION
}
