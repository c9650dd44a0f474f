package unnamed;

/**
 * A class looked at by reflection (ClassReference); it is compared by the class it stands for.
 */
public interface ReflectedClass {
}
