package unnamed;

/**
 * Keeps a control binding on the item of its name: the binding takes the item when an item of
 * that name is in the list or is inserted, and lets it go when the item is removed.
 */
class ControlBindingListener implements BooleanValue2 {
    final ControlBinding binding;

    ControlBindingListener(final ControlBinding binding) {
        this.binding = binding;
    }

    @Override
    public void addedAsListenerTo(final MessageList list) {
        insertedItems(list, 0, list.size());
    }

    @Override
    public void insertedItems(final MessageList list, final int index, final int count) {
        for (int i = index; i < index + count; i++) {
            final Object item = list.get(i);
            if (item instanceof ToggleValue && item instanceof SelectableItem
                    && ((ToggleValue) item).getName().equals(binding.lowercaseName)) {
                binding.setValue((SelectableItem) item);
            }
        }
    }

    @Override
    public void aboutToRemoveItems(final MessageList list, final int index, final int count) {
        for (int i = index; i < index + count; i++) {
            if (list.get(i) == binding.getValue()) {
                binding.setValue(null);
            }
        }
    }
}
