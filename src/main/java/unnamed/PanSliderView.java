/*
 * Mixer view that paints a pan slider: a framed bar, the formatted pan value and a triangular
 * marker. The marker's position comes from the enclosing MixerPanel's cell bounds and the pan
 * parameter's normalized value. attach subscribes one event handler to many track observers and a
 * separate listener to pan automation, and seeds the highlighted flag from the automation state;
 * detach removes the same registrations. Hover, press and focus changes trigger repaints, and an
 * animated overlay is drawn while amount is above zero. Instances come from create(), which runs
 * init before completeInit.
 */
package unnamed;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.io.FileUtils2;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.TextExtents;

public class PanSliderView extends ControlView
{
    /**
     * init must run before completeInit; the assertion then checks that the view reports itself
     * initialized.
     */
    public static PanSliderView create()
    {
        PanSliderView slider=new PanSliderView();
        slider.init();
        slider.completeInit();
        assert Assertions3.expect(slider.isInitialized());
        return slider;
    }

    protected PanSliderView()
    {
    }

    protected final void init()
    {
        super.initWidget();
        initChildren();
    }

    @Override
    protected LongSize getPreferredSize()
    {
        return new LongSize(1L, 1L);
    }

    @Override
    protected LongSize getMinimumSize()
    {
        return LongSize.zero();
    }

    /**
     * Hover, press and focus changes each repaint, since paint derives the highlight and colors
     * from the current state.
     */
    @Override
    protected void onHoverChanged(boolean hovered)
    {
        super.onHoverChanged(hovered);
        repaint();
    }

    @Override
    protected void onPressedChanged(boolean pressed)
    {
        super.onPressedChanged(pressed);
        repaint();
    }

    @Override
    protected void onFocusChanged(boolean focused)
    {
        super.onFocusChanged(focused);
        repaint();
    }

    @Override
    protected void paint(GraphicsContext context)
    {
        super.paint(context);
        // active means the view sits under a FocusScope; highlight needs both the mouse over the
        // view and active.
        boolean active=isActive();
        Theme theme=getTheme();
        StyleContext styleContext=getStyle();
        Color3 accentColor=styleContext.accentColor().resolve(this);
        boolean highlight=isMouseOver()&&active;
        // The track base color comes from the scheme named Dark, whatever the current style is.
        Color3 trackColor=getTheme().getColorSchemes().getScheme("Dark").panelColor().resolve(this);
        Color3 barColor;
        if (highlight) {
            barColor=trackColor.shift(0.0f,0.0f,0.15f);
        }
        else {
            barColor=accentColor.blend(styleContext.backgroundColor().resolve(this),0.8f);
        }

        Color3 pathColor;
        if (highlight) {
            pathColor=accentColor.blend(barColor,0.5f);
        }
        else {
            pathColor=accentColor.blend(barColor,0.3f);
        }
        Color3 handleColor=Color3.HIGHLIGHT;

        // pathColor was already derived from barColor, so this extra shift for an active but
        // disabled view changes only the bar and the fill color made from it.
        if (active && (!isEnabled())) {
            barColor=barColor.shift(0.0f,-0.3f,-0.1f);
        }

        DoubleRectangle rect=new DoubleRectangle(0.0,0.0,getWidth(),getHeight());
        DoubleRectangle outerRect=rect.copy();
        DoubleRectangle innerRect=rect.copy();
        // Highlight doubles the insets and line width: outer 1.0, inner 2.0 and width 2.0, instead
        // of 0.5, 1.0 and 1.0.
        outerRect.inset(highlight?1.0:0.5);
        innerRect.inset(highlight?2.0:1.0);
        context.rectangle(outerRect);
        // highlighted is the automation flag set in attach, not the local highlight; when set it
        // tints the fill and path colors 20% toward HIGHLIGHT.
        Color3 fillColor=highlighted?barColor.blend(handleColor,0.2f):barColor;
        context.setColor(fillColor);
        context.setLineWidth(highlight?2.0:1.0);
        context.restoreClip();
        context.rectangle(innerRect);
        if (highlighted) {
            pathColor=pathColor.blend(handleColor,0.2f);
        }
        context.setColor(pathColor);
        context.fillPath();
        if (active) {
          // Pan position in this view's x coordinates; it can lie outside the view's width.
          long value=getPanPosition();
          // Marker half-width and height, e.g. 3 and 4.5 when scale(3L) returns 3.
          double arrowSize=scale(3L);
          double arrowSize1=arrowSize*1.5;
          PanParameter trackBank=getModel().getPan();
          String text=FileUtils2.formatValue(trackBank.getTarget().getCurrent().getRaw());
          Color3 textColor=barColor.shift(0.0f,0.0f,0.2f);
          context.setFontSize(7.0);
          DefaultFontStyles fonts=theme.getFontStyles();
          context.setFont(getFontCache().lookup(fonts.getTinyFont(),this));
          TextExtents extents=context.measureText(text);
          // The label x is clamped between the limits, then centered by half the text width: width
          // 40 with scale(6L) returning 6 gives limits 6 and 34, so a position of 50 centers the
          // text at 34.
          double leftLimit=Math.min(getWidth()/2,scale(6L));
          double rightLimit=getWidth()-leftLimit;
          context.drawText(MathUtils.clamp(value,leftLimit,rightLimit)-extents.getWidth()*0.5,getHeight()-scale(7L),text,textColor,false);
          // Marker at the pan position, or at the edge the position lies beyond
          if (containsX(value,0.0)) {
              context.setColor(fillColor);
              // Upward triangle whose base sits one unit above the bottom edge, centered half a
              // unit left of the position.
              context.moveTo(value-0.5-arrowSize,getHeight()-1);
              context.lineTo(value-0.5,getHeight()-arrowSize1-1);
              context.lineTo(value-0.5+arrowSize,getHeight()-1);
              context.closePath();
              context.fillPath();
          }
          else if (value<0) {
              context.setColor(fillColor);
              // Left-pointing arrow with its tip at x=1, spanning 2×arrowSize vertically.
              context.moveTo(arrowSize1+1,getHeight()-1-2*arrowSize);
              context.lineTo(1,getHeight()-1-arrowSize);
              context.lineTo(arrowSize1+1,getHeight()-1);
              context.closePath();
              context.fillPath();
          }
          else {
              context.setColor(fillColor);
              // Right-pointing arrow with its tip one unit inside the right edge.
              context.moveTo(getWidth()-1-arrowSize1,getHeight()-1-2*arrowSize);
              context.lineTo(getWidth()-1,getHeight()-1-arrowSize);
              context.lineTo(getWidth()-1-arrowSize1,getHeight()-1);
              context.closePath();
              context.fillPath();
            }
        }
    }

    /**
     * Expects a MixerPanel ancestor; takes the bounds the mixer gives for the pan parameter's
     * column and converts the result from mixer to view coordinates.
     */
    public long getPanPosition()
    {
        PanParameter trackBank=getModel().getPan();
        MixerPanel mixer=(MixerPanel)findAncestor(MixerPanel.class);
        int realIndex=trackBank.getColumn();
        LongRectangle knobRect=mixer.getCellBounds(realIndex,realIndex,0,127);
        // Integer midpoint of the cell, moved left by the normalized value times the cell width: x
        // 100, width 40 and value 0.25 give 120 - 10 = 110.
        long panRadius=(knobRect.getMaxX()+knobRect.getX())/2-(long)(trackBank.getNormalizedValue()*knobRect.getWidth());
        return HitTester.convertX(mixer,panRadius,this);
    }

    @Override
    protected boolean isInteractive()
    {
        return true;
    }

    public boolean isActive()
    {
        return findAncestor(FocusScope.class)!=null;
    }

    @Override
    protected void paintOverlay(GraphicsContext context)
    {
        super.paintOverlay(context);
        // Drawn only while amount is positive, as a rounded rectangle inset 3.5 on every side with
        // overlay alpha amount×0.5; the animator is expected to be running at that point.
        if (amount>0) {
            assert Assertions3.verify(painter.isRunning());
            double size=3.5;
            double width=getWidth()-2*size;
            double height=getHeight()-2*size;
            context.roundedRectangle(size,size,width,height);
            context.setColor(getStyle().overlayColor().resolve(this).withAlpha(amount*0.5f));
            context.fillPath();
        }

    }

    /**
     * Base attach runs first; one handler covers all the track observers, automation changes go to
     * valueListener, and highlighted starts from the current automation state.
     */
    @Override
    protected void attach(ZoneProvider je)
    {
        super.attach(je);
        je.addNameObserver(listener);
        je.addColorObserver(listener);
        je.addMuteObserver(listener);
        je.addSoloObserver(listener);
        je.addArmObserver(listener);
        je.addSelectionObserver(listener);
        je.addActivationObserver(listener);
        je.addVolumeObserver(listener);
        je.addSendObserver(listener);
        je.addTypeObserver(listener);
        je.addExistsObserver(listener);
        je.addIndexObserver(listener);
        je.getPan().addValueObserver(listener);
        je.getPan().addModulationObserver(listener);
        je.getPan().addAutomationListener(valueListener);
        highlighted=je.getPan().isAutomationEnabled();
    }

    /**
     * Removes every registration made in attach, then runs the base detach last, the reverse of
     * attach's order.
     */
    @Override
    protected void detach(ZoneProvider je)
    {
        je.removeNameObserver(listener);
        je.removeColorObserver(listener);
        je.removeMuteObserver(listener);
        je.removeSoloObserver(listener);
        je.removeArmObserver(listener);
        je.removeSelectionObserver(listener);
        je.removeActivationObserver(listener);
        je.removeVolumeObserver(listener);
        je.removeSendObserver(listener);
        je.removeTypeObserver(listener);
        je.removeExistsObserver(listener);
        je.removeIndexObserver(listener);
        je.getPan().removeValueObserver(listener);
        je.getPan().removeModulationObserver(listener);
        je.getPan().removeAutomationListener(valueListener);
        super.detach(je);

    }

    private void setAmount(float amount)
    {
        // Animates toward the target rather than setting amount directly.
        painter.animateTo(amount);
    }

    final AmountAnimator painter=new AmountAnimator(this);
    protected final EventHandler listener=new SliderEventHandler(this);
    private EventListener valueListener=new AutomationToggleListener(this);
    /**
     * Automation-enabled state, first read in attach; paint uses it to tint colors.
     */
    boolean highlighted;
    /**
     * Overlay strength; paintOverlay draws only while it is above zero.
     */
    float amount;

    /** Starts the overlay animation towards amount (the accessor the automation toggle listener calls). */
    static void access$1600(PanSliderView view, float amount)
    {
        view.setAmount(amount);
    }
}
