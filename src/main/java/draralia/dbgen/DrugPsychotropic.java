/*
 * Holds one psychotropic drug record of six fields and converts it to and from a flat JSON object,
 * and to two XML layouts. toJSON writes the fields in a fixed order, and fromJSON reads them back
 * expecting exactly those names in that order, so the two must change together. Parsing is a
 * hand-written character scan: each field is found by its quoted name, and its value is cut out up
 * to the next top-level comma or the end of the text. Failures are logged through CodeGenLog and
 * then raised as RuntimeException.
 */
package draralia.dbgen;

public class DrugPsychotropic {
private int id;
private int versionId;
private int innId;
private String dose;
private String updated;
/**
 * Written to JSON as 1 or 0, and read back as true only when the number is exactly 1.
 */
private boolean active;

public DrugPsychotropic(
int _id,
int _versionId,
int _innId,
String _dose,
String _updated,
boolean _active
){
id = _id;
versionId = _versionId;
innId = _innId;
dose = _dose;
updated = _updated;
active = _active;
}

public int getId() {
return id;
}

public void setId(int _v) {
id = _v;
}

public int getVersionId() {
return versionId;
}

public void setVersionId(int _v) {
versionId = _v;
}

public int getInnId() {
return innId;
}

public void setInnId(int _v) {
innId = _v;
}

public String getDose() {
return dose;
}

public void setDose(String _v) {
dose = _v;
}

public String getUpdated() {
return updated;
}

public void setUpdated(String _v) {
updated = _v;
}

public boolean getActive() {
return active;
}

public void setActive(boolean _v) {
active = _v;
}

/**
 * The field order here must match the index checks in fromJSON. Numbers are written bare, the two
 * strings are quoted after JSONUtil.escape, and the boolean is written as 1 or 0, giving text such
 * as {"id":5,"versionId":2,...,"active":1}.
 */
public String toJSON() {
StringBuffer buf = new StringBuffer();
buf.append("{");
buf.append("\"id\":" + id);
buf.append(",");
buf.append("\"versionId\":" + versionId);
buf.append(",");
buf.append("\"innId\":" + innId);
buf.append(",");
buf.append("\"dose\":\"" + JSONUtil.escape(dose) + "\"");
buf.append(",");
buf.append("\"updated\":\"" + JSONUtil.escape(updated) + "\"");
buf.append(",");
buf.append("\"active\":" + (active ? 1 : 0));
buf.append("}");
return buf.toString();
}

/**
 * Within this method prevPos is only added to positions in error messages. Each value must follow
 * its colon directly, because numbers go straight to Integer.parseInt and strings have their first
 * and last characters stripped.
 */
public static DrugPsychotropic fromJSON(String json, int prevPos) {
CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'DrugPsychotropic'", 1);

// Has one slot per field, filled by index i and unboxed in the constructor call at the end.
Object[] arr = new Object[6];

int ix = 0;
for (int i = 0; i < 6; i++) {
// Skips to the opening quote of the next field name, passing over the leading '{', commas and
// whitespace.
for ( ; ix < json.length() && !(Character.valueOf(json.charAt(ix)).equals('"')); ix++);
if (ix >= json.length()) {
CodeGenLog.error("Obiekt 'DrugPsychotropic' się skończył, a oczekiwaliśmy, że będzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:" + (ix + prevPos), 0);
throw new RuntimeException("DrugPsychotropic::fromJSON");
}

int firstQuote = ix;
ix++;

for ( ; ix < json.length() && !(Character.valueOf(json.charAt(ix)).equals('"')); ix++);
if (ix >= json.length()) {
CodeGenLog.error("Obiekt 'DrugPsychotropic' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:" + (ix + prevPos), 0);
throw new RuntimeException("DrugPsychotropic::fromJSON");
}
int secondQuote = ix;

String paramName = json.substring(firstQuote+1, secondQuote);

ix++;
// Moves past the colon, so start points at the first character of the value.
for ( ; ix < json.length() && !(json.charAt(ix) == ':'); ix++);
ix++;
if (ix >= json.length()) {
CodeGenLog.error("Obiekt 'DrugPsychotropic' - znaku ':' - po nazwie pola. Numer znaku w pliku:" + (ix + prevPos), 0);
throw new RuntimeException("DrugPsychotropic::fromJSON");
}

int start = ix;
// inString and bracketLevel let commas inside strings, arrays or nested objects be passed over, so
// that only a top-level comma ends the value.
boolean inString = false;
int bracketLevel = 0;
while (ix < json.length()) {
// A backslash skips itself and the next character, so an escaped quote never flips inString.
if (json.charAt(ix) == '\\') {
ix += 2;
continue;
}
if (json.charAt(ix) == '"') inString = !inString;
else if (!inString && json.charAt(ix) == '[') bracketLevel++;
else if (!inString && json.charAt(ix) == '{') bracketLevel++;
else if (!inString && json.charAt(ix) == ']') bracketLevel--;
else if (!inString && json.charAt(ix) == '}') bracketLevel--;

if (bracketLevel > 0 || inString) {
ix++;
continue;
}

// The last field has no comma after it; its closing '}' drops bracketLevel to -1 and, being the
// final character, ends the value with that brace excluded. For example, in {"id":5,... the value
// starts at index 6, and the comma at 7 gives "5".
if (json.charAt(ix) == ',' || ix == json.length()-1) {
/* teraz mam start i koniec do przkonwertowania !! */

if (i == 0) {
if (!paramName.equals("id")) {
CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugPsychotropic', oczekiwaliśmy 'id' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
throw new RuntimeException("DrugPsychotropic::fromJSON");
}
String tmp = json.substring(start, ix);
prevPos += start;
arr[i] = Integer.parseInt(tmp);
prevPos -= start;
}
if (i == 1) {
if (!paramName.equals("versionId")) {
CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugPsychotropic', oczekiwaliśmy 'versionId' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
throw new RuntimeException("DrugPsychotropic::fromJSON");
}
String tmp = json.substring(start, ix);
prevPos += start;
arr[i] = Integer.parseInt(tmp);
prevPos -= start;
}
if (i == 2) {
if (!paramName.equals("innId")) {
CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugPsychotropic', oczekiwaliśmy 'innId' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
throw new RuntimeException("DrugPsychotropic::fromJSON");
}
String tmp = json.substring(start, ix);
prevPos += start;
arr[i] = Integer.parseInt(tmp);
prevPos -= start;
}
if (i == 3) {
if (!paramName.equals("dose")) {
CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugPsychotropic', oczekiwaliśmy 'dose' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
throw new RuntimeException("DrugPsychotropic::fromJSON");
}
String tmp = json.substring(start, ix);
prevPos += start;
// Drops the surrounding quotes before unescaping, so "abc" yields abc.
arr[i] = JSONUtil.unescape(tmp.substring(1, tmp.length()-1));
prevPos -= start;
}
if (i == 4) {
if (!paramName.equals("updated")) {
CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugPsychotropic', oczekiwaliśmy 'updated' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
throw new RuntimeException("DrugPsychotropic::fromJSON");
}
String tmp = json.substring(start, ix);
prevPos += start;
arr[i] = JSONUtil.unescape(tmp.substring(1, tmp.length()-1));
prevPos -= start;
}
if (i == 5) {
if (!paramName.equals("active")) {
CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugPsychotropic', oczekiwaliśmy 'active' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
throw new RuntimeException("DrugPsychotropic::fromJSON");
}
String tmp = json.substring(start, ix);
prevPos += start;
// Any number other than 1 gives false.
arr[i] = (Integer.parseInt(tmp) == 1);
prevPos -= start;
}
// Steps past the comma, so the search for the next field's quote starts after it.
ix++;
break;
}

ix++;
}
}

CodeGenLog.info("Zakończyliśmy parsowanie 'DrugPsychotropic'", -1);
return new DrugPsychotropic(
(Integer) arr[0],
(Integer) arr[1],
(Integer) arr[2],
(String) arr[3],
(String) arr[4],
(Boolean) arr[5]);

}

/**
 * Wraps every field in CDATA except active, which becomes an empty element named by its value,
 * such as <active><true/></active>.
 */
public String toXML() {
StringBuffer _xml = new StringBuffer();
_xml.append("<DrugPsychotropic>");
_xml.append("<id><![CDATA[" + id + "]]></id>");
_xml.append("<versionId><![CDATA[" + versionId + "]]></versionId>");
_xml.append("<innId><![CDATA[" + innId + "]]></innId>");
_xml.append("<dose><![CDATA[" + dose + "]]></dose>");
_xml.append("<updated><![CDATA[" + updated + "]]></updated>");
_xml.append("<active><" + active + "/></active>");
_xml.append("</DrugPsychotropic>");
return _xml.toString();
}

/**
 * Writes numbers and active as plain text (active as true or false) and wraps only the two strings
 * in CDATA; the caller chooses the outer element name.
 */
public String toXML(String tag) {
StringBuffer _xml = new StringBuffer();
_xml.append("<" + tag);
_xml.append(">");
_xml.append("<id");
_xml.append(">");
_xml.append(id);
_xml.append("</id>");
_xml.append("<versionId");
_xml.append(">");
_xml.append(versionId);
_xml.append("</versionId>");
_xml.append("<innId");
_xml.append(">");
_xml.append(innId);
_xml.append("</innId>");
_xml.append("<dose");
_xml.append(">");
_xml.append("<![CDATA[" + dose + "]]>");
_xml.append("</dose>");
_xml.append("<updated");
_xml.append(">");
_xml.append("<![CDATA[" + updated + "]]>");
_xml.append("</updated>");
_xml.append("<active");
_xml.append(">");
_xml.append(active);
_xml.append("</active>");
_xml.append("</" + tag +">");
return _xml.toString();
}


}
