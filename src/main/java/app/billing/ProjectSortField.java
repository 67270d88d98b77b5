/*
 * Lists the sort choices for project lists; each carries the column name used in ORDER BY and
 * passed to the API.
 */
package app.billing;

public enum ProjectSortField {
    ID("id"),
    Title("name"),
    DateAdd("dateAdd"),
    DateEdit("dateEdit"),
    view("viewCount");

    ProjectSortField(String column) {
        this.column = column;
    }

    public final String column;
}
