/*
 * A statement made of a label and one operand expression, written as the label, a space, the
 * operand and a statement end.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

public class LabeledStatement extends Annotation {
   private final ExpressionNode operand;
   LabeledStatement(String label, ExpressionNode operand) {
      super(label);
      this.operand = operand;
   }
   public void write(CodeWriter writer) throws IOException {
      writer.write(this.getLabel() + " ");
      this.operand.write(writer);
      writer.endStatement();
   }
   public LabeledStatement copy() {
      // The operand goes through duplicate and the location carries over, so errors on the copy
      // point at the same source place.
      LabeledStatement copied = new LabeledStatement(this.getLabel(), this.operand.duplicate());
      copied.setLocation(this.getLocation());
      return copied;
   }
   public ExpressionNode getOperand() {
      return this.operand;
   }
   public AbstractNode copyNode() {
      return this.copy();
   }
   public Object clone() {
      return this.copy();
   }
}
