/*
 * Two-valued variant, active or deleted, built only through its two factories. It is written to
 * XML as an empty element such as <deleted/> inside a tag, and to JSON as a one-member object such
 * as {"active":""}. fromJSON parses that object back by the key name alone.
 */
package draralia.dbgen;

public class DrugState {
	/**
	 * 0 for active, 1 for deleted. It is fixed at creation because the constructor is private and
	 * nothing else assigns it.
	 */
	private int _type;
	private static final int _TypeActive = 0;
	private static final int _TypeDeleted = 1;

	private DrugState() {
	}

	public boolean isActive() {
		if (this._type == _TypeActive)
			return true;
		return false;
	}
	public boolean isDeleted() {
		if (this._type == _TypeDeleted)
			return true;
		return false;
	}

	public static DrugState createActive() {
		DrugState _value = new DrugState();
		_value._type = DrugState._TypeActive;
		return _value;
	}

	public static DrugState createDeleted() {
		DrugState _value = new DrugState();
		_value._type = DrugState._TypeDeleted;
		return _value;
	}

	/**
	 * Produces for example <DrugState><active/></DrugState> through toXML(); the throw is reached
	 * only for a code the factories never set.
	 */
	public String toXML(String tag) {
		String _xml = "";
		_xml += "<" + tag + ">";
		if (_type == _TypeActive) {
			_xml += "<active/>";
		} else if (_type == _TypeDeleted) {
			_xml += "<deleted/>";
		} else
			throw new RuntimeException("DrugState::toXML(" + _type + ")");
		_xml += "</" + tag + ">";
		return _xml;
	}
	public String toXML() {
		return toXML("DrugState");
	}
	public String toJSON() {
		StringBuffer buf = new StringBuffer();
		buf.append("{");
		if (_type == _TypeActive) {
			buf.append("\"");
			buf.append("active");
			buf.append("\"");
			buf.append(":");
			buf.append("\"\"");
		} else if (_type == _TypeDeleted) {
			buf.append("\"");
			buf.append("deleted");
			buf.append("\"");
			buf.append(":");
			buf.append("\"\"");
		} else
			throw new RuntimeException("DrugState::toJSON()");
		buf.append("}");
		return buf.toString();
	}
	public static DrugState fromJSON(String s, int prevPos) {
		String variantName = "";
		int ix = 0;
		while ((ix < s.length()) && (!(s.charAt(ix) == ':')))
			ix++;
		if (ix >= s.length()) {
			CodeGenLog
					.error(
							"Obiekt 'DrugState' (variant) szukam ':' przed którym powinna być\u00a0nazwa wariantu w '\"' - nie znalazłem. Numer znaku w pliku: "
									+ (prevPos + ix), 0);
			throw new RuntimeException("DrugState::fromJSON");
		}
		// The name is taken from index 2 up to the character before the colon, so {"deleted":""}
		// yields deleted. This requires the brace and quote to be the first two characters.
		variantName = s.substring(2, ix - 1);
		if (variantName.equals("active"))
			return DrugState.createActive();
		else if (variantName.equals("deleted"))
			return DrugState.createDeleted();
		// Any other name logs its position, prevPos+2, and throws.
		CodeGenLog
				.error(
						"Obiekt 'DrugState' (variant) rozpatruje wariant  '"
								+ variantName
								+ "' ktorego nie ma w strukturze. Numer znaku w pliku: "
								+ (prevPos + 2), 0);
		throw new RuntimeException("DrugState::fromJSON");
	}
}
