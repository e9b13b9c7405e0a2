// Stand-in for Firestore's core Query (Firebase is not on Maven Central); SwitchTask (kind 26) only passes it on.
package com.google.firebase.firestore.core

class Query
