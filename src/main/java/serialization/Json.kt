package serialization

/** The JSON name of a request field; the requests are written by Gson, which reads this name. */
typealias Json = com.google.gson.annotations.SerializedName
