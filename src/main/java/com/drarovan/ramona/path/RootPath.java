/*
 * Singleton start of every path chain. It resolves to the context itself viewed as a group and
 * writes no text, which is why the other steps compare their parent with this instance to leave
 * out a leading slash.
 */
package com.drarovan.ramona.path;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ProcessorHost;

import java.io.Writer;

import unnamed.Checks;

public class RootPath extends ModelPath {
	public static final RootPath getInstance() {
		return instance;
	}

	private RootPath() {
		super();
	}

	public Group asGroup(final Context2 root) {
		assert Checks.check(root != null);

		// The root context must itself be a group; any other kind makes this cast throw
		// ClassCastException.
		return (Group) root;
	}

	@Override
	public void write(final Writer writer, final boolean preferIds) {
	}

	@Override
	public ProcessorHost resolve(final Context2 root) {
		return asGroup(root);
	}

	private static final RootPath instance = new RootPath();
}
