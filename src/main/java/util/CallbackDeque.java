package util;

import java.util.ArrayList;

/** The back callbacks of a dispatcher, oldest first. */
public final class CallbackDeque extends ArrayList<Object> {
}
