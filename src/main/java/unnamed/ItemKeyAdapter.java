/*
 * Adapts an ItemSource to ItemAdapter so list entries are addressed by ItemKey. Keys are built
 * from the root key captured in setRoot, so a non-null root must be set before any key is created.
 * Add, remove, reload and delete requests are all passed on to the source.
 */
package unnamed;

public class ItemKeyAdapter extends ItemAdapter
{
    private final ItemSource source;
    /**
     * Taken from the first non-null root; a null root leaves it unchanged, and a second non-null
     * root trips the assert.
     */
    private ItemKey rootKey;

    public ItemKeyAdapter(final ItemSource source)
    {
        // source is dereferenced before the assert runs, so a null source throws
        // NullPointerException rather than failing the assert.
        super(source.getItemList(), source.getSortOrder());
        assert source != null;
        this.source = source;
    }

    @Override
    public void setRoot(final ItemTree root)
    {
        super.setRoot(root);
        if (root != null){
            assert rootKey == null;
            rootKey = root.getRootKey();
        }
    }

    /**
     * Call this only after a non-null root has been set. A null item gives a null key.
     */
    public ItemKey addItem(final BrowserItem item)
    {
        assert rootKey != null;
        if (item == null)
            return null;
        return new ItemKey(rootKey, item);
    }

    public BrowserItem toItem(final ItemKey key)
    {
        // Both a null key and the root key map to null, since the root stands for no item.
        if (key != null && ! key.isRoot())
            return (BrowserItem) super.getItem(key);
        return null;
    }

    protected void removeItem(final BrowserItem item)
    {
        source.onItemRemoved(item);
    }

    protected void addKey(final BrowserItem item)
    {
        source.onItemAdded(item);
    }

    public boolean removeKey(final ItemKey key)
    {
        // The root can never be removed; a null key throws NullPointerException here.
        if (key.isRoot())
            return false;
        final BrowserItem item = toItem(key);
        assert item != null;
        // With assertions off, a key without an item returns false instead of failing.
        if (item == null) {
            return false;
        }
        return source.deleteItem(item);
    }

    public String getResultLabel(final ItemKey key, final boolean plural)
    {
        // The label key is built from the source's kind key; a kind key k gives "k.result.plural"
        // or "k.result.single".
        final String keyPrefix = this.source.getItemSourceType().getKind().getKey() + ".result.";
        return AppContext.translate(keyPrefix + (plural ? "plural" : "single"));
    }

    @Override
    public void reload()
    {
        source.reload();
    }

    @Override
    public boolean isEditable()
    {
        return true;
    }

    /**
     * These overrides bridge the untyped ItemAdapter calls to the typed methods above; arguments
     * of any other type throw ClassCastException.
     */
    @Override
    public ItemKey createKey(final Object item)
    {
        return addItem((BrowserItem) item);
    }

    @Override
    public Object getItem(final ItemKey key)
    {
        return toItem(key);
    }

    @Override
    protected void handleAdd(final Object item)
    {
        addKey((BrowserItem) item);
    }

    @Override
    protected void handleRemove(final Object item)
    {
        removeItem((BrowserItem) item);
    }

    @Override
    public String getLabel(final Object key, final boolean plural)
    {
        return getResultLabel((ItemKey) key, plural);
    }

    @Override
    public boolean removeByKey(final Object key)
    {
        return removeKey((ItemKey) key);
    }
}
