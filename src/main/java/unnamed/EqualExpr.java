package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

/**
 * Class representing '=='.
 */
final class EqualExpr extends AbstractBinaryExpr {

   /**
    * Creates a binary equal node.
    *
    * @param left the left expression
    * @param right the right expression
    */
   EqualExpr(ExpressionNode left, ExpressionNode right) {
      super(left, right);
   }

   /**
    * Returns the operator precedence.
    *
    * @return the operator precedence
    */
   @Override
   int getPrecedence() {
      // Equality has precedence 10, a looser binding than arithmetic, so "a + b == c" needs no
      // parentheses.
      return 10;
   }


   /**
    * Writes the expression to an output stream.
    *
    * @param out an output stream
    * @exception IOException if an I/O error occurs while writing to the stream
    */
   @Override
   public void write(CodeWriter out) throws IOException {
      writeOperator(out, "==");
   }


   /**
    * Computes a (boolean, boolean) operation.
    *
    * @param left the left operand
    * @param right the right operand
    * @return the boolean operation result
    */
   @Override
   public boolean compute(boolean left, boolean right) {
      return (left == right);
   }


   /**
    * Computes a (int, int) operation.
    *
    * @param left the left operand
    * @param right the right operand
    * @return the boolean operation result
    */
   @Override
   public boolean compute(long left, long right) {
      return (left == right);
   }


   /**
    * Computes a (float, float) operation.
    *
    * @param left the left operand
    * @param right the right operand
    * @return the boolean operation result
    */
   @Override
   public boolean compute(double left, double right) {
      // IEEE comparison: NaN never equals itself, and 0.0 equals -0.0.
      return (left == right);
   }


   /**
    * Writes code for the binary operation.
    *
    * @param writer the LLVM writer
    * @param leftVal the left hand side value
    * @param rightVal the right hand side value
    * @return the binary operation result
    * @exception IOException if an I/O error occurs while writing code
    */
   @Override
   public TypedName emitBool(LlvmWriter writer, TypedName leftVal,
      TypedName rightVal) throws IOException {
      // Pointers are equal when their addresses are equal, so an integer compare is enough.
      return writer.icmpEq(leftVal, rightVal);
   }


   /**
    * Writes code for the binary operation.
    *
    * @param writer the LLVM writer
    * @param leftVal the left hand side value
    * @param rightVal the right hand side value
    * @return the binary operation result
    * @exception IOException if an I/O error occurs while writing code
    */
   @Override
   public TypedName emitSigned(LlvmWriter writer, TypedName leftVal,
      TypedName rightVal) throws IOException {
      return writer.icmpEq(leftVal, rightVal);
   }


   /**
    * Writes code for the binary operation.
    *
    * @param writer the LLVM writer
    * @param leftVal the left hand side value
    * @param rightVal the right hand side value
    * @return the binary operation result
    * @exception IOException if an I/O error occurs while writing code
    */
   @Override
   public TypedName emitUnsigned(LlvmWriter writer, TypedName leftVal,
      TypedName rightVal) throws IOException {
      // Equality does not depend on signedness, so the signed and unsigned forms emit the same
      // icmp eq.
      return writer.icmpEq(leftVal, rightVal);
   }


   /**
    * Writes code for the binary operation.
    *
    * @param writer the LLVM writer
    * @param leftVal the left hand side value
    * @param rightVal the right hand side value
    * @return the binary operation result
    * @exception IOException if an I/O error occurs while writing code
    */
   @Override
   public TypedName emitFloat(LlvmWriter writer, TypedName leftVal,
      TypedName rightVal) throws IOException {
      // oeq is an ordered compare, so it gives false when either side is NaN, which matches
      // compute(double, double).
      return writer.fcmpOeq(leftVal, rightVal);
   }


   /**
    * Visits this expression node.
    *
    * @param writer the output code writer
    */
   @Override
   void emit(LlvmWriter writer) {}


   /**
    * Copies the node.
    *
    * @return a new EqualExpr
    */
   public EqualExpr copyEqual() {
      // The operands are duplicated so the copy does not share nodes with this expression.
      EqualExpr z = new EqualExpr(left.duplicate(), right.duplicate());
      z.setLocation(getLocation());
      return z;
   }


   /**
    * Copies the node.
    *
    * @return a new AbstractBinaryExpr
    */
   @Override
   public AbstractBinaryExpr copyComparison() {
      return copyEqual();
   }


   /**
    * Copies the node.
    *
    * @return a new BinaryExpr
    */
   @Override
   public BinaryExpr copyBinary() {
      return copyEqual();
   }


   /**
    * Returns a newly allocated copy of this expression node.
    *
    * @return a new ExpressionNode
    */
   @Override
   public ExpressionNode duplicate() {
      return copyEqual();
   }


   /**
    * Returns a newly allocated copy of this object.
    *
    * @return a BaseStatement
    */
   @Override
   public BaseStatement copyStatement() {
      return copyEqual();
   }


   /**
    * Copies the node.
    *
    * @return a new AbstractNode
    */
   @Override
   public AbstractNode copy() {
      return copyEqual();
   }


   /**
    * Clones this object.
    *
    * @return an object cloned from this object
    */
   @Override
   public Object clone() {
      return copyEqual();
   }
}
