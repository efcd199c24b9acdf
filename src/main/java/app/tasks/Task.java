/*
 * Read-side contract of an asynchronous outcome, which callers either query directly or observe
 * through completion listeners.
 */
package app.tasks;

/**
 * The outcome of some work: a result or an exception, once complete.
 */
public abstract class Task<TResult> {
	public abstract boolean isComplete();

	public abstract TResult getResult();

	public abstract Exception getException();

	/**
	 * The listener is told once, when the task completes, or at once if it already has.
	 */
	public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
