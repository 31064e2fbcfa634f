/*
 * Wraps android.util.Log for a single tag. The constructor builds a bracketed prefix from any
 * extra tags and caches the lowest level Log.isLoggable accepts for the tag. Each method then
 * formats the message with String.format in Locale.US, puts the prefix in front and logs it. Only
 * debug and verbose check the cached level; error, warn and wtf always log.
 */
package app.logging;

import android.util.Log;

import java.util.Locale;

import logsupport.TagHelper;

public class TaggedLogger {
  private final TagHelper tagHelper;
  private final String tag;
  private final String messagePrefix;
  private final int logLevel;

  public TaggedLogger(String baseTag, String... extraTags) {
    int tagCount = extraTags.length;
    if (tagCount == 0) {
      messagePrefix = "";
    } else {
      StringBuilder buffer = new StringBuilder();
      buffer.append('[');
      for (final String next : extraTags) {
        // A length above 1 means a tag already follows the bracket, so a comma goes before every
        // tag but the first: tags a and b give "[a,b] ".
        if (buffer.length() > 1) {
          buffer.append(",");
        }
        buffer.append(next);
      }
      buffer.append("] ");
      messagePrefix = buffer.toString();
    }
    tag = baseTag;
    tagHelper = new TagHelper(baseTag);
    int minRequiredLevel = Log.VERBOSE;
    // Steps up from VERBOSE until the tag is loggable; if no level passes, logLevel ends at ASSERT
    // + 1 and isLoggable(int) is false for every level.
    while (minRequiredLevel <= Log.ASSERT && !Log.isLoggable(tag, minRequiredLevel)) {
      minRequiredLevel++;
    }
    logLevel = minRequiredLevel;
  }

  public void debug(String message, Object... values) {
    if (isLoggable(Log.DEBUG)) {
      Log.d(tag, format(message, values));
    }
  }

  public void errorWithCause(String message, Throwable throwable, Object... values) {
    Log.e(tag, format(message, values), throwable);
  }

  public void error(String message, Object... values) {
    Log.e(tag, format(message, values));
  }

  protected String format(String message, Object... values) {
    if (values != null && values.length > 0) {
      message = String.format(Locale.US, message, values);
    }
    return messagePrefix.concat(message);
  }

  public boolean isLoggable(int logLevel) {
    return this.logLevel <= logLevel;
  }

  public void verbose(String message, Object... values) {
    if (isLoggable(Log.VERBOSE)) {
      Log.v(tag, format(message, values));
    }
  }

  public void warn(String message, Object... values) {
    Log.w(tag, format(message, values));
  }

  public void wtfWithCause(String message, Throwable throwable, Object... values) {
    Log.wtf(tag, format(message, values), throwable);
  }

  public void wtf(Throwable throwable) {
    Log.wtf(tag, throwable);
  }
}
