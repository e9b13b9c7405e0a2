// Stand-in for Navigation's NavInflater under its R8 name: b(id) gives the graph of that id.
package O3

class B_2 {
    /**
     * This builds an empty graph with no start destination, whereas NavInflater inflates the
     * graph's destinations from the navigation resource.
     */
    fun b(id: Int): y_2 = y_2(w_2.Id(id))
}
