package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.clipboard.clip.ClipInsertionVisitor;
import com.drarovan.flt.document.core.iface.clipboard.ClipboardBase;

import java.util.Iterator;
import java.util.function.Supplier;

public interface SelectionContext extends Session, ClipboardBase, ContentSource {

  void ensureRoot();

  AbstractAudioClipBinding getChildStore();

  PendingState getPendingState();

  void setPendingState(PendingState state);

  Project getOwner();

  /** The selected objects: the owner project's selection list (empty without an owner). */
  default java.util.List getSelection() {
    final Project owner = getOwner();
    final java.util.List list = new java.util.ArrayList();
    if (owner != null && owner.getSelectionList() != null) {
      for (final Object o : (Iterable) owner.getSelectionList()) {
        list.add(o);
      }
    }
    return list;
  }

  /** The main object of the selection: its first selected model object, or null. */
  /** An action in the selection acts on the project that owns the selection. */
  @Override
  default Project getProject() {
    return getOwner();
  }

  /** An action in the selection targets its main object. */
  @Override
  default Object getTarget() {
    return getMainObject();
  }

  default com.drarovan.ramona.core.Group getMainObject() {
    for (final Object o : getSelection()) {
      if (o instanceof com.drarovan.ramona.core.Group) {
        return (com.drarovan.ramona.core.Group) o;
      }
    }
    return null;
  }

  default boolean hasChildren() {
    return (getOwner() != null && getOwner().hasContent()) || getChildStore() != null;
  }

  default Target3 acquire(HeaderContext context, Target3 target) {
    return acquireFrom(context, () -> target);
  }

  /**
   * With REPLACE set and nothing to replace, gives null without calling the supplier. Without
   * REPLACE, or for a target that is not shared, the target is returned as is.
   */
  default Target3 acquireFrom(HeaderContext context, Supplier supplier) {
    boolean replace = context.has(ClipInsertionVisitor.REPLACE);
    Target3 target;
    if(replace && !hasChildren()) {
      return null;
    } else {
      target = (Target3)supplier.get();
      if(target == null) {
        return null;
      } else if(!replace) {
        return target;
      } else if(!target.isShared()) {
        return target;
      } else {
        // A shared target is switched to copy before it gets wrapped as a replacing task.
        target.apply(InsertModifier.COPY);
        assert Asserts.verify(replace && this.hasChildren());
        if(!context.isPreview()) {
          if(target.needsCleanup()) {
            try {
              // A cleanup failure cancels the insertion, but release still runs in the finally
              // block.
              target.cleanup();
            } catch(TrackException e) {
              return null;
            } finally {
              target.release();
            }
          }

          // The child store must exist before its output is read below; a preview never creates
          // it.
          if(this.getChildStore() == null) {
            this.ensureRoot();
          }

          assert Asserts.verify(this.getChildStore() != null);
        }

        // A preview has no output, so it gets a DispatchTask instead of a ContextualTask.
        ChildOutput output = !context.isPreview()?this.getChildStore().getOutput():null;
        Element2 kind = target.getKind();
        // The REPLACE bit is always added to the target's own flags.
        int flags = ClipInsertionVisitor.REPLACE.getBit() | target.getFlags();
        return (Target3)(output != null?new ContextualTask(this, kind, flags, target, output, target):new DispatchTask(this, this, kind, flags, target));
      }
    }
  }

  default Target3 createView(Element2 event) {
    if(!this.hasChildren()) {
      return null;
    } else {
      PendingState state = this.getPendingState();
      // The pending state is created on first use and kept for later calls.
      if(state == null) {
        state = new PendingState(this);
        this.setPendingState(state);
      }

      AbstractAudioClipBinding store = this.getChildStore();
      if(store != null && store.hasItems()) {
        state.setItems(store.getItems());
      }

      return ClipCreator.create(event, state, ClipInsertionVisitor.REPLACE.getBit());
    }
  }

  @Override
  default void clearChildren(boolean checked) {
    AbstractAudioClipBinding store = this.getChildStore();
    assert Asserts.verify(checked && store != null?!store.isSourceSet():true);
    PendingState state = this.getPendingState();
    assert Asserts.verify(checked && state != null?!state.isLocked():true);
    // Deletes items only when the store has no source set and the pending state, if any, is
    // unlocked; with checked true the assertions require this.
    if(store != null && !store.isSourceSet() && (state == null || !state.isLocked())) {
      Iterator iterator = store.getItems().iterator();

      while(iterator.hasNext()) {
        ClipItem item = (ClipItem)iterator.next();
        item.getNode().delete();
      }

    }
  }

  @Override
  default ProjectDocument getDocument() {
    return this.getOwner();
  }

  /** The folder the content's jobs (bounces) write their files in: the owner project's. */
  default FileSpace getFiles() {
    return FileSpace.of(getOwner());
  }

  /**
   * The time range the selected items cover, in whole beats: from the earliest start (rounded down)
   * to the latest end (rounded up). Markers (such as notes) count from their position over their
   * length, timeline items (clips) and note items from their start to their end. An empty range at
   * 0 when nothing selected lies in time.
   */
  default TimeRange getRange() {
    double start = Double.MAX_VALUE;
    double end = -Double.MAX_VALUE;
    for (final Object o : getSelection()) {
      final double from;
      final double to;
      if (o instanceof OrderedBase) {
        from = ((OrderedBase) o).getPosition();
        to = from + ((OrderedBase) o).getLength();
      } else if (o instanceof TimelineItem) {
        from = ((TimelineItem) o).getStart();
        to = ((TimelineItem) o).getEnd();
      } else if (o instanceof NoteItem) {
        from = ((NoteItem) o).getStart();
        to = ((NoteItem) o).getEnd();
      } else {
        continue;
      }
      start = Math.min(start, from);
      end = Math.max(end, Math.max(from, to));
    }
    if (start > end) {
      return new TimeRange(0L, 0L, 0L);
    }
    final long first = (long) Math.floor(start);
    final long last = (long) Math.ceil(end);
    return new TimeRange(first, last, last);
  }
}
