// Stand-in for an R8-renamed name of kotlinx.coroutines.flow.Flow, seen from Java code: a real Flow.
package ae

import kotlinx.coroutines.flow.Flow

interface h_2 : Flow<Any?>
