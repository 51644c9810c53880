/*
 * Represents a return, with or without a value. Analysis takes the expected type from the nearest
 * scope that set one and checks the value against it. Inside a return-as-break scope the return
 * carries no value and is generated as a jump to that scope's label instead of a function return.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

final class ReturnStatement extends BaseStatement {
   ReturnStatement(ExpressionNode value) {
      this.returnType = null;
      this.value = value;
   }

   ReturnStatement() {
      this.returnType = null;
      this.value = null;
   }

   @Override
   public void setScope(CodeScope scope) throws DuplicateTypeException, DuplicateDeclarationException {
      super.setScope(scope);
      if (this.value != null) {
         this.value.setScope(this.getScope());
      }

   }

   @Override
   public void write(CodeWriter writer) throws IOException {
      writer.print("return");
      if (this.value != null) {
         writer.print(' ');
         this.value.write(writer);
      }

      writer.println(";");
   }

   @Override
   protected void execute() throws LocatedException {
      // The return type is inherited through the scope chain and must exist, so this statement has
      // to sit inside a scope with a declared return type.
      this.returnType = this.getScope().getReturnType();
      assert AssertUtil.check(this.returnType != null);

      // Inside a return-as-break scope a value is rejected outright, and a missing value is
      // accepted without checking the return type.
      if (this.getScope().isInReturnBreak()) {
         if (this.value != null) {
            throw new TypeMismatchException(new VoidType(), this.returnType, this.getLocation());
         }
      } else if (this.value != null) {
         this.value.run();
         // A value has four outcomes. An exact type match is kept, and a match only after
         // getCanonical is wrapped in ValueWrapper. A type that merely isSameType is converted
         // with analyzeCast, and anything else throws.
         if (!this.returnType.equals(this.value.getOperation())) {
            if (!this.returnType.equals(this.value.getOperation().getCanonical())) {
               if (!this.returnType.isSameType(this.value.getOperation())) {
                  throw new TypeMismatchException(this.value, this.returnType);
               }

               this.value = CastExpression.analyzeCast(this.value, this.returnType, this.getScope());
            } else {
               this.value = ValueWrapper.wrap(this.value);
            }
         }
      } else if (!(this.returnType instanceof VoidType)) {
         throw new TypeMismatchException(new VoidType(), this.returnType, this.getLocation());
      }

   }

   @Override
   void emit(LlvmWriter writer) {
   }

   @Override
   public void generate(LlvmWriter writer) throws IOException, LocatedException {
      if (this.getScope().isInReturnBreak()) {
         writer.branchTo(this.getScope().getReturnLabel());
         // The branch ends the current block, so a fresh block is opened for any instructions that
         // follow.
         writer.startBlock("PostReturnAsJump_" + writer.nextMetadataId());
      } else {
         if (this.value != null) {
            this.value.generate(writer);
         }

         writer.returnValue(this.returnType, this.value);
      }

   }

   @Override
   public BaseStatement resolve() throws LocatedException {
      if (this.value != null) {
         this.value = this.value.simplify2();
      }

      return this;
   }

   @Override
   public boolean isConstant() {
      return !this.getScope().isInReturnBreak();
   }

   public ReturnStatement copy55() {
      ReturnStatement copy = new ReturnStatement(this.value != null ? this.value.duplicate() : null);
      copy.setLocation(this.getLocation());
      return copy;
   }

   @Override
   public BaseStatement copy2() {
      return this.copy55();
   }

   @Override
   public AbstractNode simplify() throws LocatedException {
      return this.resolve();
   }

   @Override
   public AbstractNode copy() {
      return this.copy55();
   }

   @Override
   public Object clone() {
      return this.copy55();
   }

   private ExpressionNode value;
   private DataType returnType;
}
