/*
 * Wraps a statement in a child scope marked return-break, so that returns inside it leave the
 * wrapped statement rather than the function. It prints only its body and is never treated as
 * constant.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

final class ReturnToBreak extends BaseStatement {
   ReturnToBreak(BaseStatement body) {
      this.body = body;
   }

   @Override
   public void setScope(CodeScope scope) throws DuplicateTypeException, DuplicateDeclarationException {
      super.setScope(new CodeScope(scope, "return-as-break"));
      this.getScope().markReturnBreak();
      this.body.setScope(this.getScope());
   }

   @Override
   public BaseStatement copy2() {
      ReturnToBreak copy = new ReturnToBreak(this.body.copy2());
      copy.setLocation(this.getLocation());
      return copy;
   }

   @Override
   protected void execute() throws LocatedException {
      this.body.run();
      this.body = this.body.resolve();
   }

   @Override
   public void write(CodeWriter writer) throws IOException {
      this.body.write(writer);
   }

   @Override
   void emit(LlvmWriter writer) throws IOException {
      this.body.emit(writer);
   }

   @Override
   public void generate(LlvmWriter writer) throws IOException, LocatedException {
      // The label must be stored before the body is generated, because nested returns read it
      // during their own generation. The explicit branch then ends the body's last block before
      // the label's block starts.
      String label = "ReturnToBreak_" + writer.nextMetadataId();
      this.getScope().setReturnLabel(label);
      this.body.generate(writer);
      writer.branchTo(label);
      writer.startBlock(label);
   }

   @Override
   public boolean isConstant() {
      return false;
   }

   @Override
   public AbstractNode copy() {
      return this.copy2();
   }

   @Override
   public Object clone() {
      return this.copy2();
   }

   private BaseStatement body;
}
