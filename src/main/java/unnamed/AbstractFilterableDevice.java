/*
 * A device base that narrows its inherited filter with a legacy-content condition. initWith
 * attaches the project manager before refreshing state, and copyFrom reuses it with the source's
 * manager. While LegacyContentInclusion is among the linked items and the device is neither exempt
 * nor bypassed, getFilterExpression ANDs on that inclusion's condition for EQUALS false. setActive
 * re-applies the filter under the same check, but that check ignores the bypass flag.
 */
package unnamed;

public abstract class AbstractFilterableDevice extends FilterableSourceBase {
    protected AbstractFilterableDevice() {
    }

    protected final void initWith(final ProjectManager projectManager) {
        super.attach(projectManager);
        this.refreshState();
    }
    
    @Override
    protected FilterHandler createHandler() {
        return FilterHandler.create(this);
    }

    @Override
    protected FilterState createState() {
        return FilterState.of(this);
    }

    @Override
    public void copyFrom(final DeviceSource deviceSource, final boolean b) {
        super.copyFrom(deviceSource, b);
        // The source must itself be an AbstractFilterableDevice, or the cast throws
        // ClassCastException.
        this.initWith(((AbstractFilterableDevice)deviceSource).getManager());
    }
    
    @Override
    public FilterExpression getFilterExpression() {
        FilterExpression andComposite = super.getFilterExpression();
        if (this.isFilterEnabled() && !this.isExempt() && !this.bypassed) {
            final LegacyContentInclusion instance = LegacyContentInclusion.getInstance();
            andComposite = AndComposite.combineAll((SearchTerm) andComposite, instance.createCondition(Operator.EQUALS, false));
        }
        return andComposite;
    }
    
    public boolean isFilterEnabled() {
        return this.getLinkedItems().contains(LegacyContentInclusion.getInstance());
    }
    
    protected boolean isExempt() {
        return false;
    }
    
    @Override
    protected void setActive(final boolean active) {
        super.setActive(active);
        if (this.isFilterEnabled() && !this.isExempt()) {
            this.applyFilter();
        }
    }
}
