package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import com.drarovan.ramona.core.Group;

/**
 * Base of the documents that hold named parts of kinds (species): its id and the version of the
 * program that wrote it, its schema, its parts and species, and the index of the groups in it.
 */
public abstract class DocumentBase extends Group
{
  private final List<Part> parts = new ArrayList<>();
  private final List<Species> species = new ArrayList<>();
  private final Set<Group> groupIndex = new HashSet<>();
  private UUID uuid;
  private int version;
  private Schema schema;
  private boolean initialized;
  private boolean writable = true;

  protected DocumentBase()
  {
  }

  protected abstract Schema createSchema();

  protected void finishInit()
  {
    schema = createSchema();
    initialized = true;
  }

  public boolean isInitialized()
  {
    return initialized;
  }

  public Schema getSchema()
  {
    return schema;
  }

  public UUID getUuid()
  {
    return uuid;
  }

  protected void setUuid(final UUID uuid)
  {
    this.uuid = uuid;
  }

  public int getVersion()
  {
    return version;
  }

  protected void setVersion(final int version)
  {
    this.version = version;
  }

  public boolean isWritable()
  {
    return writable && !isDisposed();
  }

  public void setWritable(final boolean writable)
  {
    this.writable = writable;
  }

  public List getParts()
  {
    return Collections.unmodifiableList(parts);
  }

  protected void addPart(final Part part)
  {
    parts.add(part);
    part.attach("parts", this);
  }

  public List getSpeciesList()
  {
    return Collections.unmodifiableList(species);
  }

  protected void addSpecies(final Species kind)
  {
    species.add(kind);
  }

  /** The groups the document's parts refer to. */
  public Set<Group> getGroupIndex()
  {
    return groupIndex;
  }

  public abstract Species getOrCreateSpecies(String speciesId);

  public abstract PartInfo addOrUpdatePart(String partId, String speciesId, boolean entryType);

  public abstract SpeciesEntry getSpeciesEntry(String codetype);
}
