package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.controller.api.Setting;
import com.drarovan.flt.document.core.iface.ProjectDocument;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Proxy of the settings a script declares on a document: the categories in declared order and, per
 * category, its settings. A setting's index is its position counted over all categories.
 */
public abstract class SettingsProxy extends ControlSurfaceProxy<ProjectDocument> {
   private final String name;

   /** The category names, in the order they were first used. */
   protected List mCategories = new ArrayList();

   /** The settings of each category, keyed by category name. */
   protected Map mSettings = new HashMap();

   protected SettingsProxy(final ControlSurfaceObject parent, final String name) {
      super(parent);
      this.name = name;
   }

   public String getName() {
      return name;
   }

   @Override
   public Class getTargetType() {
      return ProjectDocument.class;
   }

   /** The position of the setting over all categories, or -1 if it is not declared here. */
   protected int getSettingIndex(final Object setting) {
      int index = 0;
      for (final Iterator i = mCategories.iterator(); i.hasNext();) {
         for (final Object s : (List) mSettings.get(i.next())) {
            if (s == setting) {
               return index;
            }
            index++;
         }
      }
      return -1;
   }
}
