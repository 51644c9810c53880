/*
 * Declares a process block. It gives its block a child scope named process-block, runs the block
 * during analysis, and prints it after the keyword process. It produces no code in generate or
 * generateInit.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

final class ProcessBlock extends Declaration {
   ProcessBlock(Block target) {
      this.target = target;
   }

   @Override
   void generate(LlvmWriter writer) {
   }

   @Override
   public void generateInit(LlvmWriter writer) {
   }

   @Override
   public void setScope(CodeScope scope) throws DuplicateTypeException, DuplicateDeclarationException {
      // The child scope is created here, so the block receives it rather than the caller's scope.
      super.setScope(new CodeScope(scope, "process-block"));
      this.target.setScope(this.getScope());
   }

   @Override
   public String getName() {
      // The name is fixed, so every process block reports the same declaration name.
      return "___process___";
   }

   @Override
   public void write(CodeWriter writer) throws IOException {
      writer.println("process");
      this.target.write(writer);
   }

   @Override
   protected void execute() throws LocatedException {
      this.target.run();
   }

   @Override
   public Declaration copyDeclaration() {
      throw new IllegalStateException("not yet");
   }

   public Block getTarget() {
      return this.target;
   }

   @Override
   public AbstractNode copy() {
      return this.copyDeclaration();
   }

   @Override
   public Object clone() {
      return this.copyDeclaration();
   }

   private final Block target;
}
