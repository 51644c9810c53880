/*
 * Resolves a member access such as obj.field. execute must run before simplify2, getOperation or
 * getDomain can give results. It runs and simplifies the object, and wraps it in a ValueWrapper
 * when its type is a reference that is deferred or has a PointerType2 as its canonical form. It
 * then finds the member on the object's type and records the resolved declaration and type. When
 * the member is a ConstDeclaration, simplify2 replaces the whole access with the constant's value.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

public class MemberAccess extends ExpressionNode {
   private ExpressionNode object;
   private final String member;
   private Declaration resolvedDeclaration;
   private DataType resolvedType;
   MemberAccess(ExpressionNode object, String member) {
      this.object = object;
      this.member = member;
   }
   int getPrecedence() {
      return 2;
   }
   public void setScope(CodeScope scope) throws DuplicateTypeException, DuplicateDeclarationException {
      // The node's own scope is set only once; the object takes it only if it has none yet, so an
      // object scoped earlier keeps its scope.
      if(!this.isScopeSet()) {
         super.setScope(scope);
      }
      if(!this.object.isScopeSet()) {
         this.object.setScope(this.getScope());
      }
   }
   DataType getOperation() {
      return this.resolvedType;
   }
   public void write(CodeWriter writer) throws IOException {
      // A lower number binds tighter, so an object like a * b at 5 ranks above 2 and is written as
      // (a * b).m.
      if(this.getPrecedence() < this.object.getPrecedence()) {
         writer.write('(');
         this.object.write(writer);
         writer.write(')');
      } else {
         this.object.write(writer);
      }
      writer.write('.');
      writer.write(this.member);
   }
   protected void execute() throws LocatedException {
      this.object.run();
      this.object = this.object.simplify2();
      if(this.object.getOperation().isReference() && (this.object.getOperation().isDeferred() || this.object.getOperation().getCanonical() instanceof PointerType2)) {
         this.object = new ValueWrapper(this.object);
         // The wrapper is a new node, so it needs the scope and a run before member lookup can
         // read its type.
         this.object.setScope(this.getScope());
         this.object.run();
         this.object = this.object.simplify2();
      }
      try {
         this.resolvedDeclaration = this.object.getOperation().findMember(this.member);
      } catch (MemberNotFoundException notFound) {
         throw new MemberNotFoundException(this, this.member);
      } catch (PointerMemberAccessException pointerAccess) {
         throw new PointerMemberAccessException(this);
      }
      this.resolvedDeclaration.run();
      // The member is run, then resolved, as a declaration is simplified.
      this.resolvedDeclaration = this.resolvedDeclaration.resolve();
      this.resolvedType = this.resolvedDeclaration.getType().reduce();
      if(this.resolvedDeclaration instanceof VarDecl) {
         // A member that is a variable gets its type wrapped by DataType.wrap; any other member
         // keeps the reduced type.
         this.resolvedType = DataType.wrap(this.resolvedType);
      }
      if(!this.resolvedType.isScopeSet()) {
         this.resolvedType.setScope(this.getScope());
      }
   }
   void emit(LlvmWriter llvm) {
   }
   public ExpressionNode simplify2() throws LocatedException {
      this.object = this.object.simplify2();
      this.resolvedType = this.resolvedType.reduce();
      this.resolvedDeclaration = this.resolvedDeclaration.resolve();
      // Needs execute to have run first, since it reduces resolvedType and resolves the
      // declaration.
      return this.resolvedDeclaration instanceof ConstDeclaration?((ConstDeclaration)this.resolvedDeclaration).getValue():this;
   }
   public MemberAccess copy() {
      MemberAccess copied = new MemberAccess(this.object.duplicate(), this.member);
      copied.setLocation(this.getLocation());
      return copied;
   }
   public Declaration getDomain() {
      return this.resolvedDeclaration;
   }
   public ExpressionNode getObject() {
      return this.object;
   }
   TypedName evaluate(LlvmWriter llvm) throws IOException, LocatedException {
      this.result = this.object.evaluateNamed(llvm, this.member);
      return this.result;
   }
   public ExpressionNode duplicate() {
      return this.copy();
   }
   public BaseStatement copyStatement() {
      return this.copy();
   }
   public BaseStatement resolve() throws LocatedException {
      return this.simplify2();
   }
   public AbstractNode simplify() throws LocatedException {
      return this.simplify2();
   }
   public AbstractNode copyNode() {
      return this.copy();
   }
   public Object clone() {
      return this.copy();
   }
}
