/*
 * Enumerates three panel label styles (text, icon or both), each with a fixed code and label, and
 * all sharing one mask id and key. Each constant also carries a parameter target that is set once
 * after construction, and getDescriptor reads from it.
 */
package unnamed;

import com.drarovan.ramona.core.Mask;

public enum PanelLabelStyle implements Mask {

   TEXT(0, "text"),

   ICON(1, "icon"),

   BOTH(2, "both");

   private final int code;

   private final String label;

   /**
    * Mutable state on an enum constant, so one target is shared by every user of that constant.
    */
   private ParameterRef target;

   PanelLabelStyle(final int code, final String label) {
      assert label != null && !label.isEmpty();
      this.code = code;
      this.label = label;
   }

   @Override
   public int getCode() {
      return code;
   }

   @Override
   public String getLabel() {
      return label;
   }

   @Override
   public int getId() {
      return 1718;
   }

   @Override
   public String getKey() {
      return "float_core.panel_label_style"; //$NON-NLS-1$
   }

   @Override
   public ParameterRef getTarget() {
      return target;
   }

   public void setTarget(final ParameterRef container) {
      assert container != null;
      // Assertions allow the target to be set only once and never to null.
      assert target == null;
      target = container;
   }

   @Override
   public ParameterDescriptor getDescriptor() {
      assert target != null;
      // With assertions off and no target set, this returns null instead of failing.
      return target != null ? target.getDescriptor() : null;
   }
}
