/*
 * Holds exactly one of a statement, a variable declaration or a type definition and leaves the
 * other two null. The Block list constructor checks for a type definition first, then a
 * declaration, then a statement.
 */
package unnamed;

public class BlockItem {
   private final BaseStatement statement;
   private final VarDecl declaration;
   private final ConstDeclaration typeDef;

   public BlockItem(BaseStatement statement) {
      this.statement = statement;
      this.declaration = null;
      this.typeDef = null;
   }

   public BlockItem(VarDecl declaration) {
      this.statement = null;
      this.declaration = declaration;
      this.typeDef = null;
   }

   public BlockItem(ConstDeclaration typeDef) {
      this.typeDef = typeDef;
      this.statement = null;
      this.declaration = null;
   }

   public BaseStatement getStatement() {
      return this.statement;
   }

   public VarDecl getDeclaration() {
      return this.declaration;
   }

   public ConstDeclaration getTypeDef() {
      return this.typeDef;
   }
}
