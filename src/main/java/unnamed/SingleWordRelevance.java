/*
 * Scores a word sequence against one search-word matcher. The score is the first word the matcher
 * accepts from a start index, weighted by the position of the search word.
 */
package unnamed;

class SingleWordRelevance extends ValueIndexMapper {
   private final WordMatcher matcher;
   private final int wordPosition;
   static final boolean assertionsDisabled = !SingleWordRelevance.class.desiredAssertionStatus();

   SingleWordRelevance(IndexContext context, WordMatcher matcher, int position) {
      super(context);

      // With assertions on, the matcher must be non-null and non-empty; with them off, it is taken
      // as given.
      if (assertionsDisabled || SearchChecks.verify(matcher != null)) {
         if (assertionsDisabled || SearchChecks.verify(!matcher.isEmpty())) {
            this.matcher = matcher;
            this.wordPosition = position;
         } else {
            throw new AssertionError();
         }
      } else {
         throw new AssertionError();
      }
   }

   @Override
   public int firstMatchIndex(int[] words, int startIndex) {
      // The found index and the stored position both feed computeWeight from the base class.
      return this.computeWeight(findFirstAccepted(this.matcher, words, startIndex), this.wordPosition);
   }

   @Override
   public String toString() {
      return "SingleSearchWordRelevanceComputer[wordMatcher=" + this.matcher.toString() + "]";
   }
}
