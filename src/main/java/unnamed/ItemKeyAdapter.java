package unnamed;

/**
 * Bridges generic ItemAdapter calls to BrowserItem and ItemKey, and hands adds, removes and
 * reloads to the ItemSource.
 */
public class ItemKeyAdapter extends ItemAdapter
{
    private final ItemSource context;
    private ItemKey rootKey;

    public ItemKeyAdapter(final ItemSource context)
    {
        // context is dereferenced before the assert runs, so a null context throws
        // NullPointerException rather than failing the assert.
        super(context.getItemList(), context.getSortOrder());
        assert context != null;
        this.context = context;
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
     * Call this only after a non-null root has been set. A null file gives a null key.
     */
    public ItemKey addItem(final BrowserItem file)
    {
        assert rootKey != null;
        if (file == null)
            return null;
        return new ItemKey(rootKey, file);
    }

    public BrowserItem toItem(final ItemKey key)
    {
        // Null keys and the root key map to no item.
        if (key != null && ! key.isRoot())
            return (BrowserItem) super.getItem(key);
        return null;
    }

    protected void removeItem(final BrowserItem file)
    {
        context.onItemRemoved(file);
    }

    protected void addKey(final BrowserItem file)
    {
        context.onItemAdded(file);
    }

    public boolean removeKey(final ItemKey key)
    {
        if (key.isRoot())
            return false;
        final BrowserItem file = toItem(key);
        assert file != null;
        if (file == null) {
            return false;
        }
        return context.deleteItem(file);
    }

    public String getResultLabel(final ItemKey key, final boolean plural)
    {
        // The label key is the kind key followed by ".result.plural" or ".result.single". The key
        // argument is not used.
        final String keyPrefix = this.context.getItemSourceType().getKind().getKey() + ".result.";
        return AppContext.translate(keyPrefix + (plural ? "plural" : "single"));
    }

    @Override
    public void reload()
    {
        context.reload();
    }

    @Override
    public boolean isEditable()
    {
        return true;
    }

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
    protected void handleAdd(final Object file)
    {
        addKey((BrowserItem) file);
    }

    @Override
    protected void handleRemove(final Object file)
    {
        removeItem((BrowserItem) file);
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
