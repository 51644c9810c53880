/*
 * Three outcomes a traversal step can report: continue, terminate, or skip the subtree.
 */
package unnamed;

public enum TraversalResult {
   CONTINUE,
   TERMINATE,
   SKIP_SUBTREE;
}
