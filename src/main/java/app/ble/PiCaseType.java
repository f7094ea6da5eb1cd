/*
 * Kinds of case. CaseListItem.getCaseType only ever yields Case or Cam2L.
 */
package app.ble;

public enum PiCaseType {
   Case,
   Cam1L,
   Cam2L,
   Unknown;

   PiCaseType() {
   }
}
