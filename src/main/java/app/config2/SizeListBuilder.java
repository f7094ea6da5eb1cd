package app.config2;

import app.barcode.j2_2;

public final class SizeListBuilder extends j2_2 {

    public SizeListBuilder() {
        super(SizeList.getDefaultInstance());
    }

    public SizeListBuilder(final f.a_2 extensionRegistry) {
        super(SizeList.getDefaultInstance());
    }

}
