package flow

import kotlinx.coroutines.flow.SharedFlow

/** The read-only view of a shared flow: collectors see what it emits, nobody can emit through it. */
class ReadOnlySharedFlow(private val source: SharedFlow<Any?>) : SharedFlow<Any?> by source
