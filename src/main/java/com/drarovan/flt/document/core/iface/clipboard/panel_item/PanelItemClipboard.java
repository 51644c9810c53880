/*
 * Holds a copied list of panel values and pastes fresh duplicates of them into a target
 * ValueGroup. Pasting runs in two passes. First each stored value is duplicated and stripped of
 * parameter owners that the target's ModuleContext cannot reach. Then the duplicates become the
 * group's children, and each ReferenceHolder of an original is redirected to its duplicate. visit
 * hands the work to a PanelItemInsertionTask, which calls paste when it finishes.
 */
package com.drarovan.flt.document.core.iface.clipboard.panel_item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.HeaderContext;
import unnamed.ModuleContext;
import unnamed.ParameterLinked;
import unnamed.ParameterOwner;
import unnamed.ReferenceHolder;
import unnamed.Session;
import unnamed.Target3;
import unnamed.Value;
import unnamed.ValueGroup;

public class PanelItemClipboard implements Session {
   /**
    * Filled once by the constructor; paste reads it but never changes it, so the same items can be
    * pasted again.
    */
   private final List<Value> items = new ArrayList();

   @Override
   public String getName() {
      return "Panel Item";
   }

   @Override
   public boolean isPasteable() {
      return true;
   }

   @Override
   public boolean isCopyable() {
      return true;
   }

   @Override
   public void setSelected(boolean selected) {
   }

   public PanelItemClipboard(List<Value> items) {
      // addAll copies the element references, so later changes to the caller's list do not affect
      // this clipboard.
      this.items.addAll(items);
   }

   public void paste(ValueGroup vc) {
      ModuleContext context = vc.findInstance(ModuleContext.class);
      List<Value> duplicatedValues = new ArrayList();
      // Keyed by the original, so an item listed twice keeps only its last duplicate here.
      Map<Value, Value> map = new HashMap();
      Iterator<Value> iterator = this.items.iterator();
      while(iterator.hasNext()) {
         Value value = iterator.next();
         Value dupe = (Value)value.duplicate();
         // Done before the duplicate reaches vc, so a pasted value does not keep an owner that is
         // inaccessible from the destination module.
         this.clearInvalidTargets(context, dupe);
         duplicatedValues.add(dupe);
         map.put(value, dupe);
      }

      vc.setChildren(duplicatedValues, 0);
      // Runs after setChildren, so each holder is redirected to a duplicate that is already a
      // child of vc; HashMap gives these replacements no fixed order.
      Iterator<Map.Entry<Value, Value>> entryIterator = map.entrySet().iterator();
      while(entryIterator.hasNext()) {
         Map.Entry<Value, Value> entry = entryIterator.next();
         ReferenceHolder referenceHolder = ((Value)entry.getKey()).getReferenceHolder();
         if (referenceHolder != null) {
            referenceHolder.replace((Value)entry.getKey(), (Value)entry.getValue());
         }
      }

   }

   private void clearInvalidTargets(ModuleContext context, Value value) {
      // Only parameter-linked values can lose an owner; a null owner is left as it is.
      if (value instanceof ParameterLinked) {
         ParameterLinked parameterLinked = (ParameterLinked)value;
         if (parameterLinked.getParameterOwner() != null && !parameterLinked.getParameterOwner().isAccessibleFrom(context)) {
            parameterLinked.setParameterOwner((ParameterOwner)null);
         }
      }

      // Recurses so nested children are checked at every depth; a value that is both linked and a
      // group gets both steps.
      if (value instanceof ValueGroup) {
         ValueGroup valueGroup = (ValueGroup)value;
         Iterator<Value> iterator = valueGroup.getChildren().iterator();
         while(iterator.hasNext()) {
            Value child = iterator.next();
            this.clearInvalidTargets(context, child);
         }
      }

   }

   public Target3 visit(PanelItemInsertionPoint insertionPoint, HeaderContext headerContext) {
      // The clipboard serves as both owner and session, the insertion point as the element, with
      // flags 0; the header context is not used.
      return new PanelItemInsertionTask(this, this, insertionPoint, 0, insertionPoint);
   }
}
