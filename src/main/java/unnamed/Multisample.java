/*
 * Holds a multisample's descriptive text plus the keyword, group and sample lists that
 * MultisampleWriter reads. The lists start empty and are returned directly, not copied, so callers
 * fill and edit them in place; among the text fields only the generator has a setter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a multisample.
 */
public class Multisample
{
    /**
     * Constructor.
     *
     * @param name The name
     * @param creator The creator
     * @param category The category
     * @param description The description
     */
    public Multisample (final String name, final String creator, final String category, final String description)
    {
        this.name = name;
        this.creator = creator;
        this.category = category;
        this.description = description;
    }


    /**
     * Get the name of the multisample.
     *
     * @return The name
     */
    public String getName ()
    {
        return name;
    }


    public String getCreator ()
    {
        return creator;
    }


    public String getCategory ()
    {
        return category;
    }


    public String getDescription ()
    {
        return description;
    }


    /**
     * The returned list is the field itself, so changes made through it change this multisample.
     */
    public List<String> getKeywords ()
    {
        return keywords;
    }


    public String getKeywordsText ()
    {
        return TextUtils.join (keywords);
    }


    /**
     * @return the generator
     */
    public String getGenerator ()
    {
        return generator;
    }


    /**
     * @param generator the generator to set
     */
    public void setGenerator (final String generator)
    {
        this.generator = generator;
    }


    public List<Group> getGroups ()
    {
        return groups;
    }


    public List<Sample> getSamples ()
    {
        return samples;
    }


    public void setKeywordsFromText (final String keywordsAsText)
    {
        final String [] kws = ByteEncoder.split (keywordsAsText, " ", true);
        // Old keywords are cleared before the new ones are added, so this replaces the list
        // instead of extending it.
        getKeywords ().clear ();
        for (String kw: kws)
        {
            // Empty pieces from the split are dropped, so this method never adds an empty keyword.
            if (!kw.isEmpty ())
                getKeywords ().add (kw);
        }
    }


    private String name;
    private String creator;
    private String category;
    private String description;
    private String generator;

    private List<String> keywords = new ArrayList<> ();
    private List<Group> groups = new ArrayList<> ();
    private List<Sample> samples = new ArrayList<> ();
}
