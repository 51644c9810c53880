package unnamed;

import java.util.List;

/**
 * A boolean expression joining its terms: all of them (a conjunction) or any of them.
 */
public class Compound extends Expression {

  private final boolean conjunction;
  private final Expression[] terms;

  public Compound(boolean conjunction, Expression[] terms) {
    this.conjunction = conjunction;
    this.terms = terms.clone();
  }

  /** The terms joined by AND when conjunction is set, else by OR. */
  public static Compound of(boolean conjunction, List terms) {
    return new Compound(conjunction, (Expression[]) terms.toArray(new Expression[0]));
  }

  public Expression[] getTerms() {
    return terms.clone();
  }

  public boolean isConjunction() {
    return conjunction;
  }

  @Override
  public Class getType() {
    return Boolean.class;
  }

  @Override
  public Class getValueType() {
    return Boolean.class;
  }

  @Override
  public Object evaluate(Object context) {
    for (Expression term : terms) {
      if (term.evaluateBoolean(context) != conjunction) {
        return !conjunction;
      }
    }
    return conjunction;
  }
}
