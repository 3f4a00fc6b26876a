package yads;

/**
 * Makes objects of classes named at run time.
 */
public final class ClassInstantiator {
    private ClassInstantiator() {
    }

    /**
     * Loads the named class and makes a new instance through its no-argument constructor. What
     * loading and construction throw reaches the caller.
     */
    public static Object newInstance(String className) throws ReflectiveOperationException {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }
}
