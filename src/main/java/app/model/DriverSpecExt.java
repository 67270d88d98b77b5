/*
 * Extends DriverSpec with one extra text field and one nullable integer.
 */
package app.model;

public class DriverSpecExt extends DriverSpec {

    public String extraText;

    public Integer extraNumber;

    public DriverSpecExt() { }

}
