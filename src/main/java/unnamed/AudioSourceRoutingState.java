/*
 * Registers a singleton state entity under a fixed key and numeric id, adds the default group, and
 * reports the category "routing". Each source it makes is a new AudioSourceRouting, and
 * isAutoRouted always answers false. It adds no properties of its own, so populateProperties and
 * initialize only run the superclass steps.
 */
package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.List;

public class AudioSourceRoutingState extends StateEntity
{

    /**
     * The one instance, built in the static block; the constructor is private, so no other
     * instances can be created.
     */
    public static final AudioSourceRoutingState INSTANCE;

    static
    {
        INSTANCE = new AudioSourceRoutingState();
    }


    private AudioSourceRoutingState()
    {
        super("device_chain_audio_source_in_document_preset", 1407);
    }


    @Override
    public void registerDefaults()
    {
        this.addGroup(StateEntity.DEFAULT_GROUP);
    }


    @Override
    protected void populateProperties(final List list)
    {
        super.populateProperties(list);
    }


    @Override
    public void initialize()
    {
        super.initialize();
    }


    @Override
    public Class getEntityClass()
    {
        return AudioSourceRouting.class;
    }


    /**
     * Builds a fresh AudioSourceRouting on each call; createSource hands this back as the entity's
     * Group.
     */
    protected AudioSourceRouting createState()
    {
        return new AudioSourceRouting();
    }


    @Override
    public boolean isAutoRouted()
    {
        return false;
    }


    @Override
    public String getCategory()
    {
        return "routing";
    }


    @Override
    protected Group createSource()
    {
        return this.createState();
    }

}
