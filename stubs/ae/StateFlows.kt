// Stand for kotlinx.coroutines' StateFlow (V_2) and MutableStateFlow (o0_2) under their R8 names: the real interfaces.
package ae

typealias V_2 = kotlinx.coroutines.flow.StateFlow<Any?>

typealias o0_2 = kotlinx.coroutines.flow.MutableStateFlow<Any?>
