/*
 * Keeps an ordered, index-addressed list of DrugPsychotropic records and renders the whole list as
 * a JSON array or as XML by delegating each element to its own toJSON or toXML. fromJSON splits a
 * JSON array into top-level object slices and hands each one, with its offset, to
 * DrugPsychotropic.fromJSON.
 */
package draralia.dbgen;

import java.util.ArrayList;

public class DrugPsychotropics {

/**
 * A raw list that holds only DrugPsychotropic instances, because Insert accepts nothing else; Get
 * casts them back.
 */
private ArrayList _table;

public DrugPsychotropics() {
_table = new ArrayList();
}

public int Size () {
return _table.size();
}

public void Insert (DrugPsychotropic _v) {
_table.add(_v);
}

public DrugPsychotropic Get (int _ix) {
return (DrugPsychotropic)_table.get(_ix);
}

/**
 * Removes by position, so later elements shift down one index.
 */
public void Delete (int _ix) {
_table.remove(_ix);
}

public String toXML() {
StringBuffer _xml = new StringBuffer();
_xml.append("<DrugPsychotropics>");

for (int _i = 0; _i < Size(); _i++) {
_xml.append(Get(_i).toXML());
}

_xml.append("</DrugPsychotropics>");
return _xml.toString();
}

public String toXML(String tagOuter) {
return toXML(tagOuter, "drugPsychotropic");
}

public String toXML(String tagOuter, String tagInner) {
StringBuffer _xml = new StringBuffer();
_xml.append("<" + tagOuter + ">");

for (int _i = 0; _i < Size(); _i++) {
_xml.append(Get(_i).toXML(tagInner));
}

_xml.append("</" + tagOuter + ">");
return _xml.toString();
}

public static DrugPsychotropics from(DrugPsychotropic el) {
DrugPsychotropics arr = new DrugPsychotropics();
arr.Insert(el);
return arr;
}

public static DrugPsychotropics fromArray(DrugPsychotropic[] elements) {
DrugPsychotropics arr = new DrugPsychotropics();
for (int i = 0; i < elements.length; i++) {
arr.Insert(elements[i]);
}
return arr;
}

public DrugPsychotropic[] toArray() {
DrugPsychotropic[] arr = new DrugPsychotropic[Size()];
for (int i = 0; i < Size(); i++) {
arr[i] = Get(i);
}
return arr;
}

public String toJSON() {
StringBuffer buf = new StringBuffer();
buf.append("[");
for (int i = 0; i < _table.size(); i++) {
buf.append(Get(i).toJSON());
// A comma goes only between elements, so an empty list gives [].
if (i<_table.size()-1) buf.append(",");
}
buf.append("]");
return buf.toString();
}

public static DrugPsychotropics fromJSON(String json, int prevPos) {
DrugPsychotropics arr = new DrugPsychotropics();

int ix = 0;
// If there is no '[', ix ends one past the end and the check below fails.
for ( ; ix < json.length() && !(json.charAt(ix) == '['); ix++);
ix++;
if (ix >= json.length()) {
CodeGenLog.error("Nie znaleziono znaku [ rozpoczynającego tablicę dla typu 'DrugPsychotropics'. Znak w pliku: " + (prevPos + ix), -1);
throw new RuntimeException("DrugPsychotropics::fromJSON");
}

while (ix < json.length()) {

int start = ix;
boolean inString = false;
int bracketLevel = 0;
while (ix < json.length()) {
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

if (json.charAt(ix) == ',' || ix == json.length()-1) {
// A slice shorter than two characters means no element is left. For [], the ']' at the last index
// gives a zero-length slice, and an empty list is returned.
if (ix - start < 2) return arr;
String tmp = json.substring(start, ix);
prevPos += start;
// The slice runs from just after '[' or the previous comma up to, but not including, this comma or
// the closing ']'. The offset passed on is its position within the whole input, used for error
// messages.
arr.Insert(DrugPsychotropic.fromJSON(tmp, prevPos));
prevPos -= start;
ix++;
break;
}
ix++;
}
}

return arr;
}

}
