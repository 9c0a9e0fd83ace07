package util;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tuple.Pair;

public final class MapUtils {
    /** A map of the pairs in their order; a later pair with the same key wins. */
    public static Map toMap(List<Pair> pairs) {
        Map map = new LinkedHashMap();
        for (Pair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
