// Stand-in for a gesture library's R8-renamed float holder (the R8-merged SwitchLambda kind 13 hands its
// pending delta on and clears it).
package gestures

class FlingAccumulator {
    var pending: Float = 0.0f
}
