package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

/**
 * Value of a vector.
 */
final class VectorValue extends ExpressionNode {

   // Members.
   private ExpressionNode elements;
   private VectorType vectorType;


   /**
    * Creates a new vector value expression.
    *
    * @param elements_ the expressions making up the vector
    */
   public VectorValue(ExpressionNode elements_) {
      // elements is one expression that stands for the repeated element, not a list.
      elements = elements_;
   }


   /**
    * Returns the operator precedence.
    *
    * @return the operator precedence
    */
   @Override
   int getPrecedence() {
      return 0;
   }


   /**
    * Returns the type of this expression.
    *
    * @return a DataType, possibly unresolved, or null
    */
   @Override
   DataType getOperation() {
      return vectorType;
   }


   /**
    * Sets this expression scope.
    *
    * @param scope the code scope
    */
   @Override
   public void setScope(CodeScope scope)
      throws DuplicateTypeException, DuplicateDeclarationException {
      super.setScope(scope);
      elements.setScope(getScope());
   }


   /**
    * Returns a newly allocated copy of this expression node.
    *
    * @return a new ExpressionNode
    */
   @Override
   public ExpressionNode duplicate() {
      // The elements are duplicated; vectorType is rebuilt when the copy runs.
      VectorValue copy = new VectorValue(elements.duplicate());
      copy.setLocation(getLocation());
      return copy;
   }


   /**
    * Executes the node.
    */
   @Override
   protected void execute() throws LocatedException {
      elements.run();
      // The element type is taken after simplification, so the vector type reflects the folded
      // expression.
      elements = elements.simplify2();
      vectorType = new VectorType(elements.getOperation());
      // The new type gets the node's scope so it can resolve names.
      vectorType.setScope(getScope());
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
   public VectorValue simplifyInner() throws LocatedException {
      // Simplifies the elements in place and returns this node, so the node keeps its identity.
      elements = elements.simplify2();
      return this;
   }


   /**
    * Writes the expression to an output stream.
    *
    * @param out an output stream
    * @exception IOException if an I/O error occurs while writing to the stream
    */
   @Override
   public void write(CodeWriter out) throws IOException {
      out.print('[');
      elements.write(out);
      // Written as "[expr...]", the same form VectorType uses.
      out.print("...]");
   }


   /**
    * Returns the vector elements.
    *
    * @return the vector element expression node
    */
   public ExpressionNode getElements() {
      return elements;
   }


   /**
    * Emits an expression evaluation.
    *
    * @param writer the statement writer
    * @return never returns normally
    */
   @Override
   TypedName evaluate(LlvmWriter writer) {
      // A vector value is never evaluated on its own; reaching here is a caller error.
      throw new IllegalStateException();
   }


   /**
    * Simplifies the expression.
    *
    * @return the simplified node
    * @exception LocatedException if an error occurs
    */
   @Override
   public ExpressionNode simplify2() throws LocatedException {
      return simplifyInner();
   }


   /**
    * Copies the statement.
    *
    * @return a new BaseStatement
    */
   @Override
   public BaseStatement copyStatement() {
      return duplicate();
   }


   /**
    * Resolves the statement.
    *
    * @return the result statement
    * @exception LocatedException if a syntax error occurs
    */
   @Override
   public BaseStatement resolve() throws LocatedException {
      return simplifyInner();
   }


   /**
    * Simplifies the expression.
    *
    * @return the simplified node
    * @exception LocatedException if an error occurs
    */
   @Override
   public AbstractNode simplify() throws LocatedException {
      return simplifyInner();
   }


   /**
    * Copies the expression.
    *
    * @return a new AbstractNode
    */
   @Override
   public AbstractNode copy() {
      return duplicate();
   }


   /**
    * Clones this object.
    *
    * @return an object cloned from this object
    */
   @Override
   public Object clone() {
      return duplicate();
   }

}
