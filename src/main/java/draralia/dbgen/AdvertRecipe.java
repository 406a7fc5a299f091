/*
 * Holds one advert recipe (an id, a level, three nested objects and three strings) and converts it
 * to and from JSON and XML. toJSON writes the eight fields in a fixed order, and fromJSON reads
 * them back only in that same order, failing on any other name. Both XML methods wrap the strings
 * in CDATA and let the nested objects render themselves. The three nested objects must be non-null
 * before any serializer runs, because their methods are called on them directly.
 */
package draralia.dbgen;

public class AdvertRecipe
{
  /**
   * The field order here matches the constructor, toJSON and the index checks in fromJSON, so
   * reordering a field means changing all four together.
   */
  private int id;
  private AdvertState state;
  private AdvertInn inn;
  private AdvertGroup group;
  private int level;
  private String prefix;
  private String startDate;
  private String endDate;
  public AdvertRecipe(
    int _id
  , AdvertState _state
  , AdvertInn _inn
  , AdvertGroup _group
  , int _level
  , String _prefix
  , String _startDate
  , String _endDate
  )
  {
    id = _id;
    state = _state;
    inn = _inn;
    group = _group;
    level = _level;
    prefix = _prefix;
    startDate = _startDate;
    endDate = _endDate;
  }
  public int getId() { return id; }
  public void setId(int _v) { id = _v; }
  public AdvertState getState() { return state; }
  public void setState(AdvertState _v) { state = _v; }
  public AdvertInn getInn() { return inn; }
  public void setInn(AdvertInn _v) { inn = _v; }
  public AdvertGroup getGroup() { return group; }
  public void setGroup(AdvertGroup _v) { group = _v; }
  public int getLevel() { return level; }
  public void setLevel(int _v) { level = _v; }
  public String getPrefix() { return prefix; }
  public void setPrefix(String _v) { prefix = _v; }
  public String getStartDate() { return startDate; }
  public void setStartDate(String _v) { startDate = _v; }
  public String getEndDate() { return endDate; }
  public void setEndDate(String _v) { endDate = _v; }
  /**
   * Integers are written bare, strings are escaped and quoted, and the nested objects are written
   * with their own toJSON. For example, id 7 and prefix ab give {"id":7,...,"prefix":"ab",...}.
   */
  public String toJSON()
  {
    StringBuffer buf = new StringBuffer();
    buf.append("{");
    buf.append("\"id\":"+id);
    buf.append(",");
    buf.append("\"state\":"+state.toJSON());
    buf.append(",");
    buf.append("\"inn\":"+inn.toJSON());
    buf.append(",");
    buf.append("\"group\":"+group.toJSON());
    buf.append(",");
    buf.append("\"level\":"+level);
    buf.append(",");
    buf.append("\"prefix\":\""+JSONUtil.escape(prefix)+"\"");
    buf.append(",");
    buf.append("\"startDate\":\""+JSONUtil.escape(startDate)+"\"");
    buf.append(",");
    buf.append("\"endDate\":\""+JSONUtil.escape(endDate)+"\"");
    buf.append("}");
    return buf.toString();
  }
  /**
   * Parses a single object that lists its fields in toJSON order. prevPos is the offset of s
   * inside the whole input; it is added to local indexes so that error messages and nested parsers
   * report positions in the file.
   */
  public static AdvertRecipe fromJSON(String s, int prevPos)
  {
    CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'AdvertRecipe'", 1);
    int ix = 0;  // index w tablicy 's' o wielkosci co najwyzej 's.length()'
    int pix; // prevPos
    String sName; // nazwa danego pola wg 's'
    String sVal; // wartosc danego pola wg 's'
    // One slot for each constructor argument, filled by position i and cast back when the object
    // is built.
    int n = 8; 
    Object[] arr = new Object[n];
    for ( int i = 0; i < n; ++i )
    {
      while ( ix < s.length() && !(Character.valueOf(s.charAt(ix)).equals('"')) ) ++ix;
      if ( ix >= s.length() )
      {
        pix = prevPos;
        CodeGenLog.error("Obiekt 'AdvertRecipe' się zkończył, a oczekiwaliśmy, że będzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:"+(pix+ix), 0);
        throw new RuntimeException("AdvertRecipe::fromJSON");
      }
      int firstQuote =    ix;
      ++ix;
      while ( ix < s.length() && !(Character.valueOf(s.charAt(ix)).equals('"')) ) ++ix;
      if ( ix >= s.length() )
      {
        pix = prevPos;
        CodeGenLog.error("Obiekt 'AdvertRecipe' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:"+(pix+ix), 0);
        throw new RuntimeException("AdvertRecipe::fromJSON");
      }
      // For {"id":7 firstQuote is 1 and ix stops at 4, so sName is id.
      sName = s.substring(firstQuote+1, ix);
      while ( ix < s.length() && (s.charAt(ix) != ':') ) ++ix;
      // After this step, start points at the first character of the value, which is index 6 in the
      // example above.
      ++ix;
      if ( ix >= s.length() )
      {
        pix = prevPos;
        CodeGenLog.error("Obiekt 'AdvertRecipe' - znaku ':' - po nazwie pola. Numer znaku w pliku:"+(pix+ix), 0);
        throw new RuntimeException("AdvertRecipe::fromJSON");
      }
      int start = ix;
      boolean inString = false;
      int br = 0;
      // A backslash skips itself and the next character, so an escaped quote does not toggle
      // inString. Brackets are counted only outside strings. The scan stops at the first comma at
      // depth 0 or lower, or at the last character, so the inner comma in "state":{"a":1,"b":2} is
      // passed over.
      while ( ix < s.length() )
      {
        if ( (s.charAt(ix)=='\\') ) { ix += 2; continue; }
        if ( s.charAt(ix) == '"' ) { inString = !inString; }
        else if ( !inString && s.charAt(ix) == '[' ) { ++br; }
        else if ( !inString && s.charAt(ix) == '{' ) { ++br; }
        else if ( !inString && s.charAt(ix) == ']' ) { --br; }
        else if ( !inString && s.charAt(ix) == '}' ) { --br; }
        // For the last field, the object's closing '}' drops br to -1 and is the final character.
        // The substring(start, ix) calls below therefore leave it out.
        if ( ( (br<=0) && !inString && (  (s.charAt(ix) == ',') || (ix == s.length()-1) ) ) ) break;
        ++ix;
      }
      // no end of the value found - the field stays unset
      if ( ix >= s.length() ) continue;
      // Field i must carry exactly the expected name. A mismatch logs the absolute position and
      // throws.
      if ( i == 0 )
      {
        if ( !(sName.equals("id")) )
        {
          pix = start+prevPos;
          CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'AdvertRecipe', oczekiwaliśmy 'id' a mamy '"+sName+"'. Znak w pliku: "+pix, -1);
          throw new RuntimeException("AdvertRecipe::fromJSON");
        }
        // sVal is not trimmed, so spaces around the number make parseInt throw
        // NumberFormatException.
        sVal = s.substring(start, ix);
        pix = prevPos+start;
        arr[i] = Integer.parseInt(sVal);
      }
      if ( i == 1 )
      {
        if ( !(sName.equals("state")) )
        {
          pix = start+prevPos;
          CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'AdvertRecipe', oczekiwaliśmy 'state' a mamy '"+sName+"'. Znak w pliku: "+pix, -1);
          throw new RuntimeException("AdvertRecipe::fromJSON");
        }
        sVal = s.substring(start, ix);
        pix = prevPos+start;
        // The nested parser gets the absolute offset of its value.
        arr[i] = AdvertState.fromJSON(sVal, pix);
      }
      if ( i == 2 )
      {
        if ( !(sName.equals("inn")) )
        {
          pix = start+prevPos;
          CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'AdvertRecipe', oczekiwaliśmy 'inn' a mamy '"+sName+"'. Znak w pliku: "+pix, -1);
          throw new RuntimeException("AdvertRecipe::fromJSON");
        }
        sVal = s.substring(start, ix);
        pix = prevPos+start;
        arr[i] = AdvertInn.fromJSON(sVal, pix);
      }
      if ( i == 3 )
      {
        if ( !(sName.equals("group")) )
        {
          pix = start+prevPos;
          CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'AdvertRecipe', oczekiwaliśmy 'group' a mamy '"+sName+"'. Znak w pliku: "+pix, -1);
          throw new RuntimeException("AdvertRecipe::fromJSON");
        }
        sVal = s.substring(start, ix);
        pix = prevPos+start;
        arr[i] = AdvertGroup.fromJSON(sVal, pix);
      }
      if ( i == 4 )
      {
        if ( !(sName.equals("level")) )
        {
          pix = start+prevPos;
          CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'AdvertRecipe', oczekiwaliśmy 'level' a mamy '"+sName+"'. Znak w pliku: "+pix, -1);
          throw new RuntimeException("AdvertRecipe::fromJSON");
        }
        sVal = s.substring(start, ix);
        pix = prevPos+start;
        arr[i] = Integer.parseInt(sVal);
      }
      if ( i == 5 )
      {
        if ( !(sName.equals("prefix")) )
        {
          pix = start+prevPos;
          CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'AdvertRecipe', oczekiwaliśmy 'prefix' a mamy '"+sName+"'. Znak w pliku: "+pix, -1);
          throw new RuntimeException("AdvertRecipe::fromJSON");
        }
        sVal = s.substring(start, ix);
        pix = prevPos+start;
        // Strips the first and last characters, so the value must start and end with a quote:
        // "prefix":"ab" gives sVal "ab" with its quotes, then ab before unescaping.
        arr[i] = JSONUtil.unescape(sVal.substring(1, sVal.length()-1));
      }
      if ( i == 6 )
      {
        if ( !(sName.equals("startDate")) )
        {
          pix = start+prevPos;
          CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'AdvertRecipe', oczekiwaliśmy 'startDate' a mamy '"+sName+"'. Znak w pliku: "+pix, -1);
          throw new RuntimeException("AdvertRecipe::fromJSON");
        }
        sVal = s.substring(start, ix);
        pix = prevPos+start;
        arr[i] = JSONUtil.unescape(sVal.substring(1, sVal.length()-1));
      }
      if ( i == 7 )
      {
        if ( !(sName.equals("endDate")) )
        {
          pix = start+prevPos;
          CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'AdvertRecipe', oczekiwaliśmy 'endDate' a mamy '"+sName+"'. Znak w pliku: "+pix, -1);
          throw new RuntimeException("AdvertRecipe::fromJSON");
        }
        sVal = s.substring(start, ix);
        pix = prevPos+start;
        arr[i] = JSONUtil.unescape(sVal.substring(1, sVal.length()-1));
      }
      // Steps over the comma so the next name search starts after it.
      ++ix;
    }
    CodeGenLog.info("Zakończyliśmy parsowanie 'AdvertRecipe'", -1);
    // Slots 0 and 4 are unboxed to int here.
    return new AdvertRecipe((Integer)arr[0], (AdvertState)arr[1], (AdvertInn)arr[2], (AdvertGroup)arr[3], (Integer)arr[4], (String)arr[5], (String)arr[6], (String)arr[7]);
  }
  /**
   * Uses the fixed root tag AdvertRecipe, puts id, level and the strings in CDATA, and places each
   * nested object's own XML inside an element named after the field.
   */
  public String toXML()
  {
    StringBuffer _xml = new StringBuffer();
    _xml.append("<"+"AdvertRecipe"+">");
    _xml.append("<"+"id"+"><![CDATA["+id+"]]></"+"id"+">");
    _xml.append("<"+"state"+">"); _xml.append(state.toXML()); _xml.append("</"+"state"+">");
    _xml.append("<"+"inn"+">"); _xml.append(inn.toXML()); _xml.append("</"+"inn"+">");
    _xml.append("<"+"group"+">"); _xml.append(group.toXML()); _xml.append("</"+"group"+">");
    _xml.append("<"+"level"+"><![CDATA["+level+"]]></"+"level"+">");
    _xml.append("<"+"prefix"+"><![CDATA["+prefix+"]]></"+"prefix"+">");
    _xml.append("<"+"startDate"+"><![CDATA["+startDate+"]]></"+"startDate"+">");
    _xml.append("<"+"endDate"+"><![CDATA["+endDate+"]]></"+"endDate"+">");
    _xml.append("</"+"AdvertRecipe"+">");
    return _xml.toString();
  }
  /**
   * The caller picks the outer element name. Here id and level are written without CDATA, and each
   * nested object gets its field name as its tag. AdvertRecipies.toXML(String, String) uses this
   * form for every element.
   */
  public String toXML(String tag)
  {
    StringBuffer _xml = new StringBuffer();
    _xml.append("<"+tag);
    _xml.append(">");
    _xml.append("<"+"id");
    _xml.append(">");
    _xml.append(id);
    _xml.append("</"+"id"+">");
    _xml.append(state.toXML("state"));
    _xml.append(inn.toXML("inn"));
    _xml.append(group.toXML("group"));
    _xml.append("<"+"level");
    _xml.append(">");
    _xml.append(level);
    _xml.append("</"+"level"+">");
    _xml.append("<"+"prefix");
    _xml.append(">");
    _xml.append("<![CDATA["+prefix+"]]>");
    _xml.append("</"+"prefix"+">");
    _xml.append("<"+"startDate");
    _xml.append(">");
    _xml.append("<![CDATA["+startDate+"]]>");
    _xml.append("</"+"startDate"+">");
    _xml.append("<"+"endDate");
    _xml.append(">");
    _xml.append("<![CDATA["+endDate+"]]>");
    _xml.append("</"+"endDate"+">");
    _xml.append("</"+tag+">");
    return _xml.toString();
  }
};
