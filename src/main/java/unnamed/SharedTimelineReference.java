/*
 * Singleton type descriptor for shared timelines that adds one timeline parameter to the default
 * track parameters and sets the not_engine option. Its generic Context2 accessors cast the context
 * to SharedTimeline and route to typed methods. Those methods handle parameter id 4329 by reading
 * or writing the timeline group, or its listeners, on the timeline itself. Every other id goes to
 * the superclass implementation. The timeline parameter descriptor is built on first request and
 * cached in a static field.
 */
package unnamed;

import com.drarovan.flt.document.core.master.device.ParameterKind;
import java.util.List;

public class SharedTimelineReference extends Track4 {

    /**
     * Shared instance; it is also passed as the owner when the timeline parameter is built.
     */
    public static final SharedTimelineReference INSTANCE = new SharedTimelineReference();
    private static Parameter3 timelineDescriptor = null;

    private SharedTimelineReference() {
        // The private constructor fixes the name and number for INSTANCE, while the protected one
        // lets subclasses pass their own.
        super("shared_timeline_reference", 874 );
    }

    protected SharedTimelineReference( final String s, final int n) {
        super(s, n);
    }

    @Override
    public void registerParameters() {
        // Goes through this class's addParameters override, so the timeline parameter and the
        // not_engine option are added on top of the defaults.
        this.addParameters( Track4.DEFAULT_PARAMETERS);
    }

    @Override
    protected void addParameters( final List list) {
        super.addParameters( list);
        // super.addParameters runs first, so the timeline parameter is appended after the default
        // ones.
        appendParameter( this.getTimelineParameter(), list);
        setOption("not_engine", Boolean.TRUE );
    }

    @Override
    public void onInit() {
        super.onInit();
    }

    @Override
    public Class getDataClass() {
        return SharedTimeline.class;
    }

    @Override
    public String getTypeName() {
        return "shared_timelines";
    }

    public Parameter3 getTimelineParameter() {
        // The first call builds the descriptor with id 4329, which matches the case labels in the
        // typed accessors below, and later calls reuse it. The field is static, so subclasses
        // share the same descriptor.
        if ( this.timelineDescriptor == null ) {
            this.timelineDescriptor = new Parameter3( "timeline", 4329, INSTANCE, ParameterKind.DEFAULT, StorageMode.SHARED, "timeline", false, 408);
        }

        assert FloatCore.isCodeGenEnabled( this.timelineDescriptor != null );
        return this.timelineDescriptor;
    }

    /**
     * Reached through applyValueFor. For id 4329 it assigns the group field directly rather than
     * calling setGroup. The group must be a TimelineGroup, or the cast throws ClassCastException.
     */
    protected void setTimelineValue( final SharedTimeline sharedTimeline, final int n, final com.drarovan.ramona.core.Group group) {

        assert FloatCore.isCodeGenEnabled( sharedTimeline != null );
        assert FloatCore.isCodeGenEnabled( n != 0 );
        // 4329 is the id of the timeline parameter
        switch (n) {
            case 4329: {
                sharedTimeline.group = ( TimelineGroup)group;
                break;
            }
            default: {
                // Calls the superclass method explicitly; calling this class's override instead
                // would cast and route straight back here without end.
                super.applyValueFor( sharedTimeline, n, group );
                break;
            }
        }
    }

    /**
     * Reached through getValueFor. For example, getValueFor(timeline, 4329) returns
     * timeline.getGroup(), while any other id is answered by the superclass.
     */
    public com.drarovan.ramona.core.Group getTimelineValue( final SharedTimeline sharedTimeline, final int n) {

        assert FloatCore.isCodeGenEnabled(sharedTimeline != null);
        assert FloatCore.isCodeGenEnabled(n != 0);
        switch (n) {
            case 4329: {
                return sharedTimeline.getGroup();
            }
            default: {
                return super.getValueFor( sharedTimeline, n );
            }
        }
    }

    /**
     * Reached through setValueFor; unlike setTimelineValue, it writes id 4329 through setGroup
     * rather than the field.
     */
    public void applyTimelineValue(final SharedTimeline sharedTimeline, final int n, final com.drarovan.ramona.core.Group group) {

        assert FloatCore.isCodeGenEnabled( sharedTimeline != null );
        assert FloatCore.isCodeGenEnabled( n != 0 );
        switch (n) {
            case 4329: {
                sharedTimeline.setGroup( ( TimelineGroup ) group );
                break;
            }
            default: {
                super.setValueFor(sharedTimeline, n, group);
                break;
            }
        }
    }

    /**
     * Listeners for id 4329 are registered on the SharedTimeline itself rather than through the
     * superclass.
     */
    protected void addTimelineListener(final SharedTimeline sharedTimeline, final int n, final EventListener listener) {

        assert FloatCore.isCodeGenEnabled( sharedTimeline != null );
        assert FloatCore.isCodeGenEnabled( n != 0 );

        switch (n) {
            case 4329: {
                sharedTimeline.addListener( listener );
                break;
            }
            default: {
                super.addListenerFor(sharedTimeline, n, listener);
                break;
            }
        }
    }

    protected void removeTimelineListener( final SharedTimeline sharedTimeline, final int n, final EventListener listener) {

        assert FloatCore.isCodeGenEnabled( sharedTimeline != null );
        assert FloatCore.isCodeGenEnabled( n != 0 );
        switch (n) {
            case 4329: {
                sharedTimeline.removeListener(listener);
                break;
            }
            default: {
                super.removeListenerFor(sharedTimeline, n, listener);
                break;
            }
        }
    }

    /**
     * Each override below casts the context to SharedTimeline, so any other Context2 throws
     * ClassCastException before dispatch happens.
     */
    @Override
    protected void removeListenerFor( final com.drarovan.ramona.core.Context2 context, final int n, final EventListener listener) {
        this.removeTimelineListener(( SharedTimeline ) context, n, listener);
    }

    @Override
    protected void addListenerFor(final com.drarovan.ramona.core.Context2 context, final int n, final EventListener listener) {
        this.addTimelineListener(( SharedTimeline ) context, n, listener);
    }

    @Override
    public void setValueFor( final com.drarovan.ramona.core.Context2 context, final int n, final com.drarovan.ramona.core.Group group) {
        this.applyTimelineValue(( SharedTimeline ) context, n, group );
    }

    /**
     * The pairing is crosswise: setValueFor goes to applyTimelineValue, while applyValueFor goes
     * to setTimelineValue.
     */
    @Override
    protected void applyValueFor( final com.drarovan.ramona.core.Context2 context, final int n, final com.drarovan.ramona.core.Group group) {
        this.setTimelineValue(( SharedTimeline ) context, n, group );
    }

    @Override
    public com.drarovan.ramona.core.Group getValueFor( final com.drarovan.ramona.core.Context2 context, final int n) {
        return this.getTimelineValue(( SharedTimeline ) context, n );
    }
}
