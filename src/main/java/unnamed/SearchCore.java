package unnamed;

import java.util.List;

/**
 * The word index of a search: the words of the searched text get term indexes, and a mapper built
 * for the words of a query scores an array of those indexes.
 */
public interface SearchCore {

    /** The index of the term in this core's dictionary; a new term gets the next free index. */
    int indexOfTerm(String term);

    /**
     * The relevance mapper of the query words over the terms known so far, or null when no word
     * of the query matches a known term.
     */
    ValueIndexMapper createMapper(List words);
}
