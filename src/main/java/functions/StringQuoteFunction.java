/*
 * Guava Function that returns a string unchanged, or quoted and backslash-escaped when it is empty
 * or fails the MediaType.h check.
 */
package functions;

import com.google.common.base.Function;
import com.google.common.net.MediaType;

public final class StringQuoteFunction implements Function {
   @Override
   public Object apply(Object value) {
      String s = (String) value;
      // Empty values and values with non-token characters are quoted; CR, backslash and quote get escaped.
      if (!MediaType.h.matchesAllOf(s) || s.isEmpty()) {
         // Sixteen spare chars cover both quotes and a few escapes; an empty input yields just two
         // quote characters.
         StringBuilder builder = new StringBuilder(s.length() + 16);
         builder.append('"');
         for (int i = 0; i < s.length(); i++) {
            char charAt = s.charAt(i);
            if (charAt == '\r' || charAt == '\\' || charAt == '"') {
               builder.append('\\');
            }
            builder.append(charAt);
         }
         s = builder.append('"').toString();
      }
      return s;
   }
}
