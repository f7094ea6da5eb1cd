package app.barcode;

public final class ProtoBuilderB extends MessageBuilder {
    public ProtoBuilderB() {
        super(SimpleMessage.getDefaultInstance());
    }
}
