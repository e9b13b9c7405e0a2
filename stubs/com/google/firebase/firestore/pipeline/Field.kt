// Stand-in for Firestore's pipeline Field (Firestore is not served): a(field, context, document) evaluates the
// field on a document, its value there.
package com.google.firebase.firestore.pipeline

import com.google.firebase.firestore.model.MutableDocument
import com.google.firebase.firestore.pipeline.evaluation.EvaluationContext

class Field(@JvmField val name: String) {
    companion object {
        @JvmStatic
        fun a(field: Field, context: EvaluationContext, document: MutableDocument): Any? = document.data[field.name]
    }
}
