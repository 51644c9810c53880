package unnamed;

/**
 * A resource that can produce a value within a resolve context.
 */
public interface Resolvable extends Resource {
  Result getResult();

  Object resolve(ResolveContext context);

  /** The collection this names among the members of group, as an indexed member access reads it. */
  com.drarovan.ramona.core.Collection2 resolveIn(com.drarovan.ramona.core.Group group);
}
