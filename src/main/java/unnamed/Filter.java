package unnamed;

import java.util.Objects;

/**
 * A filter of the library browser's items, made from a condition; filters with equal conditions
 * are equal.
 */
public class Filter implements ListConfig, ScoreInput {

    private final FilterCondition condition;

    public Filter(final FilterCondition condition) {
        this.condition = condition;
    }

    public FilterCondition getCondition() {
        return condition;
    }

    /** The words of the text the filter searches for; none for a filter without a text. */
    @Override
    public java.util.List getWords() {
        final java.util.List<String> words = new java.util.ArrayList<>();
        if (condition != null) {
            addWords(condition.getValue(), words);
        }
        return words;
    }

    private static void addWords(final Object value, final java.util.List<String> words) {
        if (value instanceof String) {
            for (final String word : ((String) value).trim().split("\\s+")) {
                if (!word.isEmpty()) {
                    words.add(word);
                }
            }
        } else if (value instanceof java.util.Collection) {
            for (final Object item : (java.util.Collection) value) {
                addWords(item, words);
            }
        }
    }

    @Override
    public boolean equals(final Object o) {
        return o != null && o.getClass() == getClass() && Objects.equals(condition, ((Filter) o).condition);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(condition);
    }

    @Override
    public String toString() {
        return "filter(" + condition + ")";
    }
}
