/*
 * Stores header names and values in one flat array, alternating name then value, copied from a
 * builder's list. toString renders each pair as the name, a colon and a space, and the value, one
 * pair per line.
 */
package net.norvilor;

import java.util.ArrayList;

public final class Headers {
    public final String[] namesAndValues;

    public Headers(HeadersBuilder builder) {
        this.namesAndValues =
                (String[]) builder.namesAndValues.toArray(new String[builder.namesAndValues.size()]);
    }

    public static final class HeadersBuilder {
        public final ArrayList namesAndValues = new ArrayList(20);
    }

    public final String toString() {
        StringBuilder result = new StringBuilder();
        // Integer division drops an unpaired last element: the list A, 1, B gives size 1 and
        // prints only "A: 1".
        int size = this.namesAndValues.length / 2;
        for (int i = 0; i < size; i++) {
            int nameIndex = i * 2;
            result.append((nameIndex < 0 || nameIndex >= this.namesAndValues.length) ? null : this.namesAndValues[nameIndex]);
            result.append(": ");
            int valueIndex = nameIndex + 1;
            result.append((valueIndex < 0 || valueIndex >= this.namesAndValues.length) ? null : this.namesAndValues[valueIndex]);
            result.append("\n");
        }
        return result.toString();
    }
}
