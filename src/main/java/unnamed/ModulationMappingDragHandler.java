/*
 * A drag interaction that adjusts a modulation mapping's amount on a modulatable widget.
 * verifyReset reads the mapping's current value into currentValue, picks a step size from the
 * source parameter and applies the mapping to the modulation source. Each drag event then moves
 * the value by step times the pointer delta and applies it again, and commitDrag removes the
 * mapping. The pointer stays fixed and hidden while dragging, and the tooltip shows the mapping
 * label, the source value and the signed modulation amount.
 */
package unnamed;

import com.drarovan.flt.app.StudioApplication;
import com.drarovan.windowing_system.CursorStyles;
import com.drarovan.windowing_system.NamedDataItem;

import java.util.Locale;

class ModulationMappingDragHandler extends AbstractDragInteraction
{

     protected ModulationMappingDragHandler(ModulatableWidget modulatableWidget, ModulationMapping modulationMapping)
    {
        host= modulatableWidget;
        model = modulationMapping;
    }

     @Override
     public NamedDataItem getCursorShape(double d, double d1, InputModifiers modifierState)
    {
        // Shows the poly-modulation pointer when the widget matches its own target, otherwise the
        // mono one.
        return host.matchesTarget( ModulatableWidget.targetOf(host)) ? 
                StudioApplication.pointerAdjustPolyModulationTool : 
                StudioApplication.pointerAdjustMonoModulationTool;
    }

     @Override
     protected String getTooltipTextFor(DragEvent dragEvent)
    {
        return buildLabel();
    }

     @Override
     protected TooltipContent createTooltipAt(double d, double d1)
    {
        return new ModulationMappingTooltip(host, TooltipPlacement.ANCHOR_START, TooltipPlacement.ANCHOR_END, 0L, host.getDisplayOffset(2L));
    }

     @Override
     public String getSecondaryHint(double d, double d1, InputModifiers modifierState)
    {
        return AppContext.getString("mouse.apply_modulation_mapping.desc");
    }

     @Override
     protected void verifyReset()
    {
        super.verifyReset();
        // startValue keeps the value found at reset; only currentValue moves during the drag.
        startValue = ClipUtils.valueFor(model, host.getModulationSource());
        currentValue = startValue;
        if(host.getModulationSource().getParameter() instanceof Parameter4)
        {
            Parameter4 param = (Parameter4)host.getModulationSource().getParameter();
            // A stepped parameter moves one step per pointer unit; otherwise 0.005 of its range is
            // used, so a range of 2.0 gives 0.01 per unit.
            if(param.getStep() > 0.0D)
                step = param.getStep();
            else
                step = 0.0050000000000000001D * param.getRange();
        } else
        {
            // Sources whose parameter is not a Parameter4 use a fixed step of 0.05.
            step = 0.050000000000000003D;
        }
        host.getModulationSource().applyMapping(model);
    }

     @Override
     protected void commitDrag()
    {
        super.commitDrag();
        // Removes the mapping that verifyReset applied.
        host.getModulationSource().removeMapping(model);
    }

     @Override
     public NamedDataItem getCursorShapeAt(double d, double d1, InputModifiers modifierState)
    {
        return CursorStyles.DEFAULT;
    }

     @Override
     public boolean isContinuous()
    {
        return true;
    }

     @Override
     protected boolean isXFixed()
    {
        // Both axes fixed and the cursor hidden, so the value follows only relative pointer
        // motion.
        return true;
    }

     @Override
     protected boolean isYFixed()
    {
        return true;
    }

     @Override
     protected boolean hidesCursor()
    {
        return true;
    }

     @Override
     public void onDragEvent(DragEvent dragEvent)
    {
        // With no mapping, the event reaches only the base handler.
        if(model != null)
        {
            double delta = step;
            // The fine modifier cuts the step to a tenth; a step of 0.01 becomes 0.001 per unit.
            if(dragEvent.getModifiers().isFine())
                delta *= 0.10000000000000001D;
            // Horizontal widgets use deltaX and vertical ones use negated deltaY; with step 0.01
            // on a vertical widget, deltaY -20 adds 0.2.
            currentValue = currentValue + delta * (host.getOrientation().isHorizontal() ? dragEvent.getDeltaX() : -dragEvent.getDeltaY());
            model.apply(host.getModulationSource(), currentValue);
            host.notifyChanged();
        }
        super.onDragEvent(dragEvent);
    }

    protected String buildLabel()
    {
        String label = (String)model.getLabelHolder().getValue();
        // The label reads as mapping label, arrow, source value, then the amount in brackets; a
        // modulation of 0.5 shows [+0.50]. Locale.ENGLISH keeps the decimal point whatever the
        // default locale is.
        return label + " " + "\u2192" + " " + (String)host.getModulationSource().getValueHolder(false).getValue() + " " + "["+ 
            String.format(Locale.ENGLISH, "%+.2f", Double.valueOf(host.getModulationValue())) + "]";
    }

    final ModulatableWidget host;
    private final ModulationMapping model;
    private double startValue;
    private double currentValue;
    private double step;

}
