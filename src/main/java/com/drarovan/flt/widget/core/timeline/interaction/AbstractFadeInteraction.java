/*
 * Hit-tests a fade item's handles against the pointer and turns the handles that were hit into the
 * matching drag action. A caller passes candidate items to checkCandidates, or to its forwarding
 * forms taking a timeline item or registerHit. For each candidate it asks up to seven
 * subclass-supplied renderers whether the start point lies on a handle, latches each hit in a
 * flag, and records the item and coordinates through recordHit or recordAltHit. buildAction, or
 * getInteraction, then reads those flags in a fixed priority order and asks the subclass factory
 * methods for the drag action to wrap. The flags and recorded items persist across all
 * checkCandidates calls on one instance, so every candidate must be checked before the action is
 * built.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.ClipContext;
import com.drarovan.flt.widget.core.timeline.renderer.BaseTimelineRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.ItemState;
import com.drarovan.flt.widget.core.timeline.renderer.NoteStateLookup;
import com.drarovan.graphics.GraphicsContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AbstractDragInteraction;
import unnamed.Assertions3;
import unnamed.FadeItem;
import unnamed.InputModifiers;
import unnamed.InteractionBase;
import unnamed.MouseButton;
import unnamed.NoteSelection;
import unnamed.PaintTarget;
import unnamed.ParameterHost;

public abstract class AbstractFadeInteraction extends InteractionBase
{
    protected final ClipContext context;
    protected final NoteSelection selection;
    protected final GraphicsContext graphics;
    protected final LongRectangle bounds;
    protected final int laneIndex;
    protected final int sizePx;
    /**
     * Set by recordAltHit and cleared at the start of the next checkCandidates call, so it only
     * tells whether the previous candidate gave an alternate hit; getKeyContext reports it.
     */
    protected boolean hasAltHit;
    private final MouseButton button;
    private final DoublePoint startPoint;
    private final InputModifiers modifiers;
    /**
     * Each flag latches: once its renderer reports a hit, it stays true for this instance and that
     * test is skipped for later candidates, so the first item hit on each handle is the one
     * recorded for it.
     */
    private boolean startHit;
    private boolean endHit;
    private boolean curveHit;
    private boolean altStartHit;
    private boolean altEndHit;
    private boolean altCurveHit;
    private boolean endCurveHit;
    /**
     * recordAltHit fills the primary item and key, and recordHit fills the secondary ones;
     * recordHit also sets primaryItem to the secondary item's neighbor while no primary is
     * recorded yet.
     */
    private FadeItem primaryItem;
    private Object primaryKey;
    private FadeItem secondaryItem;
    private Object secondaryKey;
    /**
     * recordHit stores its atY and atX arguments in firstValue and secondValue, and recordAltHit
     * stores them in firstPosition and secondPosition; buildAction subtracts each pair to form a
     * drag offset.
     */
    private double firstValue;
    private double firstPosition;
    private double secondValue;
    private double secondPosition;
    /** The same values under the names the clip and note subclasses read them by. */
    protected final ClipContext view, layout;
    protected final GraphicsContext target;
    protected final NoteSelection noteSelection;
    protected final LongRectangle gridItem;
    protected final int itemWidth, itemHeight, handleSize;
    protected final long downPoint;

    public AbstractFadeInteraction(final ClipContext clip, final NoteSelection selection, final GraphicsContext graphics, final LongRectangle bounds,
        final MouseButton button, final DoublePoint startPoint, final InputModifiers modifiers, final int laneIndex, final int sizePx)
    {
        context = clip;
        this.selection = selection;
        this.graphics = graphics;
        this.bounds = bounds;
        this.button = button;
        this.startPoint = startPoint;
        this.modifiers = modifiers;
        this.laneIndex = laneIndex;
        this.sizePx = sizePx;
        // view and layout both refer to the same clip context as context; the aliases below
        // likewise refer to the constructor arguments themselves.
        view = layout = clip;
        target = graphics;
        noteSelection = selection;
        gridItem = bounds;
        // itemWidth and downPoint both take laneIndex, widened to long for downPoint, while
        // itemHeight and handleSize both take sizePx.
        itemWidth = laneIndex;
        downPoint = laneIndex;
        itemHeight = handleSize = sizePx;
    }

    protected void checkCandidates(final FadeItem marker, final ParameterHost host, final PaintTarget target,
        final double atY, final double atX, final double yValue, final int laneY)
    {
        // Clearing first means that afterwards hasAltHit reflects only whether this candidate was
        // hit as an alternate.
        if (hasAltHit)
        {
            clearAltHit();
        }

        final double x = marker.getX();
        final double y = marker.getY();
        final double startOffset = getContext().getStartOffset();
        // The assertion only runs when assertions are enabled; the conditional expressions below
        // still treat a non-positive offset as no reverse case.
        assert Assertions3.check(startOffset > 0.0D);

        // A reverse case applies when the coordinate is at least 17 times the start offset; with
        // an offset of 2, x = -40 gives 40 / 2 = 20 and sets reverseFade, while x = -30 gives 15
        // and does not. reverseFade uses the magnitude of x, reverseCurve the signed y.
        final boolean reverseFade = startOffset > 0.0D ? Math.abs(x) / startOffset >= 17.0D : false;
        final boolean reverseCurve = startOffset > 0.0D ? y / startOffset >= 17.0D : false;

        // The start handle is tested first; once it has been hit, on this or an earlier candidate,
        // the end, alternate start, curve and end-curve tests run only in their matching reverse
        // case.
        if (!startHit)
        {
            startHit = startRenderer().hitTestPoint(marker, host, target, atY, atX, yValue, laneY, startPoint);
            if (startHit)
            {
                recordHit(marker, atY, atX, laneY);
            }
        }

        if (reverseFade || !startHit)
        {
            if (!endHit)
            {
                endHit = endRenderer().hitTestPoint(marker, host, target, atY, atX, yValue, laneY, startPoint);
                if (endHit)
                {
                    recordHit(marker, atY, atX, laneY);
                }
            }
        }

        // An alternate start hit goes through recordAltHit, so it sets the primary item rather
        // than the secondary one.
        if (reverseCurve || !startHit)
        {
            if (!altStartHit)
            {
                altStartHit = altStartRenderer().hitTestPoint(marker, host, target, atY, atX, yValue, laneY, startPoint);
                if (altStartHit)
                {
                    recordAltHit(marker, atY, atX, laneY);
                }
            }
        }

        if (reverseFade || !startHit)
        {
            if (!curveHit)
            {
                curveHit = curveRenderer().hitTestPoint(marker, host, target, atY, atX, yValue, laneY, startPoint);
                if (curveHit)
                {
                    recordHit(marker, atY, atX, laneY);
                }
            }
        }

        if (reverseCurve || !startHit)
        {
            if (!endCurveHit)
            {
                endCurveHit = endCurveRenderer().hitTestPoint(marker, host, target, atY, atX, yValue, laneY, startPoint);
                if (endCurveHit)
                {
                    recordHit(marker, atY, atX, laneY);
                }
            }
        }

        // The alternate end and curve handles are only tested when sizePx exceeds 30 scaled
        // pixels, then only in their reverse case, whatever startHit is.
        if (sizePx > getContext().scaleDips(30))
        {
            if (reverseCurve && !altEndHit)
            {
                altEndHit = altEndRenderer().hitTestPoint(marker, host, target, atY, atX, yValue, laneY, startPoint);
                if (altEndHit)
                {
                    recordAltHit(marker, atY, atX, laneY);
                }
            }

            if (reverseFade && !altCurveHit)
            {
                altCurveHit = altCurveRenderer().hitTestPoint(marker, host, target, atY, atX, yValue, laneY, startPoint);
                if (altCurveHit)
                {
                    recordHit(marker, atY, atX, laneY);
                }
            }
        }
    }

    /** checkCandidates for an item the caller holds as a timeline item: the fade item it is. */
    protected void checkCandidates(final unnamed.TimelineItem item, final ParameterHost host, final PaintTarget target,
        final double atY, final double atX, final double yValue, final int laneY)
    {
        checkCandidates((FadeItem) item, host, target, atY, atX, yValue, laneY);
    }

    /**
     * The form the note visitors register a hit in: the visited note's host is the fade item, with
     * its parameter host and the placeholder it is painted as, tested as checkCandidates does.
     */
    protected void registerHit(final ParameterHost item, final ParameterHost host, final PaintTarget target,
        final double atY, final double atX, final double yValue, final int laneY)
    {
        checkCandidates((FadeItem) item, host, target, atY, atX, yValue, laneY);
    }

    protected abstract BaseTimelineRenderer altStartRenderer();
    protected abstract BaseTimelineRenderer endRenderer();
    protected abstract BaseTimelineRenderer altCurveRenderer();
    protected abstract BaseTimelineRenderer altEndRenderer();
    protected abstract BaseTimelineRenderer startRenderer();
    protected abstract BaseTimelineRenderer curveRenderer();
    protected abstract BaseTimelineRenderer endCurveRenderer();

    /**
     * The secondary item, key and values are overwritten on each call, so when several handles are
     * hit the last recordHit call decides them.
     */
    protected void recordHit(final FadeItem item, final double startValue, final double endValue, final int laneIndex)
    {
        secondaryItem = item;
        secondaryKey = keyFor(item, laneIndex);
        firstValue = startValue;
        this.secondValue = endValue;
        if (primaryItem == null)
        {
            // findNeighbor(false) gives a default primary item for the actions that work on a
            // pair; a later alternate hit replaces it through recordAltHit.
            primaryItem = item.findNeighbor(false);
        }
    }

    protected void recordAltHit(final FadeItem item, final double startPosition, final double endPosition, final int laneIndex)
    {
        primaryItem = item;
        primaryKey = keyFor(item, laneIndex);
        firstPosition = startPosition;
        this.secondPosition = endPosition;
        hasAltHit = true;
    }

    /** Drops the alternate-hit mark, so the next candidate is tested on its own. */
    protected void clearAltHit()
    {
        hasAltHit = false;
    }

    /** Whether hits are keyed as alternate ones: once an alternate hit is marked. */
    protected boolean getKeyContext()
    {
        return hasAltHit;
    }

    /**
     * The base key is the item itself, and laneIndex plays no part in it here.
     */
    protected Object keyFor(final FadeItem item, final int laneIndex)
    {
        return item;
    }

    @Override
    public boolean isContextReady()
    {
        return context.isReady();
    }

    public final AbstractDragInteraction buildAction()
    {
        // Combined hits are checked before single ones: alternate end plus alternate curve builds
        // one curve drag that carries the states of both the primary and the secondary item.
        if (altEndHit && altCurveHit)
        {
            final ItemState primaryState = NoteStateLookup.createState(primaryItem, false, true, false);
            final List childStates = new ArrayList(2);
            childStates.add(primaryState);
            childStates.add(NoteStateLookup.createState(secondaryItem, true, true, false));
            final AbstractFadeCurveDragAction dragAction = createCurveDragAction(true);
            return new ClipFadeCurveDragAction(dragAction, primaryKey, Collections.singletonList(primaryKey), selection, childStates);
        }
        else if (endHit && altStartHit)
        {
            // With end, alternate start and curve hits, the pair is dragged together only if the
            // primary's y mirrors the secondary's x, e.g. y = 3 with x = -3; otherwise the
            // end-curve case is tried, and if neither applies control falls through to the
            // single-hit checks.
            if (curveHit && primaryItem.getY() == -1.0d * secondaryItem.getX())
            {
                assert Assertions3.check(secondaryItem != null);
                assert Assertions3.check(primaryItem != null);
                final List states = new ArrayList(2);
                states.add(NoteStateLookup.createState(primaryItem, false, true, true));
                states.add(NoteStateLookup.createState(secondaryItem, true, false, true));
                // Worked offset: firstValue 10, secondValue 4 and a secondary x of -2 give 10 - 4
                // + (-2) = 4.
                final double offset = firstValue - secondValue + secondaryItem.getX();
                final AbstractFadeDragAction dragAction = createFadeDragActionAlt(offset, true);
                return new CurveDrawInteraction(dragAction, secondaryKey, Collections.singletonList(secondaryKey), selection, states);
            }
            else if (endCurveHit && primaryItem.getY() > 0.0d)
            {
                assert Assertions3.check(secondaryItem != null);
                assert Assertions3.check(primaryItem != null);
                final List childStates = new ArrayList(2);
                childStates.add(NoteStateLookup.createState(primaryItem, false, false, true));
                childStates.add(NoteStateLookup.createState(secondaryItem, true, true, true));
                // Alternate offset: positions 8 and 3, a base offset of 5 and a primary y of 2
                // give 8 - 3 + 5 - 2 = 8.
                final double offset = firstPosition - secondPosition + primaryItem.getBaseOffset() - primaryItem.getY();
                final AbstractFadeDragAction dragAction = createFadeDragAction(offset, true);
                return new AltFadeDragAction(dragAction, primaryKey, Collections.singletonList(primaryKey), selection, childStates);
            }
        }
        // An end hit is taken here unless there is also an alternate start hit whose primary y is
        // below the magnitude of the secondary's x; in that case the alternate start branch below
        // handles it.
        if (endHit && (!altStartHit || primaryItem.getY() >= Math.abs(secondaryItem.getX())))
        {
            double offset = firstValue - secondValue + secondaryItem.getX();
            ItemState state = NoteStateLookup.createState(secondaryItem, true, false, false);
            List childStates = new ArrayList();
            childStates.add(state);
            if (primaryItem == null)
            {
                primaryItem = secondaryItem.findNeighbor(false);
            }
            AbstractFadeDragAction dragAction;
            // The neighbor's state joins the drag when its y mirrors the secondary's x, or when
            // the secondary's x is non-negative and the neighbor's y is zero; both branches build
            // the same drag action, with the flag false while snapping is on.
            if (primaryItem != null && (primaryItem.getY() == -1.0d * secondaryItem.getX() || secondaryItem.getX() >= 0.0D && primaryItem.getY() == 0.0D))
            {
                dragAction = createFadeDragActionAlt(offset, !modifiers.isSnapping());
                childStates.add(NoteStateLookup.createState(primaryItem, false, false, false));
            }
            else
            {
                dragAction = createFadeDragActionAlt(offset, !modifiers.isSnapping());
            }
            return new CurveDrawInteraction(dragAction, secondaryKey, Collections.singletonList(secondaryKey), selection, childStates);
        }

        if (altStartHit)
        {
            // Same offset form as the alternate pair case: the position difference plus the
            // primary's base offset minus its y.
            final double delta = firstPosition - secondPosition + primaryItem.getBaseOffset() - primaryItem.getY();
            final ItemState state = NoteStateLookup.createState(primaryItem, false, false, false);
            final List childStates = new ArrayList();
            childStates.add(state);
            if (secondaryItem == null)
            {
                secondaryItem = primaryItem.findPartner(false);
            }
            AbstractFadeDragAction dragAction;
            // A partner at x = 0 is dragged along and the action is created with its flag set;
            // otherwise only the primary's state is carried and the flag is false.
            if (secondaryItem != null && secondaryItem.getX() == 0.0D)
            {
                dragAction = createFadeDragAction(delta, true);
                childStates.add(NoteStateLookup.createState(secondaryItem, true, false, false));
            }
            else
            {
                dragAction = createFadeDragAction(delta, false);
            }
            return new AltFadeDragAction(dragAction, primaryKey, Collections.singletonList(primaryKey), selection, childStates);
        }

        // The remaining single hits are tried in the order alternate end, alternate curve, start.
        if (altEndHit)
        {
            final ItemState state = NoteStateLookup.createState(primaryItem, false, true, false);
            final List childStates = Collections.singletonList(state);
            final AbstractFadeCurveDragAction dragAction = createCurveDragAction(false);
            return new ClipFadeCurveDragAction(dragAction, primaryKey, Collections.singletonList(primaryKey), selection, childStates);
        }

        if (altCurveHit)
        {
            final AbstractFadeCurveDragAction dragAction = createDefaultCurveAction();
            final ItemState state = NoteStateLookup.createState(secondaryItem, true, true, false);
            return new ValueEventDragAction(dragAction, secondaryKey, Collections.singletonList(secondaryKey), selection, Collections.singletonList(state));
        }

        if (startHit)
        {
            final double delta = firstValue - secondValue + secondaryItem.getX();
            final AbstractFadeDragAction dragAction = createFadeAction(delta);
            final ItemState state = NoteStateLookup.createState(secondaryItem, true, true, false);
            final List childStates = new ArrayList(2);
            childStates.add(state);

            // A start drag looks up the secondary's neighbor afresh and adds its state only when
            // one exists.
            final FadeItem other = secondaryItem.findNeighbor(false);

            if (other != null)
            {
                childStates.add(NoteStateLookup.createState(other, false, true, false));
            }
            return new NoteEditDragAction(dragAction, secondaryKey, Collections.singletonList(secondaryKey), selection, childStates);
        }

        // No handle was hit on any candidate, so there is no interaction; getInteraction passes
        // this null on.
        return null;
    }

    protected abstract AbstractFadeDragAction createFadeDragAction(double v, boolean source);
    protected abstract AbstractFadeDragAction createFadeDragActionAlt(double v, boolean alt);
    protected abstract AbstractFadeCurveDragAction createCurveDragAction(boolean alt);
    protected abstract AbstractFadeCurveDragAction createDefaultCurveAction();
    protected abstract AbstractFadeDragAction createFadeAction(double offset);


    public ClipContext getContext()
    {
        return context;
    }

    /** The interaction that the visited hits call for (buildAction); null when nothing was hit. */
    public AbstractDragInteraction getInteraction()
    {
        return buildAction();
    }
}
