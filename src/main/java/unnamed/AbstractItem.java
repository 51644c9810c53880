package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.expression.eval.ExpressionScope;

/**
 * An item of an editor with a name and an index. It is made complete by finishCreate, is
 * activated and deactivated by its owner, and builds the expression context that its
 * expressions are evaluated in.
 */
public abstract class AbstractItem extends Component implements Editor, Context2, com.drarovan.ramona.core.Atom,
    com.drarovan.ramona.core.AtomInstance
{
  private String name;
  private int index = -1;
  private boolean created;
  private boolean active;
  private ExpressionScope expressionContext;

  protected AbstractItem()
  {
  }

  public String getName()
  {
    return name;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public int getIndex()
  {
    return index;
  }

  public void setIndex(int index)
  {
    this.index = index;
  }

  /** Ends creation: from here on the item is complete. */
  protected void finishCreate()
  {
    created = true;
  }

  /** True once the item was created with its name and index. */
  public boolean getCheckValue()
  {
    return created && name != null && index >= 0;
  }

  public void activate()
  {
    active = true;
  }

  public void deactivate()
  {
    active = false;
  }

  public boolean isActive()
  {
    return active;
  }

  /** Bound into the model: it hangs below an owning object. */
  public boolean isBound()
  {
    return getParentObject() != null;
  }

  public boolean isTrack()
  {
    return false;
  }

  public ExpressionScope getExpressionContext()
  {
    if (expressionContext == null) {
      expressionContext = createExpressionContext();
    }
    return expressionContext;
  }

  protected ExpressionScope createExpressionContext()
  {
    final ExpressionScope context = new ExpressionScope();
    populateContext(context);
    return context;
  }

  /** Adds the names this item's expressions can use; subclasses add theirs after calling this. */
  protected void populateContext(ExpressionScope context)
  {
    context.put("name", name);
    context.put("index", index);
  }

  /** Drops the state built from the item, such as its expression context. */
  protected void clearState()
  {
    expressionContext = null;
  }

  public void validate() throws InvariantFailedException
  {
    checkInvariants();
    assert !created || name != null;
  }

  // The item's written content (TrackRouting writes its track's settings through these)

  private ContentBuilder builder;

  /** Starts a fresh content builder for the item. */
  protected void prepare()
  {
    builder = ContentBuilder.create(this);
  }

  /** The item's content builder; prepare makes it. */
  protected ContentBuilder getBuilder()
  {
    if (builder == null) {
      prepare();
    }
    return builder;
  }

  /** Writes the item's content into the builder; an item writes its name. */
  protected void write(ContentBuilder builder)
  {
    builder.writeValue(serialize(getName()));
  }

  /** Writes the item's content into its own builder. */
  public void writeContent()
  {
    write(getBuilder());
  }

  /** The value as written content: its text, empty for none. */
  protected Object serialize(Object value)
  {
    return value == null ? "" : String.valueOf(value);
  }
}
