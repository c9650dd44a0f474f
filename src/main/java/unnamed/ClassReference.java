package unnamed;

import java.util.ArrayList;

public final class ClassReference implements JavaClassHolder, ReflectedClass
{
    public final Class type;

    // Pairs each function class with its index; the resulting map is not kept.
    static {
        final Class[] functionClasses = new Class[23];
        int index = 0;
        functionClasses[0] = FunctionArity0.class;
        functionClasses[1] = FunctionArity1.class;
        functionClasses[2] = FunctionArity2.class;
        functionClasses[3] = FunctionArity3.class;
        functionClasses[4] = FunctionArity4.class;
        functionClasses[5] = FunctionArity5.class;
        functionClasses[6] = FunctionArity6.class;
        functionClasses[7] = FunctionArity7.class;
        functionClasses[8] = FunctionArity8.class;
        functionClasses[9] = FunctionArity9.class;
        functionClasses[10] = FunctionArity10.class;
        functionClasses[11] = FunctionArity11.class;
        functionClasses[12] = FunctionArity12.class;
        functionClasses[13] = FunctionArity13.class;
        functionClasses[14] = FunctionArity14.class;
        functionClasses[15] = FunctionArity15.class;
        functionClasses[16] = FunctionArity16.class;
        functionClasses[17] = FunctionArity17.class;
        functionClasses[18] = FunctionArity18.class;
        functionClasses[19] = FunctionArity19.class;
        functionClasses[20] = FunctionArity20.class;
        functionClasses[21] = FunctionArity21.class;
        functionClasses[22] = FunctionArity22.class;
        final Iterable iterable = ArrayExtensions.asIterable(functionClasses);
        final ArrayList list = new ArrayList<>(CollectionExtensions.collectionSizeOrDefault(iterable, 10));
        for (final Object next : iterable) {
            final int nextIndex = index + 1;
            // Guards against int overflow of the index; it cannot trigger with 23 entries.
            if (index < 0) {
                throw new ArithmeticException("Index overflow has happened.");
            }
            final Class clazz = (Class)next;
            final Integer integer = index;
            list.add(new ValuePair(clazz, integer));
            index = nextIndex;
        }
        MapExtensions.toMap(list);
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
        // Equality and hash use the boxed object type, so a primitive class and its wrapper
        // compare equal.
        return o instanceof ClassReference && CallbackBase.javaObjectType(this).equals(CallbackBase.javaObjectType((JavaClassHolder)o));
    }
    
    @Override
    public final int hashCode() {
        return CallbackBase.javaObjectType(this).hashCode();
    }
    
    @Override
    public final String toString() {
        // Only the Java class is shown since no full reflection data is used.
        return this.type + " (Kotlin reflection is not available)";
    }
}
