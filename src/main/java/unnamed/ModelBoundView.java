package unnamed;

/**
 * A panel bound to a module model: the scope its expressions are evaluated in, and its type and
 * itself under each of its roles.
 */
public interface ModelBoundView {

    com.drarovan.ramona.core.Ref getRef();

    boolean hasScope();

    com.drarovan.ramona.expression.eval.Scope getScope();

    TimelineBaseType getTimelineBaseType();

    AbstractTimelineBase asTimelineBase();

    TextContext getGroupType();

    com.drarovan.ramona.core.Context2 asContext();

    ComponentGroupType getComponentGroupType();

    Component asComponentGroup();

    ComponentType getComponentType();

    Component asComponent();

    ViewBaseType getViewBaseType();

    Component asViewBase();

    com.drarovan.ramona.core.Group asGroup();

    ContextType getContextType();

  // The accessors BaseModelPanel answers: itself, or the object it stands for, at each level of its chain.
  void activate();
}
