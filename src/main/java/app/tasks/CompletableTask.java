package app.tasks;

import com.google.android.gms.common.internal.q;

/**
 * A task completes once. After that, trySetResult and trySetException return false and leave the
 * stored result or exception unchanged.
 */
final class CompletableTask<TResult>
		extends Task<TResult> {
	private final Object lock = new Object();
	private final ResultListeners<TResult> listeners =
			new ResultListeners<>();
	/**
	 * complete, result and exception are only read or written while holding lock.
	 */
	private boolean complete;
	private TResult result;
	private Exception exception;

	private final void checkNotComplete() {
		q.a(!this.complete, "Task is already complete");
	}

	public final void setException(Exception exception) {
		q.a(exception, "Exception must not be null");
		synchronized (this.lock) {
			checkNotComplete();
			this.complete = true;
			this.exception = exception;
		}
		// Listeners are notified after the lock is released, so listener code never runs while
		// this task's lock is held.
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
		q.a(exception, "Exception must not be null");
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
