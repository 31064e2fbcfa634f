/*
 * Null-tolerant string helpers: one returns a default for a null string, and the others join array
 * elements over an index range, turning null elements and a null separator into empty text.
 */
package app.strings;

import java.util.Objects;
import java.util.StringJoiner;
import java.util.regex.Pattern;

public class StringUtils {

  private static final Pattern diacriticsPattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");

  public static String defaultIfNull(String str, String defaultStr) {
    return str == null ? defaultStr : str;
  }

  public static String join(Object[] array, String separator) {
    if (array == null) return null;
    return joinRange(array, separator, 0, array.length);
  }

  public static String joinRange(Object[] array, String separator, int startIndex, int endIndex) {
    if (array == null) return null;
    int noOfItems = endIndex - startIndex;
    // An empty or reversed range returns "" without reading the array; for example, joinRange(a,
    // ",", 3, 3) gives "".
    if (noOfItems <= 0) return "";
    StringJoiner joiner = new StringJoiner(toStringOrEmpty(separator));
    for (int i = startIndex; i < endIndex; i++) {
      // Null elements become empty strings, so joining ["a", null, "c"] with "-" gives "a--c".
      joiner.add(toStringOrEmpty(array[i]));
    }
    return joiner.toString();
  }

  private static String toStringOrEmpty(Object obj) {
    return Objects.toString(obj, "");
  }

}
