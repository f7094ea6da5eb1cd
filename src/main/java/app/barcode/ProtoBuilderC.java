package app.barcode;

public final class ProtoBuilderC extends MessageBuilder {
    public ProtoBuilderC() {
        super(IntMessage.getDefaultInstance());
    }
}
