package unnamed;

/**
 * Base for binary expressions whose result type is a BoolType and never a boolean; the
 * boolean-right and vectorized flags are all false.
 */
abstract class AbstractBinaryExpression extends BinaryExpr {
   AbstractBinaryExpression(ExpressionNode left, ExpressionNode right) {
      super(left, right);
   }
   DataType getOperation() {
      // Result type is either unset or a BoolType; any other type here breaks that rule.
      assert AssertUtil.check(this.resultType == null || this.resultType instanceof BoolType);
      return this.resultType;
   }
   public boolean isVectorized() {
      return false;
   }
   public boolean allowsBoolResult() {
      return false;
   }
   public boolean allowsBoolRight() {
      return false;
   }
   public abstract AbstractBinaryExpression copy();
   void emit(LlvmWriter llvm) {
   }
   public BinaryExpr copyBinary() {
      return this.copy();
   }
   public ExpressionNode duplicate() {
      return this.copy();
   }
   public BaseStatement copyStatement() {
      return this.copy();
   }
   public AbstractNode copyNode() {
      return this.copy();
   }
   public Object clone() {
      return this.copy();
   }
}
