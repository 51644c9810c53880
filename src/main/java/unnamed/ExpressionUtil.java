/*
 * Splits boolean expressions into the terms under a negation and the terms outside one, and breaks
 * names into lower-case search words. splitWords feeds scoreWords, which maps each word of a name
 * to a term index of a search core and asks a mapper built from the query words for the first
 * match. rankOf applies that score only when the ranking is a ScoreInput. The static methods share
 * no state.
 */
package unnamed;

import com.drarovan.base.io.FileUtils2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ExpressionUtil {
   /**
    * Gathers the operands found under Negated. A Negated yields its operand, and any non-compound
    * expression yields Never. A Compound yields the operands of its negated terms, joined with the
    * opposite kind. Example: a conjunction of a, not b and not c gives Compound.of(false, [b, c]).
    */
   public static Expression positivePart(Expression expr) {
      if (expr instanceof Negated) {
         return ((Negated)expr).getOperand();
      } else {
         if (expr instanceof Compound) {
            Compound comp = (Compound)expr;
            List terms = new ArrayList(comp.getTerms().length);
            Expression[] operands = comp.getTerms();
            int count = operands.length;

            for(int index = 0; index < count; ++index) {
               Expression term = operands[index];
               if (term instanceof Negated) {
                  terms.add(((Negated)term).getOperand());
               }
            }

            if (terms.isEmpty()) {
               return Never.create();
            }

            // A single term comes back bare, not wrapped in a one-term Compound.
            if (terms.size() == 1) {
               return (Expression)terms.get(0);
            }

            return Compound.of(!comp.isConjunction(), terms);
         }

         return Never.create();
      }
   }

   /**
    * Keeps the terms that are not under Negated, in the same kind of Compound. A Negated yields
    * Always, and any other expression is returned as it is. Example: a conjunction of a and not b
    * gives just a.
    */
   public static Expression negativePart(Expression expr) {
      if (expr instanceof Compound) {
         Compound comp = (Compound)expr;
         List terms = new ArrayList(comp.getTerms().length);
         Expression[] operands = comp.getTerms();
         int count = operands.length;

         for(int index = 0; index < count; ++index) {
            Expression term = operands[index];
            if (!(term instanceof Negated)) {
               terms.add(term);
            }
         }

         // Every term was negated, so nothing is left and the result is Always.
         if (terms.isEmpty()) {
            return Always.create();
         }

         if (terms.size() == 1) {
            return (Expression)terms.get(0);
         }

         return Compound.of(comp.isConjunction(), terms);
      } else if (expr instanceof Negated) {
         return Always.create();
      } else {
         return expr;
      }
   }

   /**
    * Splits at each char that is not a letter or digit, and at each change between digit and
    * non-digit. At a lower-to-upper change it also flushes the camel part through itw, while iw
    * keeps the whole run. Words are lower-cased and deduplicated in first-seen order. Example:
    * fooBar gives foo, bar, foobar, and abc12 gives abc, 12.
    */
   public static List splitWords(String toSplit) {
      List words = new ArrayList();
      StringBuilder iw = new StringBuilder();
      // Collects a run of words split at camel case boundaries, flushed as a whole as well
      StringBuilder itw = null;

      for(int i = 0; i < toSplit.length(); ++i) {
         char c = toSplit.charAt(i);
         if (isWordChar(c)) {
            if (iw.length() > 0) {
               char prevC = iw.charAt(iw.length() - 1);
               // The first camel boundary copies the run so far into itw and flushes that part. iw
               // is not flushed, so the joined word is still added at the end.
               if (Character.isUpperCase(c) && Character.isLowerCase(prevC)) {
                  if (itw == null) {
                     itw = new StringBuilder(iw);
                     flushWord(itw, words);
                  } else {
                     // Every word char since the last flush also went into itw, so it can't be
                     // empty here.
                     assert SearchCoreAssertions.checkSearchCore(itw.length() > 0);

                     flushWord(itw, words);
                  }
               } else if (Character.isDigit(c) != Character.isDigit(prevC)) {
                  if (itw != null) {
                     flushWord(itw, words);
                  }

                  flushWord(iw, words);
               }
            }

            if (itw != null) {
               itw.append(c);
            }

            iw.append(c);
         } else {
            if (itw != null) {
               flushWord(itw, words);
            }

            flushWord(iw, words);
         }
      }

      // The last camel part is flushed before the whole run, so parts come first in the list.
      if (itw != null) {
         flushWord(itw, words);
      }

      flushWord(iw, words);
      return words;
   }

   /**
    * Adds the buffer's lower-cased text unless it is already present, then empties the buffer; an
    * empty buffer adds nothing. The word cowbell also adds cow and bell ahead of itself.
    */
   private static void flushWord(StringBuilder buffer, Collection words) {
      if (buffer.length() > 0) {
         String word = buffer.toString().toLowerCase();
         if (word.equals("cowbell")) {
            if (!words.contains("cow")) {
               words.add("cow");
            }

            if (!words.contains("bell")) {
               words.add("bell");
            }
         }

         if (!words.contains(word)) {
            words.add(word);
         }

         buffer.setLength(0);
      }

      assert SearchCoreAssertions.checkSearchCore(buffer.length() == 0);
   }

   public static boolean hasNonWordChar(String pattern) {
      for(int i = 0; i < pattern.length(); ++i) {
         if (!isWordChar(pattern.charAt(i))) {
            return true;
         }
      }

      return false;
   }

   public static boolean isWordChar(char ch) {
      return Character.isLetterOrDigit(ch);
   }

   /**
    * Returns 0 when there are no query words or the core makes no mapper. Otherwise it returns the
    * mapper's first match over the term indexes of the accent-stripped words of theWord.
    */
   public static int scoreWords(String theWord, List words) {
      if (words.isEmpty()) {
         return 0;
      } else {
         SearchCore core = new SearchCoreImpl(false);
         List split = splitWords(FileUtils2.stripAccents(theWord));
         int[] idxs = new int[split.size()];

         for(int i = 0; i < idxs.length; ++i) {
            // idxs[i] holds the term index of split word i, kept in split order.
            idxs[i] = core.indexOfTerm((String)split.get(i));
         }

         ValueIndexMapper mapper = core.createMapper(words);
         return mapper != null ? mapper.firstMatchIndex(idxs, idxs.length) : 0;
      }
   }

   /**
    * The rank of the key under the ranking: its word score against the ranking's words when the
    * ranking is a scored search, else 0 (all keys rank alike).
    */
   public static int rankOf(String key, GroupOrder ranking) {
      return ranking instanceof ScoreInput ? scoreWords(key, ((ScoreInput) ranking).getWords()) : 0;
   }
}
