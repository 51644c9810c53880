package unnamed;

/**
 * A value that can be read and watched.
 */
public interface ReadableValue extends Listenable
{
  @Override
  Object getValue();
}
