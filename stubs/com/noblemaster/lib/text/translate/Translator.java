package com.noblemaster.lib.text.translate;

import java.text.MessageFormat;

/**
 * Stand-in for the translation library, which no registry serves: it returns the default text a
 * key carries after "[i18n]:", with {0}, {1} ... filled from the arguments.
 */
public final class Translator {

	/** Hidden constructor. */
	private Translator() {
	}

	public static String getString(String key, Object... arguments) {
		String text = key.substring(key.indexOf("[i18n]:") + "[i18n]:".length()).trim();
		return arguments.length == 0 ? text : MessageFormat.format(text, arguments);
	}
}
