package app.rx2;

import io.reactivex.functions.Predicate;

/**
 * A linked list of arrays holding four items each, whose items can be visited by a predicate.
 * This class is not threadsafe.
 *
 * @param <T> the element type
 */
public final class LinkedArrayList<T> {
    // the last slot of each array links to the next array
    public final Object[] head = new Object[5];

    /**
     * tail is the array being filled; size counts items in tail only, from 0 to 4.
     */
    public Object[] tail = head;

    public int size;

    public final void add(T value) {
        int s = size;
        // A full tail gets a fresh array linked from its fifth slot. The fifth add creates the
        // second array and stores its item at index 0.
        if (s == 4) {
            Object[] next = new Object[5];
            tail[4] = next;
            tail = next;
            s = 0;
        }
        tail[s] = value;
        size = s + 1;
    }


    public interface ItemPredicate<T> extends Predicate<T> {
        /**
         * Test the element.
         * @param value the element to test
         * @return true to stop the loop.
         */
        @Override
        boolean test(T value);
    }

    public final void forEachWhile(ItemPredicate<? super T> consumer) {
        Object[] array = head;
        while (array != null) {
            for (int i = 0; i < 4; i++) {
                Object o = array[i];
                // A null ends the scan of this array only; iteration moves on to the next linked
                // array.
                if (o == null) {
                    break;
                }
                if (consumer.test((T)o)) {
                    return;
                }
            }
            // The fifth slot is null in the last array, which ends the loop.
            array = (Object[]) array[4];
        }
    }


}
