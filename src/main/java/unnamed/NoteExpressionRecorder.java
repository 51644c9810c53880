/*
 * Turns a pointer drag into NOTE_EXPRESSION records for one lane, appended to a list the caller
 * owns. Press only stores the start point. Each move appends a record at the previous point with
 * the gradient toward the new one, and release appends a closing record with gradient 0.
 */
package unnamed;

import java.util.List;

final class NoteExpressionRecorder
   implements PointerHandler
  {
    public double lastX;
    public double lastY;
    final List points;
    final int laneIndex;
    NoteExpressionRecorder(List list, int n)
     {
      super();
      points = list;
      laneIndex = n;
     }

    @Override
    public void onPress(double x, double y, PointerInfo pointerInfo)
     {
      lastX = x;
      lastY = (1.0 ) * y;
     }

    @Override
    public void onMove(double x, double y)
     {
      double newY = y * 1.0;
      points.add(new EventRecord(lastX, EventType.NOTE_EXPRESSION, 0, laneIndex, 5, lastY, ClipEventSerializer.computeGradient(lastX, x, lastY, newY)));
      lastX = x;
      lastY = newY;
     }

    @Override
    public void onRelease()
     {
      points.add(new EventRecord(lastX, EventType.NOTE_EXPRESSION, 0, laneIndex, 5, lastY, 0.0D));
     }
  }
