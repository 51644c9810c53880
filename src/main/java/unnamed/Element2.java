/*
 * Base for insertion points that a Session resolves and inserts into. insertWith checks enablement
 * and session validity, resolves the element through the session, checks the session's class
 * against getType and canInsertInto, and only then calls the subclass doInsert on the resolved
 * element. tryInsert wraps insert to apply a callback to the resulting target or report an error.
 * Equality requires the exact class and is left to sameAs.
 */
package unnamed;

import java.util.Objects;

public abstract class Element2 implements Cloneable, PasteElement {

  protected Element2() {
  }

  /**
   * Shallow copy through Object.clone. The class is Cloneable, so the catch only wraps an
   * unexpected failure.
   */
  protected Element2 copy() {
    try {
      return (Element2) super.clone();
    }
    catch ( CloneNotSupportedException e ) {
      throw new IllegalStateException( e );
    }
  }


  public String accept( Session session ) {
    return session.visit( this );
  }

  public boolean isEnabled() {
    return true;
  }

  @Override
  public final boolean equals( Object o ) {
    // Requires the exact class, so a subclass instance never equals an instance of its parent;
    // sameAs always receives an object of this same class.
    if ( o == null || o.getClass() != this.getClass() ) return false;
    return sameAs( (Element2) o );
  }

  protected abstract boolean sameAs( Element2 other );

  public final Target3 insert( Session session, int index ) {
    return this.insertWith( session, new HeaderContext( index ));
  }

  /** Inserts with the modifiers and hands the result to the callback (tryInsert). */
  public final boolean insert( Session session, int modifiers, Callback2 callback ) {
    return tryInsert( session, modifiers, callback );
  }

  public final Target3 insertWith( Session session, HeaderContext context ) {
    assert InsertActionsChecks.require( session != null );
    assert InsertActionsChecks.require( context != null );
    // A disabled element, or a null or invalid session, gets null, so callers get no target rather
    // than an exception.
    if ( !isEnabled() || session == null || !session.isValid() ) return null;
    Element2 resolved = this.resolveFor( session );
    if ( resolved == null ) return null;
    assert InsertActionsChecks.require( resolved.isAssignableTo( session ) );
    if ( !resolved.canInsertInto( session ) ) return null;
    return resolved.doInsert( session, context );
  }

  public Element2 resolveFor( Session session ) {
    final Element2 resolved = session.resolve( this );
    if ( resolved == null ) return null;
    // Recursion stops when the session returns null or an element equal to the one asked; that
    // element is kept only if its type fits the session. Example: A resolves to B and B resolves
    // to itself, so A.resolveFor returns B, or null if B's type does not fit.
    if ( resolved.equals( this ) ) return isAssignableTo( session ) ? this : null;
    return resolved.resolveFor( session );
  }

  protected abstract Target3 doInsert( Session session, HeaderContext context );

  protected boolean canInsertInto( Session session ) {
    assert InsertActionsChecks.require( session != null );
    return isEnabled();
  }

  public final boolean isAssignableTo( Session session ) {
    // The session's runtime class must be getType or a subclass of it.
    return getType().isAssignableFrom( session.getClass() );
  }

  public abstract Class getType();

  public final boolean tryInsert( Session session, int index, Callback2 callback ) {
    final Target3 target = insert( session, index );
    if ( target != null ) {
      target.apply( callback );
      return true;
    }
    // On failure the callback, if given, gets a fixed message; the return value says whether a
    // target was applied.
    if ( callback != null ) callback.onError( "Insert not possible" );
    return false;
  }

  /**
   * The kind of device that inserting at this point makes for the editor context; null for a point
   * that takes no devices. Points inside a device (a module grid) answer the type of that device.
   */
  public DeviceType getDeviceType( EditorContext context, boolean exact ) {
    return null;
  }

  public boolean isPlaceholder() {
    return false;
  }

  /** Whether the point drops onto an existing item (a track, a device) rather than between items. */
  public boolean isOnTrack() {
    return false;
  }

  public final int visitCount( Session session ) {
    return session.count( this );
  }

  public int visitCountAt( Session session, int index ) {
    // Asserted preconditions: the index equals the session's count for this element, and the
    // element resolves to itself.
    assert InsertActionsChecks.require( index == visitCount( session ) );
    assert InsertActionsChecks.require( Objects.equals( this, resolveFor( session ) ) );
    return session.insertInto( this, index );
  }

  public String label( InsertModifier modifier, Session session, int index ) {
    return session.labelOf( modifier, index );
  }

  public String label( InsertModifier modifier, Session session ) {
    return session.labelOf( modifier );
  }

  @Override
  public final String toString() {
    // Example: with the default empty describe(), the result is the simple class name followed by
    // "[]".
    final String s = describe();
    return this.getClass().getSimpleName() + "[" + s + "]";
  }

  protected String describe() {
    return "";
  }

  protected void onInserted( Target3 target ) {
  }

  protected boolean isCompatibleWith( Element2 other ) {
    return true;
  }

  public void onSelectionChanged( boolean selected ) {}

  @Override
  protected Object clone() {
      return copy();
  }

  /** Inserts the session with the modifiers, as insert does; the callback, if any, gets the result. */
  public boolean accept( Session session, int modifiers, Callback2 callback ) {
    return insert( session, modifiers, callback );
  }
}
