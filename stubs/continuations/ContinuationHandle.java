// Stand-in for the Kotlin coroutine Continuation: what a suspended step resumes.
package continuations;

public interface ContinuationHandle {
}
