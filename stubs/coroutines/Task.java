// Stands in for an unidentified library task type: a unit of work with a result.
package coroutines;

import java.util.concurrent.Callable;

public interface Task extends Callable<Object> {
}
