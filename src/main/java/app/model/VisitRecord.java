/*
 * Mutable tally entry with a label, a count that starts at 1, and two flags.
 */
package app.model;

public class VisitRecord {

    public String label;
    public int count;
    public boolean active;
    public boolean flagged = false;

    public VisitRecord(String label, boolean active) {
        this.label = label;
        this.count = 1;
        this.active = active;
    }
}
