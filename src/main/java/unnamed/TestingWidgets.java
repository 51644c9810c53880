/*
 * Registers the testing widget types as one module. register adds it to a registry only when no
 * module is stored under its key, after registering its dependency modules; setUpWidgets then
 * links those dependencies by name and brings all six types through registerProperties, linkTypes
 * and finish, running each phase over every type before the next starts. The class also hands out
 * unit ids from a shared counter.
 */
package unnamed;

public class TestingWidgets extends Module
{
    public static boolean isVersionSupported( boolean profiled )
    {
        // Returns moduleKey.check's result for the given flag; callers use it inside assert
        // statements.
        return moduleKey.check(
            "ramona-code-gen",
            LogLevel.MAJOR,
            profiled,
            ""
        );
    }

    public static void register( ModuleRegistry registry )
    {
        assert isVersionSupported( registry != null );
        // A second register call with the same registry finds the key and does nothing, so the
        // types are set up once per registry.
        if (registry.getModule( KEY ) == null)
        {
            BaseWidgets.register( registry );
            ScrollerWidgets.register( registry );
            TextWidgets.register( registry );
            TestingWidgets module = new TestingWidgets();
            registry.addModule( module );
            // Runs after addModule; setUpWidgets reads the registry through getRegistry.
            module.setUpWidgets();
        }
    }

    private TestingWidgets()
    {
        super( KEY );
        // Only the first instance built is kept; later constructions leave it unchanged.
        if (instance == null) instance = this;
        addClass( AssertionInfoWidgetType.INSTANCE );
        addClass( TestCellWidgetType.INSTANCE );
        addClass( TestFilterWidgetType.INSTANCE );
        addClass( TestSummaryReportType.INSTANCE );
        addClass( TestCheckWidgetType.INSTANCE );
        addClass( TestHeaderWidgetType.INSTANCE );
    }

    private void setUpWidgets()
    {
        addRelation( getRegistry().getModule( "base_widgets" ) );
        addRelation( getRegistry().getModule( "scroller_widgets" ) );
        addRelation( getRegistry().getModule( "text_widgets" ) );
        AssertionInfoWidgetType.INSTANCE.registerProperties();
        TestCellWidgetType.INSTANCE.registerProperties();
        TestFilterWidgetType.INSTANCE.registerProperties();
        TestSummaryReportType.INSTANCE.registerProperties();
        TestCheckWidgetType.INSTANCE.registerProperties();
        TestHeaderWidgetType.INSTANCE.registerProperties();
        AssertionInfoWidgetType.INSTANCE.linkTypes();
        TestCellWidgetType.INSTANCE.linkTypes();
        TestFilterWidgetType.INSTANCE.linkTypes();
        TestSummaryReportType.INSTANCE.linkTypes();
        TestCheckWidgetType.INSTANCE.linkTypes();
        TestHeaderWidgetType.INSTANCE.linkTypes();
        AssertionInfoWidgetType.INSTANCE.finish();
        TestCellWidgetType.INSTANCE.finish();
        TestFilterWidgetType.INSTANCE.finish();
        TestSummaryReportType.INSTANCE.finish();
        TestCheckWidgetType.INSTANCE.finish();
        TestHeaderWidgetType.INSTANCE.finish();
    }

    private static final FeatureFlags moduleKey = FeatureFlags.create( "testing_widgets" );

    private static TestingWidgets instance;

    private static final String KEY = "testing_widgets";

    private static final java.util.concurrent.atomic.AtomicInteger unitIds =
        new java.util.concurrent.atomic.AtomicInteger( 1 );

    /** A new unit id for a widget of this module. */
    static int nextUnitId()
    {
        return unitIds.getAndIncrement();
    }

    /** Used as an assertion helper: whether the unit id is one this module has handed out. */
    public static boolean instance( int unitId )
    {
        // Ids start at 1: after two nextUnitId calls the counter is 3, so 1 and 2 pass while 0 and
        // 3 fail.
        return unitId > 0 && unitId < unitIds.get();
    }

}
