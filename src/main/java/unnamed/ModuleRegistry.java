/*
 * The registry gathers modules and copies each one's classes and enum values into registry-wide
 * tables keyed by "module.name" and, for non-zero ids, by id, so class and value references in
 * serialized documents can be resolved across modules. The constructor registers a RegistryRoot
 * first, and every read overload passes its input to the root's document reader. Parent registries
 * are searched only through findClassInParents; every other lookup consults this registry alone.
 * Display text is attached lazily: the resolver given to setDisplayResolver is applied to each
 * module on the first attachDisplays, and detachDisplays clears it. With assertions enabled,
 * validate checks that per-display relationships do not lead to further per-display relationships.
 */
package unnamed;

import com.drarovan.base.serial.CannotConvertTypeException;
import com.drarovan.base.serial.DocumentConverter;
import com.drarovan.base.serial.Document2;
import com.drarovan.base.serial.InvalidClassIdentifierException;
import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.base.serial.InvalidPropertyIdentifierException;
import com.drarovan.base.serial.InvalidUUIDException;
import com.drarovan.base.serial.NameToken;
import com.drarovan.base.serial.binary.InvalidCharInStringException;
import com.drarovan.base.serial.binary.UnknownStringEncodingException;
import com.drarovan.base.serial.binary.UnknownTypeIdentifierException;
import com.drarovan.base.serial.file.DocumentConversionException;
import com.drarovan.base.serial.file.IncorrectMaginNumberException;
import com.drarovan.base.serial.file.InvalidDocumentVersionException;
import com.drarovan.base.serial.file.InvalidFileHeaderException;
import com.drarovan.base.serial.file.InvalidMetaDataClassNameException;
import com.drarovan.base.serial.file.InvalidMetaDataValueException;
import com.drarovan.base.serial.file.MissingMetaDataValueException;
import com.drarovan.base.serial.file.UnknownSerializationFormatException;
import com.drarovan.base.serial.file.UnnamedMetaValueException;
import com.drarovan.base.serial.file.UnsupportedFileFormatVersionException;
import com.drarovan.base.serial.json.InvalidItemFoundInObjectListException;
import com.drarovan.base.serial.json.ScannerException;
import com.drarovan.base.serial.json.UnexpectedIdentifierException;
import com.drarovan.base.serial.json.UnexpectedTokenException;
import com.drarovan.base.serial.json.ValueOutOfRangeException;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ValueReference;
import com.drarovan.ramona.serial.CannotReadAbstractObjectException;
import com.drarovan.ramona.serial.CouldNotReadRelationshipItemException;
import com.drarovan.ramona.serial.ExpectedStringToObjectMapForPerDisplayRelationshipException;
import com.drarovan.ramona.serial.InvalidNumberOfObjectsInOneToManyRelationshipException;
import com.drarovan.ramona.serial.MissingPropertyException;
import com.drarovan.ramona.serial.NullValueNotAllowedException;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.ramona.serial.StringTooLongException;
import com.drarovan.ramona.serial.StringTooShortException;
import com.drarovan.ramona.serial.UnexpectedObjectTypeException;
import com.drarovan.ramona.serial.UnknownClassIDException;
import com.drarovan.ramona.serial.UnknownClassNameException;
import com.drarovan.ramona.serial.UnknownEnumValueException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

public class ModuleRegistry  implements SymbolTable {

	/**
	 * Modules by their own name; addModule asserts that no two modules share a name.
	 */
	private final Map modulesByName = new HashMap();
	/**
	 * Classes by full name, the module name and class name joined by a dot; for example, class
	 * Shape of module geo is stored as "geo.Shape".
	 */
	private final Map classesByName = new HashMap();
	/**
	 * Non-zero class ids from all modules; addModule asserts that each id is unique across the
	 * whole registry, not just within its module.
	 */
	private final IntMultiMap classesById = new IntMultiMapImpl();
	private final Map valuesByName = new HashMap();
	private final IntMultiMap valuesById = new IntMultiMapImpl();
	/**
	 * Other registries, consulted only by findClassInParents and in the order they were added.
	 */
	private final List parents = new ArrayList( 1 );
	/**
	 * Created together with the registry and registered as its first module; its reader serves
	 * every read overload.
	 */
	private final RegistryRoot root = new RegistryRoot();

	/**
	 * Set by the first attachDisplays and reset by detachDisplays; both methods are synchronized
	 * on this registry, so attaching and detaching do not interleave.
	 */
	private boolean displaysAttached;
	/**
	 * Function from Module to TextResolver; setDisplayResolver accepts it once, and only before
	 * displays are attached.
	 */
	private Function displayResolver;

	public ModuleRegistry() {
		// The root is added before initialize runs, so it already has this registry during
		// initialization; addModule indexes only the classes and values the root holds at this
		// point.
		addModule( root );
		root.initialize();
	}

	public void addModule( Module module ) {
		assert Assertions.check( module != null );
		// setRegistry asserts that the module had no registry, so a module belongs to one registry
		// at a time.
		module.setRegistry( this );
		final String moduleName = module.getName();
		assert Assertions.check( modulesByName.get( moduleName ) == null );
		modulesByName.put( moduleName, module );

		// Copies the module's classes as they are now; classes added to the module later are not
		// indexed here.
		for ( Iterator iter = module.getClasses().iterator(); iter.hasNext(); ) {
			ModuleClass moduleClass = (ModuleClass) iter.next();
			final String fullName = moduleName + "." + moduleClass.getName();
			assert Assertions.check( classesByName.get( fullName ) == null );
			classesByName.put( fullName, moduleClass );
			final int id = moduleClass.getId();
			if ( id != 0 ) {
				assert Assertions.check( classesById.get( id ) == null );
				classesById.put( id, moduleClass );
			}
		}
		for ( Iterator iter = module.getValues().iterator(); iter.hasNext(); ) {
			EnumSetting2 value = (EnumSetting2) iter.next();
			final String fullName = moduleName + "." + value.getName();
			assert Assertions.check( valuesByName.get( fullName ) == null );
			valuesByName.put( fullName, value );
			final int id = value.getId();
			if ( id != 0 ) {
				assert Assertions.check( valuesById.get( id ) == null );
				valuesById.put( id, value );
			}
			// Values are handed their registry here; classes are not.
			value.setRegistry( this );
		}
	}

	public Module getModule( String name ) {
		return (Module) modulesByName.get( name );
	}

	public RegistryRoot getRoot2 () {
		return root;
	}

	public ModuleClass getClassByName( String name ) {
		return (ModuleClass) classesByName.get( name );
	}

	public ModuleClass getClassById( int id ) {
		return (ModuleClass) classesById.get( id );
	}

	/**
	 * A non-zero id decides alone and the name is not consulted; only an id of 0 falls back to the
	 * full name, so id 0 with name "geo.Shape" searches classesByName. Unknown ids and names throw
	 * instead of returning null.
	 */
	public ModuleClass resolveClass( NameToken token )
			throws UnknownClassIDException, UnknownClassNameException {
		assert Assertions.check( token != null );
		final int id = token.getId();
		if ( id != 0 ) {
			ModuleClass result = getClassById( id );
			if ( result == null )
				throw new UnknownClassIDException( id );
			return result;
		}
		else {
			String name = token.getName();
			assert Assertions.check( name != null );
			assert Assertions.check( ! name.isEmpty() );
			ModuleClass result = getClassByName( name );
			if ( result == null )
				throw new UnknownClassNameException( name );
			return result;
		}
	}


	public Collection getAllClasses() {
		// Live view of every registered class, the root module's included.
		return classesByName.values();
	}

	@Override
	public NamedSubtype getNamedSubtype( String name) {
		// Returns null for every name.
		return null;
	}

	public EnumSetting2 getValueByName( String name) {
		return (EnumSetting2) valuesByName.get( name );
	}

	public EnumSetting2 getValueById( int id ) {
		// Zero is not a valid id; resolveValue sends zero ids to the name lookup instead.
		assert Assertions.check( id != 0 );
		return (EnumSetting2) valuesById.get( id );
	}

	/**
	 * Unlike resolveClass, an unknown id or name yields null instead of an exception.
	 */
	public EnumSetting2 resolveValue( ValueReference ref ) {
		int id = ref.getId();
		if ( id != 0 )
			return getValueById( id );
		else
			return getValueByName( ref.getName() );
	}

	/**
	 * Expects full names; a class wins over a value with the same full name.
	 */
	public Clip2 findAny( String name ) {
		final ModuleClass klass = getClassByName( name );
		if ( klass != null )
			return klass;
		else
			return getValueByName( name );
	}

	public Collection getAllModules() {
		return modulesByName.values();
	}

	final public Group read( Document2 doc )
			throws CannotConvertTypeException,
			InvalidClassIdentifierException,
			InvalidDocumentException,
			InvalidPropertyIdentifierException,
			InvalidUUIDException,
			InvalidCharInStringException,
			UnknownStringEncodingException,
			UnknownTypeIdentifierException,
			DocumentConversionException,
			IncorrectMaginNumberException,
			InvalidDocumentVersionException,
			InvalidFileHeaderException,
			InvalidMetaDataClassNameException,
			InvalidMetaDataValueException,
			MissingMetaDataValueException,
			UnknownSerializationFormatException,
			UnnamedMetaValueException,
			UnsupportedFileFormatVersionException,
			InvalidItemFoundInObjectListException,
			ScannerException,
			UnexpectedIdentifierException,
			UnexpectedTokenException,
			com.drarovan.base.serial.json.UnknownTypeIdentifierException,
			ValueOutOfRangeException,
			CannotReadAbstractObjectException,
			CouldNotReadRelationshipItemException,
			ExpectedStringToObjectMapForPerDisplayRelationshipException,
			InvalidNumberOfObjectsInOneToManyRelationshipException,
			MissingPropertyException,
			NullValueNotAllowedException,
			StringTooLongException,
			StringTooShortException,
			UnexpectedObjectTypeException,
			UnknownClassIDException,
			UnknownClassNameException,
			UnknownEnumValueException,
			com.drarovan.ramona.serial.ValueOutOfRangeException,
			IOException {
		// Each read overload fetches the root's reader on every call and differs from the others
		// only in its input form and options; the reader's exceptions pass through unchanged.
		final DocumentReader<Group> reader = getRoot2().getReader();
		return reader.read( doc );
	}

	final public Group read( Document2 doc, ReadOptions options )
			throws CannotConvertTypeException,
			InvalidClassIdentifierException,
			InvalidDocumentException,
			InvalidPropertyIdentifierException,
			InvalidUUIDException,
			InvalidCharInStringException,
			UnknownStringEncodingException,
			UnknownTypeIdentifierException,
			DocumentConversionException,
			IncorrectMaginNumberException,
			InvalidDocumentVersionException,
			InvalidFileHeaderException,
			InvalidMetaDataClassNameException,
			InvalidMetaDataValueException,
			MissingMetaDataValueException,
			UnknownSerializationFormatException,
			UnnamedMetaValueException,
			UnsupportedFileFormatVersionException,
			InvalidItemFoundInObjectListException,
			ScannerException,
			UnexpectedIdentifierException,
			UnexpectedTokenException,
			com.drarovan.base.serial.json.UnknownTypeIdentifierException,
			ValueOutOfRangeException,
			CannotReadAbstractObjectException,
			CouldNotReadRelationshipItemException,
			ExpectedStringToObjectMapForPerDisplayRelationshipException,
			InvalidNumberOfObjectsInOneToManyRelationshipException,
			MissingPropertyException,
			NullValueNotAllowedException,
			StringTooLongException,
			StringTooShortException,
			UnexpectedObjectTypeException,
			UnknownClassIDException,
			UnknownClassNameException,
			UnknownEnumValueException,
			com.drarovan.ramona.serial.ValueOutOfRangeException,
			IOException {
		final DocumentReader<Group> reader = getRoot2().getReader();
		return reader.read( doc, options );
	}

	/**
	 * Reads from a cached file, with the given converter handed on to the reader.
	 */
	final public Group read( CacheFile cacheFile, DocumentConverter documentConverter )
			throws CannotConvertTypeException,
			InvalidClassIdentifierException,
			InvalidDocumentException,
			InvalidPropertyIdentifierException,
			InvalidUUIDException,
			InvalidCharInStringException,
			UnknownStringEncodingException,
			UnknownTypeIdentifierException,
			DocumentConversionException,
			IncorrectMaginNumberException,
			InvalidDocumentVersionException,
			InvalidFileHeaderException,
			InvalidMetaDataClassNameException,
			InvalidMetaDataValueException,
			MissingMetaDataValueException,
			UnknownSerializationFormatException,
			UnnamedMetaValueException,
			UnsupportedFileFormatVersionException,
			InvalidItemFoundInObjectListException,
			ScannerException,
			UnexpectedIdentifierException,
			UnexpectedTokenException,
			com.drarovan.base.serial.json.UnknownTypeIdentifierException,
			ValueOutOfRangeException,
			CannotReadAbstractObjectException,
			CouldNotReadRelationshipItemException,
			ExpectedStringToObjectMapForPerDisplayRelationshipException,
			InvalidNumberOfObjectsInOneToManyRelationshipException,
			MissingPropertyException,
			NullValueNotAllowedException,
			StringTooLongException,
			StringTooShortException,
			UnexpectedObjectTypeException,
			UnknownClassIDException,
			UnknownClassNameException,
			UnknownEnumValueException,
			com.drarovan.ramona.serial.ValueOutOfRangeException,
			IOException {
		final DocumentReader<Group> reader = getRoot2().getReader();
		return reader.read( cacheFile, documentConverter );
	}

	/**
	 * Unlike the other overloads, this one does not declare IOException.
	 */
	final public Group read( final byte[] data, ReadOptions options )
			throws CannotConvertTypeException,
			InvalidClassIdentifierException,
			InvalidDocumentException,
			InvalidPropertyIdentifierException,
			InvalidUUIDException,
			InvalidCharInStringException,
			UnknownStringEncodingException,
			UnknownTypeIdentifierException,
			DocumentConversionException,
			IncorrectMaginNumberException,
			InvalidDocumentVersionException,
			InvalidFileHeaderException,
			InvalidMetaDataClassNameException,
			InvalidMetaDataValueException,
			MissingMetaDataValueException,
			UnknownSerializationFormatException,
			UnnamedMetaValueException,
			UnsupportedFileFormatVersionException,
			InvalidItemFoundInObjectListException,
			ScannerException,
			UnexpectedIdentifierException,
			UnexpectedTokenException,
			com.drarovan.base.serial.json.UnknownTypeIdentifierException,
			ValueOutOfRangeException,
			CannotReadAbstractObjectException,
			CouldNotReadRelationshipItemException,
			ExpectedStringToObjectMapForPerDisplayRelationshipException,
			InvalidNumberOfObjectsInOneToManyRelationshipException,
			MissingPropertyException,
			NullValueNotAllowedException,
			StringTooLongException,
			StringTooShortException,
			UnexpectedObjectTypeException,
			UnknownClassIDException,
			UnknownClassNameException,
			UnknownEnumValueException,
			com.drarovan.ramona.serial.ValueOutOfRangeException {
		final DocumentReader<Group> reader = getRoot2().getReader();
		return reader.read( data, options );
	}

	public void addParent( ModuleRegistry parent ) {
		// Under assertions, rejects null, this registry itself and a parent already added.
		assert Assertions.check( parent != null );
		assert Assertions.check( parent != this );
		assert Assertions.check( ! parents.contains( parent ) );
		parents.add( parent );
	}

	/**
	 * Searches only each parent's own classes, not the parents' parents, and returns the first
	 * match in insertion order, or null.
	 */
	public ModuleClass findClassInParents( String name ) {
		for ( Iterator iter = parents.iterator(); iter.hasNext(); ) {
			ModuleRegistry r = (ModuleRegistry) iter.next();
			final ModuleClass result = r.getClassByName( name );
			if ( result != null )
				return result;
		}
		return null;
	}


	/**
	 * Validation consists only of the relationship check.
	 */
	public void validate () {
		validateRelationships();
	}

	/**
	 * Returns true on every path; failures surface as assertion reports inside validate.
	 */
	public boolean isValid () {
		validate();
		return true;
	}

	/**
	 * Called by Module.getLocalization. The flag is set before the loop, so each module gets one
	 * localization per attach cycle and the "not yet set" check in setLocalization holds.
	 */
	synchronized void attachDisplays () {
		if ( ! displaysAttached ) {
			displaysAttached = true;
			for ( Iterator iterator = getAllModules().iterator(); iterator
					.hasNext(); ) {
				Module module = (Module) iterator.next();
				// With assertions enabled, setLocalization then checks the resolver's keys against
				// the module.
				module.setLocalization( resolveDisplay ( module ) );
			}
		}
	}

	/**
	 * Clears every module and resets the flag, so the next getLocalization attaches again with the
	 * resolver current at that time.
	 */
	public synchronized void detachDisplays () {
		for ( Iterator iterator = getAllModules().iterator(); iterator
				.hasNext(); ) {
			Module module = (Module) iterator.next();
			module.clearLocalization();
		}
		displaysAttached = false;
	}

	/**
	 * Register a localization function for this registry.
	 *
	 * @param display the function to be registered
	 */
	public void setDisplayResolver ( Function display ) {
		assert Assertions.check( display != null );
		assert Assertions.check( this.displayResolver == null );
		// A resolver set after attaching would not reach modules that already hold a localization.
		assert Assertions.check( ! displaysAttached );
		this.displayResolver = display;
	}

	private TextResolver resolveDisplay ( Module module ) {
		// Without a resolver, every module receives TextResolver.NONE, which Module skips during
		// key checks.
		if ( this.displayResolver == null )
			return TextResolver.NONE;
		final TextResolver result =
				(TextResolver) this.displayResolver.apply( module );
		// The resolver must not return null; setLocalization rejects null as well.
		assert Assertions.check( result != null );
		return result;
	}

	/**
	 * Starts a nested walk from the target of each per-display relationship of every registered
	 * class; other kinds of relationship are not followed from here.
	 */
	private void validateRelationships () {
		Collection classes = classesByName.values();
		for ( Iterator iterator = classes.iterator(); iterator.hasNext(); ) {
			ModuleClass moduleClass = (ModuleClass) iterator.next();
			assert Assertions.check( moduleClass != null );
			Collection relationships = moduleClass.getRelationships();
			for ( Iterator iterator2 = relationships.iterator(); iterator2
					.hasNext(); ) {
				final AtomObserver relationship = (AtomObserver) iterator2.next();
				if ( relationship instanceof PerDisplayRelationship )
					validateNestedRelationships ( relationship.getTargetClass() );
			}
		}
	}

	/**
	 * A visited set skips classes already checked, so a cycle of relationship targets ends.
	 */
	private void validateNestedRelationships ( ModuleClass moduleClass ) {
		validateNestedRelationships ( moduleClass, new HashSet() );
	}

	/**
	 * visited.add returns false for a class already seen, which ends the walk on cycles such as B
	 * to C to B. Every relationship reached below a per-display target must not itself be
	 * per-display. For example, if A has a per-display relationship to B, B relates to C, and C
	 * has a per-display relationship to D, the check fails at C.
	 */
	private void validateNestedRelationships ( ModuleClass moduleClass, Set visited ) {
		if ( ! visited.add( moduleClass ) )
			return;
		Collection relationships = moduleClass.getRelationships();
		for ( Iterator i = relationships.iterator(); i
				.hasNext(); ) {
			AtomObserver relationship = (AtomObserver) i.next();
			assert Assertions.check( ! ( relationship instanceof PerDisplayRelationship ),
					"Nested per-display relationships found for relationship "
							+ relationship.getName () + " in class "
							+ moduleClass.getLabel() );
			validateNestedRelationships ( relationship.getTargetClass(), visited );
		}
	}


	@Override
	public NamedEntry findNamedValue( String name ) {
		return findAny( name );
	}

	@Override
	public NamedScope findNamedType( String name ) {
		return getValueByName( name );
	}

	@Override
	public NamedResult findNamedResult( String name ) {
		return getClassByName( name);
	}

	@Override
	public LabeledNode getRoot () {
		return getRoot2();
	}

	/**
	 * Reads an object that a protocol session's client sent as bytes. The serializer is the one
	 * of the session that received them; any error of the reader becomes a serialization error.
	 */
	public Group deserialize( final byte[] data, final com.drarovan.ramona.serial.ClipEventCore serializer )
			throws com.drarovan.base.serial.SerializationException {
		// Passes no read options. SerializationExceptions are rethrown unchanged. Any other
		// exception, runtime ones included, becomes an InvalidDocumentException that carries the
		// original message (the text "null" when there is none) and keeps the original as its
		// cause.
		try {
			return read( data, (ReadOptions) null );
		}
		catch ( final com.drarovan.base.serial.SerializationException ex ) {
			throw ex;
		}
		catch ( final Exception ex ) {
			final com.drarovan.base.serial.InvalidDocumentException error =
					new com.drarovan.base.serial.InvalidDocumentException( String.valueOf( ex.getMessage() ) );
			error.initCause( ex );
			throw error;
		}
	}

	/**
	 * Reads an object that a protocol session's client sent as a document already parsed (such
	 * as JSON text); as with the byte form, any error of the reader becomes a serialization error.
	 */
	public Group deserialize( final Document2 doc, final com.drarovan.ramona.serial.ClipEventCore serializer )
			throws com.drarovan.base.serial.SerializationException {
		try {
			// Uses the document overload without options, and wraps failures exactly as the byte
			// form does.
			return read( doc );
		}
		catch ( final com.drarovan.base.serial.SerializationException ex ) {
			throw ex;
		}
		catch ( final Exception ex ) {
			final com.drarovan.base.serial.InvalidDocumentException error =
					new com.drarovan.base.serial.InvalidDocumentException( String.valueOf( ex.getMessage() ) );
			error.initCause( ex );
			throw error;
		}
	}
}
