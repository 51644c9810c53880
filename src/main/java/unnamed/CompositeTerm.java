package unnamed;

/**
 * A term made of other terms, combined as a conjunction or a disjunction.
 */
public abstract class CompositeTerm implements SearchTerm
{
  private final SearchTerm[] terms;

  protected CompositeTerm(final SearchTerm... terms)
  {
    this.terms = terms.clone();
  }

  /** The terms this one is made of, as a new array. */
  public SearchTerm[] getTerms()
  {
    return terms.clone();
  }

  /** True when all terms must match, false when any one is enough. */
  public abstract boolean isConjunction();

  public int size()
  {
    return terms.length;
  }
}
