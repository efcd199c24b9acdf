/*
 * Pins CompletableTask's completion rules. The first result or exception wins. After that, set
 * calls throw IllegalStateException while try calls return false. A null exception is refused
 * without completing the task. Each listener is told exactly once, whether it was added before or
 * after completion.
 */
package app.tasks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CompletableTaskTest {
    @Test
    public void resultIsSetOnceAndLaterSetsChangeNothing() {
        CompletableTask<String> task = new CompletableTask<>();
        assertFalse(task.isComplete());
        task.setResult("first");

        IllegalStateException error = assertThrows(IllegalStateException.class, () -> task.setResult("second"));
        // The message is checked word for word, so changing its text breaks this test.
        assertEquals("Task is already complete", error.getMessage());
        assertThrows(IllegalStateException.class, () -> task.setException(new Exception()));
        assertFalse(task.trySetResult("second"));
        assertFalse(task.trySetException(new Exception()));
        assertTrue(task.isComplete());
        assertEquals("first", task.getResult());
        assertNull(task.getException());
    }

    @Test
    public void exceptionIsSetOnceAndNullIsRefused() {
        CompletableTask<String> task = new CompletableTask<>();
        // The refusal leaves the task open, so a real failure can still be set afterwards.
        assertThrows(NullPointerException.class, () -> task.trySetException(null));
        assertFalse(task.isComplete());

        Exception failure = new Exception("failed");
        assertTrue(task.trySetException(failure));
        assertFalse(task.trySetResult("late"));
        assertThrows(NullPointerException.class, () -> task.setException(null));
        assertSame(failure, task.getException());
        // A failed task reports no result.
        assertNull(task.getResult());
    }

    @Test
    public void listenersAreToldOnceAfterCompletion() {
        CompletableTask<String> task = new CompletableTask<>();
        List<String> told = new ArrayList<>();
        // Added before completion, so nothing runs until setResult.
        task.addOnCompleteListener(t -> told.add("early " + t.getResult()));
        assertTrue(told.isEmpty());

        task.setResult("done");
        // Added after completion, so it runs at once with the stored result.
        task.addOnCompleteListener(t -> told.add("late " + t.getResult()));
        // The ignored second result must not tell either listener again, hence exactly two
        // entries.
        task.trySetResult("again");
        assertEquals(List.of("early done", "late done"), told);
    }
}
