/*
 * Read-only string value made by joining the values of an ordered list of child sources. While it
 * has listeners, it keeps a cached joined string, subscribes to the observable children and fires
 * a change event whenever the recomputed text differs. With no listeners, it detaches from the
 * children and recomputes on every read. Setting a value is not supported.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class CompositeStringProperty extends ChangeSupport implements LabelValue
{
    /**
     * Fragments that are not a MeterSource become constant text through toString, so a null
     * fragment throws NullPointerException.
     */
    public CompositeStringProperty(final Object... fragments)
    {
        super();
        this.childListener = new ChildChangeListener(this);
        this.children = new ArrayList();
        for (final Object f : fragments)
        {
            if (f instanceof MeterSource)
            {
                this.addChild((MeterSource)f);
            }
            else
            {
                this.addChild(new ConstantText(f.toString()));
            }
        }
    }
    
    public CompositeStringProperty()
    {
        super();
        this.childListener = new ChildChangeListener(this);
        this.children = new ArrayList();
    }
    
    public void insertChild(final MeterSource v, final int idx)
    {
        this.children.add(idx, v);
        // A child added while nothing listens is subscribed later, when addListener gets its first
        // listener.
        if (this.mListeners != null && !this.mListeners.isEmpty())
        {
            this.attachListener(v);
        }
        // Runs even with no listeners, so cachedValue follows every structural change and a change
        // event fires if the text changed.
        this.refreshValue();
    }
    
    public void addChild(final MeterSource v)
    {
        this.insertChild(v, this.children.size());
    }
    
    public void clearChildren()
    {
        for (final MeterSource c : (List<MeterSource>)this.children)
        {
            if (this.mListeners != null && !this.mListeners.isEmpty())
            {
                this.detachListener(c);
            }
        }
        this.children.clear();
        this.refreshValue();
    }
    
    public String computeValue()
    {
        if (this.mListeners != null && !this.mListeners.isEmpty())
        {
            // When observed, the cache must already equal a fresh join; the assertion checks that
            // the children reported every change.
            assert ValueModelsChecks.requireThird(this.cachedValue.equals(this.concatValues(this.children)));
            return this.cachedValue;
        }
        return this.concatValues(this.children);
    }
    
    @Override
    public boolean isSettable()
    {
        return false;
    }
    
    public void setText(final String text)
    {
        // Always fails when assertions are enabled; otherwise the text is silently ignored.
        assert ValueModelsChecks.requireThird(false);
    }
    
    @Override
    public boolean isObservable()
    {
        return true;
    }
    
    @Override
    public void addListener(final EventListener l)
    {
        super.addListener(l);
        // Only the first listener (size just became 1) triggers the refresh and the child
        // subscriptions; later listeners reuse them.
        if (this.mListeners != null && this.mListeners.size() == 1)
        {
            // The cache is refreshed before subscribing because children were not tracked while
            // nothing listened.
            this.refreshValue();
            for (final MeterSource c : (List<MeterSource>)this.children)
            {
                this.attachListener(c);
            }
        }
    }
    
    private void attachListener(final MeterSource c)
    {
        if (c.isObservable())
        {
            c.addListener(this.childListener);
        }
    }
    
    @Override
    public void removeListener(final EventListener l)
    {
        super.removeListener(l);
        // When the last listener leaves, every child is unsubscribed; cachedValue is kept, but
        // computeValue stops relying on it.
        if (this.mListeners == null || this.mListeners.isEmpty())
        {
            for (final MeterSource c : (List<MeterSource>)this.children)
            {
                this.detachListener(c);
            }
        }
    }
    
    private void detachListener(final MeterSource c)
    {
        if (c.isObservable())
        {
            c.removeListener(this.childListener);
        }
    }
    
    final void refreshValue()
    {
        final String newValue = this.concatValues(this.children);
        // cachedValue starts null, and equals(null) is false, so the first refresh always fires,
        // with null as the old value.
        if (!newValue.equals(this.cachedValue))
        {
            final String old = this.cachedValue;
            this.cachedValue = newValue;
            this.fireValueChanged(this, newValue, old);
        }
    }
    
    private String concatValues(final List source)
    {
        final StringBuffer buffer = new StringBuffer();
        for (final MeterSource c : (List<MeterSource>)source)
        {
            // A null child value is appended as the text null.
            buffer.append(c.getValue());
        }
        return buffer.toString();
    }
    
    @Override
    public void setValue(final Object value)
    {
        this.setText((String)value);
    }
    
    @Override
    public Object getValue()
    {
        return this.computeValue();
    }
    
    private final EventHandler childListener;
    private String cachedValue;
    private final List children;
}
