/*
 * Links a set of lanes into a device chain or container that belongs to one track. The constructor
 * points each lane's path resolver at the group's root devices and clears device automation on
 * other tracks that share the group's lookup. It then moves automation lanes whose scope covers
 * the lanes onto the owning track, and finally attaches every lane to the group. apply later
 * detaches each moved lane from the track and attaches that lane's recorded route to the track's
 * lane group, pairing lanes and routes by index.
 */
package unnamed;

import com.drarovan.flt.document.core.master.device.ChainDevice;
import com.drarovan.flt.document.core.master.device.DeviceAttacher;
import com.drarovan.flt.document.core.iface.DeviceChain;
import com.drarovan.flt.document.core.master.device.DeviceContainer;
import com.drarovan.flt.document.core.master.device.DeviceGroup;
import com.drarovan.flt.document.core.master.device.DeviceHost;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.ContextRelations;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ProcessorLookup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DeviceLinker
{
    public DeviceLinker(final Group chain, final Collection lanes)
    {
        assert Asserts.check(chain != null);
        // Checked only while assertions run; an empty collection is still handled by the isEmpty
        // guard below.
        assert Asserts.verify(!lanes.isEmpty());
        assert Asserts.verify((chain instanceof DeviceGroup) || chain instanceof DeviceChain || chain instanceof ChainDevice || chain instanceof DeviceContainer);
        this.attachRoots(chain, lanes);
        this.trackGroup = (Track2)chain.findAncestor(Track2.class);
        assert Asserts.verify(this.trackGroup != null);
        // The first lane's type decides for all lanes: if it is not a ChainDevice, the owning
        // track and each lane's track go into trackSet, including null for a lane with no track.
        final boolean includeSourceTrack = !lanes.isEmpty() && !(lanes.iterator().next() instanceof ChainDevice);
        if (includeSourceTrack)
        {
            this.trackSet.add(this.trackGroup);
        }
        final ProcessorLookup lookup = chain.getLookup();
        final List processedTracks = new ArrayList();
        for (final PathResolver lane : (Collection<PathResolver>)lanes)
        {
            final Track2 laneTrack = (Track2)lane.findAncestor(Track2.class);
            if (includeSourceTrack)
            {
                this.trackSet.add(laneTrack);
            }
            // Lanes with no track, or on the owning track itself, need no cross-track cleanup.
            if (laneTrack == null || laneTrack == this.trackGroup)
            {
                continue;
            }
            // Lanes from a different lookup are skipped, so only tracks in the same processing
            // context are cleaned up.
            if (lane.getLookup() != lookup)
            {
                continue;
            }
            // Each foreign track is kept once, in first-seen order, while device automation is
            // still cleared for every lane.
            if (!processedTracks.contains(laneTrack))
            {
                processedTracks.add(laneTrack);
            }
            laneTrack.clearDeviceAutomation(lane.getGroup());
        }
        for (final Track2 t : (List<Track2>)processedTracks)
        {
            // Iterates a copy, so changes to the track's lane list during addConnection cannot
            // disturb this loop.
            final List<AutomationLane> automationLanes = new ArrayList<>(t.getAutomationLanes());
            for (final AutomationLane a : automationLanes)
            {
                if (a.getScope().covers(lanes))
                {
                    this.addConnection(a, t);
                }
            }
        }
        for (final DeviceNodeFacet lane2 : (Collection<DeviceNodeFacet>)lanes)
        {
            // Attaching happens last, after automation has moved, and each lane is cast to
            // DeviceNodeFacet, so every lane must implement it.
            DeviceAttacher.attach(lane2, chain);
        }
    }
    
    private void attachRoots(final Group group, final Collection paths)
    {
        List roots;
        if (group instanceof DeviceChain)
        {
            roots = ((DeviceChain)group).getDevices();
        }
        else if (group instanceof DeviceHost)
        {
            roots = ((DeviceHost)group).getDevices();
        }
        else
        {
            // A group that is neither a chain nor a host gives no roots, so every resolver is
            // attached to an empty list.
            roots = Collections.EMPTY_LIST;
        }
        for (final PathResolver pr : (Collection<PathResolver>)paths)
        {
            pr.attachChildren(roots);
        }
    }
    
    private void addConnection(final AutomationLane automationLane, final Track2 sourceTrack)
    {
        assert Asserts.verify(automationLane != null);
        assert Asserts.verify(ContextRelations.isSameContext((Context2)automationLane, (Context2)this.trackGroup));
        assert Asserts.verify(!this.connections.contains(automationLane));
        assert Asserts.verify(automationLane.getTrack() == sourceTrack);
        final AutomationRoute route = automationLane.getRoute();
        assert Asserts.verify(route != null);
        // Route and lane are appended to bindings and connections at the same index, so
        // commitChanges can pair them.
        this.trackGroup.getLaneGroup().addRoute(route, false);
        this.bindings.add(route);
        this.trackGroup.addAutomationLane(automationLane, false);
        this.connections.add(automationLane);
    }
    
    public void apply()
    {
        this.commitChanges();
    }
    
    private void commitChanges()
    {
        // Both lists grow together in addConnection, so entry i of each belongs to the same lane.
        assert Asserts.verify(this.bindings.size() == this.connections.size());
        int i = 0;
        final NoteExpressionLaneGroup trackInfo = this.trackGroup.getLaneGroup();
        for (final AutomationLane a : (List<AutomationLane>)this.connections)
        {
            assert Asserts.verify(a.getScope().getOwnerTrack() == this.trackGroup);
            final AutomationRoute route = (AutomationRoute)this.bindings.get(i);
            // Each lane is detached from the track before its route is attached to the lane group.
            this.trackGroup.detachLane(a);
            trackInfo.attachRoute(route);
            ++i;
        }
    }
    
    private final List connections;
    private final List bindings;
    private final Track2 trackGroup;
    private final Set trackSet;
    
    {
        this.connections = new ArrayList();
        this.bindings = new ArrayList();
        this.trackSet = new HashSet();
    }
}
