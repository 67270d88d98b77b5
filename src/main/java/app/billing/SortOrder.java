/*
 * Sort directions, each carrying its lower-case keyword text for queries.
 */
package app.billing;

public enum SortOrder
{
    Asc("asc"),
    Desc("desc");

    public final String keyword;

    SortOrder(String keyword) { this.keyword = keyword; }
}
