package unnamed;

/**
 * A reference to one value (lane) of an automation target, by index.
 */
public interface ValueReference {

  int getIndex();
}
