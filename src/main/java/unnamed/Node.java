package unnamed;

/**
 * A node of a scope of names: a member, scope or value, each with the type of its value.
 */
public interface Node extends com.drarovan.ramona.core.Context2 {
    Object getValueType();
}
