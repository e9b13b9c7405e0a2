// Stands for AndroidX lifecycle's ViewModel extensions under an R8 name: j(viewModel) is viewModelScope.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object c0 {
    @JvmStatic
    fun j(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
