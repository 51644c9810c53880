/*
 * Holds one shared instance behind a private constructor; callers obtain it through instance().
 */
package unnamed;

/**
 * The request to stop playing.
 */
public final class StopPlayback implements PlaybackRequest
{
  private static final StopPlayback INSTANCE = new StopPlayback();

  private StopPlayback()
  {
  }

  public static StopPlayback instance()
  {
    return INSTANCE;
  }
}
