/*
 * Small indicator widget for a track or parameter container. When attached, or when its track
 * changes while shown, it releases any earlier player item, then acquires a new one from the
 * project document through the track's first slot description and listens to it for playhead and
 * loop events. paintContent draws a label circle, plus a halo whose colour mixes the background
 * toward the foreground by the item's left and right levels. The widget also acts as a drop target
 * that builds an insertion point for modifier data in the enclosing module grid, and it refreshes
 * any IndicatorController it finds after state or bounds changes.
 */
package unnamed;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Point;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.clipboard.module.InsertMode;
import com.drarovan.flt.document.core.iface.clipboard.module.ModifierVisitor;
import com.drarovan.flt.document.core.iface.clipboard.module.ModuleGridInsertionPoint;
import com.drarovan.graphics.FillRule;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.ramona.core.InvariantFailedException;

public class TrackWidget extends IndicatorWidget implements DropTarget
{
	/**
	 * Acquired from activeDocument and released back to it; the two fields are cleared together
	 * wherever the item is released.
	 */
	private NamedItem playerBinding;
	private EventListener playheadListener = new PlayheadListener(this);
	private EventListener loopListener = new LoopListener(this);
	boolean selected;
	private ProjectDocument activeDocument;
	/**
	 * Written at the end of each paintContent; -1.0 until the first paint.
	 */
	double lastLevelA = -1.0;
	double lastLevelB = -1.0;

	/**
	 * Use this rather than the constructor so that initialize and finishSetup run in order; the
	 * final check runs only with assertions enabled.
	 */
	public static TrackWidget create()
	{
		final TrackWidget instance = new TrackWidget();
		instance.initialize();
		instance.finishSetup();
		assert Invariants.holds(instance.isWellFormed());
		return instance;
	}

	protected TrackWidget()
	{
	}

	protected final void initialize()
	{
		// Base widget setup must run before the behaviours are installed on it.
		super.initializeWidget();
		this.installBehaviors();
	}

	@Override
	protected void setTarget(final ModelNode node)
	{
		super.setTarget(node);
		// Track targets are bound as tracks, and parameter containers bind the target binding to
		// their source object; other nodes get only the superclass handling.
		if (node instanceof TrackNode)
		{
			bindTrack((TrackNode)node);
		}
		else if (node instanceof ParameterContainer)
		{
			final ParameterContainer paramCont = (ParameterContainer)node;
			this.bindProperty(this.getTargetBinding(), paramCont.getSourceObject());
		}
	}

	@Override
	protected void onShow()
	{
		super.onShow();
		// Paired with the release in onHide, so each show holds one acquire on the target.
		this.getTarget().acquire();
	}

	@Override
	protected void onHide()
	{
		// Released before the superclass hides, mirroring the order used in onShow.
		this.getTarget().release();
		super.onHide();
	}

	@Override
	protected LongSize getPreferredSize()
	{
		// Preferred size is 21 by 21 and minimum size 9 by 9, both through sizeOf.
		return sizeOf(21, 21);
	}

	@Override
	protected LongSize getMinimumSize()
	{
		return sizeOf(9, 9);
	}

	public Color3 getSelectionTarget() {
		final ChangeEvent2 colorProvider = getColorProvider();
		// A colour provider takes precedence; without one, the theme's indicator colours are used.
		final Color3 color = (colorProvider != null) ? colorProvider.colorFor(this) : this.getTheme().getIndicatorColors().colorFor(this);
		return color;
	}
	
	@Override
	protected void onTrackChanged(final TrackNode node)
    {
        super.onTrackChanged(node);
        // Rebinding happens only while showing; a hidden widget keeps its old item until attach or
        // onDispose handles it.
        if (this.isShowing())
        {
            if (this.playerBinding != null)
            {
                // Listeners are removed and the item released before the reference is dropped, so
                // each acquireItem is matched by one releaseItem on the same document.
                this.playerBinding.removePlayheadListener(this.playheadListener);
                this.playerBinding.removeLoopListener(this.loopListener);
                activeDocument.releaseItem(this.playerBinding);
                this.playerBinding = null;
                activeDocument = null;
            }
            // The old item is released above first, so at most one item is held at any time.
            this.playerBinding = findPlayerBinding();
            if (this.playerBinding != null)
            {
                this.playerBinding.addPlayheadListener(this.playheadListener);
                this.playerBinding.addLoopListener(this.loopListener);
            }

            final IndicatorController uiState = findComponent(IndicatorController.class);
            if(uiState != null)
            	uiState.refresh();
        }
    }

    @Override
    public void setActive(boolean enabled)
    {
    	super.setActive(enabled);

    	final IndicatorController uiState = findComponent(IndicatorController.class);
    	if(uiState != null)
    		uiState.refresh();
    }

    @Override
    protected void attach(final DisplayHost host)
    {
        // Same release-then-rebind sequence as onTrackChanged, but without the showing check.
        super.attach(host);
        if (this.playerBinding != null)
        {
            this.playerBinding.removePlayheadListener(this.playheadListener);
            this.playerBinding.removeLoopListener(this.loopListener);
            activeDocument.releaseItem(this.playerBinding);
            this.playerBinding = null;
            activeDocument = null;
        }
        this.playerBinding = findPlayerBinding();
        if (this.playerBinding != null)
        {
            this.playerBinding.addPlayheadListener(this.playheadListener);
            this.playerBinding.addLoopListener(this.loopListener);
        }
    }

    private NamedItem findPlayerBinding()
    {
        final TrackNode trackNode = getTrackNode();
        if (trackNode != null)
        {
            // Only the first slot description is consulted.
            final SlotDescription description = trackNode.getSlotDescriptions().get(0);
            final ParameterOwner owner = description.getOwner();
            final int index = description.getIndex();
            final ProjectDocument document = findProjectDocument();
            // Without a document, owner or valid index this returns null and leaves activeDocument
            // unchanged; activeDocument is set first so the later release goes to the same
            // document.
            if (document != null && index != -1 && owner != null)
            {
            	activeDocument = document;
            	return document.acquireItem(owner, index);
            }
        }
        return null;
    }
    
    private ProjectDocument findProjectDocument()
    {
    	final ModelNode target = this.getTarget();
    	final ProjectDocument document = (ProjectDocument) target.lookup(ProjectDocument.class);
    	return document;
    }

	@Override
	public void onDispose()
    {
        // The player item is released before superclass disposal.
        if (this.playerBinding != null)
        {
            this.playerBinding.removePlayheadListener(this.playheadListener);
            this.playerBinding.removeLoopListener(this.loopListener);
            activeDocument.releaseItem(this.playerBinding);
            this.playerBinding = null;
            activeDocument = null;
        }
        super.onDispose();
    }

	@Override
	protected void paintContent(final GraphicsContext gc)
    {
        // Centre is half the size plus 0.5 on each axis.
        final double cx = getWidth() / 2L + 0.5;
        final double cy = getHeight() / 2L + 0.5;
        // Label radius is half of the scaled 7, and the halo radius is twice the graphics scale.
        final double labelRadius = 0.5 * scaled(7L);
        final double haloSize = 2.0 * gc.getScale();
        
        gc.setColor(getBackgroundColor());
        // Background square of side 2 × labelRadius, centred on the same point as the circles.
        gc.addRectangle(cx - labelRadius, cy - labelRadius, 2.0 * labelRadius, 2.0 * labelRadius);
        gc.fillPath();
        
        final ModelNode target = this.getTarget();
        
        final Color3 fg = this.getSelectionTarget();
         
        TrackNode trackNode = null;
        if (target instanceof ParameterContainer) {
        	final ParameterContainer paramCont = (ParameterContainer)target;
            trackNode = paramCont.getTrackNode();
        } else if (target instanceof TrackNode) {
            trackNode = ((TrackNode)target);
        }
        
        gc.beginPath();
       
        // With even-odd filling, the area inside both circles is left unfilled when the halo
        // circle is added for a missing track node.
        gc.setFillRule(FillRule.EVEN_ODD);
        	
        gc.addCircle(cx, cy, labelRadius);
        if(trackNode == null)
        	gc.addCircle(cx, cy, haloSize);
        
        gc.setColor(fg);
        gc.fillPath();
        
        // Both levels are 0 when no player item is bound.
        final float levelA = (playerBinding != null) ? (float)this.playerBinding.getLeftLevel() : 0f;
        final float levelB = (playerBinding != null) ? (float)this.playerBinding.getRightLevel() : 0f;
        
        // The halo is drawn only for a track that is not selected; levels 0.50 and 0.505 differ by
        // 0.005, at most 0.01, so they get one full circle.
        if (trackNode != null && !selected)
        {
        	// differing levels are drawn as two half circles, equal ones as one full circle
        	if (Math.abs(levelA - levelB) > 0.01)
        	{
        		// The arc from π/2 to 3π/2 takes the left level, and the arc back from 3π/2 to π/2
        		// takes the right level.
        		gc.setColor(this.getBackgroundColor().mix(fg, levelA));
        		gc.addArc(cx, cy, haloSize, Math.PI * 0.5, Math.PI * 1.5);
        		gc.fillPath();
        		
        		gc.setColor(this.getBackgroundColor().mix(fg, levelB));
        		gc.addArc(cx, cy, haloSize, Math.PI * 1.5, Math.PI * 0.5);
        		gc.fillPath();
        	}
        	else
        	{
        		gc.setColor(this.getBackgroundColor().mix(fg, levelA));
        		gc.addCircle(cx, cy, haloSize);
        		gc.fillPath();
        	}
        }
        gc.endPath();
        
        // Stores the levels just drawn.
        this.lastLevelA = levelA;
        this.lastLevelB = levelB;
    }
	
	/**
	 * Reports true when no ModuleGridSlot is found, so a widget outside a slot refuses drops.
	 */
	private boolean isMuted() {
		final ModuleGridSlot msn = findComponent(ModuleGridSlot.class);
		return (msn != null)
				? msn.isReadOnly()
				: true;
	}
	
	private DrumPadList getRecordingSlot() {
		final DrumPadGrid sn = findComponent(DrumPadGrid.class);
		return (sn != null)
				? sn.getPads()
				: null;
	}
	
	@Override
	public boolean acceptsDataSource(final DataSource ds) {
		
		// Only a ModifierVisitor that does not already contain this slot's module grid is
		// accepted.
		if (this.isMuted())
			return false;
		
		final ModuleGridSlot msn = findComponent(ModuleGridSlot.class);
		if (msn == null)
			return false;
		
		final ModuleGrid moduleGrid = msn.getModuleGrid();
		if (moduleGrid == null)
			return false;
		
		return (ds instanceof ModifierVisitor) && (!((ModifierVisitor)ds).contains(moduleGrid));
	}

	@Override
	public Element2 getInsertionPoint(final DataSource dataSource, final DragEventBase dragEvent)
	{
		final ModuleGridSlot msn = findComponent(ModuleGridSlot.class);
		final DrumPadGrid sn = findComponent(DrumPadGrid.class);
		
		final DrumPadList pads = getRecordingSlot();
		// All three components are needed; without any one of them there is no insertion point.
		if ((msn == null) || (pads == null) || (sn == null))
			return null;

		final ModuleGrid moduleGrid = msn.getModuleGrid();
		final GridEditor gridEditor = moduleGrid.lookup(GridEditor.class);
		final Point point = getInsertionCenter();
		// Inserts at the pads' port in INSERT_FOR_PORT mode, at the point computed by
		// getInsertionCenter.
		final Element2 ip = new ModuleGridInsertionPoint(gridEditor, moduleGrid, this.getTarget(), point.getX(), point.getY(), pads.getPort(), InsertMode.INSERT_FOR_PORT);
		return ip;
	}
	
	public Point getInsertionCenter()
	{
		final DrumPadGrid sn = findComponent(DrumPadGrid.class);
		assert Invariants.holds(sn != null);
		
		// Fallback origin for when assertions are disabled and no grid is found.
		if(sn == null)
			return new Point(0, 0);
		
		// Point at half the width and 1.5 times the height, so a height of 21 gives y = 31.5 in
		// widget coordinates, converted into the grid and then made local to it.
		final Point local = HitTester.convertPoint(this, getWidth()*0.5, getHeight()*1.5, sn);
		return sn.toLocal(local);
	}

	@Override
	public void onInteractionChanged(final Target3 target)
	{
		// Any non-null interaction target counts as selected; the repaint shows the change.
		this.selected = (target != null);
		this.repaint();
	}
	
	@Override
	public void finishDrop(final Target3 target, final DropEvent res) {
		this.refresh();
	}

	@Override
	protected boolean isSelected()
	{
		return selected;		
	}
	
	@Override
	protected void paint(final GraphicsContext gc)
	{
		super.paint(gc);
		
		if (this.selected)
		{
			// The line is one pixel-scale wide and the rectangle is inset by half of it; at scale
			// 2 it starts at 1,1 and spans width - 2 by height - 2.
			final double lw = 1.0 * this.getPixelScale();
			gc.setLineWidth(lw);
			gc.addRectangle(lw * 0.5, lw * 0.5, getWidth() - lw, getHeight() - lw);
			gc.setColor(this.getTheme().getSelectionColors().colorFor(this));
			gc.restoreClip();
		}
	}

	@Override
	public String getLabelAt(final double x, final double y)
	{
		// The label is the display name of a track or parameter container; other targets give
		// null.
		final ModelNode target = this.getTarget();
		if (target instanceof TrackNode)
			return ((TrackNode)target).getDisplayName();
		else if (target instanceof ParameterContainer)
			return ((ParameterContainer)target).getDisplayName();

		return null;
	}

	@Override
	public String getTooltipAt(final double x, final double y) {
		return null;
	}

    @Override
    public Interaction createInteraction(final double x, final double y, final InputModifiers modifiers, final DoubleRectangle rect, final int timeline)
    {
    	// A drag interaction from the IndicatorController is wrapped in a SelectionInteraction;
    	// without one, the superclass decides.
    	final IndicatorController muteAndSolo = findComponent(IndicatorController.class);
    	if(muteAndSolo != null) 
    	{
    		final AbstractDragInteraction muteSoloInteraction = muteAndSolo.createInteraction(this, timeline);
    		if(muteSoloInteraction != null) 
    			return new SelectionInteraction(muteAndSolo, muteSoloInteraction, x, y, modifiers);
    	}
    	
    	return super.createInteraction(x, y, modifiers, rect, timeline);
    }

	@Override
	public void setBounds(final long x, final long y, final long x1, final long y1) {
		super.setBounds(x, y, x1, y1);
    	// The indicator controller is refreshed after every bounds change.
    	final IndicatorController uiState = findComponent(IndicatorController.class);
    	if(uiState != null)
    		uiState.refresh();
	}

	@Override
	public void checkInvariants() throws InvariantFailedException {
		super.checkInvariants();
		// Checks that the document and the player item are either both set or both null.
		assert Invariants.holds((this.activeDocument != null) == (this.playerBinding != null));
	}

	/**
	 * The content the widget shows: its target node when that is a device, a routing source or a
	 * parameter container; null otherwise.
	 */
	public Content getContent()
	{
		final ModelNode node = this.getTarget();
		return node instanceof Content ? (Content)node : null;
	}

	/** The value of the port this widget shows, bound by the port factory. */
	private final SimpleValue portSlot = new SimpleValue();

	/** Shows the track that owns the port: the widget targets it when it is a model node. */
	public void setTrack(final TrackModel track)
	{
		// Tracks that are not model nodes are ignored, and the current target is kept.
		if (track instanceof ModelNode)
		{
			setTarget((ModelNode)track);
		}
	}

	/**
	 * Returns the same final instance on every call.
	 */
	public SimpleValue getPortSlot()
	{
		return portSlot;
	}
}
