package com.drarovan.flt.document.core.master.device;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import unnamed.StringValue;

/**
 * A device status indicator: a titled set of label texts. Subclasses fill the labels in onReset;
 * populate hands each label on as a named string value.
 */
public abstract class BaseIndicator {

   protected BaseIndicator() {
   }

   /** Sets the indicator up: clears its labels and lets the subclass add its own. */
   protected final void initBase() {
      labels.clear();
      onReset();
      ready = true;
   }

   /** Called by initBase (and reset) to add the labels of the subclass. */
   protected abstract void onReset();

   /** Brings the labels back to their first state. */
   public void reset() {
      initBase();
   }

   /** A no-op hook in subclasses that keep no saved state; the labels are the state. */
   protected final List<String> getSavedState() {
      return labels;
   }

   /** Completes setup after the components were initialised. */
   protected void setup() {
      if (title == null) {
         title = getClass().getSimpleName();
      }
   }

   protected void addLabel(final String label) {
      labels.add(label);
   }

   public List<String> getLabels() {
      return labels;
   }

   /** True once the indicator is set up. */
   public boolean getState() {
      return ready && title != null;
   }

   public String getTitle() {
      return title;
   }

   public void setTitle(final String title) {
      this.title = title;
   }

   /** The text the indicator shows: its labels, joined. */
   public Object getValueObject() {
      return String.join(" ", labels);
   }

   /** Hands each label on as title_index and its value. */
   public void populate(final boolean recursive, final BiConsumer callback) {
      for (int i = 0; i < labels.size(); i++) {
         callback.accept(title + "_" + i, new StringValue(labels.get(i)));
      }
   }

   private final List<String> labels = new ArrayList<>();
   private String title;
   private boolean ready;
}
