/*
 * An abstract timeline widget that also serves as an automation-sequence model. It holds an
 * optional pending state, which it checks on attach and releases on detach. It hands out playback
 * controllers built from the shared SequenceContext definition. One Evaluator is created on first
 * request and kept until clearEvaluator runs, and each evaluator registered through it gets a
 * sequence controller under the name "automation_sequence". Most model accessors return one of two
 * objects: the singleton SequenceContext.INSTANCE, or the view that this context resolves for this
 * widget.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.PlaybackController;
import com.drarovan.ramona.core.SequenceController;
import com.drarovan.ramona.expression.eval.Evaluator;

import unnamed.AutomationSequence;
import unnamed.AutomationSequenceModel;
import unnamed.BindingView;
import unnamed.DataView;
import unnamed.DisplayContext;
import unnamed.GridContext;
import unnamed.HandleView;
import unnamed.Invariants;
import unnamed.NoteView;
import unnamed.PeerBounds;
import unnamed.RangeContext;
import unnamed.RuntimeInfo;
import unnamed.SequenceState;
import unnamed.TimelineInfo;

public abstract class AbstractAutomationSequence extends AbstractTimelineWidget implements AutomationSequenceModel
{
    protected AbstractAutomationSequence()
    {
		super();
	}

	@Override
	public void onAttach()
    {
    	super.onAttach();

        // The check runs only after the base attach has finished, and a null pending state is
        // skipped because validateState asserts a non-null argument.
        if (pendingState != null)
        {
            validateState(pendingState);
        }
    }

    @Override
    public void onDetach()
    {
        // Detaching a frozen widget breaks this rule, though it is checked only when assertions
        // are enabled.
        assert Invariants.isCodeGenEnabled(!isFrozen());

        if (pendingState != null)
        {
            releaseState(pendingState);
            // The field is cleared right after release, so getPendingState and a repeated onDetach
            // never see a released state; the base detach runs last.
            pendingState = null;
        }

        super.onDetach();
    }

    public AutomationSequence toSequenceView()
    {
        // The cast of this to AutomationSequence throws ClassCastException unless the concrete
        // subclass implements AutomationSequence.
        return (AutomationSequence) SequenceContext.INSTANCE.resolve((Context2) (AutomationSequence) this);
    }

    public SequenceContext getSequenceContext()
    {
        return SequenceContext.INSTANCE;
    }

    @Override
    public PlaybackController getPlayback()
    {
        // Every call builds a new controller through createSequenceController; none is cached.
        return createSequenceController();
    }
    
    /**
     * Default hook only asserts the state is non-null; subclasses override it to check the state
     * on attach.
     */
    protected void validateState(final SequenceState state) {
        assert null != state;
    }

    /**
     * Default hook only asserts non-null; it runs on detach before the field is cleared.
     */
    protected void releaseState(final SequenceState state) {
        assert null != state;
    }

    public SequenceController createSequenceController()
    {
        assert Invariants.isCodeGenEnabled(isInitialized());
        // Each controller is bound to this model and to the definition of the shared sequence
        // context, and the widget must already be initialized.
        return new SequenceController(this, getSequenceContext().getDefinition());
    }

    public SequenceState getPendingState()
    {
        return pendingState;
    }


    /**
     * Null means no state is pending; subclasses set it, and onDetach releases and clears it.
     */
    protected SequenceState pendingState = null;

    @Override
    public boolean isActive()
    {
        // Always true here, so the isActive assertions in getEvaluator and clearEvaluator hold
        // unless a subclass overrides this.
        return true;
    }

    @Override
    public Evaluator getEvaluator()
    {
        assert supportsEvaluation();
        assert (isActive());

        // The evaluator is created lazily once and then reused until clearEvaluator resets the
        // cache.
        if (cachedEvaluator == null)
        {
            cachedEvaluator = createEvaluator();
        }

        return cachedEvaluator;
    }

    @Override
    protected void clearEvaluator()
    {
        assert (isActive());

        super.clearEvaluator();
        // Dropping the cache after the base clear makes the next getEvaluator build a fresh
        // evaluator.
        cachedEvaluator = null;
    }

    private Evaluator cachedEvaluator;

    @Override
    protected void registerEvaluator(final Evaluator evaluator)
    {
        super.registerEvaluator(evaluator);

        // The controller bound here is a separate instance from any returned by getPlayback.
        evaluator.define("automation_sequence", createSequenceController());
    }

    @Override
    public void verifyState() throws InvariantFailedException
    {
        super.verifyState();

        // When requiresState is true, a pending state must be present.
        assert Invariants.isCodeGenEnabled(! requiresState() || null != this.getPendingState());
    }

    @Override
    public ModelDescriptor getDescriptor()
    {
        return getSequenceContext();
    }

    @Override
    public AbstractTimelineWidget getCore()
    {
        return toSequenceView();
    }

    @Override
    public RuntimeInfo getRuntime()
    {
        return getSequenceContext();
    }

    @Override
    public Context2 getCore2()
    {
        return this.toSequenceView();
    }

    @Override
    public HostInfo getHost()
    {
        return getSequenceContext();
    }

    @Override
    public SequenceEditor getSequenceEditor()
    {
        return toSequenceView();
    }

    @Override
    public TimelineInfo getTimelineInfo()
    {
        return getSequenceContext();
    }

    @Override
    public DataView getDataView()
    {
        return toSequenceView();
    }

    @Override
    public PeerBounds getSelectionBounds()
    {
        return getSequenceContext();
    }

    @Override
    public NoteView getNoteView()
    {
        return toSequenceView();
    }

    @Override
    public GridContext getGridContext()
    {
        return getSequenceContext();
    }

    @Override
    public BindingView getBindingView()
    {
        return toSequenceView();
    }

    @Override
    public RangeContext getRangeContext()
    {
        return getSequenceContext();
    }

    @Override
    public HandleView getHandleView()
    {
        return toSequenceView();
    }

    @Override
    public Group getCoreView()
    {
        return toSequenceView();
    }

    @Override
    public DisplayContext getDisplayContext()
    {
        return getSequenceContext();
    }
    
    @Override
    public Object clone() {
    	// Returns the resolved sequence view rather than a new copy of this widget.
    	return toSequenceView();
    }
}
