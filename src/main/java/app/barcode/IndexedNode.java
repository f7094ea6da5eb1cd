/*
 * Describes one protobuf field by its number and wire type, giving FieldSet what it needs to sort
 * fields, report their Java type and merge message values. The immutability and unknown-field
 * hooks do nothing, and asking for a parser throws.
 */
package app.barcode;

import com.google.protobuf.FieldSet;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

public final class IndexedNode implements FieldSet.FieldDescriptorLite {
    public final int index;
    public final WireFormat.FieldType node;

    public IndexedNode(int index, WireFormat.FieldType node) {
        this.index = index;
        this.node = node;
    }

    @Override
    public final WireFormat.JavaType getDescriptor() {
        return this.node.getJavaType();
    }

    @Override
    public final int compareTo(Object obj) {
        // Sorts ascending by index: 3 against 7 gives -4. An argument that is not an IndexedNode
        // throws ClassCastException.
        return this.index - ((IndexedNode) obj).index;
    }

    @Override
    public final void makeImmutable() {
    }

    @Override
    public final MessageLite.Builder mergeFrom(MessageLite.Builder builder, MessageLite message) {
        ((GeneratedMessageLite.Builder) builder).mergeFrom((GeneratedMessageLite) message);
        return builder;
    }

    @Override
    public final Parser getParserForType() {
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
    public final WireFormat.FieldType getSource() {
        return this.node;
    }
}
