/*
 * A task that completes once, either with a result or with an exception, and tells registered
 * listeners when that happens. The state fields are read and written under lock, and every
 * notifyCompletion call is made after the lock is released, so listeners never run while it is
 * held. setResult and setException throw if the task is already complete, while the try variants
 * return false instead.
 */
package app.tasks;

import com.google.android.gms.common.internal.Preconditions;

final class CompletableTask<TResult>
		extends Task<TResult> {
	private final Object lock = new Object();
	private final ResultListeners<TResult> listeners =
			new ResultListeners<>();
	private boolean complete;
	private TResult result;
	private Exception exception;

	@Override
	public final boolean isComplete() {
		synchronized (this.lock) {
			return this.complete;
		}
	}

	@Override
	public final TResult getResult() {
		synchronized (this.lock) {
			return this.result;
		}
	}

	@Override
	public final Exception getException() {
		synchronized (this.lock) {
			return this.exception;
		}
	}

	@Override
	public final Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
		// The listener is added before the completeness check, so it is already in the list if a
		// concurrent setter calls notifyCompletion. If the task was already complete, this call
		// does the notifying itself.
		this.listeners.add(listener);
		synchronized (this.lock) {
			if (!this.complete) {
				return this;
			}
		}
		this.listeners.notifyCompletion(this);
		return this;
	}

	private final void checkNotComplete() {
		Preconditions.checkState(!this.complete, "Task is already complete");
	}

	public final void setException(Exception exception) {
		Preconditions.checkNotNull(exception, "Exception must not be null");
		synchronized (this.lock) {
			checkNotComplete();
			this.complete = true;
			this.exception = exception;
		}
		this.listeners.notifyCompletion(this);
	}

	public final void setResult(TResult result) {
		synchronized (this.lock) {
			checkNotComplete();
			this.complete = true;
			this.result = result;
		}
		this.listeners.notifyCompletion(this);
	}

	public final boolean trySetException(Exception exception) {
		Preconditions.checkNotNull(exception, "Exception must not be null");
		synchronized (this.lock) {
			if (this.complete) {
				return false;
			}
			this.complete = true;
			this.exception = exception;
		}
		this.listeners.notifyCompletion(this);
		return true;
	}

	public final boolean trySetResult(TResult result) {
		synchronized (this.lock) {
			if (this.complete) {
				return false;
			}
			this.complete = true;
			this.result = result;
		}
		this.listeners.notifyCompletion(this);
		return true;
	}
}
