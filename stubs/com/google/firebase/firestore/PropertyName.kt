// Stand-in for Cloud Firestore's @PropertyName (not on Maven Central): the document field name
// that a model property or field is stored under.
package com.google.firebase.firestore

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.FUNCTION)
annotation class PropertyName(val value: String)
