/*
 * States of the camera wifi link, published through the manager's connectionState.
 */
package app.ble;

public enum ConnectionState {
   CONNECTING,
   CONNECTED,
   DISCONNECTED,
   UNAVAILABLE,
   DONE;

   ConnectionState() {
   }
}
