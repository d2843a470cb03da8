/*
 * Copies any Collection into an ImmutableMultiset; a non-Collection argument throws
 * ClassCastException.
 */
package functions;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableMultiset;

import java.util.Collection;

public final class MultisetCopyFunction implements Function {
   @Override
   public Object apply(Object collection) {
      return ImmutableMultiset.copyOf((Collection) collection);
   }
}
