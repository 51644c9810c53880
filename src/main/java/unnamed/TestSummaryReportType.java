/*
 * Describes TestSummaryReport as one singleton type under a fixed name and id, adding no
 * properties of its own. createWidget and createGroup both return createReport's new
 * TestSummaryReport, so overriding createReport changes both; reports made this way are not passed
 * through populate.
 */
package unnamed;

import java.util.List;

public class TestSummaryReportType extends CellWidget
{
    private TestSummaryReportType()
    {
        super(
            "test_summary_report_widget",
            3342
        );
    }

    @Override
    public void registerProperties()
    {
        addProperties( PROPERTIES );
    }

    @Override
    protected void addProperties( List dst )
    {
        super.addProperties( dst );
    }

    @Override
    public void finish()
    {
        super.finish();
    }



    @Override public Class getWidgetClass() {return (TestSummaryReport.class);}

    @Override protected AbstractTimelineBase createWidget() {return (this.createReport());}

    protected TestSummaryReport createReport() {return (new TestSummaryReport());}

    @Override protected com.drarovan.ramona.core.Group createGroup() {return (this.createReport());}

    public static final TestSummaryReportType INSTANCE = new TestSummaryReportType();

}
