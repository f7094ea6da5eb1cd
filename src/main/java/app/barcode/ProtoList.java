/*
 * Random-access protobuf list that can be frozen, or copied into a mutable list with a given
 * capacity.
 */
package app.barcode;

import java.util.List;
import java.util.RandomAccess;

public interface ProtoList extends com.google.protobuf.Internal.ProtobufList, List, RandomAccess {
    void makeImmutable();

    boolean isMutable();

    ProtoList mutableCopyWithCapacity(int i);
}
