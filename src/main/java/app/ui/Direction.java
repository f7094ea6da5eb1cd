package app.ui;

/**
 * How a wizard page comes into view: OPEN for the first page shown, FORWARD after Next, BACKWARD
 * after Back, INSTANT for a view that is already in place.
 */
public enum Direction {
   OPEN,
   FORWARD,
   BACKWARD,
   INSTANT
}
