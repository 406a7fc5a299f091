/*
 * Holds one advert action record of nine fields and converts it to and from JSON and XML text. The
 * constructor and setters store values as given; the serializers read them back in one fixed field
 * order: id, state, name, icd10Prefix, user, minAge, maxAge, pregnancy, sex. fromJSON is a
 * hand-written scanner that expects exactly that order, so the output of toJSON can be parsed
 * back. The nested state, user, pregnancy and sex objects are serialized and parsed by their own
 * toJSON/fromJSON and toXML methods, which this class calls for each one.
 */
package draralia.dbgen;

public class AdvertAction
{
private int id;
private AdvertState state;
private String name;
private String icd10Prefix;
private AdvertUser user;
/**
 * minAge and maxAge are stored independently; nothing in the constructor or setters checks that
 * minAge is at most maxAge.
 */
private int minAge;
private int maxAge;
private AdvertPregnancy pregnancy;
private AdvertSex sex;

/**
 * Stores every argument as given, with no null or range checks; toJSON and toXML later call
 * methods on state, user, pregnancy and sex directly, so those four must not be null by then.
 */
public AdvertAction(
int _id,
AdvertState _state,
String _name,
String _icd10Prefix,
AdvertUser _user,
int _minAge,
int _maxAge,
AdvertPregnancy _pregnancy,
AdvertSex _sex
)
{
id = _id;
state = _state;
name = _name;
icd10Prefix = _icd10Prefix;
user = _user;
minAge = _minAge;
maxAge = _maxAge;
pregnancy = _pregnancy;
sex = _sex;
}
public int getId()
{
return id;
}
public void setId(int _v)
{
id = _v;
}
public AdvertState getState()
{
return state;
}
public void setState(AdvertState _v)
{
state = _v;
}
public String getName()
{
return name;
}
public void setName(String _v)
{
name = _v;
}
public String getIcd10Prefix()
{
return icd10Prefix;
}
public void setIcd10Prefix(String _v)
{
icd10Prefix = _v;
}
public AdvertUser getUser()
{
return user;
}
public void setUser(AdvertUser _v)
{
user = _v;
}
public int getMinAge()
{
return minAge;
}
public void setMinAge(int _v)
{
minAge = _v;
}
public int getMaxAge()
{
return maxAge;
}
public void setMaxAge(int _v)
{
maxAge = _v;
}
public AdvertPregnancy getPregnancy()
{
return pregnancy;
}
public void setPregnancy(AdvertPregnancy _v)
{
pregnancy = _v;
}
public AdvertSex getSex()
{
return sex;
}
public void setSex(AdvertSex _v)
{
sex = _v;
}


/**
 * Keys are written in the same order that fromJSON checks them; reordering them here makes
 * fromJSON reject its own output. Example start of the output: {"id":7,"state":...,"name":"x",...
 */
public String toJSON()
{
  StringBuffer buf = new StringBuffer();
  buf.append("{");
  // id
  buf.append("\"id\":"+id);
  // separator
  buf.append(",");
  // state
  buf.append("\"state\":"+state.toJSON());
  // separator
  buf.append(",");
  // name
  buf.append("\"name\":\""+JSONUtil.escape(name)+"\"");
  // separator
  buf.append(",");
  // icd10Prefix
  buf.append("\"icd10Prefix\":\""+JSONUtil.escape(icd10Prefix)+"\"");
  // separator
  buf.append(",");
  // user
  buf.append("\"user\":"+user.toJSON());
  // separator
  buf.append(",");
  // minAge
  buf.append("\"minAge\":"+minAge);
  // separator
  buf.append(",");
  // maxAge
  buf.append("\"maxAge\":"+maxAge);
  // separator
  buf.append(",");
  // pregnancy
  buf.append("\"pregnancy\":"+pregnancy.toJSON());
  // separator
  buf.append(",");
  // sex
  buf.append("\"sex\":"+sex.toJSON());
  // The closing brace is the last character of the result; fromJSON uses "last character of the
  // string" to find where the final field's value ends.
  buf.append("}");
  return buf.toString();
} // toJSON()

/**
 * Parses one object by position rather than by key lookup: field i must be named exactly as the
 * i-th field or a RuntimeException is thrown. prevPos is the offset of s inside the whole input
 * file and is used only to report absolute character positions in error messages. Any text after
 * the ninth field is not read.
 */
public static AdvertAction fromJSON(String s, int prevPos)
{
  CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'AdvertAction'",1);
  // Trailing whitespace is removed so that the object's closing '}' really is at s.length()-1,
  // which the value scanner below relies on to end the last field.
  s = s.stripTrailing();
  // zaalokuj tablicę pamięci dla wartości pól
  Object[] arr = new Object[9];
  // iterator
  int ix = 0;
  // Iterujemy po ilości pól, lecz niekoniecznie po wszystkich elementach 's'
  // Cała sztuka polega na tym, żeby znaleźć początek nazwy pola oraz
  // z powrotem znaleźć koniec jego wartości.
  //
  for(int i=0;i<9;++i)
  {
    // 1. skonsumuj wszystkio, co nie jest znakiem '"'
    while (ix < s.length() && !Character.valueOf(s.charAt(ix)).equals('"')) ix++;
    // 2. wykryj koniec danych i walnij wyjątek
    if (ix >= s.length())
    {
      CodeGenLog.error("Obiekt 'AdvertAction' "+
        "si\u0119 zko\u0144czy\u0142, "+
        "a oczekiwali\u015bmy, "+
        "\u017ce b\u0119dzie w nim kolejne pole - nie ma znaku \". "+
        "Numer znaku w pliku:"+(ix+prevPos),0);
      throw new RuntimeException("AdvertAction::fromJSON");
    }
    // 3. zapamiętaj indeks rozpoczęcia nazwy
    int startName = ix;
    // 4. sukcesywnie konsumuj do znaleźenia następnego znaku '"', który kończy
    //    nazwę pola.
    ix++;
    while (ix < s.length() && !Character.valueOf(s.charAt(ix)).equals('"')) ix++;
    // 5. Wykryj ewentualny koniec danych wynikający z tego, że nazwa jest niepełna.
    if (ix >= s.length())
    {
      CodeGenLog.error("Obiekt 'AdvertAction' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". "+
        "Numer znaku w pliku:"+(ix+prevPos),0);
      throw new RuntimeException("AdvertAction::fromJSON");
    }
    // 6. Odczytaj nazwę pola
    int endName = ix;
    // The name is the raw text between the two quotes; escape sequences in names are not handled,
    // so a name containing a quote would be cut short.
    String paramName = s.substring(startName+1,endName);
    // 7. Przejdż do dwukropka
    ix++;
    while (ix < s.length() && !(s.charAt(ix)==':')) ix++;
    // 8. Zespuj na znak dwukropka i wykryj koniec danych
    ix++;
    // If no ':' follows the name, the search runs to the end of s and the increment pushes ix past
    // it, which this check reports.
    if (ix >= s.length())
    {
      CodeGenLog.error("Obiekt 'AdvertAction' - znaku ':' - po nazwie pola. Numer znaku w pliku:"+(ix+prevPos),0);
      throw new RuntimeException("AdvertAction::fromJSON");
    }
    // 9. Zapamiętaj indeks początku potencjalnej wartości i teraz bardzo ostrożnie
    //    przejdż aż do następnego przecinka, który oznacza koniec wartości, lub - nawias zamykający
    //    bieżący obiekt.
    while (ix < s.length() && Character.isWhitespace(s.charAt(ix))) ix++;
    int startValue = ix;
    int bracketLevel = 0;
    boolean inString = false;
    while (ix < s.length())
    {
      // A backslash and the character after it are skipped together, so an escaped quote such as
      // \" inside a string never toggles inString.
      if (s.charAt(ix)=='\\')
      {
        // jeśli napotkasz sekwencję \X, to ją pomiń;
        ix+=2;
        continue;
      }
      if (s.charAt(ix)=='"')
      {
        // jeśli znajdujemy się w ciągu znaków, to zmień flagę
        inString = !inString;
      }
      else
      {
        // Brackets and braces are counted only outside strings. Example: for "user":{"a":[1,2]},
        // the depth goes 1 at '{', 2 at '[', back to 1 at ']' and 0 at '}', so the commas inside
        // do not end the value.
        if (!inString && (s.charAt(ix)=='['))
        {
          bracketLevel ++;
        }
        else
        if (!inString && (s.charAt(ix) == '{'))
        {
          bracketLevel ++;
        }
        else
        if (!inString && (s.charAt(ix)==']'))
        {
          bracketLevel --;
        }
        else
        if (!inString && (s.charAt(ix)=='}'))
        {
          bracketLevel --;
        }
      }
      // A value ends at a comma at depth 0, or at the last character of s. For the last field, the
      // object's own closing '}' drives the depth to -1 (the opening '{' was never counted), so
      // substring(startValue, ix) excludes that brace. Example: "maxAge":5} gives "5".
      if (bracketLevel<=0 && !inString && (s.charAt(ix)==',' || (ix==s.length()-1)))
      {
        if (i==0)
        {
          // The name is checked only after its value has been scanned, so the error position
          // reported is that of the value.
          if (!paramName.equals("id"))
          {
            // rzuć wyjatkiem!
            CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'AdvertAction', "+
              "oczekiwaliśmy '"+("id")+"' a mamy "+"'"+paramName+"'"+". "+
              "Znak w pliku: "+(prevPos+startValue),-1);
            throw new RuntimeException("AdvertAction::fromJSON");
          }
          String tmp = s.substring(startValue,ix).trim();
          // prevPos is shifted to the value's start only for the nested call, so nested errors
          // report absolute positions, then restored so later fields use the object's own base
          // offset.
          prevPos+=startValue;
          // Integer.parseInt throws NumberFormatException if the trimmed text is not a plain
          // integer.
          arr[i] = Integer.parseInt(tmp);
          prevPos-=startValue;
        }
        if (i==1)
        {
          if (!paramName.equals("state"))
          {
            // rzuć wyjatkiem!
            CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'AdvertAction', "+
              "oczekiwaliśmy '"+("state")+"' a mamy "+"'"+paramName+"'"+". "+
              "Znak w pliku: "+(prevPos+startValue),-1);
            throw new RuntimeException("AdvertAction::fromJSON");
          }
          String tmp = s.substring(startValue,ix).trim();
          prevPos+=startValue;
          arr[i] = AdvertState.fromJSON(tmp,prevPos);
          prevPos-=startValue;
        }
        if (i==2)
        {
          if (!paramName.equals("name"))
          {
            // rzuć wyjatkiem!
            CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'AdvertAction', "+
              "oczekiwaliśmy '"+("name")+"' a mamy "+"'"+paramName+"'"+". "+
              "Znak w pliku: "+(prevPos+startValue),-1);
            throw new RuntimeException("AdvertAction::fromJSON");
          }
          String tmp = s.substring(startValue,ix).trim();
          prevPos+=startValue;
          // The surrounding quotes are stripped before unescaping. Example: the raw value "A\"B"
          // becomes A\"B, which JSONUtil.unescape then decodes.
          arr[i] = JSONUtil.unescape(tmp.substring(1,tmp.length()-1));
          prevPos-=startValue;
        }
        if (i==3)
        {
          if (!paramName.equals("icd10Prefix"))
          {
            // rzuć wyjatkiem!
            CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'AdvertAction', "+
              "oczekiwaliśmy '"+("icd10Prefix")+"' a mamy "+"'"+paramName+"'"+". "+
              "Znak w pliku: "+(prevPos+startValue),-1);
            throw new RuntimeException("AdvertAction::fromJSON");
          }
          String tmp = s.substring(startValue,ix).trim();
          prevPos+=startValue;
          arr[i] = JSONUtil.unescape(tmp.substring(1,tmp.length()-1));
          prevPos-=startValue;
        }
        if (i==4)
        {
          if (!paramName.equals("user"))
          {
            // rzuć wyjatkiem!
            CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'AdvertAction', "+
              "oczekiwaliśmy '"+("user")+"' a mamy "+"'"+paramName+"'"+". "+
              "Znak w pliku: "+(prevPos+startValue),-1);
            throw new RuntimeException("AdvertAction::fromJSON");
          }
          String tmp = s.substring(startValue,ix).trim();
          prevPos+=startValue;
          arr[i] = AdvertUser.fromJSON(tmp,prevPos);
          prevPos-=startValue;
        }
        if (i==5)
        {
          if (!paramName.equals("minAge"))
          {
            // rzuć wyjatkiem!
            CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'AdvertAction', "+
              "oczekiwaliśmy '"+("minAge")+"' a mamy "+"'"+paramName+"'"+". "+
              "Znak w pliku: "+(prevPos+startValue),-1);
            throw new RuntimeException("AdvertAction::fromJSON");
          }
          String tmp = s.substring(startValue,ix).trim();
          prevPos+=startValue;
          arr[i] = Integer.parseInt(tmp);
          prevPos-=startValue;
        }
        if (i==6)
        {
          if (!paramName.equals("maxAge"))
          {
            // rzuć wyjatkiem!
            CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'AdvertAction', "+
              "oczekiwaliśmy '"+("maxAge")+"' a mamy "+"'"+paramName+"'"+". "+
              "Znak w pliku: "+(prevPos+startValue),-1);
            throw new RuntimeException("AdvertAction::fromJSON");
          }
          String tmp = s.substring(startValue,ix).trim();
          prevPos+=startValue;
          arr[i] = Integer.parseInt(tmp);
          prevPos-=startValue;
        }
        if (i==7)
        {
          if (!paramName.equals("pregnancy"))
          {
            // rzuć wyjatkiem!
            CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'AdvertAction', "+
              "oczekiwaliśmy '"+("pregnancy")+"' a mamy "+"'"+paramName+"'"+". "+
              "Znak w pliku: "+(prevPos+startValue),-1);
            throw new RuntimeException("AdvertAction::fromJSON");
          }
          String tmp = s.substring(startValue,ix).trim();
          prevPos+=startValue;
          arr[i] = AdvertPregnancy.fromJSON(tmp,prevPos);
          prevPos-=startValue;
        }
        if (i==8)
        {
          if (!paramName.equals("sex"))
          {
            // rzuć wyjatkiem!
            CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'AdvertAction', "+
              "oczekiwaliśmy '"+("sex")+"' a mamy "+"'"+paramName+"'"+". "+
              "Znak w pliku: "+(prevPos+startValue),-1);
            throw new RuntimeException("AdvertAction::fromJSON");
          }
          String tmp = s.substring(startValue,ix).trim();
          prevPos+=startValue;
          arr[i] = AdvertSex.fromJSON(tmp,prevPos);
          prevPos-=startValue;
        }
        // Steps past the comma so the next field's search for '"' starts after it; the break
        // leaves the value scan but keeps the loop over fields going.
        ix++; // skonsumuj przecinek lub spodziewany koniec pliku
        break; // przerwij pętlę skanowania pliku, ale zostań w pętli po polach rekordu
      } // if
      ix++;
    }
  }
  CodeGenLog.info("Zakończyliśmy parsowanie 'AdvertAction'",-1);
  // The Integer slots are unboxed into int parameters here.
  return new AdvertAction(
    (Integer)arr[0],
    (AdvertState)arr[1],
    (String)arr[2],
    (String)arr[3],
    (AdvertUser)arr[4],
    (Integer)arr[5],
    (Integer)arr[6],
    (AdvertPregnancy)arr[7],
    (AdvertSex)arr[8]
  );
} // fromJSON


/**
 * Wraps each nested object's own toXML() output inside an element named after the field; id, name
 * and the ages are written inside CDATA sections.
 */
public String toXML()
{
StringBuffer _xml = new StringBuffer();
_xml.append("<AdvertAction>");
// id
_xml.append("<id><![CDATA[");
_xml.append(id);
_xml.append("]]></id>");
// state
_xml.append("<state>");
_xml.append(state.toXML());
_xml.append("</state>");
// name
_xml.append("<name><![CDATA[");
_xml.append(name);
_xml.append("]]></name>");
// icd10Prefix
_xml.append("<icd10Prefix><![CDATA[");
_xml.append(icd10Prefix);
_xml.append("]]></icd10Prefix>");
// user
_xml.append("<user>");
_xml.append(user.toXML());
_xml.append("</user>");
// minAge
_xml.append("<minAge><![CDATA[");
_xml.append(minAge);
_xml.append("]]></minAge>");
// maxAge
_xml.append("<maxAge><![CDATA[");
_xml.append(maxAge);
_xml.append("]]></maxAge>");
// pregnancy
_xml.append("<pregnancy>");
_xml.append(pregnancy.toXML());
_xml.append("</pregnancy>");
// sex
_xml.append("<sex>");
_xml.append(sex.toXML());
_xml.append("</sex>");
_xml.append("</AdvertAction>");
return _xml.toString();
}

/**
 * Unlike toXML(), this passes the field name to each nested object's toXML(String), so the nested
 * object writes that element itself; numbers are written as plain text and only the two strings
 * use CDATA.
 */
public String toXML(String tag)
{
StringBuffer _xml = new StringBuffer();
_xml.append("<"+tag);
_xml.append(">");
// id
_xml.append("<id");
_xml.append(">");
_xml.append(""+id);
_xml.append("</id>");
// state
_xml.append(state.toXML("state"));
// name
_xml.append("<name");
_xml.append(">");
_xml.append("<![CDATA["+name+"]]>");
_xml.append("</name>");
// icd10Prefix
_xml.append("<icd10Prefix");
_xml.append(">");
_xml.append("<![CDATA["+icd10Prefix+"]]>");
_xml.append("</icd10Prefix>");
// user
_xml.append(user.toXML("user"));
// minAge
_xml.append("<minAge");
_xml.append(">");
_xml.append(""+minAge);
_xml.append("</minAge>");
// maxAge
_xml.append("<maxAge");
_xml.append(">");
_xml.append(""+maxAge);
_xml.append("</maxAge>");
// pregnancy
_xml.append(pregnancy.toXML("pregnancy"));
// sex
_xml.append(sex.toXML("sex"));
_xml.append("</"+tag+">");
return _xml.toString();
}

} // AdvertAction
