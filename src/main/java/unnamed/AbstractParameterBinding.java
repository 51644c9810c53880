/*
 * Binds a layout host to a meter source and shows at most one layout item, the current one.
 * Children, items, descriptor and entries all come from that item, or are empty or null when there
 * is none. The pitch, volume and active values of the bound item are copied into properties this
 * object owns, and the getters hand out those properties rather than the item's own. Source
 * changes reach onValueChanged(old, new) through a ParameterEventListener; onInitialize reports
 * (null, current) and dispose reports (current, null).
 */
package unnamed;

import com.drarovan.ramona.core.LayoutContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractParameterBinding extends TimelineLayoutHost {
    private EventHandler listener = new ParameterEventListener(this);
    /**
     * Any change inside the attached item asks for a new update pass; the listener is added in
     * attachItem and removed in detachItem.
     */
    private ChangeEventListener noteListener = event -> requestUpdate();
    private final WrappedObjectNode pitchBinding = new WrappedObjectNode(null);
    private final BooleanProperty volumeBinding = new BooleanProperty(false);
    private final Listenable enabledValue;
    private final Listenable secondaryValue;
    private DoubleProperty activeItem = new DoubleProperty(0.0d);
    private Map cache;
    private MeterSource sourceValue;

    /**
     * All three sources are required, but the asserts check this only when assertions are enabled.
     */
    public AbstractParameterBinding(AbstractDocumentView abstractDocumentView, LayoutContext layoutContext, MeterSource meterSource, Listenable enabledValue, Listenable secondaryValue) {
        super(abstractDocumentView, layoutContext);
        assert Assertions3.verify(meterSource != null);
        this.sourceValue = meterSource;
        this.sourceValue.addListener(this.listener);
        assert Assertions3.verify(enabledValue != null);
        this.enabledValue = enabledValue;
        assert Assertions3.verify(secondaryValue != null);
        this.secondaryValue = secondaryValue;
    }

    @Override
    public void dispose() {
        // Tells subclasses that the value is going away before the listener is dropped, mirroring
        // the (null, current) call in onInitialize.
        onValueChanged(this.sourceValue.getValue(), null);
        this.sourceValue.removeListener(this.listener);
        this.cache.clear();
        super.dispose();
    }

    @Override
    protected void onInitialize() {
        this.cache = new HashMap();
        super.onInitialize();
        onValueChanged(null, getSourceValue().getValue());
    }

    @Override
    public MeterSource getSourceValue() {
        return this.sourceValue;
    }

    @Override
    public List getChildren() {
        LayoutItem item = getCurrentLayoutItem();
        if (item != null) {
            return Collections.singletonList(item);
        }
        return Collections.emptyList();
    }

    @Override
    public List getItems() {
        LayoutItem item = getCurrentLayoutItem();
        if (item != null) {
            return Collections.singletonList(item);
        }
        return Collections.emptyList();
    }

    @Override
    protected void attachItem(LayoutItem item) {
        item.addChangeListener(this.noteListener);
        super.attachItem(item);
    }

    @Override
    protected void detachItem(LayoutItem item) {
        super.detachItem(item);
        item.removeChangeListener(this.noteListener);
    }

    @Override
    protected void bindItem(LayoutItem item) {
        super.bindItem(item);
        // These are copied after super.bindItem, and in unbindItem they are cleared before
        // super.unbindItem, so the owned properties follow the bound item.
        this.pitchBinding.set(item.getPitchValue());
        this.volumeBinding.set(item.getVolumeValue());
        this.activeItem.set(item.getActiveValue());
    }

    @Override
    protected void unbindItem(LayoutItem item) {
        this.activeItem.set(null);
        this.pitchBinding.set(null);
        this.volumeBinding.set(null);
        super.unbindItem(item);
    }

    protected void onValueChanged(Object obj, Object obj2) {
    }

    @Override
    public MeterSource getPitchValue() {
        return this.pitchBinding;
    }

    @Override
    public Listenable getVolumeValue() {
        return this.volumeBinding;
    }

    @Override
    public MeterSource getActiveValue() {
        return this.activeItem;
    }

    /**
     * Builds a new list on each call by joining the entries of every item from getItems. With the
     * single current item this is just its entries, and with none it is empty.
     */
    public List collectEntries() {
        ArrayList arrayList = new ArrayList();
        for (LayoutItem item : (List<LayoutItem>) getItems()) {
            arrayList.addAll(item.getEntries());
        }
        return arrayList;
    }

    @Override
    public ItemDescriptor getDescriptor() {
        LayoutItem item = getCurrentLayoutItem();
        if (item != null) {
            return item.getDescriptor();
        }
        return null;
    }

    @Override
    public boolean isEnabled() {
        // The enabled source must hold a Boolean; a null or any other value makes the cast or the
        // unboxing throw.
        return ((Boolean) this.enabledValue.getValue()).booleanValue();
    }

    @Override
    public Listenable getEnabledValue() {
        return this.enabledValue;
    }

    @Override
    public Collection getEntries() {
        return collectEntries();
    }
}
