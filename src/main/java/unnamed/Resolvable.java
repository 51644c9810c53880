package unnamed;

/**
 * A resource that can produce a value within a resolve context.
 */
public interface Resolvable extends Resource {
  Result getResult();

  Object resolve(ResolveContext context);
}
