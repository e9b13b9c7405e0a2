// Stand-in for an R8-renamed merged class placed under Firestore's package: b is its kind.
package com.google.firebase.firestore.core

class b_2(@JvmField val b: Int)
