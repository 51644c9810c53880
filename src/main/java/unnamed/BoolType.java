/*
 * The boolean type. It prints as bool and describes itself as i1. Integer and floating constants
 * convert to a BooleanLiteral that is true when nonzero. An integer value converts by comparing it
 * with zero. Only another BoolType is equal.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

public final class BoolType extends CastHandler {
   public void write(CodeWriter output) throws IOException {
      output.print("bool");
   }

   public String getDescription() {
      return "i1";
   }

   public BaseExpression visitBooleanConstant(BooleanLiteral literal) {
      return literal;
   }

   /**
    * For example, 5 becomes true and 0 becomes false. The literal takes the constant's scope and
    * is run before it is returned.
    */
   public BaseExpression visitIntConstant(IntConstant constant) throws LocatedException {
      BooleanLiteral literal = new BooleanLiteral(constant.getValue() != 0L);
      literal.setScope(constant.getScope());
      literal.run();
      return literal;
   }

   public BaseExpression visitOther(DoubleValue constant) throws LocatedException {
      BooleanLiteral literal = new BooleanLiteral(constant.getValue() != 0.0D);
      literal.setScope(constant.getScope());
      literal.run();
      return literal;
   }

   public int getKind() {
      return 1;
   }

   public int getRank() {
      return 1;
   }

   public boolean equals(Object other) {
      return other instanceof BoolType;
   }

   /**
    * The returned operation is applied later to a value: a not-equal comparison with a zero of the
    * source integer type, which yields true for any nonzero input.
    */
   protected CastOperation castFromInt(IntType sourceType) {
      // An integer converts to bool by comparing it with zero.
      return (writer, value, targetType) -> {
         return writer.icmpNe(value, writer.constIntOfType(sourceType, 0L));
      };
   }
}
