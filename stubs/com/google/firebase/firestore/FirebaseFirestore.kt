// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore, not on Maven Central): the
// documents live in memory, one map per collection path; a document is kept as the JSON tree of
// the object written (fields under their @PropertyName), queries filter on those fields; writes answer with completed
// Tasks, and a query's Task completes on the client's own thread, as the real client answers from its network thread.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject

class FirebaseFirestore internal constructor() {
    internal val gson: Gson = GsonBuilder()
        .setFieldNamingStrategy { field ->
            field.getAnnotation(PropertyName::class.java)?.value
                ?: field.declaringClass.methods.firstOrNull { it.name == "get" + field.name.replaceFirstChar(Char::uppercase) }
                    ?.getAnnotation(PropertyName::class.java)?.value
                ?: field.name
        }
        .create()
    internal val documents = mutableMapOf<String, LinkedHashMap<String, JsonObject>>()

    internal val worker = java.util.concurrent.Executors.newSingleThreadExecutor { Thread(it, "firestore").apply { isDaemon = true } }

    fun collection(collectionPath: String) = CollectionReference(this, collectionPath)
}

private val instance = FirebaseFirestore()

/** The app's one Firestore instance, as the SDK keeps it. */
val Firebase.firestore: FirebaseFirestore
    get() = instance

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val path: String,
    private val filters: List<(JsonObject) -> Boolean>,
    private val limit: Long?,
) {
    private fun filtered(filter: (JsonObject) -> Boolean) = Query(firestore, path, filters + filter, limit)

    fun whereEqualTo(field: String, value: Any?): Query {
        val wanted = firestore.gson.toJsonTree(value)
        return filtered { document -> document.get(field) == wanted }
    }

    /**
     * Any number of values is accepted here, an empty list too; Firestore rejects an empty whereIn
     * list.
     */
    fun whereIn(field: String, values: List<Any?>): Query {
        val wanted = values.map { firestore.gson.toJsonTree(it) }
        return filtered { document -> document.get(field) in wanted }
    }

    fun limit(limit: Long): Query = Query(firestore, path, filters, limit)

    fun get(): Task<QuerySnapshot> = Tasks.call(firestore.worker) {
        val matches = synchronized(firestore.documents) {
            // Matches come in the order their ids were first written, not sorted by document id as
            // Firestore returns a query without orderBy.
            firestore.documents[path].orEmpty().entries
                .filter { (_, data) -> filters.all { it(data) } }
                .let { if (limit != null) it.take(limit.toInt()) else it }
                .map { (id, data) -> DocumentSnapshot(firestore, id, data.deepCopy()) }
        }
        QuerySnapshot(matches)
    }
}

class CollectionReference internal constructor(firestore: FirebaseFirestore, path: String) :
    Query(firestore, path, emptyList(), null) {
    fun document(documentPath: String) = DocumentReference(firestore, path, documentPath)
}

class DocumentReference internal constructor(
    private val firestore: FirebaseFirestore,
    private val collectionPath: String,
    val id: String,
) {
    fun collection(collectionPath: String) = CollectionReference(firestore, "${this.collectionPath}/$id/$collectionPath")

    /** Replaces the document with [data]'s fields. */
    fun set(data: Any): Task<Void?> {
        val tree: JsonElement = firestore.gson.toJsonTree(data)
        synchronized(firestore.documents) {
            firestore.documents.getOrPut(collectionPath) { LinkedHashMap() }[id] = tree.asJsonObject
        }
        // The Task is already complete when returned; Firestore's set Task completes only once the
        // backend commits the write.
        return Tasks.forResult(null)
    }
}

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>)

class DocumentSnapshot internal constructor(
    private val firestore: FirebaseFirestore,
    val id: String,
    private val data: JsonObject,
) {
    fun <T> toObject(valueType: Class<T>): T? = firestore.gson.fromJson(data, valueType)
}

class FirebaseFirestoreException(message: String) : Exception(message)
