package unnamed;

/**
 * The remote controls page of a document view: it follows the view's primary track bank and
 * answers lookups from the view it belongs to.
 */
public class RemoteControlsPage implements com.drarovan.ramona.core.Context2 {
  private final AbstractDocumentView owner;
  private final ControllerBank bank;
  private boolean disposed;

  public RemoteControlsPage(AbstractDocumentView owner, ControllerBank bank) {
    this.owner = owner;
    this.bank = bank;
  }

  public AbstractDocumentView getOwner() {
    return owner;
  }

  /** The widget the page is shown in: the document view it belongs to. */
  public AbstractDocumentView getWidget() {
    return owner;
  }

  public ControllerBank getBank() {
    return bank;
  }

  /** The first of this page, its bank, its view and the view's document that is of the class. */
  public Object findInstance(Class type) {
    for (Object candidate : new Object[] {this, bank, owner, owner != null ? owner.getDocument() : null}) {
      if (type.isInstance(candidate)) return candidate;
    }
    return null;
  }

  public boolean isDisposed() {
    return disposed;
  }

  public void dispose() {
    assert Assertions.check(!disposed);
    disposed = true;
  }
}
