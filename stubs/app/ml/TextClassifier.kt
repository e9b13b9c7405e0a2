// Stand-in for the Facebook SDK's ModelManager under a renamed name: predict runs the downloaded on-device model of a
// task on dense features and texts; nothing downloads a model here, so there is no prediction (null).
package app.ml

object TextClassifier {
    @JvmStatic
    fun predict(task: Int, denses: Array<FloatArray>, texts: Array<String>): Array<String>? = null
}
