/*
 * Empty base class with no members; SyncRecord extends it.
 */
package app.model;

public class BaseEntity {

}
