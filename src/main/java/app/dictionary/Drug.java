package app.dictionary;

/**
 * One row of the drugs table. A drug is identified by its id, so a filtered copy equals the drug it
 * was copied from.
 */
public final class Drug {
    public int id;
    public String name, bookmark;
    public String parentDrug, about, uses, howToUse, sideEffects, precautions, interactions, missedDose, storage;

    @Override
    public boolean equals(Object other) {
        return other instanceof Drug && ((Drug) other).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
