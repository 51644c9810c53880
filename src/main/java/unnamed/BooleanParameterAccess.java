package unnamed;

/**
 * The accessors that AbstractBooleanParameter answers besides being evaluatable: itself, or the
 * object it stands for, at each level of its chain.
 */
public interface BooleanParameterAccess extends Evaluatable {

  // The accessors AbstractBooleanParameter answers: itself, or the object it stands for, at each level of its chain.
  void attach();

  void detach();

  com.drarovan.ramona.core.TargetRef getReference();

  boolean isTrackBacked();

  com.drarovan.ramona.expression.eval.Evaluator getEvaluator();

  PeerLayout getPeerLayout();

  PaddedBox getNodeBox();

  TargetBounds getTargetBounds();

  com.drarovan.ramona.core.Context2 getContext();

  PeerStyle getPeerStyle();

  EditorDelegate getDelegate();

  com.drarovan.ramona.core.Group getGroup();

  Clip2 getClip();
}
