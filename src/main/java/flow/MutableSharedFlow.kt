package flow

/** A kotlinx MutableSharedFlow as Java callers hold it (tryEmit, emit, subscribers). */
interface MutableSharedFlow : kotlinx.coroutines.flow.MutableSharedFlow<Any?>
