package unnamed;

/**
 * Makes the widget that shows one model object.
 */
@FunctionalInterface
public interface ComponentModel<T>
{
  Component createWidget(T model);
}
