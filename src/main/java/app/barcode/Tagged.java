package app.barcode;

public interface Tagged {
    // Marker interface
}
