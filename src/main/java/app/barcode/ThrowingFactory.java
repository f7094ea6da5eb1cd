package app.barcode;

public final class ThrowingFactory implements InfoFactory {
    @Override
    public final SchemaInfo getFactory(Class cls) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public final boolean isSupported(Class cls) {
        return false;
    }
}
