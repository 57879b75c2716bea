package unnamed;

/** The coroutine scope that the caller runs a suspend block in. */
public interface CoroutineScopeHandle {
}
