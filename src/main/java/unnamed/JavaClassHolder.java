/*
 * Gives a held Class and, through a helper, its boxed form.
 */
package unnamed;

/**
 * Something that stands for a Java class (ClassReference).
 */
public interface JavaClassHolder {
    Class getJavaClass();

    /** The holder's class with a primitive type boxed: int gives Integer, void gives Void. */
    static Class javaObjectType(JavaClassHolder holder) {
        Class type = holder.getJavaClass();
        if (!type.isPrimitive()) {
            return type;
        }
        // A method type returning the primitive is wrapped, and its return type is then the boxed
        // class, for example int to Integer.
        return java.lang.invoke.MethodType.methodType(type).wrap().returnType();
    }
}
