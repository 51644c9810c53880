/*
 * A nested symbol table that keeps types, declarations (labels) and macros in separate hashtables.
 * Lookups start in this scope and walk up the parent chain. Type names are checked for duplicates
 * against every enclosing scope, declarations only against this one. Functions sharing a name are
 * gathered into one OverloadSet.
 */
package unnamed;

import java.util.Hashtable;

public class Scope {

  public Scope(Scope parent) {
    this.parent = parent;
  }
  private boolean hasType(String name) {
    // Searches this scope and every ancestor, so a type name already visible from an enclosing
    // scope cannot be declared again in an inner one.
    return types.containsKey(name) || (parent != null && parent.hasType(name));
  }
  
  public void declareType(String name, DataType type) throws DuplicateTypeException {
    assert AssertUtil.check(!name.isEmpty());
    assert AssertUtil.check(type.isReady());
    if (hasType(name)) {
      throw new DuplicateTypeException(type);
    }
    types.put(name, type);
  }
  
  public DataType lookupType(NamedTypeReference ref) throws TypeNotFoundException {
    assert AssertUtil.check(!ref.getName().isEmpty());
    // The innermost scope wins: a parent is asked only when this table has no entry.
    DataType type = (DataType) types.get(ref.getName());
    if (type == null && parent != null) {
      type = parent.lookupType(ref);
    }
    if (type != null) {
      return type;
    }
    throw new TypeNotFoundException(ref);
  }
  
  public void declare(String name, Declaration declaration) throws DuplicateDeclarationException {
    assert AssertUtil.check(!name.isEmpty());
    assert AssertUtil.check(declaration != null);
    
    // Register function declarations as overload sets
    if (declaration instanceof Function2) {
      // A function name holding nothing starts a new OverloadSet, and one holding a set adds to
      // it, where OverloadSet.add rejects matching parameter types. A name held by any other kind
      // of declaration is a duplicate.
      Declaration old = (Declaration) labels.get(name);
      if (old == null) {
        // No declaration under this name yet: start a new overload set.
        Function2 f = (Function2) declaration;
        OverloadSet overloads = new OverloadSet();
        // The new set takes its terminated flag from the first function added to it.
        overloads.setTerminated(declaration.isTerminated());
        overloads.add(f);
        labels.put(name, overloads);
        return;
      }
      
      // Add to the existing overload set
      if (old instanceof OverloadSet) {
        ((OverloadSet) old).add((Function2) declaration);
        return;
      }
      
      throw new DuplicateDeclarationException(declaration);
    }
    
    // Only this scope's labels are checked, so an inner scope may shadow a declaration from a
    // parent.
    if (labels.containsKey(name) && labels.get(name) != declaration) {  // Redeclaring the identical declaration is allowed
      throw new DuplicateDeclarationException(declaration);
    }
    labels.put(name, declaration);
  }
  
  public void declareOnce(String name, Declaration declaration) {
    // The name is absent from this scope, so declare finds no duplicate on either path. Any
    // LocatedException is turned into an unchecked IllegalStateException.
    if (labels.containsKey(name)) {
      return;
    }
    try {
      declare(name, declaration);
    } catch (LocatedException e) {
      throw new IllegalStateException("Should never happen");
    }
  }
  
  public void declareMacro(String name, MacroDeclaration alias) throws DuplicateDeclarationException {
    assert AssertUtil.check(!name.isEmpty());
    assert AssertUtil.check(alias != null);
    // The functions table is private and read only here, so macros are never found by lookup,
    // resolve or isDeclared.
    if (functions.containsKey(name)) {
      throw new DuplicateDeclarationException(alias);
    }
    functions.put(name, alias);
  }
  
  public boolean isDeclared(String name) {
    if (labels.containsKey(name)) {
      return true;
    }
    if (parent != null) {
      return parent.isDeclared(name);
    }
    return false;
  }
  public Declaration lookup(String name) {
    assert AssertUtil.check(!name.isEmpty());
    // Returns null when no scope in the chain declares the name; resolve is the variant that
    // throws instead.
    Declaration declaration = (Declaration) labels.get(name);
    if (declaration != null) {
      return declaration;
    }
    if (parent != null) {
      return parent.lookup(name);
    }
    return null;
  }
  public Declaration resolve(NameReference ref) throws UndeclaredIdentifierException {
    Declaration declaration = lookup(ref.name);
    if (declaration == null) {
      throw new UndeclaredIdentifierException(ref);
    }
    return declaration;
  }
  
  
  private final Hashtable types = new Hashtable();
  private final Hashtable labels = new Hashtable();
  private final Hashtable functions = new Hashtable();
  private final Scope parent;

  /**
   * Declares the value under the name as a constant of the value's type, as a template binds a
   * label parameter to the value of its argument.
   */
  public void declare(String name, ExpressionNode value) throws DuplicateDeclarationException {
    assert AssertUtil.check(value != null);
    // The constant goes through the non-function path of declare, so a name this scope already
    // holds for a different declaration raises DuplicateDeclarationException.
    declare(name, new ConstDeclaration(value.getOperation(), name, value));
  }
}
