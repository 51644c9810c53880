/*
 * Describes a type that wraps a non-reference pointee and behaves as that pointee for many
 * queries. Scope, constness, member lookup, member emission, binary operations and the canonical
 * form all delegate to it. Its LLVM description is the pointee's description with a trailing '*',
 * while source output appends '&'.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

final class PointerType3 extends DataType {
   PointerType3(DataType pointee) {
      assert AssertUtil.check(pointee != null);

      assert AssertUtil.check(!pointee.isReference());

      this.pointee = pointee;
   }

   @Override
   public int getKind() {
      return 8;
   }

   @Override
   protected int getRank() {
      return 8;
   }

   @Override
   public String getDescription() {
      // A void pointee is described as i8* rather than as a pointer to void.
      return this.pointee instanceof VoidType ? "i8*" : this.pointee.getDescription() + "*";
   }

   public PointerType3 copy54() {
      PointerType3 copy = new PointerType3(this.pointee.copy8());
      copy.setLocation(this.getLocation());
      return copy;
   }

   @Override
   public void write(CodeWriter writer) throws IOException {
      this.pointee.write(writer);
      writer.print('&');
   }

   /**
    * Equality depends only on the pointee, so two instances with equal pointees are equal whatever
    * their locations.
    */
   @Override
   public boolean equals(Object other) {
      if (!(other instanceof PointerType3)) {
         return false;
      } else {
         PointerType3 otherPointer = (PointerType3)other;
         return this.pointee.equals(otherPointer.pointee);
      }
   }

   @Override
   public boolean isSameType(DataType other) {
      // Matches when the pointee is the same type as other, so an instance wrapping T counts as
      // the same type as T. Otherwise the base rule decides.
      return this.pointee.isSameType(other) ? true : super.isSameType(other);
   }

   @Override
   public boolean isConcrete() {
      return true;
   }

   @Override
   public void setScope(CodeScope scope) throws DuplicateTypeException, DuplicateDeclarationException {
      // The wrapper keeps no scope of its own. It only scopes the pointee, and skips that when the
      // pointee already has a scope.
      if (!this.pointee.isScopeSet()) {
         this.pointee.setScope(scope);
      }

   }

   @Override
   boolean requiresScope() {
      return this.pointee.requiresScope();
   }

   @Override
   boolean isScopeSet() {
      return this.pointee.isScopeSet();
   }

   @Override
   public CodeScope getScope() {
      return this.pointee.getScope();
   }

   @Override
   protected void execute() throws LocatedException {
      assert AssertUtil.check(!this.pointee.isReference());

      this.pointee.run();
      // The pointee is replaced by its reduced form and must still not be a reference afterward.
      this.pointee = this.pointee.reduce();

      assert AssertUtil.check(!this.pointee.isReference());

   }

   @Override
   public DataType reduce() throws LocatedException {
      assert AssertUtil.check(this.pointee.isSimplified());

      assert AssertUtil.check(!this.pointee.isReference());

      return this;
   }

   @Override
   public DataType unwrap() {
      return this.pointee;
   }

   @Override
   boolean isConstant() {
      return this.pointee.isConstant();
   }

   @Override
   boolean canRepresent(long value) {
      assert AssertUtil.check(this.isConstant());

      return this.pointee.canRepresent(value);
   }

   @Override
   Declaration findMember(String name) throws PointerMemberAccessException, MemberNotFoundException {
      return this.pointee.findMember(name);
   }

   @Override
   TypedName emitMember(LlvmWriter writer, TypedName base, String name) throws IOException, MemberNotFoundException {
      return this.pointee.emitMember(writer, base, name);
   }

   @Override
   TypedName emitOperation(LlvmWriter writer, TypedName left, TypedName right) throws IOException {
      return this.pointee.emitOperation(writer, left, right);
   }

   /**
    * Returns the pointee itself, which is how callers strip this wrapper.
    */
   @Override
   DataType getCanonical() {
      return this.pointee;
   }

   @Override
   public DataType copy8() {
      return this.copy54();
   }

   @Override
   public AbstractNode simplify() throws LocatedException {
      return this.reduce();
   }

   @Override
   public AbstractNode copy() {
      return this.copy54();
   }

   @Override
   public Object clone() {
      return this.copy54();
   }

   private DataType pointee;
}
