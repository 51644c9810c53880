package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

/**
 * Binary expression with div operator.
 */
final class DivExpr extends BinaryExpr {

   /**
    * Creates a binary operation node.
    *
    * @param left_ the left expression
    * @param right_ the right expression
    */
   DivExpr(ExpressionNode left_, ExpressionNode right_) {
      super(left_, right_);
   }

   /**
    * @return the operator precedence
    */
   @Override
   int getPrecedence() {
      // Division shares precedence 5 with the other multiplicative operators, so writeInfix can
      // decide where parentheses are needed.
      return 5;
   }


   /**
    * Writes the expression to an output stream.
    *
    * @param out an output stream
    * @exception IOException if an I/O error occurs while writing to the stream
    */
   @Override
   public void write(CodeWriter out) throws IOException {
      writeOperator(out, "/");
   }


   /**
    * Computes a (float, float) operation.
    *
    * @param left the left operand
    * @param right the right operand
    * @return the operation result
    * @exception DivisionByZeroException when a constant  expression has
    * a zero divisor
    */
   @Override
   public double foldDouble(double left, double right)
      throws DivisionByZeroException {
      // Both 0.0 and -0.0 compare equal to 0.0, so either one raises the error instead of giving
      // an infinity or NaN.
      if (right == 0.0)
         throw new DivisionByZeroException(getLocation());
      return left/right;
   }


   /**
    * Computes a (int, int) operation.
    *
    * @param left the left operand
    * @param right the right operand
    * @return the operation result
    * @exception DivisionByZeroException when a constant  expression has
    * a zero divisor
    */
   @Override
   public long foldLong(long left, long right) throws DivisionByZeroException {
      // A zero divisor is reported at the source location rather than surfacing as an
      // ArithmeticException. Long.MIN_VALUE / -1 still wraps back to Long.MIN_VALUE.
      if (right == 0L)
         throw new DivisionByZeroException(getLocation());
      return left/right;
   }


   /**
    * Tells whether the binary operator accepts (bool, bool) operands.
    *
    * @return true if it accepts bool operands
    */
   @Override
   public boolean allowsBoolLeft() {
      // Division is not defined on boolean operands.
      return false;
   }


   /**
    * Visits this expression node.
    *
    * @param writer the output code writer
    */
   @Override
   void emit(LlvmWriter writer) {
   }


   /**
    * Simplifies the expression.
    *
    * @return the simplified node
    * @exception LocatedException if an error occurs
    */
   @Override
   public ExpressionNode simplify2() throws LocatedException {
      // When the base class folds the node (for example two constants), that result wins and the
      // identity rules below are skipped.
      ExpressionNode this2 = super.simplify2();
      if (this2 != this)
         return this2;
      // x / 1.0 gives x, so the division is dropped.
      if (right instanceof DoubleValue && ((DoubleValue)right).getValue() == 1.0)
         return left;
      if (right instanceof IntConstant && ((IntConstant)right).getValue() == 1L)
         return left;
      // 0 / x is folded to the zero on the left only when x is a constant that keeps that result
      // (a positive float or a nonzero integer), so no divisor evaluation is dropped.
      if (left instanceof DoubleValue && ((DoubleValue)left).getValue() == 0.0
          && right instanceof DoubleValue && ((DoubleValue)right).getValue() > 0.0)
         return left;
      if (left instanceof IntConstant && ((IntConstant)left).getValue() == 0L
          && right instanceof IntConstant && ((IntConstant)right).getValue() != 0L)
         return left;
      return this;
   }


   /**
    * Writes signed code for the binary operation.
    *
    * @param writer the LLVM writer
    * @param leftVal the left hand side value
    * @param rightVal the right hand side value
    * @return the binary operation result
    * @exception IOException if an I/O error occurs while writing code
    */
   @Override
   public TypedName emitSigned(LlvmWriter writer, TypedName leftVal, TypedName rightVal)
      throws IOException {
      // Signed integer division; LLVM leaves division by zero and MIN / -1 undefined at run time.
      return writer.sdiv(leftVal, rightVal);
   }


   /**
    * Writes unsigned code for the binary operation.
    *
    * @param writer the LLVM writer
    * @param leftVal the left hand side value
    * @param rightVal the right hand side value
    * @return the binary operation result
    * @exception IOException if an I/O error occurs while writing code
    */
   @Override
   public TypedName emitUnsigned(LlvmWriter writer, TypedName leftVal, TypedName rightVal)
      throws IOException {
      // Unsigned division, used when the operand type is unsigned, so that large values are not
      // read as negative.
      return writer.udiv(leftVal, rightVal);
   }


   /**
    * Writes float code for the binary operation.
    *
    * @param writer the LLVM writer
    * @param leftVal the left hand side value
    * @param rightVal the right hand side value
    * @return the binary operation result
    * @exception IOException if an I/O error occurs while writing code
    */
   @Override
   public TypedName emitFloat(LlvmWriter writer, TypedName leftVal, TypedName rightVal)
      throws IOException {
      return writer.fdiv(leftVal, rightVal);
   }


   /**
    * Copies the node.
    *
    * @return a new DivExpr
    */
   public DivExpr copyDiv() {
      // Both operands are duplicated so the copy can be simplified apart from this node.
      DivExpr e = new DivExpr(left.duplicate(), right.duplicate());
      e.setLocation(getLocation());
      return e;
   }


   /**
    * Copies the node.
    *
    * @return a new BinaryExpr
    */
   @Override
   public BinaryExpr copyBinary() {
      return copyDiv();
   }


   /**
    * Returns a newly allocated copy of this expression node.
    *
    * @return a new ExpressionNode
    */
   @Override
   public ExpressionNode duplicate() {
      return copyDiv();
   }


   /**
    * Returns a newly allocated copy of this object.
    *
    * @return a BaseStatement
    */
   @Override
   public BaseStatement copyStatement() {
      return copyDiv();
   }


   /**
    * Resolves the statement.
    *
    * @return the result statement
    * @exception LocatedException if a syntax error occurs
    */
   @Override
   public BaseStatement resolve() throws LocatedException {
      return simplify2();
   }


   /**
    * Simplifies the expression.
    *
    * @return the simplified node
    * @exception LocatedException if an error occurs
    */
   @Override
   public AbstractNode simplify() throws LocatedException {
      return simplify2();
   }


   /**
    * Copies the expression.
    *
    * @return a new AbstractNode
    */
   @Override
   public AbstractNode copy() {
      return copyDiv();
   }


   /**
    * Clones this node.
    *
    * @return an object cloned from this object
    */
   @Override
   public Object clone() {
      return copyDiv();
   }

}
