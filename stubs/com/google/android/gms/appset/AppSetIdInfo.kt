// Stand-in for Play services' AppSetIdInfo: the app set id and its scope.
package com.google.android.gms.appset

class AppSetIdInfo(val id: String, val scope: Int)
