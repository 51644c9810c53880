/*
 * Builds a status indicator through a factory that initializes and sets it up; on reset it adds
 * two labels, the second looked up under "Connected", and populate adds one more entry.
 */
package com.drarovan.flt.document.core.master.device;

import java.util.function.BiConsumer;

import unnamed.Labels;
import unnamed.Messages;
import unnamed.FloatCore;
import unnamed.StringValue;

public class ConnectionIndicator extends BaseIndicator {


   public static ConnectionIndicator createInstance() {
      ConnectionIndicator instance = new ConnectionIndicator();
      instance.initComponents();
      instance.setup();

      assert FloatCore.isCodeGenEnabled(instance.getState());
      return instance;
   }

   protected ConnectionIndicator() {
   }
   
   protected final void initComponents() {
      super.initBase();
      this.getSavedState();
   }

   @Override
   protected void onReset() {
      this.addLabel(Labels.get());
      this.addLabel(Messages.lookup("Connected"));
   }

   @Override
   public void populate(boolean recursive, BiConsumer callback) {
      super.populate(recursive, callback);
      // The entry name is the title with "_connected" appended, holding the value as a string.
      callback.accept(this.getTitle() + "_connected", new StringValue(this.getValueObject()));
   }
}
