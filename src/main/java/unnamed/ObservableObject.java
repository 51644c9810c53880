package unnamed;

/**
 * An object whose changes can be observed; it names its descriptor and returns itself in that role.
 */
public interface ObservableObject
{
  ObservableObjectClass getObservableObjectClass();

  ObservableObject toObservableObject();
}
