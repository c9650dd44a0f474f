/*
 * Pairs a ModernTask with a varargs argument array, both held in final fields.
 */
package unnamed;

public final class MethodInvocation {
    public final ModernTask method;
    public final Object[] args;

    public MethodInvocation(ModernTask method, Object... args) {
        this.method = method;
        this.args = args;
    }
}
