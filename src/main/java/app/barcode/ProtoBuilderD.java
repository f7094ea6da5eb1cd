package app.barcode;

public final class ProtoBuilderD extends MessageBuilder {
    public ProtoBuilderD() {
        super(LimitMessage.getDefaultInstance());
    }
}
