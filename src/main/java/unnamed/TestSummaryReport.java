/*
 * Turns a TestSummary into a report widget. fromResults creates the report, and populate stores
 * the results, initializes and seals it, then builds a vertical box: a summary label first, then
 * one section per non-empty result list in fixed order: crashed tests, regressions, new
 * assertions, failed tests, assertion errors and warnings, then C++ assertion errors and warnings.
 * Each section is a count heading followed by one row per entry, test nodes through buildTestRow
 * and assertion entries through AssertionInfoWidget.create. The finished box becomes the report's
 * content.
 */
package unnamed;

import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;

public class TestSummaryReport extends AbstractTestSummaryWidget
{
    public static TestSummaryReport fromResults( TestSummary results )
    {
        TestSummaryReport report = new TestSummaryReport();
        // Content is built before finishCreation, and the validity check runs only after both.
        report.populate( results );
        report.finishCreation();
        // The report's isValid result is passed to TestingWidgets.isVersionSupported, whose
        // moduleKey.check decides the assertion's outcome.
        assert TestingWidgets.isVersionSupported( report.isValid() );
        return report;
    }

    private Component buildTestRow( TestNode test )
    {
        // Each row lays the test path on the left, a gap of 20, then the right-aligned error
        // message, padded by 3 on every side and coloured with the theme background, all set into
        // a TestCellWidget.
        TestCellWidget row = TestCellWidget.create( test );
        PanelBuilder container = PanelBuilder.createRow();
        container.add( TextLabel.create( test.getPath() ) );
        container.addGap( 20 );
        StatusLabel message = StatusLabel.create( test.getErrorMessage() );
        message.setAlignment( Alignment.RIGHT );
        container.add( message );
        PaddedBox box = PaddedBox.forNodeUniform( container, 3 );
        box.setColor( getTheme().getBackground() );
        row.setContent( box );
        return (row);
    }

    protected final void populate( TestSummary results )
    {
        // Results are kept in testResults before initialize and seal, which both run before any
        // child is added.
        testResults = results;
        super.initialize();
        seal();

        PanelBuilder box = PanelBuilder.create();
        TextLabel summary = TextLabel.create( results.summaryText( EnumSet.noneOf( SummarySection.class ) ) );
        summary.setExpanded( true );
        summary.setClipped( true );
        summary.setLayout( DefaultLayout.create() );
        box.add( summary );

        {
            // The crashed section adds no spacing before its heading; each later section adds 10
            // when the box already has children.
            List all = results.getCrashedTests();
            if (!all.isEmpty())
            {
                // The heading comes from the list size, e.g. a list of 2 crashed tests gives "2
                // tests crashed the application".
                box.add( TextLabel.create(
                    String.valueOf( all.size() ) + " tests crashed the application"
                ) );
                for (Iterator i = all.iterator(); i.hasNext();)
                {
                    // Items are cast to TestNode; an entry of another type in this raw list throws
                    // a ClassCastException.
                    TestNode test = (TestNode) i.next();
                    box.add( buildTestRow( test ) );
                }
            }
        }

        {
            List regressions = results.getRegressions();
            if (!regressions.isEmpty())
            {
                // Example: 2 crashed tests and 1 regression give summary, heading, 2 rows, spacing
                // 10, "1 tests regressed!" and 1 row.
                if (box.size() > 0) box.addSpacing( 10 );
                box.add( TextLabel.create(
                    String.valueOf( regressions.size() ) + " tests regressed!"
                ) );
                for (Iterator i = regressions.iterator(); i.hasNext();)
                {
                    TestNode test = (TestNode) i.next();
                    box.add( buildTestRow( test ) );
                }
            }
        }

        {
            List newAssertions = results.getNewAssertions();
            if (!newAssertions.isEmpty())
            {
                if (box.size() > 0) box.addSpacing( 10 );
                box.add( TextLabel.create(
                    String.valueOf( newAssertions.size() ) + " assertions are new"
                ) );
                for (Iterator i = newAssertions.iterator(); i.hasNext();)
                {
                    // New-assertion entries get an AssertionInfoWidget instead of a test row.
                    AssertionInfo info = (AssertionInfo) i.next();
                    box.add( AssertionInfoWidget.create( info ) );
                }
            }
        }

        {
            List failed = results.getFailedTests();
            if (!failed.isEmpty())
            {
                if (box.size() > 0) box.addSpacing( 10 );
                box.add( TextLabel.create(
                    String.valueOf( failed.size() ) + " tests failed"
                ) );
                for (Iterator i = failed.iterator(); i.hasNext();)
                {
                    TestNode test = (TestNode) i.next();
                    box.add( buildTestRow( test ) );
                }
            }
        }

        {
            List failures = results.getAssertionErrors();
            if (!failures.isEmpty())
            {
                if (box.size() > 0) box.addSpacing( 10 );
                box.add( TextLabel.create(
                    String.valueOf( failures.size() ) + " assertions caused errors in tests"
                ) );
                for (Iterator i = failures.iterator(); i.hasNext();)
                {
                    AssertionInfo info = (AssertionInfo) i.next();
                    box.add( AssertionInfoWidget.create( info ) );
                }
            }
        }

        {
            List warnings = results.getAssertionWarnings();
            if (!warnings.isEmpty())
            {
                if (box.size() > 0) box.addSpacing( 10 );
                box.add( TextLabel.create(
                    String.valueOf( warnings.size() ) + " assertions caused warnings in tests"
                ) );
                for (Iterator i = warnings.iterator(); i.hasNext();)
                {
                    AssertionInfo info = (AssertionInfo) i.next();
                    box.add( AssertionInfoWidget.create( info ) );
                }
            }
        }

        {
            List cppErrors = results.getCppErrors();
            if (!cppErrors.isEmpty())
            {
                if (box.size() > 0) box.addSpacing( 10 );
                box.add( TextLabel.create(
                    String.valueOf( cppErrors.size() ) + " C++ assertions caused errors in tests"
                ) );
                for (Iterator i = cppErrors.iterator(); i.hasNext();)
                {
                    // C++ entries are cast to CppAssertionInfo but shown through the same
                    // AssertionInfoWidget.create call.
                    CppAssertionInfo info = (CppAssertionInfo) i.next();
                    box.add( AssertionInfoWidget.create( info ) );
                }
            }
        }

        {
            List cppWarnings = results.getCppWarnings();
            if (!cppWarnings.isEmpty())
            {
                if (box.size() > 0) box.addSpacing( 10 );
                box.add( TextLabel.create(
                    String.valueOf( cppWarnings.size() ) + " C++ assertions caused warnings in tests"
                ) );
                for (Iterator i = cppWarnings.iterator(); i.hasNext();)
                {
                    CppAssertionInfo info = (CppAssertionInfo) i.next();
                    box.add( AssertionInfoWidget.create( info ) );
                }
            }
        }

        // The box is attached as content only after all sections are added.
        setContent( box );
    }

    protected TestSummaryReport() {}

    private TestSummary testResults;

}
