package unnamed;

public interface ParameterContext
        extends ParameterBase2, ModelEnvironment, ParentContext, ScopeContext, unnamed.facet.TrackContext {

    /**
     * Accessors only; this interface holds no values itself.
     */
    com.drarovan.ramona.core.ValueSource getSource();

    com.drarovan.ramona.core.ValueRef getLeft();

    com.drarovan.ramona.core.ValueRef getRight();

    ParameterOwner getStartTime();

    ParameterOwner getEndTime();

    boolean isMuted();

    Marker getMarker();

    com.drarovan.ramona.core.ValueRef getTarget();

    com.drarovan.ramona.core.ValueRef getSelection();

    com.drarovan.ramona.core.ValueRef getOwner();

    /** The keys of the parameter's enabled flag, value and value calls, as the generated accessors name them. */
    Object enabledProperty();

    Object valueProperty();

    Object valuesCall();

    Object valuesBaseCall();

    /** The key under which the parameter's values attach to it. */
    Object getRoot();

    /** The descriptor of the observable parameters. */
    ParameterContextType INSTANCE = ParameterContextType.INSTANCE;
}
