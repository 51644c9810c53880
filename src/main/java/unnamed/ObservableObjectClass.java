package unnamed;

/**
 * The descriptor of objects whose changes can be observed.
 */
public interface ObservableObjectClass
{
}
