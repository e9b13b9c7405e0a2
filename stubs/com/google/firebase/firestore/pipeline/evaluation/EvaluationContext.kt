// Stand-in for Firestore's pipeline EvaluationContext (Firestore is not served).
package com.google.firebase.firestore.pipeline.evaluation

class EvaluationContext
