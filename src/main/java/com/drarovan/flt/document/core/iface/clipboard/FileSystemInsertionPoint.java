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

	protected Target3 dispatch(final ClipboardTarget visitor, final HeaderContext context)
	{
		return visitor.visitFileSystem(this, context);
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
