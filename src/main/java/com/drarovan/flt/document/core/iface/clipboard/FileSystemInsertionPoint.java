package com.drarovan.flt.document.core.iface.clipboard;

import java.io.File;
import java.util.Objects;

import unnamed.Element2;
import unnamed.HeaderContext;
import unnamed.Session;
import unnamed.Target3;

/**
 * The file is null when built with the single-argument constructor.
 */
public class FileSystemInsertionPoint extends Element2
{
	private final File file;
	private final FileExportTarget target;

	public FileSystemInsertionPoint(final File file, final FileExportTarget target)
	{
		this.file = file;
		this.target = target;
	}

	public FileSystemInsertionPoint(final FileExportTarget target)
	{
		this(null, target);
	}

	public FileExportTarget getTarget()
	{
		return target;
	}

	@Override
	public Class getType()
	{
		return ClipboardTarget.class;
	}

	public File getFile()
	{
		return file;
	}

	/** The document of the target the files are dropped on, when it is a document panel; else null. */
	public com.drarovan.flt.document.core.iface.ProjectDocument getDocument()
	{
		return target instanceof unnamed.DocumentPanelBase ? ((unnamed.DocumentPanelBase) target).getDocument() : null;
	}

	protected Target3 dispatch(final ClipboardTarget visitor, final HeaderContext context)
	{
		return visitor.visitFileSystem(this, context);
	}

	/**
	 * What the target makes of an insertion at this location with the modifiers: the task its
	 * visit returns, or null when it takes nothing here.
	 */
	public unnamed.ClipboardResult createInsertion(final ClipboardTarget target, final int modifiers)
	{
		final Target3 result = dispatch(target, new HeaderContext(modifiers));
		return result instanceof unnamed.ClipboardResult ? (unnamed.ClipboardResult) result : null;
	}

	/**
	 * Points match when their files are equal, both null included; the export target is not
	 * compared.
	 */
	@Override
	protected boolean sameAs(final Element2 other)
	{
		final FileSystemInsertionPoint point = (FileSystemInsertionPoint)other;
		return Objects.equals(file, point.file);
	}

	/**
	 * The session must be a ClipboardTarget, or the cast throws ClassCastException.
	 */
	@Override
	protected Target3 doInsert(final Session session, final HeaderContext context)
	{
		return dispatch((ClipboardTarget)session, context);
	}

}
