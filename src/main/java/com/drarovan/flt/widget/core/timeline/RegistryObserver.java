package com.drarovan.flt.widget.core.timeline;

import unnamed.ModuleRegistry;

/**
 * Watches the arrangement's sections for a clip lane: any change to the sections (resolved
 * through the section registry) repaints the lane.
 */
public class RegistryObserver
{
   private final ClipLaneTimelineWidget widget;
   private final ModuleRegistry registry;

   public RegistryObserver( final ClipLaneTimelineWidget widget, final ModuleRegistry registry )
   {
      this.widget = widget;
      this.registry = registry;
   }

   public ModuleRegistry getRegistry()
   {
      return registry;
   }

   /** Called when sections were added, removed or changed. */
   public void sectionsChanged()
   {
      widget.repaint();
   }

   /** Called with the section that changed; a lane only needs to repaint. */
   public void sectionChanged( final Object section )
   {
      sectionsChanged();
   }
}
