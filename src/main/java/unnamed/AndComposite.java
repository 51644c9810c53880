/*
 * Builds conjunctions in two ways: of search terms, with AndComposite as the node, and of library
 * filters, with AndFilter. Both drop the neutral element and collapse a one-element result to that
 * element. Search terms are flattened recursively and stop at the first false term, while filters
 * are flattened one level deep. An input that holds only true terms gives the true term, and one
 * that holds only empty or null filters gives the empty filter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class AndComposite extends CompositeTerm {

    public static SearchTerm combineAll(final SearchTerm... array) {
        return combineAllOf(Arrays.asList(array));
    }

    public static SearchTerm combineAllOf(final Collection collection) {
        // Needs a non-empty collection, and every element must be a SearchTerm or the casts below
        // fail.
        assert SearchCoreAssertions.checkSearchCore(!collection.isEmpty());
        // A single element is returned before any flattening, so a lone true, false or
        // AndComposite term comes back unchanged.
        if (collection.size() == 1) {
            return (SearchTerm) collection.iterator().next();
        }
        final ArrayList<SearchTerm> list = new ArrayList<SearchTerm>(collection.size());
        for (final SearchTerm term : (Collection<SearchTerm>) collection) {
            // Example: [A, true, And(B, C)] flattens to [A, B, C] and yields a new AndComposite of
            // three terms, while [A, false] returns the false term at once.
            if (!flattenInto(term, list)) {
                return FalseTerm.falseTerm();
            }
        }
        // Only true terms were given, e.g. [true, true].
        if (list.isEmpty()) {
            return TrueTerm.trueTerm();
        }
        if (list.size() == 1) {
            return list.get(0);
        }
        final SearchTerm[] array2 = new SearchTerm[list.size()];
        return new AndComposite(list.toArray(array2));
    }

    // Nested conjunctions are flattened and true terms dropped; returns false when a false term is met.
    private static boolean flattenInto(final SearchTerm term, final List list) {
        // Compared by identity with the shared true and false instances.
        if (term == FalseTerm.falseTerm()) {
            return false;
        }
        if (term instanceof AndComposite) {
            final SearchTerm[] terms = ((AndComposite) term).getTerms();
            for (int length = terms.length, i = 0; i < length; ++i) {
                if (!flattenInto(terms[i], list)) {
                    return false;
                }
            }
        }
        else if (term != TrueTerm.trueTerm()) {
            list.add(term);
        }
        return true;
    }

    protected AndComposite(final SearchTerm... array) {
        super(array);
    }

    @Override
    public boolean isConjunction() {
        return true;
    }

    @Override
    public int size() {
        // Reports 2 whatever number of terms the composite holds.
        return 2;
    }

    /**
     * The conjunction of library filters: the empty filter drops out, nested conjunctions are
     * flattened, one filter left is returned as is, none gives the empty filter.
     */
    public static Filter combineAll(final Filter... filters) {
        return combineAll(Arrays.asList(filters));
    }

    /** The same, for a collection of library filters. */
    public static Filter combineAll(final Collection filters) {
        final ArrayList<Filter> list = new ArrayList<Filter>(filters.size());
        for (final Filter filter : (Collection<Filter>) filters) {
            // An AndFilter's children are added as they are, one level deep.
            if (filter instanceof AndFilter) {
                list.addAll(Arrays.asList(((AndFilter) filter).getChildren()));
            } else if (filter != null && !filter.equals(Filters.empty())) {
                list.add(filter);
            }
        }
        if (list.isEmpty()) {
            return Filters.empty();
        }
        if (list.size() == 1) {
            return list.get(0);
        }
        return new AndFilter(list.toArray(new Filter[list.size()]));
    }
}
