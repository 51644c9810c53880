package unnamed;

/**
 * A source of expressions; it declares the accessors of its implementer.
 */
public interface ExpressionSource extends SourceElement {

  // The accessors AbstractTimelineNode answers: itself, or the object it stands for, at each level of its chain.
  com.drarovan.ramona.core.ExpressionContext getExpressionContext();

  LayoutPeer getLayoutPeer();

  PaddedBox getPaddedBox();

  TextContext getTextContext();

  com.drarovan.ramona.core.Group getGroup();

  BwpContext getBwpContext();
}
