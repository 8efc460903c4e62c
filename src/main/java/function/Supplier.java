package function;

/**
 * Represents a supplier of results.
 */
public interface Supplier<R> {

	/**
	 * Gets a result.
	 *
	 * @return a result
	 */
	R get();
}
