/*
 * Resolves and lowers a call expression. execute runs and simplifies the target and each argument,
 * and builds a candidate list with a member access's object in front. It then picks what to call
 * from the target's declaration: an overload set, a single function, a function-typed variable or
 * a template instance. Next it turns each explicit argument into its parameter's type by wrapping
 * deferred or reference values and casting where types still differ. evaluate later calls either
 * the chosen function's label or the value the target evaluates to.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class MethodCall extends ExpressionNode {

  /**
   * Set only in execute, so getOperation returns null until the call has been run.
   */
  private DataType resultType;
  private ExpressionNode target;
  private final List arguments;
  /**
   * After a successful execute, exactly one of overload and dynamicTarget is set: overload for
   * functions, overload sets and templates, and dynamicTarget for calls through a variable.
   */
  private Function2 overload;
  private FunctionType dynamicTarget;

  MethodCall(ExpressionNode target, List arguments) {
    assert AssertUtil.check(target != null);
    this.target = target;
    this.arguments = arguments;
  }

  @Override
  int getPrecedence() {
    return 2;
  }

  @Override
  public void setScope(CodeScope scope) throws DuplicateTypeException, DuplicateDeclarationException {
    super.setScope(scope);
    target.setScope(getScope());
    // Arguments that already have a scope keep it; only unscoped ones take this call's scope.
    for (ExpressionNode argument : (List<ExpressionNode>) arguments) {
      if (!argument.isScopeSet()) {
        argument.setScope(getScope());
      }
    }
  }

  @Override
  DataType getOperation() {
    return resultType;
  }

  @Override
  public void write(CodeWriter out) throws IOException {
    target.write(out);
    out.print('(');
    boolean first = true;
    for (ExpressionNode argument : (List<ExpressionNode>) arguments) {
      if (first) {
        first = false;
      } else {
        out.print(", ");
      }
      argument.write(out);
    }
    out.print(')');
  }

  @Override
  protected void execute() throws LocatedException {
    target.run();
    target = target.simplify2();
    // This is checked after simplification because simplify2 may replace the target node.
    boolean hasReceiver = target instanceof MemberAccess;

    for (int index = 0; index < arguments.size(); index++) {
      ExpressionNode arg = (ExpressionNode) arguments.get(index);
      arg.run();
      ExpressionNode simplified = arg.simplify2();
      arguments.set(index, simplified);
    }

    // the receiver object is passed as an implicit first argument
    List args = new ArrayList<>(arguments);
    // args is a separate list, so arguments keeps only the explicit arguments.
    if (hasReceiver) {
      args.add(0, ((MemberAccess) target).getObject());
    }

    Declaration declaration = target.getDomain();
    if (declaration instanceof OverloadSet) {
      Function2 candidate = ((OverloadSet) declaration).findOverload(args);
      if (candidate == null) {
        throw new NoMatchingCandidateException((OverloadSet) declaration, args, getLocation());
      }
      overload = candidate;
      resultType = candidate.getReturnType();
    } else if (declaration instanceof Function2) {
      Function2 function = (Function2) declaration;
      function.run();
      if (!function.matchesParams(args)) {
        throw new NoMatchingCandidateException(function, args, getLocation());
      }
      overload = function;
      resultType = function.getReturnType();
    } else if (declaration instanceof VarDecl) {
      // A variable is callable only when its canonical type is a function type. The receiver is
      // removed from args and hasReceiver cleared, so the parameter offset below becomes 0.
      DataType canonical = ((VarDecl) declaration).getType().getCanonical();
      if (!(canonical instanceof FunctionType)) {
        throw new LocatedException();
      }
      dynamicTarget = (FunctionType) canonical;
      resultType = dynamicTarget.getReturnType();
      if (hasReceiver) {
        hasReceiver = false;
        args.remove(0);
      }
    } else if (declaration instanceof TemplateDeclaration) {
      // A template is instantiated from the explicit arguments only, without the receiver.
      overload = ((TemplateDeclaration) declaration).instantiate(arguments);
      resultType = overload.getReturnType();
    } else {
      throw new LocatedException();
    }

    // Calls through a function-typed variable have no function label to count.
    if (overload != null) {
      overload.countLabel();
    }

    // convert each argument to the type of its parameter
    int offset = hasReceiver ? 1 : 0;
    for (int index = 0; index < arguments.size(); index++) {
      ExpressionNode arg = (ExpressionNode) arguments.get(index);
      DataType paramType;
      if (overload != null) {
        // For example, for obj.f(a, b) the receiver fills parameter 0, so a maps to parameter 1
        // and b to parameter 2.
        paramType = overload.getParamType(index + offset);
      } else {
        paramType = dynamicTarget.getParamType(index + offset);
      }
      // A deferred type is always wrapped. A reference is wrapped only when the parameter is not a
      // reference, so by-reference parameters receive the reference as it is.
      if (arg.getOperation().isDeferred()) {
        arg = ValueWrapper.wrap(arg);
      }
      if (arg.getOperation().isReference() && !paramType.isReference()) {
        arg = ValueWrapper.wrap(arg);
      }
      // A cast is added only when the type still differs after wrapping.
      if (!arg.getOperation().equals(paramType)) {
        arg = CastExpression.analyzeCast(arg, paramType, getScope());
      }
      arguments.set(index, arg);
    }

    DataType targetType = target.getOperation();
    // A target whose type is a reference to a deferred value or to a pointer gets wrapped, scoped,
    // run and simplified, just like the arguments, before evaluate uses it.
    if (targetType != null && targetType.isReference() &&
            (targetType.isDeferred() || targetType.getCanonical() instanceof PointerType2)) {
      target = new ValueWrapper(target);
      target.setScope(getScope());
      target.run();
      target = target.simplify2();
    }
  }


  @Override
  void emit(LlvmWriter writer) {
  }

  @Override
  public ExpressionNode simplify2() throws LocatedException {
    // Only the arguments are simplified here; the target was already simplified in execute, and
    // the call node itself is kept.
    for (int index = 0; index < arguments.size(); index++) {
      arguments.set(index, ((ExpressionNode) arguments.get(index)).simplify2());
    }
    return this;
  }

  public MethodCall copyCall() {
    ArrayList copiedArgs = new ArrayList<>();
    for (ExpressionNode argument : (List<ExpressionNode>) arguments) {
      copiedArgs.add(argument.duplicate());
    }

    // The copy is deep and unscoped, and overload, dynamicTarget and resultType are not carried
    // over, so the copy must be run again.
    MethodCall copy = new MethodCall(target.duplicate(), copiedArgs);
    copy.setLocation(getLocation());
    return copy;
  }

  @Override
  protected TypedName evaluate(LlvmWriter writer) throws IOException, LocatedException {
    List list = new ArrayList<>();
    // The receiver is evaluated only for calls with an overload, which matches execute dropping it
    // for function-typed variables.
    if (target instanceof MemberAccess && overload != null) {
      list.add(((MemberAccess) target).getObject().evaluate(writer));
    }
    for (ExpressionNode argument : (List<ExpressionNode>) arguments) {
      // Each argument is generated and its result collected in order, after any receiver.
      argument.generate(writer);
      list.add(argument.getResult());
    }

    if (overload != null) {
      result = writer.call(resultType, overload.getLabelOrFail(), list);
    } else {
      // For a dynamic call, the target is evaluated to get the function value to call.
      result = writer.call(resultType, target.evaluate(writer), list);
    }

    return result;
  }

  @Override
  public ExpressionNode duplicate() {
    return this.copyCall();
  }

  @Override
  public BaseStatement copyStatement() {
    return this.copyCall();
  }

  @Override
  public BaseStatement resolve() throws LocatedException {
    return this.simplify2();
  }

  @Override
  public AbstractNode simplify() throws LocatedException {
    return this.simplify2();
  }

  @Override
  public AbstractNode copy() {
    return this.copyCall();
  }

  @Override
  public Object clone() {
    return this.copyCall();
  }
}
