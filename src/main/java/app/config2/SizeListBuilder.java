/*
 * Builder seeded with SizeList's shared default instance and returned by SizeList.newBuilder.
 */
package app.config2;

import com.google.protobuf.GeneratedMessageLite;

public final class SizeListBuilder extends GeneratedMessageLite.Builder {

    public SizeListBuilder() {
        super(SizeList.getDefaultInstance());
    }

}
