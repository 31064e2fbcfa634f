/*
 * Formats a message followed by a numbered list of the key/value context pairs kept in b. With a
 * null message and no pairs the result is an empty string.
 */
package wq;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class a_2 implements b_2, Serializable {
	
	private final List<org.apache.commons.lang3.tuple.Pair<String, Object>> b = new ArrayList<>();

	public a_2() {}

	@Override
	public String a(final String message) {
		final StringBuilder result = new StringBuilder(256);
		if(message != null) {
			result.append(message);
		}
		final List<org.apache.commons.lang3.tuple.Pair<String, Object>> deque = this.b;
		if(!deque.isEmpty()) {
			// The newline is written only when a message was written, so context never starts with
			// a blank line.
			if(result.length() > 0) {
				result.append('\n');
			}
			result.append("Exception Context:\n");
			int i = 0;
			for(final org.apache.commons.lang3.tuple.Pair<String, Object> pair : deque) {
				result.append("\t[");
				// Numbering starts at 1: message "Failed" with one pair id=7 yields "Failed", a
				// newline, the header, a tab, "[1:id=7]", a newline, then the dashed line.
				result.append(++i);
				result.append(':');
				result.append(pair.getKey());
				result.append("=");
				final Object value = pair.getValue();
				if(value == null) {
					result.append("null");
				} else {
					String str;
					try {
						str = value.toString();
					} catch(final Exception e) {
						str = "Exception thrown on toString(): " + org.apache.commons.lang3.exception.ExceptionUtils.getStackTrace(e);
					}
					result.append(str);
				}
				result.append("]\n");
			}
			result.append("---------------------------------");
		}
		return result.toString();
	}
}
