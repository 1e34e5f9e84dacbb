/*
 * Static list helpers: one copies a list without its null items, one joins items into a single
 * string, and one always throws UnsupportedOperationException with the given message.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public abstract class ListUtils {

	/**
	 * Keeps the non-null items in their original order in a new list sized to the input. The input
	 * list is left unchanged, and a null list fails on its first size call.
	 */
	public static final ArrayList removeNulls(ArrayList list) {
		ArrayList result = new ArrayList(list.size());
		int size = list.size();

		for (int i = 0; i < size; i++) {
			Object item = list.get(i);
			if (item != null) {
				result.add(item);
			}
		}

		return result;
	}

	/**
	 * Joins list elements into a string. Bit 1 of the mask selects the default
	 * ", " separator, bit 0x20 disables the default element transform.
	 */
	public static String joinToString(int mask, String separator, List list) {
		Function1 transform = null;
		// With bit 1 set, the caller's separator is ignored. For example, mask 1 with ["a", 2,
		// 'c'] gives "a, 2, c".
		if ((mask & 1) != 0) {
			separator = ", ";
		}

		if ((mask & 0x20) != 0) {
			transform = null;
		}

		StringBuilder builder = new StringBuilder();
		builder.append((CharSequence)"");
		int size = list.size();
		int count = 0;

		for (int i = 0; i < size; i++) {
			Object element = list.get(i);
			boolean isText = true;
			// The separator goes before every element except the first, so an empty list gives "".
			if (++count > 1) {
				builder.append((CharSequence)separator);
			}

			if (transform != null) {
				builder.append((CharSequence)transform.invoke(element));
			} else {
				// A null element keeps isText true and is appended as a null CharSequence, which
				// StringBuilder writes as "null".
				if (element != null) {
					isText = element instanceof CharSequence;
				}

				if (isText) {
					builder.append((CharSequence)element);
				} else if (element instanceof Character) {
					builder.append(((Character)element).charValue());
				} else {
					builder.append((CharSequence)String.valueOf(element));
				}
			}
		}

		builder.append((CharSequence)"");
		return builder.toString();
	}

	public static final void throwUnsupported(String reason) {
		throw new UnsupportedOperationException(reason);
	}

}
