package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

import java.util.Collections;
import java.util.List;

/**
 * Base of the clipboard contents: what is pasted, under which name, from which document, and
 * which insertion point actually receives it. A clipboard content is also what a drag carries to
 * the insertion points it is dropped on (a data source).
 *
 * The name and the document go by several names, which call each other in turn; a subclass
 * overrides one of each.
 */
public abstract class PackSourceBase implements ClipboardSource, DataSource {

  protected PackSourceBase() {
  }

  /** A content copied from a document is there while its document is; one from outside always. */
  @Override
  public boolean isAvailable() {
    return getDocument() == null || !getDocument().isDisposed();
  }

  /** A content from outside a document (files, devices copied out) can only be copied. */
  @Override
  public boolean isReadOnly() {
    return getDocument() == null;
  }

  @Override
  public String getName() {
    return getDisplayName();
  }

  public String getDisplayName() {
    return getTitle();
  }

  public String getTitle() {
    return getLabel();
  }

  public String getLabel() {
    return getTargetType();
  }

  public String getTargetType() {
    return getActivationCode();
  }

  public String getActivationCode() {
    return getClass().getSimpleName();
  }

  /** The items held; contents that are not a list of items hold none. */
  @Override
  public List getItems() {
    return Collections.emptyList();
  }

  /** The document the content was copied from, or null for content from outside. */
  public ProjectDocument getDocument() {
    return getProjectDocument();
  }

  public ProjectDocument getProjectDocument() {
    return null;
  }

  public ProjectDocument getSourceDocument() {
    return getDocument();
  }

  public ProjectDocument resume() {
    return getDocument();
  }

  @Override
  public Element2 resolve(Element2 point) {
    return resolveInsertionPoint(point);
  }

  /**
   * The point that receives the content when dropped at point; the point itself by default.
   * Subclasses turn, for instance, a clip point into the header point of its track.
   */
  public Element2 resolveInsertionPoint(Element2 point) {
    return resolveInsertion(point);
  }

  public Element2 resolveInsertion(Element2 point) {
    return redirect(point);
  }

  public Element2 redirect(Element2 point) {
    return replaceInsertionPoint(point);
  }

  public Element2 replaceInsertionPoint(Element2 point) {
    return point;
  }

  /** Whether the content may be dropped, not only pasted. */
  public boolean supportsDrop() {
    return isPasteable();
  }

  /**
   * What the content does to the document it is dropped into, beside the insertion tasks; content
   * that only inserts through its tasks does nothing here.
   */
  public void applyToDocument(Element2 target) {
  }

  @Override
  public int insertInto(Element2 point, int modifiers) {
    return computeFlags(point, modifiers);
  }

  /** The modifier bits from modifiers that apply when inserting at point. */
  public int computeFlags(Element2 point, int modifiers) {
    return ClipboardSource.super.insertInto(point, modifiers);
  }

  /**
   * The content's own last step of a paste, after the target was changed: reports the paste
   * done to completion, if any.
   */
  public void insertInto(Completion completion) {
    runAndNotify(completion);
  }

  public void runAndNotify(Completion completion) {
    complete(completion);
  }

  public void complete(Completion completion) {
    if (completion != null) {
      completion.complete();
    }
  }

  /** A short text saying what this is, for logs and test names; the label by default. */
  public String describe() {
    return getLabel();
  }
}
