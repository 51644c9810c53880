/*
 * Fills a painter with the display state of one item value and leaves redrawing to subclasses.
 * applyState sets, in order, the selection flag, a binding, the text label, the icon name, a
 * highlight color, a tooltip, an accessible label and the opacity. Labels and icons are filtered
 * by the label mode and by the subclass's visibility checks. Subclasses supply refreshContent,
 * isLabelVisible and isIconVisible, and every change event ends in refreshContent.
 */
package unnamed;

import com.drarovan.ramona.core.Track;

import java.util.function.Function;

public abstract class AbstractControlView extends BaseControl {
   private float opacity = 0.5f;
   ComponentModel model = new DefaultModel();
   private ComponentModel labelModel = new BoundModel(this);
   IconSource iconSource = ControlPainter.DEFAULT_ICON_SOURCE;

   protected AbstractControlView() {

   }

   protected void applyState(ControlPainter painter, Object value) {
      Object sel = getSelectedValue();
      // The identity test comes first, so a null value counts as selected when the selection is
      // null, and equals is only called on a non-null selection.
      boolean isSelected = sel == value || sel != null
         && sel.equals(value);

      painter.setSelected(isSelected);
      boolean isText = isLabelVisible();
      boolean isIcon = isIconVisible();
      ItemBinding binding = getItemBinding(value);
      if (binding != null) {
         // A lazy binding is only used when no existing binding is found for the value, so
         // createBinding runs only on demand.
         painter.setBinding((Binding) binding);
      } else {
         painter.setLazyBinding(() -> createBinding(value));
      }

      if (isText && !getLabelMode().equals(LabelMode.ICONS_ONLY)) {
         LabelProvider labelProvider = getLabelProvider();

         // Label sources are tried in priority order: the label provider, then the track label,
         // then the generic label value. A provider that returns null leaves the label unset.
         if (labelProvider != null) {
            LabelValue providedLabel = labelProvider.getLabel(value);
            if (providedLabel != null) {
               painter.setLabel((String) providedLabel.getValue());
            }
         } else if (value instanceof Track) {
            Track track = (Track) value;
            painter.setLabel(AppContext.getInstance().getTrackLabel(track));
         } else {
            LabelValue labelValue = getLabelValue(value);
            // An observable label is bound to the painter's label target so it follows later
            // changes, while a plain one is copied once.
            if (labelValue.isObservable()) {
               bindLabel(painter.getLabelTarget(), labelValue);
            } else {
               painter.setLabel((String) labelValue.getValue());
            }
         }
      }

      if (!getLabelMode().equals(LabelMode.TEXT_ONLY)) {
         IconNameResolver iconNameResolver = getIconNameResolver();
         if (iconNameResolver != null && isIcon) {
            painter.setIconName((String) iconNameResolver.getIconName(value).getValue());
         }
      }

      ColorProvider colorProvider = getColorProvider();
      // The highlight check uses identity, not equals, and any other case sets the color to null
      // so no earlier color remains.
      if (colorProvider != null && value == highlightedValue) {
         painter.setColor((Color2) colorProvider.getColor(value));
      } else {
         painter.setColor((Color2) null);
      }

      TooltipProvider tooltipProvider = getTooltipProvider();
      if (tooltipProvider != null) {
         String tooltip = tooltipProvider.getTooltip(value);
         if (tooltip != null) {
            painter.setTooltip(tooltip);
         }
      }

      // Set aria label
      LabelProvider labelProvider = getLabelProvider();
      Function ariaProvider = getContextFunction();
      if (labelProvider != null) {
         // Use custom label provider for aria label
         LabelValue labelValue = labelProvider.getLabel(value);
         if (labelValue != null && labelValue.getValue() != null && !((String) labelValue.getValue()).isEmpty()) {
            // Without a context function the context is empty. For example, label "Drums" with
            // context "Bus A" gives "Select Drums → Bus A", and an empty context gives just
            // "Select Drums".
            String contextValue = ariaProvider != null ? (String) ariaProvider.apply(value) : "";
            String ariaLabel = "Select " + (String) labelValue.getValue();
            if (!contextValue.isEmpty()) {
               ariaLabel = ariaLabel + " → " + contextValue;
            }
            painter.setAccessibleLabel(ariaLabel);
         }
      } else if (value instanceof Track) {
         // Fallback for track values
         Track track = (Track) value;
         String name = AppContext.getInstance().getTrackName(track);
         String ctxLabel = AppContext.getInstance().getTrackContext(track);
         String ariaLabel = "Select " + name;
         if (!ctxLabel.isEmpty()) {
            ariaLabel = ariaLabel + " → " + ctxLabel;
         }
         painter.setAccessibleLabel(ariaLabel);
      }

      painter.setOpacity(opacity);
   }

   protected abstract void refreshContent();

   public ComponentModel getLabelModel() {
      return labelModel;
   }

   public void setLabelModel(ComponentModel labelModel) {
      this.labelModel = labelModel;
   }

   public void setModel(ComponentModel model) {
      this.model = model;
   }

   public void setIconSource(IconSource iconSource) {
      this.iconSource = iconSource;
   }

   @Override
   protected void onChangeEvent(ChangeEvent2 event) {
      super.onChangeEvent(event);
      // The base class handles the event first, so refreshContent sees the updated state.
      refreshContent();
   }

   protected abstract boolean isLabelVisible();

   protected abstract boolean isIconVisible();
}
