/*
 * Holds one shared instance, built in the static initializer, whose entries and bookmarks lists
 * start empty and can be changed by any caller.
 */
package app.dictionary;

import java.util.ArrayList;

public final class DrugData {
    public static final DrugData instance;
    public ArrayList entries;
    public ArrayList bookmarks;

    static {
        DrugData drugData = new DrugData();
        drugData.entries = new ArrayList();
        drugData.bookmarks = new ArrayList();
        instance = drugData;
    }
}
