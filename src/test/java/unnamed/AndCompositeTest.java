/*
 * Checks how AndComposite.combineAll simplifies a conjunction: TrueTerm entries are dropped,
 * nested AndComposites are flattened in order, a single remaining term comes back as itself, and a
 * FalseTerm, even a nested one, turns the whole result into FalseTerm.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class AndCompositeTest
{
    /**
     * Three distinct anonymous terms with default identity equality, so array comparisons match
     * only the same instances.
     */
    private final SearchTerm a = new SearchTerm() { };
    private final SearchTerm b = new SearchTerm() { };
    private final SearchTerm c = new SearchTerm() { };

    @Test
    void trueTermsAreDroppedAndNestedConjunctionsFlattened()
    {
        SearchTerm inner = AndComposite.combineAll(a, TrueTerm.trueTerm(), b);
        assertArrayEquals(new SearchTerm[] { a, b }, ((AndComposite) inner).getTerms());
        // The inner terms a and b are spliced in ahead of c instead of staying as one nested
        // entry.
        SearchTerm outer = AndComposite.combineAll(inner, c);
        assertArrayEquals(new SearchTerm[] { a, b, c }, ((AndComposite) outer).getTerms());
    }

    @Test
    void singleRemainingTermIsReturnedItself()
    {
        assertSame(a, AndComposite.combineAll(a));
        assertSame(a, AndComposite.combineAll(TrueTerm.trueTerm(), a));
        // When every term is TrueTerm, the result is TrueTerm itself.
        assertSame(TrueTerm.trueTerm(), AndComposite.combineAll(TrueTerm.trueTerm(), TrueTerm.trueTerm()));
    }

    @Test
    void anyFalseTermMakesItFalseEvenWhenNested()
    {
        assertSame(FalseTerm.falseTerm(), AndComposite.combineAll(a, FalseTerm.falseTerm(), b));
        // Built with the constructor, so the FalseTerm stays nested until combineAll looks inside.
        SearchTerm nested = new AndComposite(a, FalseTerm.falseTerm());
        assertSame(FalseTerm.falseTerm(), AndComposite.combineAll(nested, b));
    }
}
