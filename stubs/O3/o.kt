// Stand-in for Navigation's NavControllerViewModel under its R8 name.
package O3

import androidx.lifecycle.ViewModel

class o : ViewModel()
