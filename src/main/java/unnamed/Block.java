/*
 * A braced scope holding three ordered lists: type definitions, variable declarations and
 * statements. Every pass (setScope, write, execute, emit, generate, pruneAfterTerminator) handles
 * them in that order. The list constructor splits a flat item sequence into these lists and nests
 * a new Block wherever the ordering would break. execute and pruneAfterTerminator replace
 * statements with their resolved forms and drop EmptyStmt results. emit and generate stop after
 * the first statement whose isConstant is true.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class Block extends BaseStatement {
   private List typeDefs;
   List declarations;
   List statements;

   public Block() {
      this(null, null, null);
   }

   /**
    * Null lists become empty ones, so later passes can iterate without null checks.
    */
   public Block(List typeDefs, List declarations, List statements) {
      this.statements = statements == null ? new ArrayList() : statements;
      this.declarations = declarations == null ? new ArrayList() : declarations;
      this.typeDefs = typeDefs == null ? new ArrayList() : typeDefs;

      assert AssertUtil.check(
              !this.statements.contains(
                      null));

      assert AssertUtil.check(
              !this.declarations.contains(
                      null));

      assert AssertUtil.check(
              !this.typeDefs.contains(
                      null));

   }

   /**
    * Items are sorted in their original order. For example, the items [decl x, stmt s, decl y,
    * stmt t] become declarations [x] and statements [s, Block([y, t])]; the nested block splits
    * the rest the same way.
    */
   public Block(List items) {
      assert AssertUtil.check(items != null);

      this.declarations = new ArrayList();
      this.statements = new ArrayList();
      this.typeDefs = new ArrayList();

      for(int index = 0; index < items.size(); ++index) {
         BlockItem item = (BlockItem)items.get(index);
         ConstDeclaration typeDef = item.getTypeDef();
         if (typeDef != null) {
            if (this.declarations.isEmpty() && this.statements.isEmpty()) {
               this.typeDefs.add(typeDef);
            } else {
               // A definition after declarations or statements opens a nested block holding the rest.
               this.statements.add(new Block(items.subList(index, items.size())));
               return;
            }
         } else {
            VarDecl declaration = item.getDeclaration();
            if (declaration != null) {
               if (this.statements.isEmpty()) {
                  this.declarations.add(declaration);
               } else {
                  // A declaration after statements opens a nested block holding the rest.
                  this.statements.add(new Block(items.subList(index, items.size())));
                  return;
               }
            } else {
               BaseStatement statement = item.getStatement();

               assert AssertUtil.check(statement != null);

               this.statements.add(statement);
            }
         }
      }

   }

   /**
    * Each element is copied through its own copy method. The copy has no scope yet, so setScope
    * must be called on it again.
    */
   public Block copyBlock() {
      ArrayList statementCopies = new ArrayList();

       Object statementCopy;
       for(Iterator statementIterator = this.statements.iterator(); statementIterator.hasNext(); statementCopies.add(statementCopy)) {
           BaseStatement statement = (BaseStatement)statementIterator.next();
         statementCopy = statement.copyStatement();
      }

      ArrayList declarationCopies = new ArrayList();

       Object declarationCopy;
       for(Iterator declarationIterator = this.declarations.iterator(); declarationIterator.hasNext(); declarationCopies.add(declarationCopy)) {
           VarDecl declaration = (VarDecl)declarationIterator.next();
         declarationCopy = declaration.copyDeclaration();
      }

      ArrayList typeDefCopies = new ArrayList();

       Object typeDefCopy;
       for(Iterator typeDefIterator = this.typeDefs.iterator(); typeDefIterator.hasNext(); typeDefCopies.add(typeDefCopy)) {
           ConstDeclaration typeDef = (ConstDeclaration)typeDefIterator.next();
         typeDefCopy = typeDef.copyConst();
      }

       Block copy = new Block(typeDefCopies, declarationCopies, statementCopies);
      copy.setLocation(this.getLocation());
      return copy;
   }

   /**
    * The block gets a new CodeScope built from the enclosing scope. Type definitions are scoped
    * first, then declarations, then statements, so definitions and declarations are registered
    * before the statements that use them.
    */
   public void setScope(CodeScope scope) throws DuplicateTypeException, DuplicateDeclarationException {
      super.setScope(new CodeScope(scope, "Block"));
      Iterator iterator = this.typeDefs.iterator();

      while(iterator.hasNext()) {
         ConstDeclaration typeDef = (ConstDeclaration)iterator.next();
         typeDef.setScope(this.getScope());
      }

      iterator = this.declarations.iterator();

      while(iterator.hasNext()) {
         VarDecl declaration = (VarDecl)iterator.next();
         declaration.setScope(this.getScope());
      }

      iterator = this.statements.iterator();

      while(iterator.hasNext()) {
         BaseStatement statement = (BaseStatement)iterator.next();
         statement.setScope(this.getScope());
      }

   }

   public void write(CodeWriter output) throws IOException {
      output.println("{");
      output.indent();
      Iterator iterator = this.typeDefs.iterator();

      while(iterator.hasNext()) {
         ConstDeclaration typeDef = (ConstDeclaration)iterator.next();
         typeDef.write(output);
      }

      iterator = this.declarations.iterator();

      while(iterator.hasNext()) {
         VarDecl declaration = (VarDecl)iterator.next();
         declaration.write(output);
      }

      iterator = this.statements.iterator();

      while(iterator.hasNext()) {
         BaseStatement statement = (BaseStatement)iterator.next();
         statement.write(output);
         // Only expression statements get a trailing semicolon line here.
         if (statement instanceof ExpressionNode) {
            output.println(";");
         }
      }

      output.outdent();
      output.println("}");
   }

   /**
    * Statements are replaced in place. When one resolves to null or to EmptyStmt, it is removed
    * and the index is stepped back so that the next statement is not skipped. For example, with
    * [a, b] where a becomes empty, b is processed at index 0.
    */
   protected void execute() throws LocatedException {
      Iterator iterator = this.typeDefs.iterator();

      while(iterator.hasNext()) {
         ConstDeclaration typeDef = (ConstDeclaration)iterator.next();
         typeDef.run();
      }

      iterator = this.declarations.iterator();

      while(iterator.hasNext()) {
         VarDecl declaration = (VarDecl)iterator.next();
         declaration.run();
      }

      for(int index = 0; index < this.statements.size(); ++index) {
          BaseStatement statement = (BaseStatement) this.statements.get(index);
         assert AssertUtil.check(statement != null);

         statement.run();
          BaseStatement resolved = statement.resolve();
         // Replace each statement by its resolved form; drop empty ones.
         if (resolved != null && !(resolved instanceof EmptyStmt)) {
            assert AssertUtil.check(resolved.isDone());

            this.statements.remove(index);
            this.statements.add(index, resolved);
         } else {
            this.statements.remove(index);
            --index;
         }
      }

   }

   /**
    * Output stops after the first statement whose isConstant is true, so nothing after it is
    * emitted.
    */
   void emit(LlvmWriter writer) throws IOException {
      Iterator iterator = this.typeDefs.iterator();

      while(iterator.hasNext()) {
         ConstDeclaration typeDef = (ConstDeclaration)iterator.next();
         typeDef.generate(writer);
      }

      iterator = this.declarations.iterator();

      while(iterator.hasNext()) {
         VarDecl declaration = (VarDecl)iterator.next();
         declaration.generate(writer);
      }

      iterator = this.statements.iterator();

      while(iterator.hasNext()) {
         BaseStatement statement = (BaseStatement)iterator.next();
         statement.emit(writer);
         if (statement.isConstant()) {
            return;
         }
      }

   }

   public void generate(LlvmWriter writer) throws IOException, LocatedException {
      Iterator iterator = this.typeDefs.iterator();

      while(iterator.hasNext()) {
         ConstDeclaration typeDef = (ConstDeclaration)iterator.next();
         typeDef.generateInit(writer);
      }

      iterator = this.declarations.iterator();

      while(iterator.hasNext()) {
         VarDecl declaration = (VarDecl)iterator.next();
         declaration.generateInit(writer);
      }

      iterator = this.statements.iterator();

      while(iterator.hasNext()) {
         BaseStatement statement = (BaseStatement)iterator.next();
         statement.generate(writer);
         if (statement.isConstant()) {
            return;
         }
      }

   }

   /**
    * True as soon as any statement reports isConstant; an empty block gives false.
    */
   public boolean isConstant() {
      Iterator iterator = this.statements.iterator();

      BaseStatement statement;
      do {
         if (!iterator.hasNext()) {
            return false;
         }

         statement = (BaseStatement)iterator.next();
      } while(!statement.isConstant());

      return true;
   }

   /**
    * Requires execute to have finished. Definitions and declarations are resolved. Statements are
    * resolved again, EmptyStmt results are dropped, and the list is cut after the first constant
    * statement.
    */
   public Block pruneAfterTerminator() throws LocatedException {
      assert AssertUtil.check(this.isDone());

      Iterator iterator = this.typeDefs.iterator();

      while(iterator.hasNext()) {
         ConstDeclaration typeDef = (ConstDeclaration)iterator.next();
         typeDef.resolveConst();
      }

      iterator = this.declarations.iterator();

      while(iterator.hasNext()) {
         VarDecl declaration = (VarDecl)iterator.next();
         declaration.resolveSelf();
      }

      ArrayList kept = new ArrayList();
      iterator = this.statements.iterator();

      while(iterator.hasNext()) {
          BaseStatement statement = (BaseStatement)iterator.next();
          BaseStatement resolved = statement.resolve();
         if (!(resolved instanceof EmptyStmt)) {
            kept.add(resolved);
         }

         if (resolved.isConstant()) {
            break;
         }
      }

      this.statements = kept;
      return this;
   }

   /**
    * Allowed only before setScope, because setScope does not revisit statements added later.
    */
   public void addStatement(BaseStatement statement) {
      assert AssertUtil.check(this.getScope() == null);

      this.statements.add(statement);
   }

   /**
    * Unlike the add methods, this needs the scope already set, since the new return statement is
    * scoped and run at once and then appended last.
    */
   public void addReturn() throws LocatedException {
      ReturnStatement returnStatement = new ReturnStatement();
      returnStatement.setScope(this.getScope());
      returnStatement.run();
      this.statements.add(returnStatement);
   }

   /**
    * Like addStatement, type definitions and declarations may only be added while the block has no
    * scope.
    */
   void addTypeDef(ConstDeclaration typeDef) {
      assert AssertUtil.check(this.getScope() == null);

      if (this.typeDefs == null) {
         this.typeDefs = new ArrayList();
      }

      this.typeDefs.add(typeDef);
   }

   void addDeclaration(VarDecl declaration) {
      assert AssertUtil.check(this.getScope() == null);

      if (this.declarations == null) {
         this.declarations = new ArrayList();
      }

      this.declarations.add(declaration);
   }

   void insertDeclaration(int index, VarDecl declaration) {
      assert AssertUtil.check(this.getScope() == null);

      if (this.declarations == null) {
         this.declarations = new ArrayList();
      }

      this.declarations.add(index, declaration);
   }

   public void addDeclarations(List declarations) {
      Iterator iterator = declarations.iterator();

      while(iterator.hasNext()) {
         VarDecl declaration = (VarDecl)iterator.next();
         this.addDeclaration(declaration);
      }

   }

   public BaseStatement copyStatement() {
      return this.copyBlock();
   }

   public BaseStatement resolve() throws LocatedException {
      return this.pruneAfterTerminator();
   }

   public AbstractNode simplify() throws LocatedException {
      return this.pruneAfterTerminator();
   }

   public AbstractNode copy() {
      return this.copyBlock();
   }

   public Object clone() {
      return this.copyBlock();
   }
}
