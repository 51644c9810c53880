/*
 * Maps a note expression parameter key to a display label taken from the application's string
 * resources, with the empty key mapping to the none label.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.AppContext;
import unnamed.LabelProvider;
import unnamed.LabelValue;
import unnamed.TextLabel;

final class NoteExpressionLabels implements LabelProvider {
   public LabelValue labelFor(final String s) {
      if (s.equals("")) {
         return new TextLabel(AppContext.getString("note_expression.none"));
      }
      if (s.equals("velocity")) {
         return new TextLabel(AppContext.getString("note_expression.velocity"));
      }
      // The key "amplitude" is shown with the gain string and "panning" with the pan string.
      if (s.equals("amplitude")) {
         return new TextLabel(AppContext.getString("note_expression.gain"));
      }
      if (s.equals("panning")) {
         return new TextLabel(AppContext.getString("note_expression.pan"));
      }
      if (s.equals("timbre")) {
         return new TextLabel(AppContext.getString("note_expression.timbre"));
      }
      if (s.equals("pressure")) {
         return new TextLabel(AppContext.getString("note_expression.pressure"));
      }
      // An unmatched key gets fixed English text rather than a resource string; a null key throws
      // NullPointerException at the first equals.
      return new TextLabel("Unknown Parameter");
   }

   @Override
   public LabelValue getLabel(final Object o) {
      return labelFor((String) o);
   }
}
