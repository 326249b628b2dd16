/*
 * Empty type that each of the four result mapper constructors takes as an argument.
 */
package app.api.mapper;

public class ApiMarker {
}
