/*
 * Base class for two-operand expressions. setScope passes the scope to the operands. execute
 * checks both operand types and brings them to one shared resultType by casting or broadcasting.
 * simplify2 folds constant operands through the foldDouble, foldLong and foldBool hooks. evaluate
 * generates both operands and then picks emitSigned, emitUnsigned, emitFloat or emitBool from the
 * operand element type. Every hook throws IllegalStateException by default, so a subclass must
 * override each hook it can reach. The calls are expected in the order setScope, execute (through
 * run), simplify2, evaluate.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

abstract class BinaryExpr extends ExpressionNode {
   /**
    * execute replaces both operands with their wrapped, simplified, cast or broadcast forms, so
    * after analysis they may no longer be the nodes given to the constructor.
    */
   ExpressionNode left;
   ExpressionNode right;
   /**
    * Stays null until execute has chosen the shared type; simplify2 asserts that it is set.
    */
   DataType resultType;

   BinaryExpr(ExpressionNode left, ExpressionNode right) {
      assert AssertUtil.check(left != null);

      assert AssertUtil.check(right != null);

      this.left = left;
      this.right = right;
   }

   /**
    * An operand that already has a scope keeps it; only operands without a scope inherit this
    * node's scope.
    */
   public void setScope(CodeScope scope) throws DuplicateTypeException, DuplicateDeclarationException {
      super.setScope(scope);
      if (!this.left.isScopeSet()) {
         this.left.setScope(this.getScope());
      }

      if (!this.right.isScopeSet()) {
         this.right.setScope(this.getScope());
      }

   }

   DataType getOperation() {
      return this.resultType;
   }

   /**
    * Prints the left operand, the operator padded with one space on each side, then the right
    * operand; with op "+" the output is left + right.
    */
   void writeOperator(CodeWriter output, String op) throws IOException {
      this.writeOperand(output, this.left);
      output.print(" " + op + " ");
      this.writeOperand(output, this.right);
   }

   /**
    * Rejects a scalar operand by kind: a BoolType fails when allowsBoolLeft is false, an IntType
    * when allowsBoolRight is false, and a FloatingType when allowsBoolResult is false.
    */
   private void checkScalarOperand(CastHandler type) throws OperatorNotApplicableException {
     if (type instanceof BoolType && !this.allowsBoolLeft() || type instanceof IntType && !this.allowsBoolRight() || type instanceof FloatingType && !this.allowsBoolResult()) {
         throw new OperatorNotApplicableException(this, type);
      }
   }

   /**
    * A vector operand is judged by its element type. When isVectorized is false, only a length-1
    * vector is accepted, and its element type is checked recursively.
    */
   private void checkWrappedOperand(LlvmVectorType type) throws OperatorNotApplicableException {
      if (!this.isVectorized()) {
         // Without vector support only single-element vectors are accepted.
         if (type.getLength() == 1L) {
            this.checkOperandType(type.getElementType());
         } else {
            throw new OperatorNotApplicableException(this, type);
         }
      } else {
         CastHandler elementType = type.getElementType();
         if (!(elementType instanceof CastHandler)) {
            throw new OperatorNotApplicableException(this, elementType);
         }

         this.checkScalarOperand(elementType);
      }

   }

   /**
    * Vectors go to the vector check. Any other type must be a CastHandler, or
    * OperatorNotApplicableException is thrown.
    */
   private void checkOperandType(DataType type) throws OperatorNotApplicableException {
      if (type instanceof LlvmVectorType) {
         this.checkWrappedOperand((LlvmVectorType)type);
      } else {
         if (!(type instanceof CastHandler)) {
            throw new OperatorNotApplicableException(this, type);
         }

         this.checkScalarOperand((CastHandler)type);
      }

   }

   /**
    * Each operand is wrapped in a ValueWrapper, run and simplified before its type is read. The
    * operand must be ready at that point, because the canonical types taken below decide which
    * casts are inserted.
    */
   protected void execute() throws LocatedException {
      this.left = new ValueWrapper(this.left);
      this.left.run();
      this.left = this.left.simplify2();
      assert AssertUtil.check(this.left.getOperation().isReady());

      this.right = new ValueWrapper(this.right);
      this.right.run();
      this.right = this.right.simplify2();
      assert AssertUtil.check(this.right.getOperation().isReady());

      // Without vectorization, single-element vectors are reduced to their element so that they
      // take the scalar path below.
      if (!this.isVectorized()) {
         this.left = TypeUtil.unwrapSingleElement(this.left);
         this.right = TypeUtil.unwrapSingleElement(this.right);
      }

      DataType leftType = this.left.getOperation().getCanonical();
      DataType rightType = this.right.getOperation().getCanonical();
      this.checkOperandType(leftType);
      this.checkOperandType(rightType);
      LlvmVectorType leftVector = leftType instanceof LlvmVectorType ? (LlvmVectorType)leftType : null;
      LlvmVectorType rightVector = rightType instanceof LlvmVectorType ? (LlvmVectorType)rightType : null;
      CastHandler leftElement = leftVector != null ? leftVector.getElementType() : null;
      CastHandler rightElement = rightVector != null ? rightVector.getElementType() : null;
      // Bring both operands to a common result type, casting or widening one side.
      if (leftType.equals(rightType)) {
         this.resultType = leftType;
      } else if (leftType instanceof CastHandler && rightType instanceof CastHandler) {
         // Mismatched scalars: the left side is cast up to the right type for the listed pairs.
         // For example, an AnyIntType left with a FloatingType right casts the left, and the
         // result takes the floating type.
         if (leftType instanceof AnyIntType && rightType instanceof FloatingType || leftType instanceof AnyIntType && rightType instanceof IntType || leftType instanceof NodeFactory && rightType instanceof FloatingType) {
            this.left = CastExpression.analyzeCast(this.left, rightType, this.getScope());
            this.resultType = rightType;
         } else {
            // This is the mirrored set of pairs, where the right side is cast to the left type.
            // Any other pair of different scalar types is a type mismatch.
            if ((!(rightType instanceof AnyIntType) || !(leftType instanceof FloatingType)) && (!(rightType instanceof AnyIntType) || !(leftType instanceof IntType)) && (!(rightType instanceof NodeFactory) || !(leftType instanceof FloatingType))) {
               throw new TypeMismatchException(this);
            }

            this.right = CastExpression.analyzeCast(this.right, leftType, this.getScope());
            this.resultType = leftType;
         }
      } else if (leftType instanceof LlvmVectorType && rightType instanceof CastHandler) {
         this.right = CastExpression.analyzeCast(this.right, leftElement, this.getScope());
         this.right = leftVector.broadcast(this.right);
         this.right.run();
         this.resultType = leftType;
      } else if (rightType instanceof LlvmVectorType && leftType instanceof CastHandler) {
         this.left = CastExpression.analyzeCast(this.left, rightElement, this.getScope());
         this.left = rightVector.broadcast(this.left);
         this.left.run();
         this.resultType = rightType;
      } else {
         // Only the case of two vectors remains here; any other mix of types is rejected.
         if (!(leftType instanceof LlvmVectorType) || !(rightType instanceof LlvmVectorType)) {
            throw new TypeMismatchException(leftType, rightType, this.getLocation());
         }

         // Same element type with one side of length 1: element 0 of that side is broadcast to the
         // other vector's type. For example, a length-1 left vector and a length-4 right vector
         // give a result of the right vector's type.
         if (leftElement.equals(rightElement) && leftVector.getLength() == 1L) {
            this.left = rightVector.broadcast(new ArrayAccessExpr(this.left, new IntConstant(0L)));
            this.left.run();
            this.resultType = rightType;
         } else if (rightElement.equals(leftElement) && rightVector.getLength() == 1L) {
            this.right = leftVector.broadcast(new ArrayAccessExpr(this.right, new IntConstant(0L)));
            this.right.run();
            this.resultType = leftType;
         } else if (leftElement instanceof AnyIntType && rightElement instanceof FloatingType || leftElement instanceof AnyIntType && rightElement instanceof IntType || leftElement instanceof NodeFactory && rightElement instanceof FloatingType) {
            this.left = CastExpression.analyzeCast(this.left, rightType, this.getScope());
            this.resultType = rightType;
         } else {
            if ((!(rightElement instanceof AnyIntType) || !(leftElement instanceof FloatingType)) && (!(rightElement instanceof AnyIntType) || !(leftElement instanceof IntType)) && (!(rightElement instanceof NodeFactory) || !(leftElement instanceof FloatingType))) {
               throw new TypeMismatchException(leftType, rightType, this.getLocation());
            }

            this.right = CastExpression.analyzeCast(this.right, leftType, this.getScope());
            this.resultType = leftType;
         }
      }

   }

   void emit(LlvmWriter writer) {
   }

   /**
    * Folding needs both operands to be constants of the same kind, such as two IntConstants or two
    * DoubleValues. A mixed pair, or any non-constant, returns this node unchanged.
    */
   public ExpressionNode simplify2() throws LocatedException {
      assert AssertUtil.check(this.isDone());

      assert AssertUtil.check(this.resultType != null);

      assert AssertUtil.check(this.left.isSimplified());

      assert AssertUtil.check(this.right.isSimplified());

      assert AssertUtil.check(this.resultType.isSimplified());

      // Fold the operation when both operands are constants of the same kind.
      if (this.left instanceof DoubleValue && this.right instanceof DoubleValue) {
         // Each folded constant takes this node's scope and location and is run before it is
         // returned, so that callers receive a finished node.
         ExpressionNode folded = new DoubleValue((FloatingType)this.resultType, this.foldDouble(((DoubleValue)this.left).value, ((DoubleValue)this.right).value));
         folded.setScope(this.getScope());
         folded.setLocation(this.getLocation());
         folded.run();
         return folded;
      } else if (!(this.left instanceof IntConstant) || !(this.right instanceof IntConstant)) {
         if (this.left instanceof BooleanLiteral && this.right instanceof BooleanLiteral) {
            ExpressionNode folded = BooleanLiteral.create(this.foldBool(((BooleanLiteral)this.left).value, ((BooleanLiteral)this.right).value), this.getScope());
            folded.setScope(this.getScope());
            folded.setLocation(this.getLocation());
            folded.run();
            return folded;
         } else {
            return this;
         }
      } else {
         // If a subclass's foldLong returned a + b, operands 2 and 3 would fold into one
         // IntConstant 5 of resultType.
         ExpressionNode folded = new IntConstant((IntType)this.resultType, this.foldLong(((IntConstant)this.left).getValue(), ((IntConstant)this.right).getValue()));
         folded.setScope(this.getScope());
         folded.setLocation(this.getLocation());
         folded.run();
         return folded;
      }
   }

   /**
    * Folding hooks throw by default. A subclass overrides only those for constant kinds its
    * operator can hold.
    */
   boolean foldBool(boolean a, boolean b) {
      throw new IllegalStateException();
   }

   long foldLong(long a, long b) throws DivisionByZeroException {
      throw new IllegalStateException();
   }

   double foldDouble(double a, double b) throws DivisionByZeroException {
      throw new IllegalStateException();
   }

   /**
    * Hook for subclasses. Returning false here makes execute unwrap single-element vectors and
    * makes the operand checks reject longer vectors.
    */
   boolean isVectorized() {
      return true;
   }

   boolean allowsBoolLeft() {
      return true;
   }

   boolean allowsBoolRight() {
      return true;
   }

   boolean allowsBoolResult() {
      return true;
   }

   /**
    * The operand type used for dispatch is the element type of whichever side is a vector; when
    * neither side is a vector, it is the left operand's type. execute has already made the two
    * sides agree.
    */
   public TypedName evaluate(LlvmWriter writer) throws IOException, LocatedException {
      assert AssertUtil.check(!this.left.getOperation().isReference());

      assert AssertUtil.check(!this.right.getOperation().isReference());

      this.left.generate(writer);
      this.right.generate(writer);
      DataType operandType;
      if (this.left.getOperation() instanceof LlvmVectorType) {
         operandType = ((LlvmVectorType)this.left.getOperation()).getElementType();
      } else if (this.right.getOperation() instanceof LlvmVectorType) {
         operandType = ((LlvmVectorType)this.right.getOperation()).getElementType();
      } else {
         operandType = this.left.getOperation();
      }

      assert AssertUtil.check(
              !operandType.isReference());

      // IntType signedness decides between the signed and unsigned emitters, so both must be
      // overridden when integer operands are allowed.
      if (operandType instanceof IntType) {
         if (((IntType)operandType).isSigned()) {
            this.result = this.emitSigned(writer, this.left.getResult(), this.right.getResult());
         } else {
            this.result = this.emitUnsigned(writer, this.left.getResult(), this.right.getResult());
         }
      } else if (operandType instanceof FloatingType) {
         this.result = this.emitFloat(writer, this.left.getResult(), this.right.getResult());
      } else {
         if (!(operandType instanceof BoolType)) {
            throw new IllegalStateException();
         }

         this.result = this.emitBool(writer, this.left.getResult(), this.right.getResult());
      }

      assert AssertUtil.check(
              !this.result.type.isStorable());

      // The result must be nullable exactly when each operand is nullable.
      assert AssertUtil.check(
              !(this.resultType.isNullable() ^ this.left.getOperation().isNullable()));

      assert AssertUtil.check(
              !(this.resultType.isNullable() ^ this.right.getOperation().isNullable()));

      return this.result;
   }

   TypedName emitBool(LlvmWriter writer, TypedName lhs, TypedName rhs) throws IOException {
      throw new IllegalStateException();
   }

   TypedName emitSigned(LlvmWriter writer, TypedName lhs, TypedName rhs) throws IOException {
      throw new IllegalStateException();
   }

   TypedName emitUnsigned(LlvmWriter writer, TypedName lhs, TypedName rhs) throws IOException {
      throw new IllegalStateException();
   }

   TypedName emitFloat(LlvmWriter writer, TypedName lhs, TypedName rhs) throws IOException {
      throw new IllegalStateException();
   }

   /**
    * duplicate, copyStatement, copy and clone all delegate here, so each subclass defines how it
    * is copied only once.
    */
   public abstract BinaryExpr copyBinary();

   public ExpressionNode getLeft() {
      return this.left;
   }

   public ExpressionNode getRight() {
      return this.right;
   }

   public ExpressionNode duplicate() {
      return this.copyBinary();
   }

   public BaseStatement copyStatement() {
      return this.copyBinary();
   }

   /**
    * resolve and simplify both delegate to constant folding.
    */
   public BaseStatement resolve() throws LocatedException {
      return this.simplify2();
   }

   public AbstractNode simplify() throws LocatedException {
      return this.simplify2();
   }

   public AbstractNode copy() {
      return this.copyBinary();
   }

   public Object clone() {
      return this.copyBinary();
   }
}
