/*
 * Holds the nested context that statements and expressions consult during analysis and code
 * generation. A root scope owns a fresh declaration table, module importer and string pool. Each
 * child built from a parent shares the parent's root config, importer and pool, and gets its own
 * table chained to the parent's. Most queries (return type, exit handler, opacity, loop and
 * return-break status) walk up the parent chain to the nearest scope that set a value. Loop and
 * return-as-break labels are stored on the scope that was marked and are found by walking upward.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Map;

public final class CodeScope {
   CodeScope(EngineConfig root) {
      this.returnType = null;
      this.loop = false;
      this.blockName = null;
      this.label = null;
      this.exitHandler = null;
      this.opaque = false;
      this.returnBreak = false;
      this.declared = new Hashtable();
      this.table = new Scope((Scope)null);
      this.scope = new ModuleImporter(this);
      this.registry = new StringPool();
      this.root = root;
      this.parent = null;
      this.name = "ROOT";
   }

   CodeScope(CodeScope parent, String name) {
      this.returnType = null;
      this.loop = false;
      this.blockName = null;
      this.label = null;
      this.exitHandler = null;
      this.opaque = false;
      this.returnBreak = false;
      this.declared = new Hashtable();
      this.root = parent.root;
      this.parent = parent;
      // Only the table is per scope. The importer and string pool below are the parent's own
      // objects, so interning or emitting from any scope sees the whole tree's strings.
      this.table = new Scope(parent.getTable());
      this.scope = parent.getScope();
      this.registry = parent.registry;
      this.name = name;
   }

   public Scope getTable() {
      return this.table;
   }

   public DataType getReturnType() {
      return this.returnType != null ? this.returnType : (this.parent != null ? this.parent.getReturnType() : null);
   }

   public void setReturnType(DataType returnType) {
      this.returnType = returnType;
   }

   public void markLoop() {
      assert AssertUtil.check(!this.loop);

      this.loop = true;
   }

   /**
    * A return-as-break scope stops the upward search, so a loop enclosing it is not reported.
    * loopDepth, by contrast, counts every loop on the chain.
    */
   public boolean isInLoop() {
      if (this.loop) {
         return true;
      } else {
         return this.parent != null && !this.returnBreak ? this.parent.isInLoop() : false;
      }
   }

   public int loopDepth() {
      int depth = 0;
      if (this.parent != null) {
         depth = this.parent.loopDepth();
      }

      if (this.loop) {
         ++depth;
      }

      return depth;
   }

   public void setLabels(String label, String blockName) {

      assert AssertUtil.check(this.label == null);

      assert AssertUtil.check(this.blockName == null);

      this.label = label;
      this.blockName = blockName;
   }

   /**
    * Depth 1 names the innermost loop, and each loop scope passed consumes one level. With loop L1
    * outside loop L2 and depth 2, L2 passes 1 upward, non-loop scopes pass it unchanged, and L1
    * returns its block name.
    */
   public String getBlockName(long depth) {

      assert AssertUtil.check(depth >= 1L);

      assert AssertUtil.check(depth <= (long)this.loopDepth());

      if (this.loop && depth == 1L) {
         return this.blockName;
      } else {
         return this.parent.getBlockName(this.loop ? depth - 1L : depth);
      }
   }

   /**
    * Returns the label of the nearest loop scope, so it must be called from inside a loop.
    */
   public String getLabel() {
      return this.loop ? this.label : this.parent.getLabel();
   }

   public void setExitHandler(ComponentBuilder exitHandler) {
      this.exitHandler = exitHandler;
   }

   public ComponentBuilder getExitHandler() {
      return this.exitHandler != null ? this.exitHandler : (this.parent != null ? this.parent.getExitHandler() : null);
   }

   public boolean isOpaque() {
      if (this.opaque) {
         return true;
      } else {
         return this.parent != null && this.parent.isOpaque();
      }
   }

   public void setOpaque(boolean opaque) {
      this.opaque = opaque;
   }

   public EngineConfig getRoot() {
      return this.root;
   }

   /** The scope's name ("ROOT" for the root scope). */
   public String getName() {
      return this.name;
   }

   public CodeScope getParent() {
      return this.parent;
   }

   public CodeScope getOutermost() {
      return this.parent != null ? this.parent.getOutermost() : this;
   }

   private boolean isRoot() {
      return this.parent == null;
   }

   public ModuleImporter getScope() {
      return this.scope;
   }

   public boolean hasUnit() {
      return this.root.isAssertions();
   }

   public boolean isInReturnBreak() {
      if (this.returnBreak) {
         return true;
      } else {
         return this.parent != null ? this.parent.isInReturnBreak() : false;
      }
   }

   public void markReturnBreak() {
      assert AssertUtil.check(!this.returnBreak);

      this.returnBreak = true;
   }

   public void setReturnLabel(String returnLabel) {

      assert AssertUtil.check(this.returnBreak);

      this.returnLabel = returnLabel;
   }

   /**
    * Walks up to the nearest scope marked return-break. That scope's label must already have been
    * set through setReturnLabel.
    */
   public String getReturnLabel() {

      assert AssertUtil.check(this.isInReturnBreak());

      if (this.returnBreak) {

         assert AssertUtil.check(this.returnLabel != null);

         return this.returnLabel;
      } else {
         return this.parent.getReturnLabel();
      }
   }

   /**
    * Properties are collected only on the root scope, keyed by name. A second property with the
    * same name throws and leaves the first in place.
    */
   void declareProperty(PropertyDeclaration property) throws DuplicateDeclarationException {

      assert AssertUtil.check(this.isRoot());

      if (this.declared.containsKey(property.getName())) {
         throw new DuplicateDeclarationException(property);
      } else {
         this.declared.put(property.getName(), property);
      }
   }

   public Map getDeclared() {
      return Collections.unmodifiableMap(this.declared);
   }

   StringConstant lookup(String value) {
      return this.registry.intern(value);
   }

   /**
    * Because the pool is shared, this writes every string interned from any scope in the tree.
    */
   void emit(LlvmWriter writer) throws IOException {
      this.registry.generateAll(writer);
   }

   private final EngineConfig root;
   private final CodeScope parent;
   private final Scope table;
   private final ModuleImporter scope;
   private DataType returnType;
   private boolean loop;
   private String blockName;
   private String label;
   private ComponentBuilder exitHandler;
   private boolean opaque;
   private boolean returnBreak;
   private String returnLabel;
   private final Hashtable declared;
   private final String name;
   private final StringPool registry;

   /** The table the scope's constants are declared in: its declaration table. */
   public Scope getConstants() {
      return this.table;
   }
}
