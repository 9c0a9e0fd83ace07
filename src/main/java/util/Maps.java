/*
 * One shared immutable empty map; putting into it throws UnsupportedOperationException.
 */
package util;

import java.util.Collections;
import java.util.Map;

public final class Maps {
    public static final Map EMPTY = Collections.emptyMap();
}
