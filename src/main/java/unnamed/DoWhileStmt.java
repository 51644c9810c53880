package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

/**
 * Do-while statement
 */
final class DoWhileStmt extends BaseStatement {

   // Members.
   private BaseStatement body;
   private ExpressionNode condition;


   /**
    * Creates a new do-while loop statement.
    *
    * @param body_ the body statement
    * @param condition_ the loop condition to continue loop
    */
   DoWhileStmt(BaseStatement body_, ExpressionNode condition_) {
      body = body_;
      condition = condition_;
   }


   /**
    * Sets the statement scope.
    *
    * @param scope the code scope
    */
   @Override
   public void setScope(CodeScope scope)
      throws DuplicateTypeException, DuplicateDeclarationException {
      // Each loop gets its own child scope so that break/continue labels and declarations stay
      // inside it.
      super.setScope(new CodeScope(scope, "do-while"));
      getScope().markLoop();
      body.setScope(getScope());
      condition.setScope(getScope());
   }


   /**
    * Writes the statement to output.
    *
    * @param out an output stream
    * @exception IOException if an I/O error occurs while writing
    */
   @Override
   public void write(CodeWriter out) throws IOException {
      out.println("do");
      body.write(out);
      out.print("while (");
      condition.write(out);
      out.println(");");
   }


   /**
    * Executes the node.
    */
   @Override
   protected void execute() throws LocatedException {
      // The condition is wrapped before it runs, so a reference becomes a value before coercion.
      condition = new ValueWrapper(condition);
      condition.run();
      // Coercion comes before simplification, so constant folding sees the coerced type.
      condition = TypeUtil.unwrapSingleElement(condition);
      condition = condition.simplify2();
      body.run();
      // resolve on the body must follow run, since resolve checks only that parts are already
      // simplified.
      body = body.resolve();
   }


   /**
    * Resolves the statement.
    *
    * @return this statement
    * @exception LocatedException if a syntax error occurs
    */
   @Override
   public BaseStatement resolve() throws LocatedException {
      assert AssertUtil.check(condition.isSimplified());
      assert AssertUtil.check(body.isSimplified());
      return this;
   }


   /**
    * Tells whether this statement is constant.
    *
    * @return true if the body is constant
    */
   @Override
   public boolean isConstant() {
      return body.isConstant();
   }


   /**
    * Visits this statement.
    *
    * @param writer the output code writer
    */
   @Override
   void emit(LlvmWriter writer) throws IOException {
      condition.emit(writer);
      body.emit(writer);
   }


   /**
    * Writes code for this statement.
    *
    * @param writer the LLVM writer
    * @exception IOException if an I/O error occurs while writing code
    */
   @Override
   public void generate(LlvmWriter writer) throws IOException, LocatedException {
      int nodeId = writer.nextMetadataId();
      String condLabel = "DoWhileCond_"+nodeId;
      String bodyLabel = "DoWhileStmt_"+nodeId;
      String endLabel = "DoWhileEnd_"+nodeId;
      // Labels are set before the body is generated so that continue jumps to the condition and
      // break jumps to the end.
      getScope().setLabels(condLabel, endLabel);
      // LLVM blocks must end with a terminator, so an explicit branch closes the current block
      // before the body starts.
      writer.branchTo(bodyLabel);
      writer.startBlock(bodyLabel);
      body.generate(writer);
      // A constant body ends control flow on its own, so no condition or end block is emitted for
      // it.
      if (body.isConstant()) {
         return;
      }
      writer.branchTo(condLabel);
      writer.startBlock(condLabel);
      condition.generate(writer);
      // True goes back to the body and false leaves the loop, so the body always runs at least
      // once.
      writer.branchIf(condition.getResult(), bodyLabel, endLabel);
      writer.startBlock(endLabel);
   }


   /**
    * Copies the statement.
    *
    * @return a new statement
    */
   public DoWhileStmt copyDoWhile() {
      DoWhileStmt q = new DoWhileStmt(body.copyStatement(), condition.duplicate());
      q.setLocation(getLocation());
      return q;
   }


   /**
    * Copies the statement.
    *
    * @return a new statement
    */
   @Override
   public BaseStatement copyStatement() {
      return copyDoWhile();
   }


   /**
    * Simplifies the statement.
    *
    * @return the simplified statement
    */
   @Override
   public AbstractNode simplify() throws LocatedException {
      return resolve();
   }


   /**
    * Copies the statement.
    *
    * @return a new abstract node
    */
   @Override
   public AbstractNode copy() {
      return copyDoWhile();
   }


   /**
    * Clones this object.
    *
    * @return an object cloned from this object
    */
   @Override
   public Object clone() {
      return copyDoWhile();
   }

}
