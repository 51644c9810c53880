/*
 * Read-only contract that extends Observable2. It exposes an index, size, name, label, mode, state
 * and source and target endpoints, two separate listener registrations, and valueAt and indexOf
 * lookups between int positions and double values.
 */
package unnamed;

public interface EventSink extends Observable2 {
   int getIndex();

   com.drarovan.ramona.core.Endpoint getSource();

   void addListener(EventListener listener);

   void removeListener(EventListener listener);

   int getSize();

   com.drarovan.ramona.core.Endpoint getTarget();

   void addFeedbackListener(EventListener listener);

   void removeFeedbackListener(EventListener listener);

   String getName();

   String getLabel();

   SinkMode getMode();

   com.drarovan.ramona.core.ObjectState getState();

   double valueAt(int index);

   int indexOf(double value);
}
