// Stand-in for Firestore's internal MutableDocument (Firestore is not served): its fields by name.
package com.google.firebase.firestore.model

class MutableDocument(@JvmField val data: Map<String, Any?>)
