package util;

import java.util.ArrayList;

/** The back callbacks of a dispatcher, oldest first; size is kept as a field for the dispatcher to read. */
public final class CallbackDeque extends ArrayList<Object> {
    public int size;

    @Override
    public boolean add(Object callback) {
        super.add(callback);
        size = super.size();
        return true;
    }

    @Override
    public boolean remove(Object callback) {
        boolean removed = super.remove(callback);
        size = super.size();
        return removed;
    }
}
