/*
 * FIFO queue of completion listeners that a task drains when it completes.
 */
package app.tasks;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Listeners waiting for a task. Each is taken off the queue as it is told, so it is told once.
 */
final class ResultListeners<TResult> {
	private final Queue<OnCompleteListener<TResult>> pending = new ArrayDeque<>();

	void add(OnCompleteListener<TResult> listener) {
		synchronized (this.pending) {
			this.pending.add(listener);
		}
	}

	void notifyCompletion(Task<TResult> task) {
		while (true) {
			OnCompleteListener<TResult> listener;
			// Only the poll holds the lock, so each listener runs unlocked. A listener may add
			// listeners, and this same loop then tells them. A listener that throws leaves the
			// rest queued.
			synchronized (this.pending) {
				listener = this.pending.poll();
			}
			if (listener == null) {
				return;
			}
			listener.onComplete(task);
		}
	}
}
