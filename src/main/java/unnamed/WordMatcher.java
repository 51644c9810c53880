package unnamed;

import java.util.BitSet;

/**
 * Matches the words of a search: accepts the index of each word of the index that matches one
 * search word.
 */
final class WordMatcher implements IndexFilter {
   private final BitSet matches;

   WordMatcher(final BitSet matches) {
      this.matches = (BitSet) matches.clone();
   }

   @Override
   public boolean accepts(final int index) {
      return index >= 0 && matches.get(index);
   }

   public boolean isEmpty() {
      return matches.isEmpty();
   }

   @Override
   public String toString() {
      return "WordMatcher" + matches;
   }
}
