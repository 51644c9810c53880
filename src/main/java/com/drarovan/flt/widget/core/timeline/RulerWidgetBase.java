package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the ruler widget types: each makes the ruler model it describes, the ruler and the
 * painter it shows, and keeps the properties of its models by property id. Generated subclasses
 * handle the ids they declare and hand the others up to here. A ruler type is a beat grid widget
 * type, as the timeline ruler's type is: a ruler widget hands it out as its context.
 */
public abstract class RulerWidgetBase extends BeatGridWidgetType implements RulerState, NoteRangeModel, ModelDescriptor {

   /** The layout the ruler widgets lay their properties out in, shared by all of them. */
   public static final List DEFAULT_LAYOUT = new ArrayList();

   protected RulerWidgetBase(final String name, final int id) {
      super(name, id);
   }

   protected abstract PitchRuler createRuler();

   protected abstract RulerPainter createPainter();

   protected abstract Group createGroupModel();

   /** A ruler sizes with its timeline, as the timeline ruler's type does. */
   @Override
   public boolean isResizable() {
      return true;
   }

   /** The view of a ruler type is its own group model, not the beat grid widget. */
   @Override
   protected Group createView() {
      return createGroupModel();
   }

   /** Adds the property to the list of properties this type declares. */
   protected void addProperties(final Object property, final List list) {
      if (!list.contains(property))
         list.add(property);
   }

   /** Sets the property of the model and tells its listeners. */
   protected void writeProperty(final Context2 model, final int id, final Object value) {
      store(model, id, value, true);
   }

   public Object readProperty(final Context2 model, final int id) {
      return valueOf(model, id);
   }
}
