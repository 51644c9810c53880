package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Every function declared under one name; it can be neither copied, run nor generated itself.
 */
public final class OverloadSet extends Declaration {
  OverloadSet() {
  }
  
  /**
   * Adds a new overload to the set, rejecting one whose
   * parameter types duplicate those of an existing overload.
   */
  public void add(Function2 f) throws DuplicateDeclarationException {
    // Check for duplicate in existing set
    for (Iterator i = overloads.iterator(); i.hasNext();) {
      Function2 g = (Function2) i.next();
      List params1 = g.getParams();
      List params2 = f.getParams();
      // Overloads with different parameter counts never clash, and an empty parameter list clashes
      // with another empty one.
      if (params1.size() != params2.size()) {
        continue;
      }
      boolean any = true;
      for (int j=0; j<params1.size(); j++) {
        // Types are compared with equals, so two overloads clash only when every parameter type is
        // equal position by position.
        if (!((Argument) params1.get(j)).getType().equals(((Argument) params2.get(j)).getType())) {
          any = false;
          break;
        }
      }
      if (any) {
        throw new DuplicateDeclarationException(f);
      }
    }
    overloads.add(f);
  }
  
  private Function2 selectBest(List args) {
    // Selects the function with the most matching arguments;
    // on a tie the first one added wins.
    int matchingMax = -1;
    Function2 best = null;
    for (Iterator i = overloads.iterator(); i.hasNext();) {
      Function2 candidate = (Function2) i.next();
      int matching = candidate.countMatchingArgs(args);
      // A strict comparison keeps the earlier overload on ties; with an empty set, best stays
      // null.
      if (matching > matchingMax) {
        matchingMax = matching;
        best = candidate;
      }
    }
    return best;
  }
  
  /**
   * Queries for the best matching overload given the
   * types of the passed arguments.
   */
  public Function2 findOverload(List expressions) {
    List args = new ArrayList();
    for (Iterator i = expressions.iterator(); i.hasNext();) {
      ExpressionNode expression = (ExpressionNode) i.next();
      // Only the argument types go into overload selection, not the expressions themselves.
      args.add(expression.getOperation());
    }
    return selectBest(args);
  }
  
  /**
   * The set is reached through "this" when one of its functions is: a struct marks its methods so
   * only after they are declared.
   */
  @Override
  public boolean isTerminated() {
    for (Iterator i = overloads.iterator(); i.hasNext();) {
      if (((Function2) i.next()).isTerminated()) {
        return true;
      }
    }
    return super.isTerminated();
  }

  @Override
  void generate(LlvmWriter writer) {}
  @Override
  public void generateInit(LlvmWriter writer) {
    throw new IllegalStateException("should not be compiled");
  }
  
  @Override
  public String getName() {
    // The set has no name until its first function is added.
    return overloads.isEmpty() ? null : ((Function2) overloads.get(0)).getName();
  }
  
  @Override
  public void write(CodeWriter writer) {
    throw new IllegalStateException();
  }
  
  @Override
  public Declaration copyDeclaration() {
    throw new IllegalStateException();
  }
  @Override
  protected void execute() {
    throw new IllegalStateException();
  }
  
  public void printOverloads(CodeWriter writer) throws IOException {
    for (Iterator i = overloads.iterator(); i.hasNext();) {
      Function2 f = (Function2) i.next();
      f.printPrototype(writer);
      writer.newLine();
    }
  }
  
  private final List overloads = new ArrayList();
  @Override
  public AbstractNode copy() {
    return copyDeclaration();
  }
  @Override
  public Object clone() {
    return copyDeclaration();
  }
}
