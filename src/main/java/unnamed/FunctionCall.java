/*
 * Represents a call expression as a callee plus a list of argument expressions, written back as
 * source in order. Emitting and executing do nothing, and direct evaluation throws
 * IllegalStateException.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

class FunctionCall extends ExpressionNode {
   private final ExpressionNode callee;
   private final List arguments;
   FunctionCall(ExpressionNode callee, List arguments) {
      this.callee = callee;
      this.arguments = arguments;
   }
   int getPrecedence() {
      return 3;
   }
   void emit(LlvmWriter llvm) {
   }
   protected void execute() {
   }
   public void write(CodeWriter writer) throws IOException {
      this.callee.write(writer);
      // A callee f with arguments a and b is written as f!(a, b); an empty list gives f!().
      writer.write("!(");
      boolean first = true;
      Iterator iterator = this.arguments.iterator();
      while(iterator.hasNext()) {
         ExpressionNode argument = (ExpressionNode)iterator.next();
         // The first flag keeps a separator from coming before the first argument.
         if(first) {
            first = false;
         } else {
            writer.write(", ");
         }
         argument.write(writer);
      }
      writer.write(")");
   }
   DataType getOperation() {
      return null;
   }
   TypedName evaluate(LlvmWriter llvm) {
      throw new IllegalStateException();
   }
   public ExpressionNode duplicate() {
      return null;
   }
   public BaseStatement copyStatement() {
      return this.duplicate();
   }
   public AbstractNode copyNode() {
      return this.duplicate();
   }
   public Object clone() {
      return this.duplicate();
   }
}
