/*
 * An expression naming a template together with its arguments. It is built either from a reference
 * expression, which execute resolves to a TemplateDeclaration, or directly from a declaration, as
 * TemplateDeclaration does when deducing. After execute, getDomain returns the instantiated
 * declaration and getOperation its type. equals and hashCode make instances usable as keys in the
 * template's instantiation cache.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class TemplateInstance extends ExpressionNode {
  TemplateInstance(ExpressionNode templateRef, List arguments) {
    assert AssertUtil.check(templateRef != null);
    this.templateRef = templateRef;
    this.arguments = arguments;
  }
  TemplateInstance(TemplateDeclaration declaration, List arguments) {
    assert AssertUtil.check(declaration != null);
    this.arguments = arguments;
    this.declaration = declaration;
  }

  @Override
  int getPrecedence() {
    return 0;
  }

  @Override
  public void setScope(CodeScope parent)
      throws DuplicateTypeException, DuplicateDeclarationException {
    super.setScope(parent);
    // Only children not yet scoped receive this scope, so a declaration already placed elsewhere
    // keeps its own.
    if (templateRef != null && !templateRef.isScopeSet()) {
      templateRef.setScope(getScope());
    }
    if (declaration != null && !declaration.isScopeSet()) {
      declaration.setScope(getScope());
    }
    for (Iterator i = arguments.iterator(); i.hasNext();) {
      TemplateArgument arg = (TemplateArgument)i.next();
      if (!arg.isScopeSet()) {
        arg.setScope(getScope());
      }
    }
  }

  @Override
  DataType getOperation() {
    // Reads the instantiated declaration, so it is valid only after execute has set
    // instantiatedType.
    return getDomain().getType();
  }

  @Override
  void emit(LlvmWriter writer) {}

  /**
   * The copy receives the same templateRef and arguments references. When built from a reference,
   * it starts unresolved, with no declaration or instantiation.
   */
  public TemplateInstance copyInstance() {
    TemplateInstance inst;
    if (templateRef != null) {
      inst = new TemplateInstance(templateRef, arguments);
    } else {
      inst = new TemplateInstance(declaration, arguments);
    }
    inst.setLocation(getLocation());
    return inst;
  }

  @Override
  protected void execute() throws LocatedException {
    // An instance made directly from a declaration, or one already resolved, does nothing here.
    if (templateRef == null || declaration != null) {
      return;
    }
    templateRef.run();
    templateRef = templateRef.simplify2();
    Declaration l = templateRef.getDomain();
    if (!(l instanceof TemplateDeclaration)) {
      throw new LocatedException();
    }

    declaration = (TemplateDeclaration)l;
    // declaration is set before this instance is passed as the cache key, because equals and
    // hashCode both read it.
    instantiatedType = declaration.findOrInstantiate(this, getScope());
  }

  @Override
  public void write(CodeWriter writer) throws IOException {
    if (templateRef != null) {
      templateRef.write(writer);
    } else {
      writer.write(declaration.getName());
    }
  }

  @Override
  public int hashCode() {
    // Argument hashes are combined by XOR, so arguments [A, B] and [B, A] hash alike, yet equals
    // still tells them apart by position.
    int result = declaration.toSource().hashCode();
    for (Iterator i = arguments.iterator(); i.hasNext();) {
      result ^= i.next().hashCode();
    }
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof TemplateInstance)) {
      return false;
    }
    TemplateInstance ti = (TemplateInstance)o;
    // Declarations are compared by identity, not by equals.
    if (declaration != ti.declaration) {
      return false;
    }
    if (arguments.size() != ti.arguments.size()) {
      return false;
    }
    for (int i = 0; i < arguments.size(); i++) {
      if (!arguments.get(i).equals(ti.arguments.get(i))) {
        return false;
      }
    }
    return true;
  }

  @Override
  public Declaration getDomain() {
    return instantiatedType;
  }
  public List getArguments() {
    return arguments;
  }

  @Override
  TypedName evaluate(LlvmWriter writer) {
    throw new IllegalStateException();
  }
  
  private ExpressionNode templateRef = null;
  private final List arguments;
  @Override
  public ExpressionNode duplicate() {
    return copyInstance();
  }
  @Override
  public BaseStatement copy2() {
    return copyInstance();
  }
  
  private TemplateDeclaration declaration = null;
  private Declaration instantiatedType = null;
  @Override
  public AbstractNode copy() {
    return copyInstance();
  }
  @Override
  public Object clone() {
    return copyInstance();
  }
}
