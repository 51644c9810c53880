package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

/**
 * Array access operator.
 */
final class ArrayAccessExpr extends ExpressionNode {

   // Members.
   private ExpressionNode array;
   private ExpressionNode index;
   /**
    * Set in execute; null until the node has run.
    */
   private DataType arrayType;      // type of the simplified array
   private DataType resultType;


   /**
    * Creates an array access expression.
    */
   public ArrayAccessExpr(ExpressionNode array_, ExpressionNode index_) {
      array = array_;
      index = index_;
   }


   /**
    * Returns the operator precedence.
    *
    * @return the operator precedence
    */
   @Override
   int getPrecedence() {
      return 2;
   }


   /**
    * Sets the expression scope.
    *
    * @param scope the code scope
    */
   @Override
   public void setScope(CodeScope scope)
      throws DuplicateTypeException, DuplicateDeclarationException {
      super.setScope(scope);
      if (!array.isScopeSet())
         array.setScope(getScope());
      if (!index.isScopeSet())
         index.setScope(getScope());
   }


   /**
    * Returns the type of this expression.
    *
    * @return a DataType, possibly unresolved, or null
    */
   @Override
   DataType getOperation() {
      return resultType;
   }


   /**
    * Writes the expression to an output stream.
    *
    * @param out an output stream
    * @exception IOException if an I/O error occurs while writing to the stream
    */
   @Override
   public void write(CodeWriter out) throws IOException {
      // The array operand goes in parentheses only when it binds more loosely than indexing.
      if (getPrecedence() < array.getPrecedence()) {
         out.print('(');
         array.write(out);
         out.print(')');
      } else {
         array.write(out);
      }
      out.print('[');
      index.write(out);
      out.print(']');
   }


   /**
    * Executes the node.
    */
   @Override
   protected void execute() throws LocatedException {
      // The index is wrapped first so that a reference is read as a value before the type check.
      index = new ValueWrapper(index);
      array.run();
      array = array.simplify2();
      // An array with a deferred type is wrapped to read its value, since only a constant type can
      // be indexed.
      if (array.getOperation().isDeferred())
         array = ValueWrapper.wrap(array);
      if (!array.getOperation().isConstant())
         throw new ArrayTypeException(array);
      arrayType = array.getOperation();
      assert AssertUtil.check(arrayType.isSimplified());
      if (arrayType.isReference()) {
         // Indexing an element pointer gives another element pointer to the canonical element
         // type.
         resultType = new PointerType3(arrayType.getCanonical().unwrap());
         if (arrayType.isDeferred() || arrayType.getCanonical() instanceof PointerType2) {
            // A deferred element pointer gets one more wrapping, run and simplify so it yields a
            // usable pointer value.
            array = new ValueWrapper(array);
            array.setScope(getScope());
            array.run();
            array = array.simplify2();
         }
      } else if (arrayType instanceof ArrayType || arrayType instanceof PointerType2)
         resultType = new PointerType3(arrayType.unwrap());
      else
         resultType = arrayType.unwrap();
      // A newly made result type needs this scope before it can be resolved.
      if (!resultType.isScopeSet())
         resultType.setScope(getScope());
      index.run();
      index = index.simplify2();
      assert AssertUtil.check(
         !index.getOperation().isReference(),
         "The index must have been previously dereferenced"
      );
      // Only integer indexes are allowed; the error names any_int as the expected type.
      if (!(index.getOperation() instanceof IntType))
         throw new TypeMismatchException(index, AnyIntType.getInstance());
      // Bounds are checked at compile time only for constant indexes; others are not checked here.
      if (index instanceof IntConstant) {
         long indexValue = ((IntConstant)index).getValue();
         if (!arrayType.canRepresent(indexValue))
            throw new ArrayAccessException(this);
      }
   }


   /**
    * Copies the expression node.
    *
    * @return a new ArrayAccessExpr
    */
   public ArrayAccessExpr copyArrayAccess() {
      ArrayAccessExpr copy = new ArrayAccessExpr(array.duplicate(), index.duplicate());
      copy.setLocation(getLocation());
      return copy;
   }


   /**
    * Simplifies the expression.
    *
    * @return the simplified node
    * @exception LocatedException if an error occurs
    */
   @Override
   public ExpressionNode simplify2() throws LocatedException {
      // Simplification is done in execute; this call only checks that state.
      assert AssertUtil.check(array.isSimplified());
      assert AssertUtil.check(index.isSimplified());
      assert AssertUtil.check(arrayType != null ? arrayType.isSimplified() : true);
      assert AssertUtil.check(resultType != null ? resultType.isSimplified() : true);
      return this;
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
    * Returns the expression result.
    *
    * @param writer the statement writer
    * @return an object wrapping the expression result
    */
   @Override
   TypedName evaluate(LlvmWriter writer) throws IOException, LocatedException {
      TypedName c = index.evaluate(writer);
      // The index is evaluated before the array, so its code is emitted first.
      result = array.evaluateWith(writer, c);
      // The source text goes into the output as a comment when that option is on.
      writer.writeCommentIfEnabled(result.name+" = "+toSource());
      return result;
   }


   /**
    * Returns the array operand.
    *
    * @return an expression node
    */
   ExpressionNode getArray() {
      return array;
   }


   /**
    * Returns the index operand.
    *
    * @return an expression node
    */
   ExpressionNode getIndex() {
      return index;
   }



   /**
    * Copies the node.
    *
    * @return a new ExpressionNode
    */
   @Override
   public ExpressionNode duplicate() {
      return copyArrayAccess();
   }


   /**
    * Copies the statement.
    *
    * @return a new BaseStatement
    */
   @Override
   public BaseStatement copyStatement() {
      return copyArrayAccess();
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
    * Copies the node.
    *
    * @return a new AbstractNode
    */
   @Override
   public AbstractNode copy() {
      return copyArrayAccess();
   }


   /**
    * Clones this object.
    *
    * @return an object cloned from this object
    */
   @Override
   public Object clone() {
      return copyArrayAccess();
   }

}
