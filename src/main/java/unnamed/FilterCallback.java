/*
 * Callback that accepts or rejects each event of a stream channel, and can be reset.
 */
package unnamed;

public interface FilterCallback {
   boolean accept(EventStreamChannel stream, StreamEvent evt);

   void reset();
}
