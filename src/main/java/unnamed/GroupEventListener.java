/*
 * Forwards every event to its group's onChanged and ignores the event object.
 */
package unnamed;

class GroupEventListener implements EventListener {
    final ItemGroup group;

    GroupEventListener(ItemGroup group)
    {
        this.group = group;
    }

    @Override
    public void eventOccurred(Object ev)
    {
        group.onChanged();
    }
}
