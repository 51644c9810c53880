package unnamed;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The search core in plain Java: a dictionary of terms in the order they were first seen, and
 * mappers that score term index arrays against the words of a query. A query word matches every
 * term that starts with it; unless the core is case sensitive, case is ignored.
 */
public class SearchCoreImpl implements SearchCore, IndexContext {

    private final boolean caseSensitive;
    private final Map<String, Integer> termIndexes = new HashMap<>();
    private final List<String> terms = new ArrayList<>();

    public SearchCoreImpl(final boolean caseSensitive) {
        this.caseSensitive = caseSensitive;
    }

    private String normalize(final String word) {
        return caseSensitive ? word : word.toLowerCase(Locale.ROOT);
    }

    @Override
    public synchronized int indexOfTerm(final String term) {
        final String key = normalize(term);
        Integer index = termIndexes.get(key);
        if (index == null) {
            index = terms.size();
            terms.add(key);
            termIndexes.put(key, index);
        }
        return index;
    }

    @Override
    public synchronized ValueIndexMapper createMapper(final List words) {
        final List<ValueIndexMapper> parts = new ArrayList<>();
        for (int position = 0; position < words.size(); position++) {
            final String word = normalize(String.valueOf(words.get(position)));
            if (word.isEmpty()) {
                continue;
            }
            final BitSet matches = new BitSet(terms.size());
            for (int i = 0; i < terms.size(); i++) {
                if (terms.get(i).startsWith(word)) {
                    matches.set(i);
                }
            }
            if (!matches.isEmpty()) {
                parts.add(new SingleWordRelevance(this, new WordMatcher(matches), position));
            }
        }
        if (parts.isEmpty()) {
            return null;
        }
        if (parts.size() == 1) {
            return parts.get(0);
        }
        return new SumRelevance(this, parts);
    }

    /**
     * The relevance of several query words: the sum of the weights of each word.
     */
    private static final class SumRelevance extends ValueIndexMapper {
        private final List<ValueIndexMapper> parts;

        SumRelevance(final ValueContext context, final List<ValueIndexMapper> parts) {
            super(context);
            this.parts = parts;
        }

        @Override
        public int firstMatchIndex(final int[] mapping, final int accepted) {
            int sum = 0;
            for (final ValueIndexMapper part : parts) {
                sum += part.firstMatchIndex(mapping, accepted);
            }
            return sum;
        }
    }
}
