/*
 * Draws a control-surface parameter as a small knob, encoder or slider graphic at the left, with
 * the parameter name and its value text at the right, coloured by the mapping indication colour
 * for its index. Setting a ParameterProxy fills in a chain of fields: the parameter target, the
 * ranged value proxy, its target and the value-change event source. Each link is rebuilt only when
 * it actually changes. A listener on that event source calls refreshValue, which copies the
 * current normalized value and value text into fields and repaints when either differs. release
 * clears the proxy, which unwinds the chain and detaches the listener.
 */
package unnamed;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.extension.controller.api.HardwareControlType;
import com.drarovan.flt.control_surface.values.ManuallyMappedParameterTarget;
import com.drarovan.flt.control_surface.values.ParameterProxy;
import com.drarovan.flt.control_surface.values.ParameterTarget;
import com.drarovan.flt.control_surface.values.RangedValueProxy;
import com.drarovan.flt.control_surface.values.RangedValueTarget;
import com.drarovan.graphics.Bitmap;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.LineCap;

import java.util.Objects;

public class ParameterWidget extends ControlWidgetBase {
    private HardwareControlType controlType;
    private String label;
    private int index;
    private ParameterProxy parameterProxy;
    private ParameterTarget parameterTarget;
    private RangedValueProxy rangedValueProxy;
    private RangedValueTarget rangedValueTarget;
    private ListenerRegistry changeSource;
    private double normalizedValue;
    private final EventListener repaintListener;

    /**
     * Construction order is fixed: init sets the fields and binds the label, then completeInit
     * runs before the validity assertion.
     */
    public static ParameterWidget create(final ParameterProxy parameterProxy, final LabelValue labelValue, final int index, final HardwareControlType controlType) {
        final ParameterWidget parameterWidget = new ParameterWidget();
        parameterWidget.init(parameterProxy, labelValue, index, controlType);
        parameterWidget.completeInit();
        assert Assertions2.isCodeGenEnabled(parameterWidget.isValid());
        return parameterWidget;
    }
    
    protected ParameterWidget() {
        // These defaults hold until init runs: a knob with an empty label, so setLabel's non-null
        // rule holds from the start.
        this.controlType = HardwareControlType.KNOB;
        this.label = "";
        // One listener instance is kept for the widget's lifetime, so removeListener receives the
        // same object that addListener registered.
        this.repaintListener = (value)->{
            refreshValue();
        };
    }
    
    protected final void init(final ParameterProxy parameterProxy, final LabelValue labelValue, final int index, final HardwareControlType controlType) {
        // Base widget setup and onInit run before any proxy is set, because setting the proxy
        // already registers a listener and reads values.
        super.initWidget();
        this.onInit();
        this.index = index;
        this.controlType = controlType;
        this.setParameterProxy(parameterProxy);
        this.bindLabel(this.getWidgetType(), labelValue);
    }
    
    @Override
    public void release() {
        // Setting null clears every linked field and removes the value listener before the base
        // release runs.
        this.setParameterProxy(null);
        super.release();
    }
    
    @Override
    public void paint(final GraphicsContext graphicsContext) {
        super.paint(graphicsContext);
        // The colour is resolved before the null checks, so it is computed even when nothing gets
        // drawn.
        final Color3 indicationColor = MappingIndicationWidget.getIndicationColor(this, this.index).resolve(this);
        if (this.parameterProxy == null || this.parameterTarget == null) {
            return;
        }
        if (this.rangedValueProxy == null || this.rangedValueTarget == null) {
            return;
        }
        assert Assertions3.check(this.normalizedValue == this.rangedValueTarget.getCurrentNormalizedValue());
        // Re-reads the value from the target at paint time, and the assertion above expects it to
        // match what refreshValue stored.
        this.normalizedValue = this.rangedValueTarget.getCurrentNormalizedValue();
        final FontStyle font = this.getStyle().getFonts().getLabelFont();
        graphicsContext.clipToRect(this.getResources().lookup(font, this));
        final long textHeight = (long) graphicsContext.getFontExtents().getHeight();
        final long lineSpacing = (long) (graphicsContext.getScale() * 3.0);
        final long height = this.getHeight();
        // Centres two text lines plus spacing vertically: height 25, text height 10 and spacing 3
        // give (25 - 20 + 3) / 2 = 4.
        final long textTop = (height - 2L * textHeight + lineSpacing) / 2L;
        switch (this.controlType) {
            case KNOB: {
                this.drawKnobArc(graphicsContext, this.normalizedValue, indicationColor, 0L, height);
                break;
            }
            case ENCODER: {
                this.drawEncoder(graphicsContext, this.normalizedValue, indicationColor, 0L, height);
                break;
            }
            case SLIDER: {
                // The slider is inset by scaled(2) at the top and bottom, so its track length is
                // the height minus twice that inset.
                this.drawSlider(graphicsContext, this.normalizedValue, indicationColor, this.scaled(2L), height - 2L * this.scaled(2L));
                break;
            }
        }
        // The control graphic takes a square as wide as the widget height, so the text starts that
        // far right plus a scaled gap of 4.
        final long textLeft = this.getHeight() + this.scaled(4L);
        final DoubleRectangle textBounds = new DoubleRectangle((double)textLeft, (double)textTop, (double)(this.getWidth() - textLeft), (double)textHeight);
        // A manually mapped parameter shows the value target's name, and any other shows the
        // widget's own name. This first line is then passed through getLimited(8) and upper-cased.
        final String name = (this.parameterTarget instanceof ManuallyMappedParameterTarget) ? this.rangedValueTarget.getName() : this.getName();
        final TruncatableString truncatableName = new TruncatableString(name);
        TextRenderer.drawText(graphicsContext, textBounds, truncatableName.getLimited(8).toUpperCase(), indicationColor, 0.0, 0.5);
        // The value label sits one text height below the name line, within the same bounds.
        textBounds.setY(textBounds.getY() + textHeight);
        TextRenderer.drawText(graphicsContext, textBounds, this.label, this.getPalette().getValueTextColor().resolve(this), 0.0, 0.5);
    }
    
    private KnobBackground createBackground(final GraphicsContext graphicsContext) {
        final KnobRenderer renderer = KnobPainter.getRenderer(this.getResources());
        final KnobStyle cursorSource = this.getCursorSource();
        final KnobMetrics colorScheme = this.getColorScheme();
        final Color3 fillColor = cursorSource.getFillColor().resolve(this);
        final Color3 outlineColor = cursorSource.getOutlineColor().resolve(this);
        final Color3 noColor = Color3.NONE;
        cursorSource.getAccentColor().resolve(this);
        // The background is requested with the resolved fill and outline colours, no colour for
        // the two remaining slots, a fixed 1 and the root's render scale.
        return renderer.getBackground(cursorSource, colorScheme, graphicsContext.toDeviceColor(fillColor), graphicsContext.toDeviceColor(outlineColor), graphicsContext.toDeviceColor(noColor), graphicsContext.toDeviceColor(Color3.NONE), 1, this.getRoot().getRenderScale());
    }
    
    private KnobStyle getCursorSource() {
        return this.getStyle().getKnobStyles().getDefault();
    }
    
    private void drawKnob(final GraphicsContext graphicsContext, final double centerX, final double centerY, final double value, final Color3 color3) {
        final Bitmap background = this.createBackground(graphicsContext).getBitmap();
        final double arcRadius = this.getColorScheme().getArcRadius() * this.getScale();
        // The bitmap is centred on the given point by offsetting it by half its width and half its
        // height.
        final double bitmapX = centerX - background.getWidth() * 0.5;
        final double bitmapY = centerY - background.getHeight() * 0.5;
        graphicsContext.setColor(this.getCursorSource().getTrackColor().resolve(this));
        graphicsContext.drawBitmap(background, bitmapX, bitmapY);
        graphicsContext.beginPath();
        graphicsContext.setColor(color3);
        // The value arc runs from 0 to the value; when it is drawn, the path is flushed and the
        // background bitmap is drawn again over it.
        if (KnobPainter.drawValueArc(graphicsContext, 0.0, value, new DoublePoint(centerX, centerY), arcRadius)) {
            graphicsContext.flush();
            graphicsContext.drawBitmap(background, bitmapX, bitmapY);
        }
        graphicsContext.endPath();
    }
    
    private KnobMetrics getColorScheme() {
        return this.getStyle().getMetrics().getKnobMetrics();
    }
    
    private void drawKnobArc(final GraphicsContext graphicsContext, final double value, final Color3 color3, final long top, final long size) {
        graphicsContext.beginPath();
        final double centerX = size * 0.5;
        final double centerY = top + size * 0.5 + this.scaled(2L);
        // The pointer is drawn from 30% to 100% of the metric pointer radius.
        final double pointerOuter = this.getColorScheme().getPointerRadius() * graphicsContext.getScale();
        final double pointerInner = pointerOuter * 0.3;
        final double lastSetControllerValue = this.rangedValueProxy.getLastSetControllerValue();
        // A negative last controller value means no controller position is known, and that case or
        // an uncaught proxy switches the knob to the uncaught colour.
        final boolean uncaught = !this.rangedValueProxy.hasBeenCaught() || lastSetControllerValue < 0.0;
        if (lastSetControllerValue >= 0.0) {
            // The controller value maps linearly onto the knob sweep: 0 is START_ANGLE, 1 is
            // START_ANGLE + ANGLE_RANGE, and 0.5 is halfway between.
            final double toRadians = Math.toRadians(KnobPainter.START_ANGLE + KnobPainter.ANGLE_RANGE * lastSetControllerValue);
            final double lineWidth = graphicsContext.getScale() * 2.5;
            graphicsContext.setLineCap(LineCap.BUTT);
            graphicsContext.setColor(color3);
            graphicsContext.setLineWidth(lineWidth);
            graphicsContext.moveTo(centerX + pointerInner * Math.cos(toRadians), centerY + pointerInner * Math.sin(toRadians));
            graphicsContext.lineTo(centerX + pointerOuter * Math.cos(toRadians), centerY + pointerOuter * Math.sin(toRadians));
            graphicsContext.restoreClip();
        }
        this.drawKnob(graphicsContext, centerX, centerY, value, uncaught ? this.getPalette().getUncaughtColor().resolve(this) : color3);
        graphicsContext.endPath();
    }
    
    private void drawSlider(final GraphicsContext graphicsContext, final double value, final Color3 color3, final long top, final long length) {
        graphicsContext.beginPath();
        final long trackX = this.scaled(16L);
        final long trackWidth = this.scaled(4L);
        graphicsContext.drawRect(trackX, top, trackWidth, length);
        graphicsContext.setColor(this.getCursorSource().getTrackColor().resolve(this));
        graphicsContext.fillPath();
        // Unlike the knob, only hasBeenCaught decides the slider's uncaught colour, and a negative
        // controller value alone does not.
        int uncaught = !this.rangedValueProxy.hasBeenCaught() ? 1 : 0;
        final double lastSetControllerValue = this.rangedValueProxy.getLastSetControllerValue();
        // Y grows downward, so value 1 is the top of the track: top 2, length 21 and value 0.25
        // give 2 + 0.75 * 21 = 17.75, and the filled bar then spans 5.25 down to 23.
        final double valueY = top + (1.0 - value) * length;
        final double controllerY = top + (1.0 - lastSetControllerValue) * length;
        // A triangle beside the track marks the controller position, drawn only when one is known;
        // it is 4 scaled units long with a half height of two thirds of that.
        if (lastSetControllerValue >= 0.0) {
            final double arrowLength = this.scaled(4L);
            final double arrowHalfHeight = arrowLength * 2.0 / 3.0;
            graphicsContext.setColor(color3);
            graphicsContext.moveTo(trackX + trackWidth, controllerY);
            graphicsContext.lineTo(trackX + trackWidth + arrowLength, controllerY - arrowHalfHeight);
            graphicsContext.lineTo(trackX + trackWidth + arrowLength, controllerY + arrowHalfHeight);
            graphicsContext.closePath();
            graphicsContext.fillPath();
        }
        graphicsContext.setColor(uncaught != 0 ? this.getPalette().getUncaughtColor().resolve(this) : color3);
        graphicsContext.drawRect(trackX, valueY, trackWidth, length * value);
        graphicsContext.fillPath();
        graphicsContext.endPath();
    }
    
    private void drawEncoder(final GraphicsContext graphicsContext, final double value, final Color3 color3, final long top, final long size) {
        graphicsContext.beginPath();
        // An encoder reuses the knob drawing without the controller pointer or the uncaught
        // colour.
        this.drawKnob(graphicsContext, size * 0.5, top + size * 0.5 + this.scaled(2L), value, color3);
        graphicsContext.endPath();
    }
    
    @Override
    protected void setName(final String name) {
        super.setName(name);
        this.repaint();
    }
    
    @Override
    protected LongSize getPreferredSize() {
        // The preferred size is 89 by 25 units before scaling, and the minimum is zero, so layouts
        // may shrink the widget freely.
        return this.scaledSize(89L, 25L);
    }
    
    @Override
    protected LongSize getMinimumSize() {
        return LongSize.zero();
    }
    
    private void setParameterProxy(final ParameterProxy parameterProxy) {
        if (!Objects.equals(this.parameterProxy, parameterProxy)) {
            this.parameterProxy = parameterProxy;
            // The target and the value proxy both come from the new proxy, or both become null
            // along with it.
            this.setParameterTarget((parameterProxy != null) ? ((ParameterTarget)parameterProxy.getTarget()) : null);
            this.setRangedValueProxy((parameterProxy != null) ? parameterProxy.getValueProxy() : null);
            this.repaint();
        }
    }
    
    private void setParameterTarget(final ParameterTarget parameterTarget) {
        if (!Objects.equals(this.parameterTarget, parameterTarget)) {
            this.parameterTarget = parameterTarget;
            this.repaint();
        }
    }
    
    private void setRangedValueProxy(final RangedValueProxy rangedValueProxy) {
        if (!Objects.equals(this.rangedValueProxy, rangedValueProxy)) {
            this.rangedValueProxy = rangedValueProxy;
            this.setRangedValueTarget((rangedValueProxy != null) ? ((RangedValueTarget)rangedValueProxy.getTarget()) : null);
            this.repaint();
        }
    }
    
    private void setRangedValueTarget(final RangedValueTarget rangedValueTarget) {
        if (!Objects.equals(this.rangedValueTarget, rangedValueTarget)) {
            this.rangedValueTarget = rangedValueTarget;
            // Switching value targets moves the repaint listener to the new target's event source.
            this.setChangeSource((rangedValueTarget != null) ? rangedValueTarget.getValueChangedEventSource() : null);
            this.repaint();
        }
    }
    
    private void setChangeSource(final ListenerRegistry changeSource) {
        if (!Objects.equals(this.changeSource, changeSource)) {
            // The old source loses the listener before the new one gains it, so the widget never
            // listens to two targets at once.
            if (this.changeSource != null) {
                this.changeSource.removeListener(this.repaintListener);
            }
            this.changeSource = changeSource;
            if (this.changeSource != null) {
                this.changeSource.addListener(this.repaintListener);
            }
            // This runs on every source change, including a change to null, so the value and label
            // reset to 0 and "" when the target goes away.
            this.refreshValue();
        }
    }
    
    private void refreshValue() {
        this.setNormalizedValue((this.rangedValueTarget != null) ? this.rangedValueTarget.getCurrentNormalizedValue() : 0.0);
        // The label is the target's current value text, shortened by getLimited(8).
        this.setLabel((this.rangedValueTarget != null) ? this.rangedValueTarget.createTruncatableStringForValue(this.rangedValueTarget.getCurrentValue()).getLimited(8) : "");
    }
    
    private void setNormalizedValue(final double normalizedValue) {
        // Exact double comparison, so any change, however small, triggers a repaint.
        if (normalizedValue != this.normalizedValue) {
            this.normalizedValue = normalizedValue;
            this.repaint();
        }
    }
    
    private void setLabel(final String label) {
        assert Assertions3.check(label != null);
        if (!Objects.equals(this.label, label)) {
            this.label = label;
            this.repaint();
        }
    }
}
