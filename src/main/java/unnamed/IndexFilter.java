package unnamed;

/**
 * Says which word positions of a search index pass.
 */
interface IndexFilter {

   boolean accepts(int index);
}
