/*
 * Plain record of a labelled entry with timestamp, source, byte size, count and note. The
 * six-argument constructor sets all of these except rowId, which stays 0 until assigned.
 */
package app.model;

public class TaggedEntry {

    public long rowId;
    public String label;
    public long timestamp;
    public String source;
    public long sizeBytes;
    public int count;
    public String note;

    public TaggedEntry() { }

    public TaggedEntry(String label, long timestamp, String source, long sizeBytes, int count, String note) {
        this.label = label;
        this.timestamp = timestamp;
        this.source = source;
        this.sizeBytes = sizeBytes;
        this.count = count;
        this.note = note;
    }

}
