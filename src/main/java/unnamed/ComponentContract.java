package unnamed;

/**
 * A component whose delay is counted in frames.
 */
public interface ComponentContract
{
  void setDelayFrames(int frames);

  int getDelayFrames();

  String getIconPath();
}
