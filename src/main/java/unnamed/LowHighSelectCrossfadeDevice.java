/*
 * Binds a zone provider's low and high select values and their crossfades to a range control over
 * 0 to 127, with select labels. create runs init, then validate, then checks the state under
 * assertions. init passes the four references to setup and then calls updateState. The four source
 * overrides read the same values from any zone provider they are given later.
 */
package unnamed;

import com.drarovan.ramona.core.ValueRef;

public class LowHighSelectCrossfadeDevice extends AbstractNamedNode {

    public static LowHighSelectCrossfadeDevice create(MultisampleZoneGroup target, ZoneProvider holder, WidgetContext context, ClipboardSampleSource selectFunction) {
        LowHighSelectCrossfadeDevice range = new LowHighSelectCrossfadeDevice();
        range.init(target, holder, context, selectFunction);
        range.validate();
        assert Assertions3.check(range.getState());
        return range;
    }

    protected LowHighSelectCrossfadeDevice() {
    }

    protected final void init(MultisampleZoneGroup target, ZoneProvider holder, WidgetContext context, ClipboardSampleSource selectFunction) {
        ValueRef lowRef = holder.getLow();
        ValueRef highRef = holder.getHigh();
        ValueRef lowFadeRef = holder.getLowCrossfade();
        ValueRef highFadeRef = holder.getHighCrossfade();
        // 0 and 127 bound every select value and crossfade.
        super.setup(target, holder, context, lowRef, highRef, lowFadeRef, highFadeRef, 0, 127, null);
        updateState();
    }

    @Override
    protected ValueRef getLowSource(ZoneProvider zoneProvider) {
        return zoneProvider.getLow();
    }

    @Override
    protected ValueRef getHighSource(ZoneProvider zoneProvider) {
        return zoneProvider.getHigh();
    }

    @Override
    protected ValueRef getLowCrossfadeSource(ZoneProvider zoneProvider) {
        return zoneProvider.getLowCrossfade();
    }

    @Override
    protected ValueRef getHighCrossfadeSource(ZoneProvider zoneProvider) {
        return zoneProvider.getHighCrossfade();
    }

    @Override
    protected String getLowSelectLabel() {
        return "Low Select";
    }

    @Override
    protected String getHighSelectLabel() {
        return "High Select";
    }

    @Override
    protected String getLowSelectCrossfadeLabel() {
        return "Low Select Crossfade";
    }

    @Override
    protected String getHighSelectCrossfadeLabel() {
        return "High Select Crossfade";
    }

    @Override
    protected String getSelectRangeLabel() {
        return "Select Range";
    }
}
