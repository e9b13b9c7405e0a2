// Stand-in for an R8-renamed name of Gson's @SerializedName: the real annotation.
package B8

typealias b_2 = com.google.gson.annotations.SerializedName
