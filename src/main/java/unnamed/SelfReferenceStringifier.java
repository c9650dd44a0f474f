/*
 * A one-argument function for building strings of a collection's elements. Each element becomes
 * String.valueOf(element), so null gives "null". The collection itself prints as "(this)", so a
 * collection that contains itself does not recurse forever.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class SelfReferenceStringifier extends Lambda implements FunctionInvoker {
    public final int kind;
    public final Object collection;

    public SelfReferenceStringifier(Object object, int kind) {
        super(1);
        this.kind = kind;
        this.collection = object;
    }

    @Override
    public final Object invoke(Object element) {
        switch (kind) {
            case 0: {
                // Identity comparison (==), not equals: only the same object is replaced, not an
                // equal collection.
                if (element == collection) {
                    return "(this)";
                }
                return String.valueOf(element);
            }
        }
        if (element == collection) {
            return "(this)";
        }
        return String.valueOf(element);
    }
}
