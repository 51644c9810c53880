/*
 * Pairs a label with one value expression and writes them as the label, a space, the value and a
 * statement end.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

public class LabeledValueStatement extends Annotation {
   private final ExpressionNode operand;
   LabeledValueStatement(String label, ExpressionNode operand) {
      super(label);
      this.operand = operand;
   }
   public void write(CodeWriter writer) throws IOException {
      writer.write(this.getLabel() + " ");
      this.operand.write(writer);
      writer.endStatement();
   }
   public LabeledValueStatement copy() {
      // Copies duplicate the operand and keep the source location, so diagnostics on the copy
      // point at the original place.
      LabeledValueStatement copied = new LabeledValueStatement(this.getLabel(), this.operand.duplicate());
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
