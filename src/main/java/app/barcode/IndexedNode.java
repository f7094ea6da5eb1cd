package app.barcode;

public final class IndexedNode implements ExtensionField {
    public final int index;
    public final FieldKind node;

    public IndexedNode(int index, FieldKind node) {
        this.index = index;
        this.node = node;
    }

    @Override
    public final ValueKind getDescriptor() {
        return this.node.valueKind;
    }

    @Override
    public final int compareTo(Object obj) {
        return this.index - ((IndexedNode) obj).index;
    }

    @Override
    public final void makeImmutable() {
    }

    @Override
    public final BuilderBase mergeFrom(BuilderBase builder, ProtoMessage message) {
        ((MergingBuilder) builder).mergeMessage((LiteMessage) message);
        return builder;
    }

    @Override
    public final MessageReader getParserForType() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void discardUnknownFields() {
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final FieldKind getSource() {
        return this.node;
    }
}
