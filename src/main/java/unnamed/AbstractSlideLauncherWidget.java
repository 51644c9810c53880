/*
 * Timeline widget that paints a clip's content across the current time range and converts between
 * time values and horizontal pixel positions. The visible range comes from the bound target's
 * TimeSettings: the loop region when looping, otherwise the start to end markers. Binding
 * registers one shared changeListener on the target and on every part of its time settings, so a
 * range change schedules a refresh; attaching to a timeline context adds an InteractionWatcher to
 * the group, which schedules a refresh for the listed property ids. A plain drag becomes a
 * SlideLauncherClipDrag, and the context menu offers an automation-edit entry. Subclasses supply
 * the layout, renderer, overlay, settings source and post-edit step.
 */
package unnamed;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.widget.core.timeline.interaction.SlideLauncherClipContentDragAction;
import com.drarovan.flt.widget.core.timeline.renderer.BaseTimelineRenderer;
import com.drarovan.flt.widget.theme.WidgetTheme;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.ramona.core.Group;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public abstract class AbstractSlideLauncherWidget extends TimelineObjectWidget implements com.drarovan.flt.widget.core.timeline.RenderContext {

    /**
     * Every registration in onBind and attachListeners uses this one instance, so the matching
     * remove calls in onUnbind and detachListeners can find it. Any event only schedules a
     * refresh; its payload is ignored.
     */
    protected EventListener changeListener;
    /**
     * Added to the timeline context's group in onAttach and removed in onDetach.
     */
    private com.drarovan.ramona.core.PropertyChangeObserver interactionHandler;
    /**
     * True while the pointer is over the widget; paintBackground then adds a translucent white
     * wash.
     */
    private boolean highlighted;
    /**
     * Null until setSelectionHandler is called; isSelectionHandlerUnset reports that state.
     */
    private ParameterControl selectionHandler;

    protected AbstractSlideLauncherWidget() {
        changeListener = o -> scheduleRefresh();
        interactionHandler = new InteractionWatcher(this);
    }

    /**
     * Runs the superclass onDeactivate before storing the flag, for either value of active.
     */
    protected final void applyActive(boolean active) {
        super.onDeactivate();
        setActive(active);
    }

    /**
     * Finds the DocumentViewController through findObjectOfClass and asks the subclass for the
     * matching layout; returns null when findLayout yields none.
     */
    @Override
    public Presentation getPresentation() {
        final DocumentViewController controller = (DocumentViewController) findObjectOfClass(DocumentViewController.class);
        final ClipLayout layout = findLayout(controller);
        if (layout != null) {
            return layout.getPresentation();
        }
        return null;
    }

    protected abstract ClipLayout findLayout(DocumentViewController controller);

    /**
     * Calls super.getBaseTheme explicitly because this class overrides getBaseTheme to return this
     * method's result, so an unqualified call would recurse. The cast throws ClassCastException if
     * the base theme is not a WidgetTheme.
     */
    public WidgetTheme getThemeSettings() {
        return (WidgetTheme) super.getBaseTheme();
    }

    @Override
    protected void paint(final GraphicsContext graphics) {
        super.paint(graphics);
        // Nothing beyond the superclass is painted without a target or outside viewing state.
        if (getTarget() == null || !isViewing()) {
            return;
        }
        final TimeSettings range = this.getTimelineRange();
        final double start = computeStart(range);
        final double end = computeEnd(range);
        final LongRectangle bounds = graphics.getClipBounds();
        // The renderer gets the visible time span and the clip bounds, then is forced to the
        // non-animated, selected and dragging look before drawOverlay draws on it; a null renderer
        // skips the overlay.
        final BaseTimelineRenderer renderer = createRenderer(graphics, bounds, start, end);
        if (renderer != null) {
            renderer.setAnimated(false);
            renderer.setSelected(true);
            renderer.setDragging(true);
            this.drawOverlay(renderer, start, end);
        }

    }

    @Override
    protected void paintBackground(GraphicsContext graphics) {
        super.paintBackground(graphics);

        final PaintTarget target = this.getTarget();
        if (target == null) {
            return;
        }

        // Hover highlight: a rectangle over the whole view, filled white at 10% alpha.
        if (highlighted) {
            graphics.setColor(new RgbaColor(1.0F, 1.0F, 1.0F, 0.1F));
            graphics.drawRect(0L, 0L, this.getViewWidth(), this.getViewHeight());
            graphics.fillPath();
        }
    }

    @Override
    protected boolean acceptsPaint() {
        return true;
    }

    protected abstract void drawOverlay(TimelineRenderer renderer, double start, double end);

    protected abstract BaseTimelineRenderer createRenderer(GraphicsContext graphics, LongRectangle bounds, double start,
                                                           double end);


    @Override
    protected MouseInteraction createDragInteraction(MouseButton button, double x, double y, InputModifiers inputModifiers, int clickCount) {
        // Only a press whose modifiers pass modifierChecker (none by default) starts a
        // clip-content drag; any other press falls through to the superclass.
        if (this.getModifierChecker().accepts(inputModifiers)) {
            final BoolSwitchController navigator = this.getClipSelectionContext().getNavigator();
            final PaintTarget target = this.getTarget();
            final SceneObject scene = (SceneObject) target.getScene();
            final SlideLauncherClipContentDragAction mouseDragAction = new SlideLauncherClipContentDragAction(this, navigator);
            // The drag carries this widget's target as its only item, plus the session's navigator
            // and the target's scene, with no note selection and no change context.
            final List list = Collections.singletonList(target);
            return new SlideLauncherClipDrag(this, mouseDragAction, target, list, null, null, navigator, scene);
        }
        return super.createDragInteraction(button, x, y, inputModifiers, clickCount);
    }

    @Override
    protected NamedConsumerWidget createMenuItem(double x, double y, InputModifiers inputModifiers) {
        // The menu action runs in order: the selected scene is chosen in the automation
        // controller, the view controller opens the automation editor, then the subclass afterEdit
        // hook runs.
        final Consumer<MenuContext> action = context -> {
            editAutomation();
            final DocumentViewController controller = (DocumentViewController) findObjectOfClass(DocumentViewController.class);
            controller.showAutomationEditor();
            afterEdit();
        };
        return new NamedConsumerWidget(Localization.translate("mouse.clip.edit_automation.desc"), action);
    }


    protected void editAutomation() {
        // Uses the scene currently selected in the SelectionModel, which need not be this widget's
        // target.
        final SceneObject scene = ((SelectionModel) findObjectOfClass(SelectionModel.class)).getSelectedScene();
        ((ProjectDocument) scene.getObject(ProjectDocument.class)).getAutomation().getController().select(scene);
    }

    protected abstract void afterEdit();

    /**
     * The drag navigator comes from the application session found for this widget's project
     * document.
     */
    protected AbstractDocumentView getClipSelectionContext() {
        return StudioApplication.getInstance().findSessionFor(this.getDocumentIface());
    }

    protected ProjectDocument getDocumentIface() {
        final PaintTarget target = this.getTarget();
        return (ProjectDocument) target.getObject(ProjectDocument.class);
    }


    /**
     * Read afresh on every call, so range changes apply to the next conversion or paint.
     */
    protected TimeSettings getTimelineRange() {
        return this.getTarget().getTimeContext().getSettings();
    }

    /**
     * Linear map of the visible time span onto the view width. Example: start 4, end 12, width
     * 200: value 6 gives 200 * (6 - 4) / 8 = 50. A zero-length span gives an infinite or NaN
     * result in double arithmetic.
     */
    @Override
    public final double valueToPosition(double value) {
        final TimeSettings range = this.getTimelineRange();
        final double end = AbstractSlideLauncherWidget.computeEnd(range);
        final double start = AbstractSlideLauncherWidget.computeStart(range);
        return this.getViewWidth() * (value - start) / (end - start);
    }

    /**
     * Inverse of valueToPosition: with start 4, end 12, width 200, position 50 gives 4 + 50 * 8 /
     * 200 = 6. A zero view width gives an infinite or NaN value.
     */
    @Override
    public final double positionToValue(double position) {
        final TimeSettings range = getTimelineRange();
        final double start = computeStart(range);
        return start + position * (computeEnd(range) - start) / getViewWidth();
    }

    @Override
    public double toValue(double position) {
        return this.positionToValue(position);
    }

    /**
     * When looping, the start is the earlier of the start marker and the loop region's position;
     * otherwise it is the start marker alone. Example: start marker at 8, loop region at 4 with
     * length 16: looping gives 4 here and 20 from computeEnd.
     */
    public static double computeStart(TimeSettings range) {
        return range.isLooping() ? Math.min(range.getStart().getPosition(), range.getLoopEnd()
                .getPosition()) : range.getStart().getPosition();
    }

    public static double computeEnd(TimeSettings range) {
        // When looping, the end is the loop region position plus its length.
        return range.isLooping() ? range.getLoopEnd().getPosition() + range.getLoopEnd().getLength()
                : range.getEnd().getPosition();
    }

    @Override
    public StyleSettings getStyleSettings() {
        // Styles come from the subclass's settings source, through its style's acceptor.
        return this.getSettingsSource().getStyle().getAcceptor();
    }

    protected abstract SettingsSource getSettingsSource();

    /** The modifier keys that start a drag of the clip content: none, a plain drag. */
    private final ModifierChecker modifierChecker = new ModifierChecker(InputModifiers.NONE);

    /**
     * createDragInteraction consults this checker to decide whether a press starts a clip-content
     * drag.
     */
    protected ModifierChecker getModifierChecker() {
        return modifierChecker;
    }

    @Override
    public StyleSet getDefaultStyles() {
        return DefaultStyleSet.get();
    }

    @Override
    public LongSize getMinimumSize() {
        // Minimum and maximum both fix the height at getPadding(), so only the width varies, from
        // 0 to 200.
        return new LongSize(0L, this.getPadding());
    }

    @Override
    public LongSize getEmptySize() {
        return LongSize.zero();
    }

    @Override
    public LongSize getMaximumSize() {
        return new LongSize(200L, this.getPadding());
    }

    /**
     * Used as both minimum and maximum height; override to change the fixed height.
     */
    protected int getPadding() {
        return 17;
    }

    @Override
    protected void onStart(MouseEnterEvent event) {
        super.onStart(event);
        // The extra refresh runs even when the widget was already highlighted and setHighlighted
        // skipped its own.
        this.setHighlighted(true);
        this.refresh();
    }

    @Override
    protected void onEnd(MouseExitEvent event) {
        super.onEnd(event);
        // Refreshes only if the highlight was set.
        this.setHighlighted(false);
    }

    public void setHighlighted(boolean highlighted) {
        // Refreshes only on a real change, so repeated calls with the same value do nothing.
        if (highlighted != this.highlighted) {
            this.highlighted = highlighted;
            this.refresh();
        }
    }

    @Override
    public boolean isSelectionHandlerUnset() {
        return this.selectionHandler == null;
    }

    @Override
    protected void onBind(PaintTarget target) {
        // Listeners are added before the superclass bind; onUnbind removes them after the
        // superclass unbind, in reverse order.
        this.attachListeners(target.getTimeContext().getSettings());
        target.addListener(changeListener);
        target.addSizeListener(changeListener);
        super.onBind(target);
    }

    @Override
    protected void onUnbind(PaintTarget target) {
        super.onUnbind(target);
        target.removeListener(changeListener);
        target.removeSizeListener(changeListener);
        this.detachListeners(target.getTimeContext().getSettings());
    }

    protected void attachListeners(TimeSettings settings) {
        // Observes the loop region (its own changes and its value), the settings, and the start
        // and end markers, which are every input of computeStart and computeEnd. detachListeners
        // must remove the same set, or the widget stays registered after unbind.
        final TimeRegion loop = settings.getLoopEnd();
        loop.addListener(this.changeListener);
        loop.addValueListener(this.changeListener);
        settings.addListener(this.changeListener);
        settings.getStart().addListener(this.changeListener);
        settings.getEnd().addListener(this.changeListener);
    }

    protected void detachListeners(TimeSettings settings) {
        final TimeRegion loop = settings.getLoopEnd();
        loop.removeListener(this.changeListener);
        loop.removeValueListener(this.changeListener);
        settings.removeListener(this.changeListener);
        settings.getStart().removeListener(this.changeListener);
        settings.getEnd().removeListener(this.changeListener);
    }

    @Override
    protected void onAttach(TimelineContext context) {
        super.onAttach(context);
        // The observer is added after the superclass attach and removed before the superclass
        // detach.
        getGroup(context).addObserver(this.interactionHandler);
    }

    @Override
    protected void onDetach(TimelineContext context) {
        getGroup(context).removeObserver(this.interactionHandler);
        super.onDetach(context);
    }

    protected Group getGroup(TimelineContext context) {
        // Used for both adding and removing the observer, so an override must return the same
        // group for a context each time.
        return context.getGroup();
    }

    // Properties whose change requires a repaint
    protected boolean isInteractionProperty(Property property, Group group) {
        // Decides by property id alone; overrides also receive the group. Any id not listed
        // returns false.
        final int id = property.getId();
        switch (id) {
            case 543:
            case 687:
            case 239:
            case 4834:
            case 3076:
            case 38:
            case 655:
            case 2982:
            case 4732:
            case 251:
            case 302:
            case 1305:
                return true;
        }
        return false;

    }

    public ParameterControl getSelectionHandler() {
        return this.selectionHandler;
    }


    public void setSelectionHandler(ParameterControl handler) {
        // No notification is sent; passing null makes isSelectionHandlerUnset true again.
        this.selectionHandler = handler;
    }

    @Override
    public Theme getBaseTheme() {
        return this.getThemeSettings();
    }
}
