/*
 * Holds one shared instance of an AbstractSingletonBase subclass that has no members of its own.
 */
package unnamed;

public final class DefaultSingleton extends AbstractSingletonBase{

public static final DefaultSingleton INSTANCE = new DefaultSingleton();

}
