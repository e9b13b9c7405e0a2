// Stand-in for Compose's pooling-container listener under a renamed name: releasing the view disposes its owner.
package pooling

import kotlinx.coroutines.DisposableHandle

class HomeViewModel(@JvmField val owner: DisposableHandle)
