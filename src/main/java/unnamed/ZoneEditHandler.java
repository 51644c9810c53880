/*
 * Edit handler for Zone items in which most item operations first resolve, through findCommonZone,
 * the single MultisampleContainer that holds all the given zones, and do nothing or return null
 * when there is none. The capability checks all answer true, so that guard lives in the operations
 * themselves. Navigation walks a zone's siblings in its parent container and skips zones rejected
 * by the filter set of the selection's owner. The distribute methods sort the selected zones by
 * container index and, inside an EditTransaction on that container, split a 0 to 127 or 1 to 127
 * range into consecutive slices.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.sample.ZoneClipboardContent;
import com.drarovan.ramona.core.ActionRegistry;
import com.drarovan.ramona.core.EditTransaction;
import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class ZoneEditHandler
extends EditHandler {
    static final boolean assertionsDisabled = !ZoneEditHandler.class.desiredAssertionStatus();

    @Override
    public boolean canEditParameters() {
        return true;
    }

    @Override
    public ParameterGroup createParameters(SelectionModel selectionModel, Project project) {
        // Parameters are offered only when all selected zones share one container; otherwise the
        // result is null.
        MultisampleContainer multisampleContainer = this.findCommonZone((Collection)selectionModel.getSelectedItems());
        if (multisampleContainer != null) {
            return ZoneGroupParameters.create(multisampleContainer, selectionModel, project);
        }
        return null;
    }

    @Override
    public Session copyToClipboard(ClipboardSource clipboardSource) {
        // An empty item list yields null instead of empty clipboard content.
        List list = clipboardSource.getItems();
        if (!list.isEmpty()) {
            return ZoneClipboardContent.create(list);
        }
        return null;
    }

    @Override
    public boolean canDelete() {
        return true;
    }

    @Override
    public boolean canDeleteItems(Collection collection) {
        return true;
    }

    @Override
    public void deleteItems(List list, ClipboardSource clipboardSource) {
        // The clipboard source is not used; deletion is left to the shared container.
        MultisampleContainer multisampleContainer = this.findCommonZone((Collection)list);
        if (multisampleContainer != null) {
            multisampleContainer.deleteZones((Collection)list);
        }
    }

    @Override
    public boolean canDuplicate() {
        return true;
    }

    @Override
    public boolean canDuplicateItems(Collection collection) {
        return true;
    }

    @Override
    public void duplicateItems(List list) {
        // Like delete and remove, this does nothing when the zones lie in different containers;
        // moveItemsBackward and moveItemsForward behave the same.
        MultisampleContainer multisampleContainer = this.findCommonZone((Collection)list);
        if (multisampleContainer != null) {
            multisampleContainer.duplicateZones(list);
        }
    }

    @Override
    public boolean canRemove() {
        return true;
    }

    @Override
    public boolean canRemoveItems(Collection collection) {
        return true;
    }

    @Override
    public void removeItems(List list) {
        MultisampleContainer multisampleContainer = this.findCommonZone((Collection)list);
        if (multisampleContainer != null) {
            multisampleContainer.removeZones(list);
        }
    }

    @Override
    public boolean canCutItems(Collection collection) {
        return true;
    }

    @Override
    public void cutItems(List list, ClipboardSource clipboardSource) {
        // The clipboard source is not consulted; the whole list is cut through the shared
        // container.
        MultisampleContainer multisampleContainer = this.findCommonZone((Collection)list);
        if (multisampleContainer != null) {
            multisampleContainer.cutZones(list);
        }
    }

    @Override
    public boolean canInsert() {
        return true;
    }

    @Override
    public boolean canInsertItems(Collection collection, SelectionModel selectionModel) {
        return true;
    }

    @Override
    public void insertItems(List list, SelectionModel selectionModel) {
        // The container is found from the zones being inserted, so they must already have a
        // MultisampleContainer ancestor, all the same one, or nothing is inserted.
        MultisampleContainer multisampleContainer = this.findCommonZone((Collection)list);
        if (multisampleContainer != null) {
            Selection selection = (Selection)selectionModel;
            Zone focusedZone = selection.getFocusedItem();
            // The insert index is the focused zone's position in that container, or -1 when
            // nothing is focused; selectionModel must be a Selection for the cast above to hold.
            multisampleContainer.insertZones(list, null, focusedZone != null ? multisampleContainer.indexOf((ZoneProvider)focusedZone) : -1, 0, 0, 0, true, true, selection);
        }
    }

    /**
     * Calls the superclass createView directly; the createView override below comes back through
     * here, so an unqualified call would loop.
     */
    public ItemView createItemView(Zone zone, SelectionModel selectionModel, boolean flag) {
        return super.createView(zone, selectionModel, flag);
    }

    @Override
    protected void registerModuleActions(ActionRegistry actionRegistry, ModuleRegistry moduleRegistry) {
        super.registerModuleActions(actionRegistry, moduleRegistry);
        // Adds command 1898 to whatever the superclass registers.
        actionRegistry.registerCommands(new int[]{1898});
    }

    @Override
    public void moveItemsBackward(List list, boolean flag) {
        MultisampleContainer multisampleContainer = this.findCommonZone((Collection)list);
        if (multisampleContainer != null) {
            // Passes -1 to moveZones, while moveItemsForward passes 1; both ignore the flag.
            multisampleContainer.moveZones(list, -1);
        }
    }

    @Override
    public void moveItemsForward(List list, boolean flag) {
        MultisampleContainer multisampleContainer = this.findCommonZone((Collection)list);
        if (multisampleContainer != null) {
            multisampleContainer.moveZones(list, 1);
        }
    }

    @Override
    public void updateItems(List list) {
        super.updateItems(list);
    }

    @Override
    public void releaseItems(List list) {
        super.releaseItems(list);
    }

    public Project getProject(Zone zone) {
        // Searches the whole ancestor chain, not just the direct parent; findProject casts its
        // group to Zone and lands here.
        return (Project)zone.getAncestor(Project.class);
    }

    @Override
    public boolean accepts(Group group) {
        // Only Zone groups are accepted, and the casts in createView and findProject depend on
        // that.
        return group instanceof Zone;
    }

    @Override
    public String getItemTypeName() {
        return "zone";
    }

    /**
     * Returns the container only if every zone has one and they are all the same object; a zone
     * without a container, or a second container, gives null at once. An empty collection gives
     * null too. For example, zones A and B in container C give C, but A in C plus D in E gives
     * null.
     */
    public MultisampleContainer findCommonZone(Collection<? extends Zone> collection) {
        MultisampleContainer multisampleContainer = null;
        for (Zone zone : collection) {
            MultisampleContainer zoneContainer = (MultisampleContainer)zone.getAncestor(MultisampleContainer.class);
            if (zoneContainer == null) {
                return null;
            }
            if (multisampleContainer == null) {
                multisampleContainer = zoneContainer;
                continue;
            }
            if (multisampleContainer == zoneContainer) continue;
            return null;
        }
        return multisampleContainer;
    }

    @Override
    public NavigationTarget findPrevious(SelectionModel selectionModel, NavigationTarget navigationTarget, boolean flag) {
        // The target must be an ItemNavigationTarget holding a Zone; a null item ends the search.
        Zone zone = (Zone)((ItemNavigationTarget)navigationTarget).getItem();
        if (zone == null) {
            return null;
        }
        // Unlike findCommonZone, navigation uses the direct parent, which must be a
        // MultisampleContainer for this cast to hold.
        MultisampleContainer multisampleContainer = (MultisampleContainer)zone.getParent();
        if (multisampleContainer != null) {
            int index = multisampleContainer.indexOf((ZoneProvider)zone);
            // The pre-decrement visits index-1 down to 0; starting at 0, the loop never runs and
            // the result is null.
            while (index > 0) {
                Zone candidate = multisampleContainer.getZone(--index);
                if (!this.matchesFilter(candidate, selectionModel)) continue;
                return ItemNavigationTarget.of(candidate);
            }
        }
        return null;
    }

    @Override
    public NavigationTarget findNext(SelectionModel selectionModel, NavigationTarget navigationTarget, boolean flag) {
        Zone zone = (Zone)((ItemNavigationTarget)navigationTarget).getItem();
        if (zone == null) {
            return null;
        }
        MultisampleContainer multisampleContainer = (MultisampleContainer)zone.getParent();
        if (multisampleContainer != null) {
            int index = multisampleContainer.indexOf((ZoneProvider)zone);
            // Negative indices are rejected here; findPrevious needs no such check because its
            // loop already requires index > 0.
            if (index >= 0) {
                // Scans from index+1 up to the last zone; a zone that is already last yields null.
                while (index < multisampleContainer.getZoneCount() - 1) {
                    Zone candidate = multisampleContainer.getZone(++index);
                    if (!this.matchesFilter(candidate, selectionModel)) continue;
                    return ItemNavigationTarget.of(candidate);
                }
            }
        }
        return null;
    }

    @Override
    public NavigationTarget findFirst(SelectionModel selectionModel, NavigationTarget navigationTarget) {
        Zone zone = (Zone)((ItemNavigationTarget)navigationTarget).getItem();
        if (zone == null) {
            return null;
        }
        MultisampleContainer multisampleContainer = (MultisampleContainer)zone.getParent();
        if (multisampleContainer != null) {
            // Returns the first zone that passes the filter; if none passes, it falls back to zone
            // 0 regardless of the filter.
            for (int i = 0; i < multisampleContainer.getZoneCount(); ++i) {
                Zone candidate = multisampleContainer.getZone(i);
                if (!this.matchesFilter(candidate, selectionModel)) continue;
                return ItemNavigationTarget.of(candidate);
            }
            return ItemNavigationTarget.of(multisampleContainer.getZone(0));
        }
        return null;
    }

    @Override
    public NavigationTarget findLast(SelectionModel selectionModel, NavigationTarget navigationTarget) {
        Zone zone = (Zone)((ItemNavigationTarget)navigationTarget).getItem();
        if (zone == null) {
            return null;
        }
        MultisampleContainer multisampleContainer = (MultisampleContainer)zone.getParent();
        if (multisampleContainer != null) {
            // Mirrors findFirst from the end and falls back to the last zone when none passes the
            // filter.
            for (int i = multisampleContainer.getZoneCount() - 1; i >= 0; --i) {
                Zone candidate = multisampleContainer.getZone(i);
                if (!this.matchesFilter(candidate, selectionModel)) continue;
                return ItemNavigationTarget.of(candidate);
            }
            return ItemNavigationTarget.of(multisampleContainer.getZone(multisampleContainer.getZoneCount() - 1));
        }
        return null;
    }

    @Override
    protected void registerActions(ActionRegistry actionRegistry, ActionScope actionScope) {
        super.registerActions(actionRegistry, actionScope);
        // These bindings are added on top of the superclass bindings; the calls differ only in
        // their two numeric arguments.
        actionRegistry.bindAction(actionScope, 536, 9842);
        actionRegistry.bindAction(actionScope, 536, 1893);
        actionRegistry.bindAction(actionScope, 536, 1895);
        actionRegistry.bindAction(actionScope, 536, 1894);
        actionRegistry.bindAction(actionScope, 536, 1897);
        actionRegistry.bindAction(actionScope, 536, 1896);
        actionRegistry.bindAction(actionScope, 536, 7273);
        actionRegistry.bindAction(actionScope, 536, 7272);
        actionRegistry.bindAction(actionScope, 536, 3993);
        actionRegistry.bindAction(actionScope, 536, 3992);
        actionRegistry.bindAction(actionScope, 536, 3995);
        actionRegistry.bindAction(actionScope, 536, 3994);
        actionRegistry.bindAction(actionScope, 536, 9876);
        actionRegistry.bindAction(actionScope, 536, 9891);
        actionRegistry.bindAction(actionScope, 536, 9892);
        actionRegistry.bindAction(actionScope, 536, 9893);
        actionRegistry.bindAction(actionScope, 534, 1871);
        actionRegistry.bindAction(actionScope, 534, 1879);
        actionRegistry.bindAction(actionScope, 534, 1872);
        actionRegistry.bindAction(actionScope, 534, 1880);
        actionRegistry.bindAction(actionScope, 534, 2472);
        actionRegistry.bindAction(actionScope, 534, 1875);
        actionRegistry.bindAction(actionScope, 534, 1876);
        actionRegistry.bindAction(actionScope, 534, 4016);
        actionRegistry.bindAction(actionScope, 534, 1877);
        actionRegistry.bindAction(actionScope, 534, 1873);
        actionRegistry.bindAction(actionScope, 534, 1874);
        actionRegistry.bindAction(actionScope, 1193, 149);
        actionRegistry.bindAction(actionScope, 1193, 2241);
        actionRegistry.bindAction(actionScope, 1193, 2240);
        actionRegistry.bindAction(actionScope, 1193, 2237);
        actionRegistry.bindAction(actionScope, 1193, 2238);
        actionRegistry.bindAction(actionScope, 1193, 2239);
    }

    protected boolean matchesFilter(Zone zone, SelectionModel selectionModel) {
        FilterSet filterSet = this.getFilter(selectionModel);
        // An empty filter list lets every zone through; otherwise one matching filter is enough.
        if (filterSet.getFilters().isEmpty()) {
            return true;
        }
        for (ZoneFilter zoneFilter : (List<ZoneFilter>)filterSet.getFilters()) {
            if (!zoneFilter.matches((ZoneProvider)zone)) continue;
            return true;
        }
        return false;
    }

    protected FilterSet getFilter(SelectionModel selectionModel) {
        // The selection's owner must be a FilterOwner for this cast to hold.
        return ((FilterOwner)selectionModel.getOwner()).getFilterSet();
    }

    /**
     * Requires every selected zone to share one container and to lie in a project, which is
     * checked only by assertions. Works on a copy of the selection, sorted by container index so
     * that key ranges rise in container order.
     */
    public void distributeKeysEqually(Selection selection) {
        ArrayList<Zone> zones = new ArrayList<Zone>(selection.getSelectedItems());
        if (zones.isEmpty()) {
            return;
        }
        Project project = this.getProjectFor(zones);
        if (!assertionsDisabled && !Asserts.verify(project != null)) {
            throw new AssertionError();
        }
        MultisampleContainer multisampleContainer = this.findCommonZone(zones);
        if (!assertionsDisabled && !Asserts.verify(multisampleContainer != null)) {
            throw new AssertionError();
        }
        // Sorting uses indexOf in the shared container, so the original selection order is
        // discarded.
        Collections.sort(zones, Comparator.comparingInt(item -> multisampleContainer.indexOf((ZoneProvider)item)));
        EditTransaction transaction = new DistributeKeysTransaction(this);
        // If begin returns false, no zone is changed; otherwise every change below lands in this
        // transaction before the single commit.
        if (transaction.begin(multisampleContainer, "Distribute Keys Equally")) {
            int lowest = 0;
            int highest = 127;
            int range = 127;
            int count = zones.size();
            // Worked example with 4 zones: step is 127/4 = 31.75, giving 0-30, 31-62, 63-94 and
            // 95-127. The step never drops below 1, so with up to 127 zones each zone gets at
            // least one key.
            double step = Math.max(127.0 / (double)count, 1.0);
            double position = 0.0;
            for (int index = 0; index < count; ++index) {
                Zone zone = zones.get(index);
                int low = (int)Math.floor(position);
                // Only the last zone is forced to 127, absorbing whatever rounding leaves over;
                // each other zone ends one below the next zone's low, since floor(position+step-1)
                // is floor(position+step)-1.
                int high = index < count - 1 ? MathUtils.clamp((int)Math.floor(position + step - 1.0), low, 127) : 127;
                // Set the bounds in an order that never leaves the range inverted.
                if (high < zone.getKeyLow()) {
                    // Example: a zone at 100-120 moving to 0-30 lowers low first (0-120, then
                    // 0-30); setting high first would pass through 100-30.
                    zone.setKeyLow(low);
                    zone.setKeyHigh(high);
                } else {
                    zone.setKeyHigh(high);
                    zone.setKeyLow(low);
                }
                // The root key sits floor(step/2) above low, held inside the slice: with step
                // 31.75, the first zone gets 15 and the second 46.
                int rootKey = (int)MathUtils.limit((double)low + Math.floor(step / 2.0), low, high);
                zone.getRootKeyParameter().set(rootKey);
                position += step;
            }
            // One commit after all zones are updated, so the edits are grouped in a single
            // transaction.
            transaction.commit();
        }
    }

    /**
     * Same procedure as distributeKeysEqually, applied to velocity, but over 1 to 127 and with no
     * root key.
     */
    public void distributeVelocityFromOne(Selection selection) {
        ArrayList<Zone> zones = new ArrayList<Zone>(selection.getSelectedItems());
        if (zones.isEmpty()) {
            return;
        }
        Project project = this.getProjectFor(zones);
        if (!assertionsDisabled && !Asserts.verify(project != null)) {
            throw new AssertionError();
        }
        MultisampleContainer multisampleContainer = this.findCommonZone(zones);
        if (!assertionsDisabled && !Asserts.verify(multisampleContainer != null)) {
            throw new AssertionError();
        }
        Collections.sort(zones, Comparator.comparingInt(item -> multisampleContainer.indexOf((ZoneProvider)item)));
        EditTransaction transaction = new DistributeVelocityFromOneTransaction(this);
        if (transaction.begin(multisampleContainer, "Distribute Velocity Equally")) {
            int lowest = 1;
            int highest = 127;
            int range = 126;
            int count = zones.size();
            // With 2 zones, step is 126/2 = 63, giving velocity 1-63 and 64-127.
            double step = Math.max(126.0 / (double)count, 1.0);
            double position = 1.0;
            for (int index = 0; index < count; ++index) {
                Zone zone = zones.get(index);
                int low = (int)Math.floor(position);
                int high = index < count - 1 ? MathUtils.clamp((int)Math.floor(position + step - 1.0), low, 127) : 127;
                // Set the bounds in an order that never leaves the range inverted.
                if (high < zone.getVelocityLow()) {
                    zone.setVelocityLow(low);
                    zone.setVelocityHigh(high);
                } else {
                    zone.setVelocityHigh(high);
                    zone.setVelocityLow(low);
                }
                position += step;
            }
            transaction.commit();
        }
    }

    /**
     * Same procedure over 0 to 127, writing each zone's select range rather than its velocity
     * range.
     */
    public void distributeVelocityFromZero(Selection selection) {
        ArrayList<Zone> zones = new ArrayList<Zone>(selection.getSelectedItems());
        if (zones.isEmpty()) {
            return;
        }
        Project project = this.getProjectFor(zones);
        if (!assertionsDisabled && !Asserts.verify(project != null)) {
            throw new AssertionError();
        }
        MultisampleContainer multisampleContainer = this.findCommonZone(zones);
        if (!assertionsDisabled && !Asserts.verify(multisampleContainer != null)) {
            throw new AssertionError();
        }
        Collections.sort(zones, Comparator.comparingInt(item -> multisampleContainer.indexOf((ZoneProvider)item)));
        EditTransaction transaction = new DistributeVelocityFromZeroTransaction(this);
        if (transaction.begin(multisampleContainer, "Distribute Velocity Equally")) {
            int lowest = 0;
            int highest = 127;
            int range = 127;
            int count = zones.size();
            // With 2 zones, step is 63.5, giving 0-62 and 63-127.
            double step = Math.max(127.0 / (double)count, 1.0);
            double position = 0.0;
            for (int index = 0; index < count; ++index) {
                Zone zone = zones.get(index);
                int low = (int)Math.floor(position);
                int high = index < count - 1 ? MathUtils.clamp((int)Math.floor(position + step - 1.0), low, 127) : 127;
                // Set the bounds in an order that never leaves the range inverted.
                if (high < zone.getSelectLow()) {
                    zone.setSelectLow(low);
                    zone.setSelectHigh(high);
                } else {
                    zone.setSelectHigh(high);
                    zone.setSelectLow(low);
                }
                position += step;
            }
            transaction.commit();
        }
    }

    @Override
    public ItemView createView(Group group, SelectionModel selectionModel, boolean flag) {
        // The cast requires a Zone, the only kind of group that accepts admits.
        return this.createItemView((Zone)group, selectionModel, flag);
    }

    @Override
    public Project findProject(Group group) {
        return this.getProject((Zone)group);
    }

    /** The project the zones lie in: that of the first zone, or null for none. */
    protected Project getProjectFor(java.util.List<Zone> zones) {
        return zones.isEmpty() ? null : (Project) zones.get(0).getAncestor(Project.class);
    }
}
