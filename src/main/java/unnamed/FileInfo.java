/*
 * Holds a file's attributes (file and directory flags, length, modification time, read and write
 * access) together with a set recording which of them have been filled in. Each setter stores a
 * value and marks its attribute present. Each getter asserts presence, and callers can check, list
 * or demand missing attributes before reading. clear and copyFrom reset or replace values and
 * presence together.
 */
package unnamed;

import java.io.IOException;
import java.util.EnumSet;
import java.util.Set;

import lombok.SneakyThrows;

public class FileInfo
{
    /**
     * Presence set; an attribute set to false or 0 still counts as present, which the plain values
     * alone could not show.
     */
    private EnumSet presentFields = EnumSet.noneOf( FileAttribute.class );

    private boolean isFile;
    private boolean isDirectory;
    private long lastModified;
    private long length;
    private boolean canRead;
    private boolean canWrite;

    public void clear(  )
    {
        presentFields.clear();
        isFile = false;
        isDirectory = false;
        lastModified = 0;
        length = 0;
        canRead = false;
        canWrite = false;
    }

    public boolean isPresent( FileAttribute field )
    {
        return presentFields.contains( field );
    }

    /**
     * Returns true for an empty set; every element must be a FileAttribute or the cast fails.
     */
    public boolean containsAll( Set fields )
    {
        for ( Object f : fields )
        {
            if ( !isPresent( (FileAttribute )f ) )
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Example: with only IS_FILE and LENGTH set, asking for LENGTH and CAN_READ returns a set
     * holding just CAN_READ.
     */
    public Set missingFields( Set fields )
    {
        final EnumSet result = EnumSet.noneOf( FileAttribute.class );
        for ( Object f : fields )
        {
            if ( !isPresent( (FileAttribute )f ) )
            {
                result.add( f );
            }
        }
        return result;
    }

    /**
     * Stops at the first missing attribute in the set's iteration order.
     */
    public void requireAll( Set fields )
    {
        for ( Object f : fields )
        {
            require( (FileAttribute )f );
        }
    }

    /**
     * SneakyThrows lets the checked IOException escape although the method declares none.
     */
    @SneakyThrows
    public void require( FileAttribute field )
    {
            if ( !isPresent( field ) )
                throw new IOException( "Required field " + field.getName() + " was not provided" );
    }

    public boolean isFile()
    {
        // Reading an attribute that was never set trips this assertion; with assertions off, the
        // getter returns the false or 0 left by initialization or clear.
        assert FileAsserts.check( isPresent( FileAttribute.IS_FILE ) );
        return isFile;
    }

    public void setIsFile( boolean isFile )
    {
        presentFields.add( FileAttribute.IS_FILE );
        this.isFile = isFile;
    }

    public boolean isDirectory()
    {
        assert FileAsserts.check( isPresent( FileAttribute.IS_DIRECTORY ) );
        return isDirectory;
    }

    public void setIsDirectory( boolean isDirectory )
    {
        presentFields.add( FileAttribute.IS_DIRECTORY );
        this.isDirectory = isDirectory;
    }

    public long getLength()
    {
        assert FileAsserts.check( isPresent( FileAttribute.LENGTH ) );
        return length;
    }

    public void setLength( long length )
    {
        // Lengths must be non-negative.
        assert FileAsserts.check( length >= 0 );
        presentFields.add( FileAttribute.LENGTH );
        this.length = length;
    }

    public long getLastModifiedTime()
    {
        assert FileAsserts.check( isPresent( FileAttribute.LAST_MODIFIED_TIME ) );
        return lastModified;
    }

    public void setLastModifiedTime( long lastModified )
    {
        presentFields.add( FileAttribute.LAST_MODIFIED_TIME );
        this.lastModified = lastModified;
    }

    public boolean canRead()
    {
        assert FileAsserts.check( presentFields.contains( FileAttribute.CAN_READ ) );
        return canRead;
    }

    public void setCanRead( boolean canRead )
    {
        presentFields.add( FileAttribute.CAN_READ );
        this.canRead = canRead;
    }

    public boolean canWrite()
    {
        assert FileAsserts.check( presentFields.contains( FileAttribute.CAN_WRITE ) );
        return canWrite;
    }

    public void setCanWrite( boolean canWrite )
    {
        presentFields.add( FileAttribute.CAN_WRITE );
        this.canWrite = canWrite;
    }

    public void copyFrom( FileInfo source )
    {
        // Presence is replaced, not merged, so attributes absent from the source become absent
        // here.
        presentFields.clear();
        presentFields.addAll( source.presentFields );
        isFile = source.isFile;
        isDirectory = source.isDirectory;
        lastModified = source.lastModified;
        length = source.length;
        canRead = source.canRead;
        canWrite = source.canWrite;
    }
}
