/*
 * Base for the test summary report: getWidget casts this object to TestSummaryReport and resolves
 * it through the TestSummaryReportType singleton, and getType returns that singleton. Each
 * one-line override below answers its facet with one of those two, so getTimeline, asUnit and
 * asCore yield the resolved report while getCell, getTiming and the bounds and input contexts
 * yield the type object.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

public abstract class AbstractTestSummaryWidget extends AbstractTimelineBase implements TestSummaryApi
{
    @Override
    public void checkInvariants() throws InvariantFailedException
    {
        super.checkInvariants();
    }

    public TestSummaryReport getWidget()
    {
        // Only a TestSummaryReport instance passes this cast; any other subclass throws a
        // ClassCastException.
        return (TestSummaryReport) TestSummaryReportType.INSTANCE.lookup( (TestSummaryReport) this );
    }

    public TestSummaryReportType getType()
    {
        return TestSummaryReportType.INSTANCE;
    }

    @Override public Object clone() {return (this.getWidget());}

    @Override public CellWidget getCell() {return (this.getType());}

    @Override public AbstractTimelineBase getTimeline() {return (this.getWidget());}

    protected AbstractTestSummaryWidget() {}

    protected final void seal()
    {

    }

    @Override public Device2 getDeviceContext() {return (this.getType());}

    @Override public Context2 asCore() {return (this.getWidget());}

    @Override public PeerBounds getPeerBounds() {return (this.getType());}

    @Override public EditorBounds getEditorBounds() {return (this.getWidget());}

    @Override public PeerInput getEventContext() {return (this.getType());}

    @Override public Component asUnit() {return (this.getWidget());}

    @Override public PeerTiming getTiming() {return (this.getType());}

    @Override public EditorDelegate getEditorDelegate() {return (this.getWidget());}

    @Override public Group toGig() {return (this.getWidget());}

    @Override public Clip2 getStateContext() {return (this.getType());}

}
