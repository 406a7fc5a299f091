/*
 * Converts between Java strings and the body of a JSON string literal, without the surrounding
 * quotes. escape writes quote, backslash and the named control characters as two-character
 * sequences, and any other char below 0x20 as a four-digit hex code. unescape reverses this.
 */
package draralia.dbgen;

public class JSONUtil {
	/** Treść napisu JSON (bez otaczających znaków ") */
	public static String escape(String s) {
		StringBuilder buf = new StringBuilder();
		for (int i=0; i<s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '"': buf.append("\\\""); break;
				case '\\': buf.append("\\\\"); break;
				case '\n': buf.append("\\n"); break;
				case '\r': buf.append("\\r"); break;
				case '\t': buf.append("\\t"); break;
				case '\b': buf.append("\\b"); break;
				case '\f': buf.append("\\f"); break;
				default:
					if (c < 0x20) buf.append(String.format("\\u%04x", (int)c));
					else buf.append(c);
			}
		}
		return buf.toString();
	}

	/** Odwrotność escape - czyta też \/ oraz kody znaków (u i cztery cyfry szesnastkowe) */
	public static String unescape(String s) {
		StringBuilder buf = new StringBuilder();
		for (int i=0; i<s.length(); i++) {
			char c = s.charAt(i);
			// A backslash that is the last char has nothing after it to read, so it is copied as
			// is.
			if (c != '\\' || i+1 >= s.length()) {
				buf.append(c);
				continue;
			}
			i++;
			c = s.charAt(i);
			switch (c) {
				case 'n': buf.append('\n'); break;
				case 'r': buf.append('\r'); break;
				case 't': buf.append('\t'); break;
				case 'b': buf.append('\b'); break;
				case 'f': buf.append('\f'); break;
				case 'u':
					buf.append((char)Integer.parseInt(s.substring(i+1, i+5), 16));
					i += 4;
					break;
				default: buf.append(c); // " \ /
			}
		}
		return buf.toString();
	}
}
