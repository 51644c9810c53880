/*
 * A switch statement node. setScope opens a child scope shared by the condition and every case.
 * execute type-checks the condition as an integer and casts case values to its type. resolve
 * simplifies the parts. generate tags each case, writes the LLVM switch, then the case bodies.
 * execute must run before resolve, and generate relies on the default case found during execute.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class SwitchStatement extends BaseStatement {
  SwitchStatement(ExpressionNode condition, List cases) {
    this.condition = condition;
    this.cases = cases;
  }

  @Override
  public void setScope(CodeScope parent)
      throws DuplicateTypeException, DuplicateDeclarationException {
    // Each switch gets its own CodeScope named "switch", so names declared inside its cases do not
    // leak into the enclosing scope.
    super.setScope(new CodeScope(parent, "switch"));
    getScope().markLoop();
    condition.setScope(getScope());
    for (Iterator iter = cases.iterator(); iter.hasNext();) {
      AbstractCase switchCase = (AbstractCase)iter.next();
      switchCase.setScope(getScope());
    }
  }
  
  @Override
  public void write(CodeWriter writer) throws IOException {
    writer.print("switch (");
    condition.write(writer);
    writer.println(")");
    writer.println("{");
    writer.indent();
    for (Iterator iter = cases.iterator(); iter.hasNext();) {
      AbstractCase switchCase = (AbstractCase)iter.next(); 
      switchCase.write(writer);
    }
    writer.unindent();
    writer.println("}");
  }
  
  public SwitchStatement copyStatement() {
    List l = new ArrayList();
    for (Iterator iter = cases.iterator(); iter.hasNext();) {
      AbstractCase switchCase = (AbstractCase)iter.next();
      l.add(switchCase.copy());
    }
    SwitchStatement s = new SwitchStatement(condition.duplicate(), l);
    s.setLocation(getLocation());
    return s;
  }
  @Override
  public BaseStatement copy2() {
    return copyStatement();
  }
  
  @Override
  protected void execute() throws LocatedException {

    // The condition is wrapped, run and then simplified before its type is read; any type that is
    // not an IntType is rejected.
    condition = new ValueWrapper(condition);
    condition.run();
    condition = condition.simplify2();
    DataType type = condition.getOperation();

    if (!(type instanceof IntType)) {
      throw new TypeMismatchException(condition, AnyIntType.getInstance());
    }
    // An AnyIntType condition is fixed to Int64Type through an inserted cast, so the case values
    // below are checked against a concrete type.
    if (type instanceof AnyIntType) {
      type = new Int64Type();
      condition = CastExpression.analyzeCast(condition, type, getScope());
    }

    for (Iterator i = cases.iterator(); i.hasNext();) {
      AbstractCase switchCase = (AbstractCase)i.next();
      switchCase.run();

      // The first DefaultCase is kept in defaultCase; a second one raises
      // DuplicateDefaultException.
      if (switchCase instanceof DefaultCase) {
        if (defaultCase != null) {
          throw new DuplicateDefaultException(switchCase);
        }
        defaultCase = (DefaultCase)switchCase;
      } else if (switchCase instanceof LlvmSwitchCase) {
        // Case values are cast to the type of the condition
        List values = ((LlvmSwitchCase)switchCase).getValues();
        for (int k = 0; k < values.size(); k++) {
          ExpressionNode value = (ExpressionNode)values.get(k);
          DataType valueType = value.getOperation();
          // A value must be of the same kind as the condition. When the types are of the same kind
          // but not equal, the entry in the list from getValues is replaced by a cast to the
          // condition type.
          if (!type.isSameType(valueType)) {
            throw new TypeMismatchException(value, type);
          }
          if (!type.equals(valueType)) {
            values.set(k, CastExpression.analyzeCast(value, type, getScope()));
          }
        }
      }
    }
  }

  @Override
  public BaseStatement resolve() throws LocatedException {
    // Requires execute to have finished. Each case is replaced in place by its resolved form; a
    // switch with no cases reduces to its condition alone.
    assert AssertUtil.check(isDone());

    condition = condition.simplify2();
    for (int i = 0; i < cases.size(); i++) {
      cases.set(i, ((AbstractCase)cases.get(i)).resolve());
    }

    if (cases.isEmpty()) {
      return condition;
    }
    return this;
  }

  @Override
  public boolean isConstant() {
    // True only when there is a default case, at least one case, and every case is constant. For
    // example, two constant cases plus a default give true; the same cases without a default give
    // false.
    boolean isConstant = !cases.isEmpty();
    if (defaultCase == null) {
      return false;
    }
    for (Iterator i = cases.iterator(); i.hasNext();) {
      AbstractCase switchCase = (AbstractCase)i.next();
      isConstant = isConstant && switchCase.isConstant();
    }
    return isConstant;
  }

  @Override
  void emit(LlvmWriter writer) throws IOException {
    // Non-default cases are emitted in list order, and the default case always comes last.
    condition.emit(writer);
    for (Iterator i = cases.iterator(); i.hasNext();) {
      AbstractCase switchCase = (AbstractCase)i.next();
      if (switchCase != defaultCase) {
        switchCase.emit(writer);
      }
    }
    if (defaultCase != null) {
      defaultCase.emit(writer);
    }
  }

  @Override
  public void generate(LlvmWriter writer) throws IOException, LocatedException {
    boolean isConstant = isConstant();
    for (Iterator i = cases.iterator(); i.hasNext();) {
      AbstractCase switchCase = (AbstractCase)i.next();
      // Every case gets a unique tag from the writer's metadata counter before switchTo receives
      // the case list. Case values are generated in the same pass.
      switchCase.setTag("SwitchCase_" + writer.nextMetadataId());

      if (switchCase instanceof LlvmSwitchCase) {
        List l = ((LlvmSwitchCase)switchCase).getValues();
        for (Iterator j = l.iterator(); j.hasNext();) {
          ExpressionNode value = (ExpressionNode)j.next();
          value.generate(writer);
        }
      }
    }

    String endLabel = "SwitchEnd_" + writer.nextMetadataId();
    // With no default case, values that match no case jump straight to the end label.
    String defaultLabel = defaultCase != null ? defaultCase.getTag() : endLabel;
    
    // The end label is set on the scope before the case bodies are generated, so they can refer to
    // it.
    getScope().setLabels(null, endLabel);
    condition.generate(writer);
    writer.switchTo(condition.getResult(), defaultLabel, cases);
    for (Iterator i = cases.iterator(); i.hasNext();) {
      AbstractCase switchCase = (AbstractCase)i.next();
      switchCase.generate(writer);
    }
    // The end block is opened only when isConstant is false, that is, when a default is missing or
    // some case is not constant.
    if (!isConstant) {
      writer.startBlock(endLabel);
    }
  }
  @Override
  public AbstractNode simplify() throws LocatedException {
    return resolve();
  };
  @Override
  public AbstractNode copy() {
    return copyStatement();
  };
  @Override
  public Object clone() {
    return copyStatement();
  };
  /**
   * Not final, because execute and resolve both replace the condition with a wrapped, cast or
   * simplified form.
   */
  private ExpressionNode condition;
  private final List cases;
  private DefaultCase defaultCase = null;
}
