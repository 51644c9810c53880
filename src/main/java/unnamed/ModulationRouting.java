/*
 * Undoable command that builds a modulation from a source onto processors of a track, and can
 * rebuild it with new settings. perform hands every stored setting, plus the command itself, to
 * ModulationBuilder.build. addListener collects ModulationAction objects, and revert detaches and
 * disposes every collected action and empties the set. update overwrites the bipolar amount,
 * source and target indices and active flag, then reverts and performs again.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ModulationRouting extends CommandHolder
{
    /**
     * The track must be non-null. The target set is built once here from the processors
     * collection, and update does not rebuild it.
     */
    public ModulationRouting( Project project, Collection processors, ModulationSource source, Track3 track,
                               double _amount, double _bipolarAmount, int _sourceIdx, int _targetIdx, boolean _active,
                               boolean _one_over_x, ModulationType _type, double _min, double _max,
                               Map _modulatorParameters )
    {
        super( project );

        assert ModelAsserts.check( track != null );

        this.track = track;
        this.processors = processors;
        this.source = source;

        amount = _amount;
        bipolarAmount = _bipolarAmount;
        sourceIdx = _sourceIdx;
        targetIdx = _targetIdx;
        active = _active;
        oneOverX = _one_over_x;
        min = _min;
        max = _max;
        modulatorParameters = _modulatorParameters;

        targetSet = new ProcessorTargetSet( processors );
        type = _type;
    }

    @Override
    public void perform()
    {
        ModulationBuilder.build( processors, source, track, amount, bipolarAmount, sourceIdx, targetIdx, min, max, active, oneOverX, true, type, modulatorParameters, targetSet, this );
    }
    
    

    @Override
    public void revert()
    {
        for ( Iterator it = actions.iterator(); it.hasNext(); )
        {
            ModulationAction action = (ModulationAction)it.next();
            action.detach();
            action.dispose();
        }

        actions.clear();
    }

    public void update( double newBipolarAmount, int newSourceParam, int newTargetParam, boolean newActive )
    {
        bipolarAmount = newBipolarAmount;
        sourceIdx = newSourceParam;
        targetIdx = newTargetParam;
        active = newActive;

        // Reverting first empties the action set, so after perform it holds only the actions of
        // the new build.
        revert();
        perform();
    }

    public void addListener( ModulationAction action )
    {
        actions.add( action );
    }

    public Track3 getTrack()
    {
        return track;
    }

    public ProcessorTargetSet getTargetSet()
    {
        return targetSet;
    }

    private double amount;
    private final Map modulatorParameters;

    private double bipolarAmount;

    private int sourceIdx;

    private int targetIdx;

    private Collection processors;

    private ModulationSource source;
    private ModulationType type;

    private boolean active;

    private final boolean oneOverX;
    private Track3 track;
    private final double min;
    private final double max;

    /**
     * A hash set, so adding the same action twice keeps only one entry.
     */
    private Set actions = new HashSet( 8 );
    private final ProcessorTargetSet targetSet;
}
