/*
 * Wraps a Java Class as a reflected-class value whose identity is that class. Equality and hashing
 * both go through JavaClassHolder.javaObjectType, so the two agree, and toString notes that full
 * Kotlin reflection is not present. Class initialization builds a map from each FunctionN
 * interface, 0 through 22, to its index N, but the map is not stored.
 */
package unnamed;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.*;

import java.util.ArrayList;

public final class ClassReference implements JavaClassHolder, ReflectedClass
{
    public final Class type;

    // Pairs each function class with its index; the resulting map is not kept.
    static {
        final Class[] functionClasses = new Class[23];
        int index = 0;
        functionClasses[0] = Function0.class;
        functionClasses[1] = Function1.class;
        functionClasses[2] = Function2.class;
        functionClasses[3] = Function3.class;
        functionClasses[4] = Function4.class;
        functionClasses[5] = Function5.class;
        functionClasses[6] = Function6.class;
        functionClasses[7] = Function7.class;
        functionClasses[8] = Function8.class;
        functionClasses[9] = Function9.class;
        functionClasses[10] = Function10.class;
        functionClasses[11] = Function11.class;
        functionClasses[12] = Function12.class;
        functionClasses[13] = Function13.class;
        functionClasses[14] = Function14.class;
        functionClasses[15] = Function15.class;
        functionClasses[16] = Function16.class;
        functionClasses[17] = Function17.class;
        functionClasses[18] = Function18.class;
        functionClasses[19] = Function19.class;
        functionClasses[20] = Function20.class;
        functionClasses[21] = Function21.class;
        functionClasses[22] = Function22.class;
        final Iterable iterable = ArraysKt.asIterable(functionClasses);
        // collectionSizeOrDefault presizes the list from the iterable and falls back to 10 when it
        // cannot tell the size.
        final ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (final Object next : iterable) {
            final int nextIndex = index + 1;
            // A negative index means the int counter has wrapped; it throws ArithmeticException
            // instead of producing a pair.
            if (index < 0) {
                throw new ArithmeticException("Index overflow has happened.");
            }
            final Class clazz = (Class)next;
            final Integer integer = index;
            list.add(new Pair(clazz, integer));
            index = nextIndex;
        }
        MapsKt.toMap(list);
    }
    
    public ClassReference(final Class type) {
        this.type = type;
    }
    
    @Override
    public final Class getJavaClass() {
        return this.type;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Null or any non-ClassReference is unequal. Two references holding different Class
        // objects are still equal if javaObjectType gives equal classes for both.
        return o instanceof ClassReference && JavaClassHolder.javaObjectType(this).equals(JavaClassHolder.javaObjectType((JavaClassHolder)o));
    }
    
    @Override
    public final int hashCode() {
        // Uses the same javaObjectType value as equals, so equal references hash alike.
        return JavaClassHolder.javaObjectType(this).hashCode();
    }
    
    @Override
    public final String toString() {
        // Example: for String.class this gives "class java.lang.String (Kotlin reflection is not
        // available)".
        return this.type + " (Kotlin reflection is not available)";
    }
}
