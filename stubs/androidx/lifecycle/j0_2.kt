// Stand-in for an R8-renamed androidx name: androidx.lifecycle.j0_2 is androidx.lifecycle.ViewModel.
package androidx.lifecycle

typealias j0_2 = ViewModel
