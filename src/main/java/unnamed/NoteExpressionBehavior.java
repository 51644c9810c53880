/*
 * Connects note expression chains to configured notes. Group-typed callbacks from the base class
 * are cast to ConfiguredNode and sent to typed methods. Acceptance checks consult the subclass's
 * ExpressionModel. Each RenderSink host keeps a set of the curve nodes behind its notes; add,
 * remove, prepare and clear callbacks update it, and containsNote fills it on demand.
 */
package unnamed;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.SchemaBuilder;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class NoteExpressionBehavior extends AbstractFltSource
{
  @Override
  public Descriptor getDescriptor() {
    return null;
  }

  @Override
  public String getKeyName() {
    return "note_expression";
  }

  public NoteExpressionChain createNoteExpression(NoteHost host, Project project) {
    return NoteExpressionChain.create(host, project, this);
  }

  @Override
  protected int getTypeId() {
    return 689;
  }

  @Override
  protected void applyTo(SchemaBuilder schema, ModuleRegistry registry) {
    super.applyTo(schema, registry);
    // Defaults, colors and labels are applied in that order, after the base schema setup.
    applyDefaults(schema, registry);
    applyColors(schema, registry);
    applyLabels(schema, registry);
  }

  /**
   * This model decides supportsExpression, accepts and canAddNote for clips.
   */
  protected abstract ExpressionModel getExpressionModel();

  public boolean supportsExpression() {
    return getExpressionModel().isSupported();
  }

  public TimedEvent getKeyId(ConfiguredNode note)
  {
    // A note's key is its curve node, the same value toTimedEvents collects.
    return note.getNode();
  }

  public ConfiguredNode findNote(TimedEvent event) {
    // With assertions on, this trips Asserts.require(false); without them it returns null, so
    // toNote yields null unless a subclass overrides this method.
    assert (Asserts.require(false));
    return null;
  }

  @Override
  public Collection toTimedEvents(Collection notes) {
    // Duplicate nodes collapse, so three notes sharing one node yield one key.
    HashSet keys = new HashSet(notes.size());
    for (ConfiguredNode note : (Collection<ConfiguredNode>) notes) {
      keys.add(note.getNode());
    }
    return keys;
  }

  public void addNote(ConfiguredNode note, ChainBase chain) {
    ((NoteExpressionChain) chain).addNote(note);
  }

  public void removeNote(ConfiguredNode note, ChainBase chain) {
    ((NoteExpressionChain) chain).removeNote(note);
  }

  public double getNoteValue(ConfiguredNode note) {
    return note.getValue();
  }

  public double getNoteAlias(ConfiguredNode note) {
    // By default the alias is the note's value.
    return getNoteValue(note);
  }

  @Override
  public boolean accepts(Group item) {
    // Non-ConfiguredNode items are rejected. A note without a clip is accepted, and a note with a
    // clip is accepted only if the model supports that clip.
    boolean accepted = item instanceof ConfiguredNode;
    if (accepted) {
      ClipElement clip = ((ConfiguredNode) item).getClip();
      if (clip != null) {
        return getExpressionModel().supportsClip(clip);
      }
    }

    return accepted;
  }

  public boolean canAddNote(NoteHost host, ConfiguredNode note)
  {
    boolean accepted = super.canAddNote(host, note);
    if (accepted) {
      ClipElement clip = note.getClip();
      if (clip != null) {
        ExpressionModel model = getExpressionModel();
        // The clip is wrapped with 0 and the model's own support flag before the model judges it
        // against the host.
        return model.accepts(host, ClipSpec.of(clip, 0, model
          .isSupported()));
      }
    }
    return accepted;
  }

  @Override
  public boolean containsNote(RenderSink sink, CurveNode node) {
    assert (Asserts.require(sink.getOwner() == this));
    assert (Asserts.require(sink.getCount() > 0));
    // The set is filled on first use. If the sink's note list yields nothing, it stays empty and
    // the scan repeats on every call.
    if (sink.collected.isEmpty())
      collectNotes(sink);
    return sink.collected.contains(node);
  }

  private void collectNotes(RenderSink sink)
  {
    assert (Asserts.require(sink.collected.isEmpty()));
    for (ConfiguredNode note : (List<ConfiguredNode>) sink.getNotes())
      sink.collected.add(note.getNode());
  }

  @Override
  protected void prepareNotes(NoteHost host)
  {
    super.prepareNotes(host);
    RenderSink sink = (RenderSink) host;
    // Preparation requires an empty set and records the node of every note the host currently
    // holds.
    assert (Asserts.require(sink.collected.isEmpty()));
    for (ConfiguredNode note : (List<ConfiguredNode>) host.getNotes())
      sink.collected.add(note.getNode());
  }

  protected void onNoteAdded(NoteHost host, ConfiguredNode note)
  {
    super.onNoteAdded(host, note);
    RenderSink sink = (RenderSink) host;
    Set collected = sink.collected;
    // An empty set means nothing has been collected yet, so the whole note list is scanned;
    // otherwise only the new node is added.
    if (collected.isEmpty()) {
      collectNotes(sink);
    }
    else
      collected.add(note.getNode());
  }

  protected void onNoteRemoved(NoteHost host, ConfiguredNode note)
  {
    super.onNoteRemoved(host, note);
    RenderSink sink = (RenderSink) host;
    Set collected = sink.collected;
    // Removing a node that is not in the set does nothing.
    collected.remove(note.getNode());
  }

  @Override
  protected void clearNotes(NoteHost host)
  {
    super.clearNotes(host);
    RenderSink sink = (RenderSink) host;
    sink.collected.clear();
  }

  // Adds a curve for every node of the shared chain between the two notes' nodes
  @Override
  public void collectBetween(NoteHost host, NoteHandle first, NoteHandle last, Collection curves) {
    ConfiguredNode firstNote = (ConfiguredNode) ((NoteRef) first).getNote();
    ConfiguredNode lastNote = (ConfiguredNode) ((NoteRef) last).getNote();
    CurveNode firstNode = firstNote.getNode();
    CurveNode lastNode = lastNote.getNode();
    NodeChain chain = firstNode.getChain();
    // If the two nodes lie on different chains, no curves are added.
    if (chain == lastNode.getChain()) {
      int i = chain.indexOfNode((ChainElement) firstNode);
      int j = chain.indexOfNode((ChainElement) lastNode);
      assert (Asserts.require(i >= 0));
      assert (Asserts.require(j >= 0));
      // This guard stops the loop when assertions are disabled and either node is missing from the
      // chain.
      if ((i < 0) || (j < 0))
        return;
      // The range is inclusive and independent of order: i = 5 and j = 2 visit 2 through 5, which
      // gives four curves. Every curve uses the first note's curve, clip, target, index value and
      // extra.
      for (int m = Math.min(i, j); m <= Math.max(i, j); ++m) {
        curves.add(((CurveNode) chain.nodeAt(m)).createCurve(firstNote.getCurve(), firstNote.getClip(), (PaintTarget) firstNote.getTarget(), firstNote.getIndexValue(), firstNote.getExtra()));
      }
    }
  }

  @Override
  public Group toNote(TimedEvent event)
  {
    return findNote(event);
  }

  /**
   * The Group-typed overrides below cast to ConfiguredNode and delegate to the typed methods, so
   * any other Group throws ClassCastException.
   */
  @Override
  public TimedEvent toEvent(Group item) {
    return getKeyId((ConfiguredNode) item);
  }

  @Override
  public double getAlias(Group item) {
    return getNoteAlias((ConfiguredNode) item);
  }

  @Override
  public double getValueOf(Group item) {
    return getNoteValue((ConfiguredNode) item);
  }

  @Override
  public boolean canAddNote(NoteHost host, Group item) {
    return canAddNote(host, (ConfiguredNode) item);
  }

  @Override
  public ExpressionBase createExpression(NoteHost host, Project project) {
    return createNoteExpression(host, project);
  }

  @Override
  protected void onNoteRemoved(NoteHost host, Group item) {
    onNoteRemoved(host, (ConfiguredNode) item);
  }

  @Override
  protected void onNoteAdded(NoteHost host, Group item) {
    onNoteAdded(host, (ConfiguredNode) item);
  }

  /**
   * This overload calls addNote above, and removeNote below calls removeNote above.
   */
  @Override
  public void addNote(Group item, ChainBase chain) {
    addNote((ConfiguredNode) item, chain);
  }

  @Override
  public void removeNote(Group item, ChainBase chain) {
    removeNote((ConfiguredNode) item, chain);
  }

  @Override
  public ChainBase createExpressionNode(NoteHost host, Project project) {
    // Returns the same kind of result as createExpression, since both call createNoteExpression.
    return createNoteExpression(host, project);
  }

  // Hooks its subclass overrides.

  public abstract DeviceEntry findDevice(Collection collection, Project project, String str);
}
