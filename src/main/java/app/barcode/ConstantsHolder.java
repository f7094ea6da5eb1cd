/*
 * Holds a schema version constant that is set to 0 at class load.
 */
package app.barcode;

public final class ConstantsHolder {
    public static final int SCHEMA_VERSION;

    static {
        SCHEMA_VERSION = 0;
        ConstantsHolder.class.getClassLoader();
    }
}
