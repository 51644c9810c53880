/*
 * A template declaration holding parameters and a body declaration. setScope registers it under
 * the body's name. execute indexes its SymbolNode parameters and, for a function body, maps each
 * one to the function parameters typed by it. instantiate(List) deduces those types from call
 * arguments, and findOrInstantiate caches results per TemplateInstance. The private instantiate
 * builds a child scope binding each parameter, then copies, runs and resolves the body.
 * generateInit generates every cached instantiation, while the template itself generates nothing.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class TemplateDeclaration extends Declaration {
  TemplateDeclaration(List parameters, Declaration declaration) {
    this.parameters = parameters;
    body = declaration;
  }

  @Override
  public void setScope(CodeScope parent)
      throws DuplicateTypeException, DuplicateDeclarationException {
    super.setScope(parent);
    // Registers the template in the enclosing scope's table under its body's name, so a lookup of
    // that name finds the template.
    parent.getTable().declare(getName(), this);
  }

  private Declaration instantiate(TemplateInstance instance, CodeScope parent)
      throws LocatedException {
    // Each instantiation gets a fresh child scope, so parameter bindings are visible only to its
    // own copy of the body.
    CodeScope scope = new CodeScope(parent, "tpl-decl");
    List args = instance.getArguments();
    assert AssertUtil.check(parameters.size() == args.size());

    for (int i = 0; i < parameters.size(); i++) {
      // Parameters and arguments are paired by position and copied, so the stored parameters and
      // the instance's arguments are not given this scope.
      TemplateParameter param = ((TemplateParameter)parameters.get(i)).copyParameter();
      TemplateArgument arg = ((TemplateArgument)args.get(i)).copyArgument();

      // A SymbolNode paired with a ValueStatement binds the reduced type as a type name. A
      // LabelNode paired with a GroupedExpr binds a constant. Any other pairing throws
      // IllegalStateException.
      if (param instanceof SymbolNode && arg instanceof ValueStatement) {
        ValueStatement va = (ValueStatement)arg;
        va.setScope(scope);
        va.run();
        scope.getTable().declareType(param.getName(), va.getValue().reduce());
      } else if (param instanceof LabelNode && arg instanceof GroupedExpr) {
        GroupedExpr ga = (GroupedExpr)arg;
        ConstDeclaration decl =
            new ConstDeclaration(ga.getExpression().getOperation(), param.getName(),
                ga.getExpression());
        decl.setScope(scope);
        decl.run();
        scope.getTable().declare(param.getName(), decl.getValue());
      } else {
        throw new IllegalStateException();
      }
    }

    // The body is copied, scoped, run and resolved, and the resolved result is cached under the
    // instance so later findOrInstantiate calls reuse it.
    Declaration result = body.copyDeclaration();
    result.setScope(scope);
    result.run();
    result = result.resolve();
    instantiations.put(instance, result);
    return result;
  }
  
  public Function2 instantiate(List args) throws LocatedException {
    if (!(body instanceof Function2)) {
      throw new LocatedException();
    }
    // Deduction works only for function bodies without LabelNode parameters, because only then was
    // argumentIndexes built by execute.
    if (variadicCount > 0) {
      throw new LocatedException();
    }
    
    // Deduce each template parameter from the types of the arguments that use it
    List actualArgs = new ArrayList();
    for (Iterator i = argumentIndexes.iterator(); i.hasNext();) {
      List indexes = (List) i.next();
      
      // The first argument using a parameter gives the starting type. For template <T> f(T a, T b)
      // called with two int32 values, the positions are [0, 1] and both types agree, so T is
      // int32. A type of the same kind may replace a nullable candidate; any other difference
      // raises TypeMismatchException.
      DataType matchingType = ((ExpressionNode) args.get((Integer) indexes.get(0))).getOperation().getCanonical().getCanonical();
      for (int k = 1; k < indexes.size(); k++) {
        DataType b = ((ExpressionNode) args.get((Integer) indexes.get(k))).getOperation().getCanonical().getCanonical();
        if (!matchingType.equals(b)) {
          if (!matchingType.isSameType(b)) {
            throw new TypeMismatchException(b, matchingType, b.getLocation());
          } else if (matchingType.isNullable()) {
            matchingType = b;
          }
        }
      }
      // If the deduced type is still nullable after every argument, no concrete type was found and
      // deduction fails.
      if (matchingType.isNullable()) {
        throw new LocatedException();
      }
      // Deduced types are wrapped as ValueStatement, the argument form the private instantiate
      // pairs with a SymbolNode.
      actualArgs.add(new ValueStatement(matchingType));
    }
    
    TemplateInstance instance = new TemplateInstance(this, actualArgs);
    Function2 fn = (Function2) findOrInstantiate(instance, getScope());
    if (fn != null) {
      return fn;
    }
    fn = (Function2) instantiate(instance, getScope());
    instantiations.put(instance, fn);
    return fn;
  }
  
  @Override
  void generate(LlvmWriter writer) {}
  
  @Override
  public void generateInit(LlvmWriter writer) throws IOException, LocatedException {
    // Every cached instantiation is generated here, each with its own generate call.
    for (Iterator i = instantiations.entrySet().iterator(); i.hasNext();) {
      Map.Entry e = (Map.Entry)i.next();
      ((Declaration)e.getValue()).generate(writer);
    }
  }
  
  @Override
  public String getName() {
    return body.getName();
  }
  
  @Override
  public Declaration copyDeclaration() {
    return null;
  }

  @Override
  protected void execute() throws LocatedException {
    // The index counts every parameter, so parameterIndexByName records positions within
    // parameters. A repeated symbol name raises DuplicateDeclarationException.
    int index = 0;
    for (Iterator i = parameters.iterator(); i.hasNext();) {
      TemplateParameter param = (TemplateParameter)i.next();
      if (param instanceof SymbolNode) {
        parameterCount++;
        SymbolNode n = (SymbolNode) param;
        if (parameterIndexByName.containsKey(n.getName())) {
          throw new DuplicateDeclarationException(param);
        }
        parameterIndexByName.put(n.getName(), index);
      } else if (param instanceof LabelNode) {
        // no check, no further processing
        variadicCount++;
      }
      index++;
    }
    
    // Map each template parameter to the function parameters that use it
    if (body instanceof Function2 && variadicCount == 0) {
      Function2 function = (Function2) body;
      int paramCount = function.getParams().size();
      for (int i=0; i<parameterCount; i++) {
        argumentIndexes.add(new ArrayList());
      }
      for (int i=0; i<paramCount; i++) {
        DataType ty = function.getParamType(i);
        // Only a parameter type written as a NamedTypeReference that names a template parameter
        // counts. For example, template <T> f(int32 a, T b) maps T to [1].
        if (ty instanceof NamedTypeReference) {
          NamedTypeReference ref = (NamedTypeReference) ty;
          Integer paramIndex = (Integer) parameterIndexByName.get(ref.getName());
          if (paramIndex != null) {
            List l = (List)argumentIndexes.get(paramIndex);
            l.add(i);
          }
        }
      }
      for (int i=0; i<parameterCount; i++) {
        List l = (List)argumentIndexes.get(i);
        // A symbol parameter used by no function parameter could never be deduced, so the
        // declaration is rejected.
        if (l.isEmpty()) {
          throw new LocatedException();
        }
      }
    }
  }
  
  @Override
  public void write(CodeWriter writer) throws IOException {
    writer.print("template <");
    for (Iterator i = parameters.iterator(); i.hasNext();) {
      TemplateParameter param = (TemplateParameter)i.next();
      param.write(writer);
    }
    writer.println(">");
    body.write(writer);
  }
  public Declaration findOrInstantiate(TemplateInstance instance, CodeScope scope) throws LocatedException {
    // The cache hit relies on TemplateInstance equality: the same declaration object and
    // positionally equal arguments.
    Declaration decl = (Declaration) instantiations.get(instance);
    if (decl != null) {
      return decl;
    }
    return instantiate(instance, scope);
  }
  @Override
  public AbstractNode copy() {
    return copyDeclaration();
  }
  @Override
  public Object clone() {
    return copyDeclaration();
  }
  private final List parameters;
  private final Declaration body;
  /**
   * Maps each TemplateInstance to its resolved declaration and relies on TemplateInstance.equals
   * and hashCode.
   */
  private final HashMap instantiations = new HashMap();
   
  private int variadicCount = 0;
  private int parameterCount = 0;
  /**
   * Holds one list per SymbolNode parameter, giving the function parameter positions whose type
   * names it.
   */
  private final List argumentIndexes = new ArrayList();
  private final HashMap parameterIndexByName = new HashMap();
}
