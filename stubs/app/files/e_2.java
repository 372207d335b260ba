// Stand-in for OkHttp's DiskLruCache under its obfuscated name e_2: the journal-error flag
// (hasJournalErrors, obfuscated o) that its fault-hiding journal writer sets.
package app.files;

public class e_2 {

    /** Set once writing the journal failed; the cache then rebuilds the journal. */
    public boolean o;
}
