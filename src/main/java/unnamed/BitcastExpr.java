/*
 * Reinterprets a numeric value as another numeric type. setScope scopes both the operand and the
 * target type. execute runs both and checks them: the operand type and the target must each be a
 * CastHandler, or an instance of one, and their getKind values must be equal. simplify2 drops the
 * cast entirely when the operand already has the target type. That is why evaluate asserts that
 * the two types differ before it emits writer.bitcast.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

class BitcastExpr extends ExpressionNode {
   private ExpressionNode operand;
   private DataType targetType;

   BitcastExpr(ExpressionNode operand, DataType targetType) {
      assert AssertUtil.check(operand != null);

      assert AssertUtil.check(targetType != null);

      this.operand = operand;
      this.targetType = targetType;
   }

   public ExpressionNode duplicate() {
      BitcastExpr copy = new BitcastExpr(this.operand.duplicate(), this.targetType.copyType());
      copy.setLocation(this.getLocation());
      return copy;
   }

   public void setScope(CodeScope scope) throws DuplicateTypeException, DuplicateDeclarationException {
      super.setScope(scope);
      this.operand.setScope(scope);
      ((AbstractNode)this.targetType).setScope(scope);
   }

   private static boolean isNumeric(DataType type) {
      // Accepts a type that is a CastHandler directly, or one whose isInstanceOf reports
      // CastHandler.
      return type instanceof CastHandler || type.isInstanceOf(CastHandler.class);
   }

   protected void execute() throws LocatedException {
      this.operand = new ValueWrapper(new ValueWrapper(this.operand));
      this.operand.run();
      this.operand = this.operand.simplify2();
      this.targetType.run();
      this.targetType = this.targetType.reduce();
      if (!isNumeric(this.operand.getOperation())) {
         throw new LocatedException("The following expression is not suitable for bitcast: " + this.operand.toSource() + ", because its type is not a number or a vector of number");
      } else if (!isNumeric(this.targetType)) {
         throw new LocatedException("The following type is not suitable for bitcast: " + this.targetType.toSource() + ", because it is not a number or a vector of number");
      } else if (this.operand.getOperation().getKind() != this.targetType.getKind()) {
         throw new LocatedException("bitcast only works with types of the same size", this.getLocation());
      }
   }

   void emit(LlvmWriter writer) {
   }

   /**
    * When the operand's type already equals the target type, the operand itself replaces this
    * node.
    */
   public ExpressionNode simplify2() throws LocatedException {
      assert AssertUtil.check(this.isDone());

      assert AssertUtil.check(this.operand.isSimplified());

      assert AssertUtil.check(this.targetType.isSimplified());

      return this.operand.getOperation().equals(this.targetType) ? this.operand : this;
   }

   /**
    * Source form is reinterpret_cast(operand, type).
    */
   public void write(CodeWriter output) throws IOException {
      output.print("reinterpret_cast(");
      this.operand.write(output);
      output.print(", ");
      this.targetType.write(output);
      output.print(")");
   }

   DataType getOperation() {
      return this.targetType;
   }

   int getPrecedence() {
      return 2;
   }

   /**
    * The operand is evaluated first, and its result value is passed to the writer together with
    * the target type.
    */
   TypedName evaluate(LlvmWriter writer) throws IOException, LocatedException {
      assert AssertUtil.check(this.isDone());

      assert AssertUtil.check(this.isSimplified());

      assert AssertUtil.check(
              !this.targetType.equals(this.operand.getOperation()));

      this.result = writer.bitcast(this.operand.evaluate(writer), this.targetType);
      return this.result;
   }

   public BaseStatement copyStatement() {
      return this.duplicate();
   }

   public BaseStatement resolve() throws LocatedException {
      return this.simplify2();
   }

   public AbstractNode simplify() throws LocatedException {
      return this.simplify2();
   }

   public AbstractNode copy() {
      return this.duplicate();
   }

   public Object clone() {
      return this.duplicate();
   }
}
