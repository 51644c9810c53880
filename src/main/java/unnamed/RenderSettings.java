package unnamed;

/**
 * The settings an audio bounce renders with.
 */
public interface RenderSettings extends TaskSettings
{
  /** A plain setting (a kind, a mode, a depth) keeps nothing in the project it renders for. */
  @Override
  default void attach(Project project)
  {
  }

  @Override
  default void detach(Project project)
  {
  }
}
