/*
 * A document that holds parts and species under a UUID and a version. Parts are looked up by name
 * or created on demand, then tagged with a species and tied to the timeline of the enclosing
 * project. Species are looked up by id or created the same way. Gig notifications pass a removed
 * group to every part and then drop it from the group index.
 */
package unnamed;

import java.util.List;
import java.util.UUID;

public class IdentifiedContainer extends DocumentBase
{
    /**
     * The only path to a ready instance: initialize, then finishInit, then (with assertions on) a
     * check that initialization finished.
     */
    public static IdentifiedContainer create
            (final UUID uuid, final int appVersionCode)
    {
        final IdentifiedContainer me = new IdentifiedContainer ();
        me.initialize (uuid, appVersionCode);
        me.finishInit ();
        assert Asserts.checkState (me.isInitialized ());
        return me;
    }


    protected IdentifiedContainer ()
    {
    }


    @Override
    protected Schema createSchema ()
    {
        return Schema.defaultSchema ();
    }


    protected final void initialize (final UUID uuid, final int appVersionCode)
    {
        setUuid (uuid);
        setVersion (appVersionCode);
    }


    /**
     * Linear search by id. A missing id adds a new Species, so repeated calls with one id return
     * the same object.
     */
    @Override
    public Species getOrCreateSpecies (final String speciesId)
    {
        // Look for existing part
        for (final Species part : (List<Species>) getSpeciesList ())
            if (part.getId ().equals (speciesId))
                return part;

        final Species newPart = Species.create (speciesId);
        addSpecies (newPart);
        return newPart;
    }


    /**
     * Requires non-empty ids and a writable document. An existing part with this name is reused
     * and gets its species reset. entryType only matters when a new part is created. Either way
     * the part is attached to the project's timeline, so a Project ancestor must exist.
     */
    @Override
    public PartInfo addOrUpdatePart (final String partId,
                                             final String speciesId, final boolean entryType)
    {
        assert Asserts.check (partId != null);
        assert Asserts.check (!partId.isEmpty ());
        assert Asserts.check (speciesId != null);
        assert Asserts.check (!speciesId.isEmpty ());
        assert Asserts.check (isWritable ());

        // Look for existing part
        Part part = findChildByName (partId);

        // Otherwise create a new part
        if (part == null)
        {
            part = Part.create (partId, entryType);
            addPart (part);
            assert Asserts.check (findChildByName (partId) == part);
        }
        // Set common properties
        part.setSpeciesId (speciesId);

        final Project project = getProject ();
        assert Asserts.check (project != null);
        part.attachTo (project.getArrangement ().getTimeline ());

        return part;
    }

    /**
     * Returns the first part whose name equals childName, or null if none does.
     */
    public Part findChildByName (final String childName)
    {
        for (final Part child : (List<Part>) getParts ())
            if (child.getName ().equals (childName))
                return child;
        return null;
    }


    public Project getProject ()
    {
        return findAncestor (Project.class);
    }


    /**
     * Every part hears of the removal before the group leaves the index.
     */
    public void notifyGigChanged (final com.drarovan.ramona.core.Group group)
    {
        assert Asserts.check (isWritable ());
        assert Asserts.check (group != null);
        assert Asserts.check (group.findAncestor (Project.class) == getProject ());
        for (final Part child : (List<Part>) getParts ())
            child.onChildRemoved (group);
        getGroupIndex ().remove (group);
    }


    public boolean containsGig (final com.drarovan.ramona.core.Group group)
    {
        assert Asserts.check (isWritable ());
        assert Asserts.check (group != null);
        assert Asserts.check (group.findAncestor (Project.class) == getProject ());
        return getGroupIndex ().contains (group);
    }

    /**
     * Goes through getOrCreateSpecies, so asking for an entry can add a species.
     */
    @Override
    public SpeciesEntry getSpeciesEntry(final String speciesId )
    {
        return getOrCreateSpecies (speciesId );
    }

}
